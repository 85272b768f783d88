/*
 * Shows one daily exercise question in a WebView page loaded from the app's assets and drives that
 * page through a WebViewBridge. The question and its list position come from the arguments. When
 * the page finishes loading, the question and options are pushed in, and an answered question also
 * gets its choice and answer redrawn. Page events return through the bridge callback: a confirmed
 * selection goes to the hosting ExerciseOnceDayActivity, and a recommended-video request checks
 * the purchase state, then plays the video, asks about mobile data or offers an order. A separate
 * dialog collects problem reports and posts them to the server.
 */
package com.valrira.physicalsc.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.valrira.physicalsc.activity.ConfirmOrderActivity;
import com.valrira.physicalsc.activity.ExerciseOnceDayActivity;
import com.valrira.physicalsc.activity.SettingActivity;
import com.valrira.physicalsc.activity.VideoFullActivity;
import com.valrira.physicalsc.adapter.SimpleRvAdapter;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.QuestionBean;
import com.valrira.physicalsc.bean.RecommendVideoBean;
import com.valrira.physicalsc.bean.SubmitOrderBean;
import com.valrira.physicalsc.bean.VideoIsOrderBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.net.RetrofitClient;
import com.valrira.physicalsc.utils.dialog.MyDailogBuilder;

import com.valrira.physicalsc.baseclass.BaseFragment;

import app.webbridge.WebViewBridge;

import n4.SingleChoiceListener;

import app.util.AppUtils;
import app.util.NetworkUtils;
import app.util.UrlFilter;

import prefs.SpUtils;

import retrofit2.Call;

