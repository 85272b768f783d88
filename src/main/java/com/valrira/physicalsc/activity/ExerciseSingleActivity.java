package com.valrira.physicalsc.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.adapter.SimpleRvAdapter;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.QuestionBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.net.RetrofitClient;
import com.valrira.physicalsc.utils.dialog.MyDailogBuilder;

import app.webbridge.WebViewBridge;

import n4.SingleChoiceListener;

import app.util.AppUtils;
import app.util.RichTextUtils;
import app.util.UrlFilter;

import retrofit2.Call;

public class ExerciseSingleActivity extends BaseActivity {
    public boolean pageFinished;
    public int questionId;
    public QuestionBean question;
    public WebViewBridge jsBridge;
    @BindView(R.id.wv_exercise)
    public WebView wvExercise;

    public AlertDialog feedbackDialog; //问题反馈弹窗
    public FeedBackViewHolder feedbackHolder;
    public int selectedFeedbackType = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exercise_single;
    }

    @Override
    public void initListeners() {
        jsBridge.setCallback(new WebViewBridge.BridgeCallback() {
            @Override
            public void onConfirm(String result) {
                String userAnswin = result;
                String rightAnswer = question.getAnswer();
                final String result1 = "" + userAnswin + "" + rightAnswer;
                //执行js脚本在主线程中
                ExerciseSingleActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        jsBridge.showResult(question.getAnswer());
                    }
                });
            }

            @Override
            public void onFeedbackRequested() {
                showFeedbackDialog();
            }

            @Override
            public void onRecommendVideo() {


            }

        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        questionId = intent.getIntExtra("qid", 0);
        if (questionId != 0) {
            loadQuestion();
        }
    }

    @Override
    public void initViews() {
        setupWebView();
    }

    public void loadQuestion() {
        apiService.getQuestion(questionId).enqueue(new HttpCallback<BaseResponse<QuestionBean>>() {
            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<QuestionBean>> call, BaseResponse<QuestionBean> response) {
                question = response.getData();
                if (pageFinished) {
                    renderQuestion();
                }
            }
        });
    }

    private void setupWebView() {
        jsBridge = new WebViewBridge(context, wvExercise);
        wvExercise.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return this.shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                String cleanUrl = url.toLowerCase();
                if (UrlFilter.isBlockedUrl(context, cleanUrl)) {
                    return new WebResourceResponse(null, null, null);
                } else {
                    return super.shouldInterceptRequest(view, cleanUrl);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                pageFinished = true;
                if (question != null) {
                    renderQuestion();
                }
            }
        });
        String userAgent = wvExercise.getSettings().getUserAgentString();
        userAgent += RichTextUtils.randomAlnum(500);
        wvExercise.getSettings().setUserAgentString(userAgent);
        wvExercise.getSettings().setJavaScriptEnabled(true);
        wvExercise.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wvExercise.addJavascriptInterface(jsBridge, "android");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wvExercise.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            wvExercise.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        wvExercise.setWebChromeClient(new WebChromeClient());

        wvExercise.loadUrl("file:///android_asset/questionWeb/onlineExercise.html");
    }

    private void renderQuestion() {
        questionId = question.getId();
        QuestionBean.OptionsBean options = question.getOptions();
        String ques = question.getQuestion();
        String optiona = options.getA();
        String optionb = options.getB();
        String optionc = options.getC();
        String optiond = options.getD();
        String descriptin = question.getDescription();
        jsBridge.setContent(ques, optiona, optionb, optionc, optiond, descriptin);

    }

    private void showFeedbackDialog() {
        String[] arrPostTypes = getResources().getStringArray(R.array.arrExerciseFeedback);
        final String[] hints = getResources().getStringArray(R.array.arrExerciseFeedbackHint);

        View v = LayoutInflater.from(context).inflate(R.layout.alertdialog_question_feedback, null, false);
        feedbackDialog = new MyDailogBuilder(context).setContent(v, true).setWidthRatio(0.84f).create().show();

        feedbackDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        feedbackHolder = new FeedBackViewHolder(feedbackDialog);
        feedbackHolder.rvQuestionType.setAdapter(new SimpleRvAdapter(context, R.layout.item_question_feedback_rv, arrPostTypes));
        feedbackHolder.rvQuestionType.setLayoutManager(new GridLayoutManager(context, 3));
        feedbackHolder.rvQuestionType.addOnItemTouchListener(new SingleChoiceListener(feedbackHolder.rvQuestionType) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                super.onItemClick(vh);
                selectedFeedbackType = SingleChoiceListener.selectedPosition + 1;
                feedbackHolder.editDesc.setHint(hints[SingleChoiceListener.selectedPosition]);
            }
        });
        feedbackHolder.iconFeedbackClose.setOnClickListener(v1 -> feedbackDialog.dismiss());
        selectedFeedbackType = -1;
        feedbackHolder.tvSure.setOnClickListener(v2 -> {
            if (selectedFeedbackType < 0 || selectedFeedbackType >= 6) {
                Toast.makeText(context, "请选择问题类型", Toast.LENGTH_SHORT).show();
            } else if (feedbackHolder.editDesc.getText().toString().length() >= 10) {
                postFeedback(questionId, selectedFeedbackType);
            } else {
                Toast.makeText(context, "请输入问题描述，且内容不低于10个字符", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 提交试题反馈到服务器
     */
    private void postFeedback(int questionId, int selectedFeedbackType) {
        String des = feedbackHolder.editDesc.getText().toString() + "\n" + " 来源:android " + "\n"
                + AppUtils.getDeviceInfo(ExerciseSingleActivity.this);
        RetrofitClient.getAPIService().postExcerciseFeedback(questionId, selectedFeedbackType, 3, des)
                .enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onError(int code, String msg) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                        Toast.makeText(context, "问题已提交成功，我们会尽快核查解决，谢谢您的帮助与支持",
                                Toast.LENGTH_SHORT).show();
                        feedbackDialog.dismiss();
                    }
                });
    }


    public static class FeedBackViewHolder {
        @BindView(R.id.icon_feedback_close)
        public TextView iconFeedbackClose;
        @BindView(R.id.rv_question_type)
        public RecyclerView rvQuestionType;
        @BindView(R.id.edit_desc)
        public EditText editDesc;
        @BindView(R.id.tv_sure)
        public TextView tvSure;

        public FeedBackViewHolder(Dialog dialog) {
            ButterKnife.bind(this, dialog);
        }

    }
}
