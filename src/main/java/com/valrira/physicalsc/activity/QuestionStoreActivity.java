/*
 * Shows question subjects in a grid and opens the question bank screen for the tapped one.
 * initViews gives the adapter the subjects list, and initData fills that same list from one
 * request and refreshes the grid. A tap reads the subject's id by position and passes it as the
 * "subject" extra; the top bar's right button opens the same screen with -1 instead.
 */
package com.valrira.physicalsc.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.adapter.GridViewQuesNumAdapter;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.MyQuestionSubjectData;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.view.TopBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class QuestionStoreActivity extends BaseActivity {

    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.gv_course_type)
    public GridView gvCourseType;
    /**
     * Created with the object, so it exists before initViews hands it to the adapter.
     */
    public List<MyQuestionSubjectData> subjects = new ArrayList<>();
    public GridViewQuesNumAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_question_store;
    }

    @Override
    public void initListeners() {
            // 题库点击事件
            topbar.setRightOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //题库页面
                    Intent intent = new Intent(context, QuestionBankSActivity.class);
                    // -1 is sent here instead of a subject id; QuestionBankSActivity forwards it
                    // to its fragments unchanged.
                    intent.putExtra("subject", -1);
                    startActivity(intent);
                }
            });
        gvCourseType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i indexes subjects, the same list the adapter displays.
                int subject = subjects.get(i).getId();
                Intent intent = new Intent(context, QuestionBankSActivity.class);
                intent.putExtra("subject", subject);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // The dialog stays up until one of the two callbacks dismisses it.
        showLoadingDialog("正在加载中...");
        apiService.getQuestionSubejects().
                enqueue(new HttpCallback<BaseResponse<List<MyQuestionSubjectData>>>() {

                    @Override
                    public void onError(int errorCode, String message) {
                        dismissLoadingDialog();
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<List<MyQuestionSubjectData>>> call,
                                          BaseResponse<List<MyQuestionSubjectData>> data) {
                        // Rows are appended to the list the adapter holds, then
                        // notifyDataSetChanged redraws the grid.
                        subjects.addAll(data.getData());
                        adapter.notifyDataSetChanged();
                        dismissLoadingDialog();
                    }
                });
    }

    @Override
    public void initViews() {
        // Must run before initData's callback, which calls notifyDataSetChanged on this adapter.
        adapter = new GridViewQuesNumAdapter(context, subjects);
        gvCourseType.setAdapter(adapter);
    }
}