public class ExerciseWebFragment extends BaseFragment {
    @BindView(R.id.wv_exercise)
    public WebView wvExercise;
    /**
     * Set from the "exercise" argument. It stays null if no arguments were given, and then
     * onPageFinished skips filling the page.
     */
    public QuestionBean question;
    public boolean pageFinished;
    public WebViewBridge jsBridge;
    public AlertDialog feedbackDialog;
    public FeedBackViewHolder feedbackHolder;
    public boolean pending;
    public int position;
    /**
     * Problem category picked in the feedback dialog, where -1 means none. It is reset each time
     * the dialog opens.
     */
    public int feedbackType = -1;
    /**
     * Id and title of the recommended video. requestRecommendVideo fills them, and checkVideoOrder
     * and submitOrder read them; both are empty until a recommendation arrives.
     */
    public String videoId = "";
    public String videoTitle = "";

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return layoutInflater.inflate(R.layout.fragment_exercise_web, null, false);
    }

    @Override
    public void initView(View contentView) {
        // Arguments may be absent; then question stays null and position stays 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            question = (QuestionBean) bundle.getSerializable("exercise");
            position = bundle.getInt("position");
        }
        // Creates jsBridge, which initListener relies on.
        initWebView();
    }


    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // jsBridge is created in initWebView, which initView calls; if this method ran before
        // that, it would throw NullPointerException.
        jsBridge.setCallback(new WebViewBridge.BridgeCallback() {
            @Override
            public void onFeedbackRequested() {
            }

            @Override
            public void onConfirm(final String selection) {
                // The activity update is posted to the UI thread, whichever thread the bridge
                // calls from. The cast requires the fragment to be hosted in
                // ExerciseOnceDayActivity, or it throws ClassCastException. position tells the
                // activity which question the selection belongs to.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((ExerciseOnceDayActivity) getActivity()).setSelection(position, selection);
                    }
                });
            }

            @Override
            public void onRecommendVideo() {
                // Uses the videoId set by an earlier requestRecommendVideo; before that, it is
                // still the initial empty value.
                checkVideoOrder();
            }
        });
    }

    /**
     * Sends the question text and its four options to the page in the order setContent expects: A
     * holds the question text, and B to E hold options A to D. Difficulty and description are
     * passed alongside. question must be non-null here.
     */
    private void showContent() {
        QuestionBean.OptionsBean options = question.getOptions();
        String A = question.getQuestion();
        String B = options.getA();
        String C = options.getB();
        String D = options.getC();
        String E = options.getD();
        String description = question.getDescription();
        jsBridge.setContent(A, question.getHard(), B, C, D, E, description);
    }

    private void initWebView() {
        jsBridge = new WebViewBridge(context, wvExercise);
        wvExercise.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                pageFinished = true;
                if (question != null) {
                    // Content is pushed only from here, after the asset page has loaded.
                    showContent();
                    // For a question already answered, the earlier choice and the correct answer
                    // are redrawn. The fragment must still have an activity, because the redraw is
                    // posted to that activity's UI thread.
                    if (question.isdo() && !ExerciseWebFragment.this.isDetached() && getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                jsBridge.showChoice(question.getChoice());
                                jsBridge.showResult(question.getAnswer());
                            }
                        });
                    }
                }

            }


            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // The URL is lowercased before both the filter check and the normal load. The
                // filter sees one case, and the default path also receives the lowercased form.
                url = url.toLowerCase();
                if (!UrlFilter.isBlockedUrl(context, url)) {
                    return super.shouldInterceptRequest(view, url);
                } else {
                    // A blocked request gets an empty response, with no MIME type, encoding or
                    // body, in place of the real resource.
                    return new WebResourceResponse(null, null, null);
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // The newer request-based overload passes into the string overload, so both paths
                // share the same filtering.
                return shouldInterceptRequest(view, request.getUrl().toString());
            }
        });
        // The suffix from UrlFilter is added to the end of the WebView's existing user agent; it
        // does not replace it.
        String oldAgent = wvExercise.getSettings().getUserAgentString();
        wvExercise.getSettings().setUserAgentString(oldAgent + UrlFilter.getUserAgentSuffix(500));

        wvExercise.getSettings().setJavaScriptEnabled(true);
        wvExercise.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Exposes jsBridge to page scripts as the global object named android. This works only
        // because JavaScript was enabled just above.
        wvExercise.addJavascriptInterface(jsBridge, "android");
        // TEXT_AUTOSIZING exists only from API 19, so older devices fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= 19) {
            wvExercise.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            wvExercise.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        wvExercise.setWebChromeClient(new WebChromeClient());


        String url = "file:///android_asset/questionWeb/onceDayExercise.html";
        // Loading starts here; onPageFinished fires later and fills in the question.
        wvExercise.loadUrl(url);
    }

    /**
     * Builds and shows the problem-report dialog. Labels from arrExerciseFeedback fill a
     * three-column grid, and tapping one sets feedbackType. The confirm button checks both the
     * category and the description before posting.
     */
    public void showFeedbackDialog() {
        String[] labels = getResources().getStringArray(R.array.arrExerciseFeedback);
        View feedbackBox = LayoutInflater.from(context).inflate(R.layout.alertdialog_question_feedback, null, false);
        feedbackDialog = new MyDailogBuilder(context)
                .setContent(feedbackBox, true)
                .setWidthRatio(0.84f)
                .create()
                .show();
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's EditText bring up the soft keyboard.
        this.feedbackDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The holder is bound after show(), so the dialog's views exist to be found.
        feedbackHolder = new FeedBackViewHolder(feedbackDialog);
        SimpleRvAdapter qTypeAdapter = new SimpleRvAdapter(context, R.layout.item_question_feedback_rv, labels);
        feedbackHolder.rvQuestionType.setAdapter(qTypeAdapter);
        // With three columns, grid position 4 sits in the second row, second column.
        feedbackHolder.rvQuestionType.setLayoutManager(new GridLayoutManager(context, 3));


        feedbackHolder.rvQuestionType.addOnItemTouchListener(new SingleChoiceListener(feedbackHolder.rvQuestionType) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                super.onItemClick(viewHolder);
                // The category is the selected grid position plus one, read after the super call.
                // For example, tapping position 2 gives type 3.
                feedbackType = SingleChoiceListener.selectedPosition + 1;
            }
        });


        feedbackHolder.iconFeedbackClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedbackDialog.dismiss();
            }
        });
        // Reset so a category chosen in an earlier opening of the dialog does not carry over.
        feedbackType = -1;
        feedbackHolder.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepts types 0 to 5. The reset value -1 shows a prompt asking the user to
                // choose a category.
                if (feedbackType < 0 || feedbackType >= 6) {
                    Toast.makeText(context, "请选择问题类型", Toast.LENGTH_SHORT).show();
                } else {
                    // The description needs at least 10 characters: 9 characters shows a prompt,
                    // 10 posts the report.
                    if (feedbackHolder.editDesc.getText().toString().length() >= 10) {
                        postFeedback(question.getId(), feedbackType);
                    } else {
                        Toast.makeText(context, "请输入问题描述，且内容不低于10个字符", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


    }

    private void postFeedback(int id, int type) {
        // The report body is the user's text, then a line naming android as the source, then the
        // device info, separated by newlines.
        String txtFeedback = feedbackHolder.editDesc.getText().toString() + "\n" + " 来源:android " + "\n" + AppUtils.getDeviceInfo(context);
        // On success the dialog closes. On error only the server message is shown and the dialog
        // stays open, so the report can be sent again.
        RetrofitClient.getAPIService()
                .postExcerciseFeedback(id, type, 3, txtFeedback)
                .enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                        Toast.makeText(context, "问题已提交成功，我们会尽快核查解决，谢谢您的帮助与支持", Toast.LENGTH_SHORT).show();
                        feedbackDialog.dismiss();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Shows the correct answer, the user's choice and the explanation in the page. When isIsser is
     * false, it also fetches a recommended video for this question.
     */
    public void showAnswer(String explain, boolean isIsser) {
        jsBridge.showResult(question.getAnswer(), question.getChoice(), explain);
        if (!isIsser) {
            requestRecommendVideo();
        }
    }

    private void requestRecommendVideo() {
        // The loading dialog is dismissed on both success and error.
        showLoadingDialog("正在加载中...");
        apiService
                .getRecommendVideoData(question.getId())
                .enqueue(new HttpCallback<BaseResponse<RecommendVideoBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<RecommendVideoBean>> call, BaseResponse<RecommendVideoBean> response) {
                        dismissLoadingDialog();
                        RecommendVideoBean data = response.getData();
                        // Stores the video id and title for a later checkVideoOrder, then shows
                        // the video entry in the page by its title.
                        videoId = data.getVid();
                        videoTitle = data.getTitle();
                        jsBridge.showVideo(videoTitle, true);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        dismissLoadingDialog();
                    }
                });
    }


    /**
     * Asks the server whether videoId has been ordered. An isorder value of 1 means the video may
     * play; any other value leads to the order offer.
     */
    private void checkVideoOrder() {
        showLoadingDialog("正在加载中...");
        apiService
                .getVideoIsOrderData(videoId)
                .enqueue(new HttpCallback<BaseResponse<VideoIsOrderBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<VideoIsOrderBean>> call, BaseResponse<VideoIsOrderBean> response) {
                        VideoIsOrderBean isOrder = response.getData();
                        boolean canPlay = isOrder.getIsorder() == 1;
                        dismissLoadingDialog();
                        if (canPlay) {
                            Intent intent = new Intent(context, VideoFullActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("vid", videoId);
                            bundle.putString("title", videoTitle);
                            bundle.putBoolean("canShare", false);
                            intent.putExtras(bundle);
                            // Playback depends on the network. Wi-Fi starts VideoFullActivity at
                            // once, and -1 means no connection and only shows a toast. Any other
                            // type is treated as mobile data: the CARD_NET_SWITCH setting then
                            // decides between playing with a notice and showing a dialog that
                            // leads to SettingActivity.
                            int netType = NetworkUtils.getNetworkType(context);
                            boolean isCardOn = SpUtils.getBoolean(context, "CARD_NET_SWITCH");
                            switch (netType) {
                                case ConnectivityManager.TYPE_WIFI:
                                    startActivity(intent);
                                    break;
                                case -1:
                                    Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                                    break;
                                default:
                                    //若手机非wifi网络且设置中未开启允许流量播放开关
                                    //弹窗提示前往设置允许流量播放
                                    if (isCardOn) {
                                        //允许流量播放
                                        startActivity(intent);
                                        Toast.makeText(context, "您正在使用流量观看", Toast.LENGTH_SHORT).show();
                                    } else {
                                        //不允许则弹窗
                                        new MyDailogBuilder(context)
                                                .setTitle("提示")
                                                .setContentText("当前无wifi，是否允许用流量播放")
                                                .showCancelButton()
                                                .setConfirmButton("前往设置", new MyDailogBuilder.ConfirmListener() {
                                                    @Override
                                                    public void onConfirm(AlertDialog dialog) {
                                                        Intent intent = new Intent(context, SettingActivity.class);
                                                        startActivity(intent);
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .create()
                                                .show();
                                    }
                            }
                        } else {
                            //未购买视频
                            //显示购买提示弹窗
                            final Dialog dialog = new Dialog(context, R.style.dialog_center);
                            // In the offer dialog, the cancel button only closes it; the order
                            // button submits an order for videoId and then closes it.
                            View videoDialog = LayoutInflater.from(context).inflate(R.layout.dialog_exercise_recommend_video, null);
                            dialog.setContentView(videoDialog);
                            dialog.show();
                            TextView tvCancel = (TextView) videoDialog.findViewById(R.id.tv_cancel);
                            TextView tvToOrder = (TextView) videoDialog.findViewById(R.id.tv_on_demand);
                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                //取消
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                            tvToOrder.setOnClickListener(new View.OnClickListener() {
                                //点击跳转点播
                                @Override
                                public void onClick(View view) {
                                    submitOrder();
                                    dialog.dismiss();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        dismissLoadingDialog();
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                });

    }


    /**
     * Creates an order for the recommended video and opens ConfirmOrderActivity with the new order
     * id and the type onDemand, expecting a result under request code 5003.
     */
    private void submitOrder() {
        showLoadingDialog("正在加载中...");
        apiService
                .postSubmitOrder("", "", videoId)
                .enqueue(new HttpCallback<BaseResponse<SubmitOrderBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<SubmitOrderBean>> call, BaseResponse<SubmitOrderBean> response) {
                        SubmitOrderBean data = response.getData();
                        dismissLoadingDialog();
                        //订单提交成功后跳转结算页
                        Intent toConfirmOrderIntent = new Intent(context, ConfirmOrderActivity.class);
                        Bundle bundle = new Bundle();
                        // The order id is passed as a string, not a number.
                        bundle.putString("id", String.valueOf(data.getId()));
                        bundle.putString("type", "onDemand");
                        toConfirmOrderIntent.putExtras(bundle);
                        startActivityForResult(toConfirmOrderIntent, 5003);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        dismissLoadingDialog();
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked: any returned result of 5015 shows the success toast,
        // whatever the request code.
        if (resultCode == 5015) {
            Toast.makeText(context, "点播成功", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Holds the four views of the feedback dialog. ButterKnife binds them from the dialog's view
     * tree when the holder is constructed.
     */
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
