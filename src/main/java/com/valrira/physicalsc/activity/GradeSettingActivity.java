/*
 * Lets the user change their grade and then their class, using one ListView for both steps.
 * initViews fills two adapters from intent extras, falling back to the built-in grade names, and
 * shows the grade list. A grade tap posts a grade code, and only on success is the list switched
 * to classes with a new click listener. A class tap posts the class number and closes the screen
 * on success. A failed post keeps the current list so the user can tap again.
 */
package com.valrira.physicalsc.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.view.TopBar;
import com.umeng.analytics.MobclickAgent;

import adapter.SelectableStringAdapter;

import retrofit2.Call;

public class GradeSettingActivity extends BaseActivity {
    @BindView(R.id.topbar)
    public TopBar topBar;
    @BindView(R.id.listview)
    public ListView listview;
    /**
     * Default grade names, used when the intent carries no "gradeArray".
     */
    public String[] gradeNames={"小一","小二","小三","小四","小五","小六",
                                 "初一","初二","初三","高一","高二","高三","大一"};
    public String[] classNames={"1班","2班","3班","4班","5班","6班","7班","8班","9班","10班","11班","12班","13班","14班","15班","16班","17班","18班","19班","20班","21班","22班","23班","24班","25班","26班","27班","28班","29班","30班"};
    public SelectableStringAdapter gradeAdapter;
    public SelectableStringAdapter classAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_gradesetting;
    }

    @Override
    public void initListeners() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                gradeAdapter.setSelectedPosition(position);
                //年级代码：1001 起，按位置递增
                String index = position<9 ?("100"+(position+1)):("10"+(position+1));
                updateGrade(index);
            }
        });
    }


    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("GradeSettingScreen"); //友盟统计该页面
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("GradeSettingScreen"); //友盟统计该页面
        super.onResume();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        // The launching intent must carry extras, since getExtras() is read three times without a
        // check; a missing classid or gradeid reads as 0.
        String[] grades=getIntent().getExtras().getStringArray("gradeArray");
        int classid=getIntent().getExtras().getInt("classid");
        int gradeid=getIntent().getExtras().getInt("gradeid");
        if(grades!=null){
            gradeNames=grades;
        }
        gradeAdapter=new SelectableStringAdapter(this,gradeNames,gradeid);
        classAdapter=new SelectableStringAdapter(this,classNames,classid);
        listview.setAdapter(gradeAdapter);
    }

    private void updateGrade(String gradeId){
        Call<BaseResponse> updateCall = apiService.postUpdateProfile(gradeId,"grade");
        updateCall.enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int code, String error) {
                Toast.makeText(GradeSettingActivity.this,error,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                // The list and its click handler are swapped only after the grade is saved, so
                // class selection never starts after a failed grade update.
                listview.setAdapter(classAdapter);
                topBar.setTitle("选择班级");
                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        classAdapter.setSelectedPosition(position);
                        String index = "" + (position + 1);//班级编号为位置+1
                        updateClass(index);
                    }
                });
            }
        });
    }
    private void updateClass(String classId){
        Call<BaseResponse> updateCall = apiService.postUpdateProfile(classId,"classes");
        updateCall.enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int code, String error) {
                Toast.makeText(GradeSettingActivity.this,error,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                Toast.makeText(GradeSettingActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
                // The screen closes only after the class is saved; on error the class list stays
                // up for another try.
                finish();
            }
        });
    }
}
