/*
 * Lists the schools for the area and grade passed in the intent extras and saves the tapped one as
 * the user's profile school. initViews creates the empty list and the adapter. initData then
 * fetches schools and appends them to that list before notifying the adapter. A tap marks the item
 * selected and posts the update at once; success closes the screen, while failure only shows the
 * message.
 */
package com.valrira.physicalsc.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.SchoolBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.net.RetrofitClient;
import com.umeng.analytics.MobclickAgent;

import adapter.SchoolAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SchoolSettingActivity extends BaseActivity{

    @BindView(R.id.listview)
    public ListView listview;
    public List<SchoolBean> schoolList;
    public SchoolAdapter schoolAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_schoolsetting;
    }


    @Override
    public void initViews() {
        schoolList=new ArrayList<>();
        listview=(ListView)findViewById(R.id.listview);
        schoolAdapter=new SchoolAdapter(context,schoolList,0);
        listview.setAdapter(schoolAdapter);
    }

    @Override
    public void initListeners() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                SchoolBean schoolBean=schoolList.get(position);
                // The selection is marked before the request runs, and onError does not undo it,
                // so the item stays marked even if the update fails.
                schoolAdapter.setSelectedId(schoolBean.getId());
                updateSchool(schoolBean.getId());

            }
        });
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("学校设置页面");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("学校设置页面");
        super.onResume();
    }
    @Override
    public void initData() {
        Bundle bundle=getIntent().getExtras();
        // getInt gives 0 if "gradeid" is absent and getString gives null for a missing "areaid";
        // getExtras itself gives null when the intent has no extras.
        int gradeid=bundle.getInt("gradeid");
        String areaId=bundle.getString("areaid");
        getSchoolByAreaIdAndGradeId(areaId, gradeid);

    }

    private void getSchoolByAreaIdAndGradeId(String areaId,int gradeId)
    {
        apiService.getSchoolInfo(areaId,gradeId).enqueue(new HttpCallback<BaseResponse<List<SchoolBean>>>() {
            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, msg,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<List<SchoolBean>>> call, BaseResponse<List<SchoolBean>> response) {
                List<SchoolBean> list=response.getData();
                // A null or empty result leaves the list as it is, but the adapter is still
                // notified.
                if(list!=null&&list.size()!=0)
                {
                    schoolList.addAll(list);
                }
                schoolAdapter.notifyDataSetChanged();
            }
        });
    }

    private void updateSchool(int school_id)
    {
        // The id is sent as a decimal string, so 12 becomes "12", with the literal "school" as the
        // second argument. This call uses RetrofitClient's service, not the inherited apiService.
        RetrofitClient.getAPIService().postUpdateProfile(school_id+"","school").enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int code, String msg) {
                Toast.makeText(SchoolSettingActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                Toast.makeText(SchoolSettingActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
