/*
 * Runs an online quiz for one video: it fetches a question from the server, renders it in a
 * bundled HTML page through WebViewBridge, and lets the user answer, submit, skip, finish, or
 * report a problem. A question is drawn only once both the page has loaded (pageLoaded) and the
 * data has arrived (exerciseBean); whichever happens second calls showQuestion. The next button
 * works as a small state machine: showQuestion sets nextAction to fetch, the bridge's confirm
 * callback sets it to submit, and a successful submit sets it to next. questionId carries over
 * between calls: showQuestion sets it, and the following fetch, submit and feedback requests send
 * it.
 */
package com.valrira.physicalsc.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.adapter.SimpleRvAdapter;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.ExcersizeResultBean;
import com.valrira.physicalsc.bean.ExerciseBean;
import com.valrira.physicalsc.bean.SubmitAnswerData;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.net.RetrofitClient;
import com.valrira.physicalsc.utils.dialog.MyDailogBuilder;
import com.valrira.physicalsc.view.IconTextView;
import com.valrira.physicalsc.view.TopBar;

import java.util.Arrays;

import app.webbridge.WebViewBridge;

import n4.SingleChoiceListener;

import app.util.AppUtils;
import app.util.CreditsHelper;
import app.util.ElapsedTimer;
import app.util.RichTextUtils;
import app.util.SharedPrefsUtils;
import app.util.UrlFilter;

import retrofit2.Call;

public class ExerciseOnlineActivity extends ShareActivity {
    /**
     * Values for nextAction; fetch and next both load another question, while submit is set only
     * once the page reports a chosen answer.
     */
    public static final int ACTION_FETCH = 0;
    public static final int ACTION_SUBMIT = 1;
    public static final int ACTION_NEXT = 2;
    @BindView(R.id.tb)
    public TopBar tb;
    @BindView(R.id.btn_end)
    public Button btnEnd;
    @BindView(R.id.iv_answer_result)
    public ImageView ivAnswerResult;
    @BindView(R.id.tv_answer_result)
    public TextView tvAnswerResult;
    @BindView(R.id.rl_answer_result)
    public RelativeLayout rlAnswerResult;
    @BindView(R.id.webview_exercise)
    public WebView webviewExercise;
    @BindView(R.id.rl_bule_bg)
    public RelativeLayout rlBuleBg;
    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.tv_correct_degree)
    public TextView tvCorrectDegree;
    @BindView(R.id.tv_count)
    public TextView tvCount;
    @BindView(R.id.tv_credits)
    public TextView tvCredits;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_hard)
    public TextView tvHard;
    @BindView(R.id.icon_rightrate)
    public IconTextView iconRightrate;
    @BindView(R.id.icon_time)
    public IconTextView iconTime;
    @BindView(R.id.icon_cridits)
    public IconTextView iconCridits;
    @BindView(R.id.icon_hard)
    public IconTextView iconHard;
    @BindView(R.id.iv_multiple)
    public ImageView ivMultiple;
    @BindView(R.id.tv_multiple)
    public TextView tvMultiple;
    @BindView(R.id.rl_multiple)
    public RelativeLayout rlMultiple;
    /**
     * Created in initWebView, which runs from initViews; initListeners sets its callback, so the
     * views must be set up before the listeners.
     */
    public WebViewBridge jsBridge;
    public ElapsedTimer timer;
    /**
     * Read from the "vid" extra, defaulting to 0; it is sent with every question, result and
     * lottery request.
     */
    public int videoId;
    public ExerciseBean exerciseBean;
    public int nextAction;
    /**
     * Set by onPageFinished; until then a fetched question is held in exerciseBean and not yet
     * shown.
     */
    public boolean pageLoaded;
    public String fromSource;
    /**
     * Starts at 0 for the first fetch and is then replaced by each shown question's id.
     */
    public int questionId;
    public String selectedAnswer;
    /**
     * Filled from the result response before showResultDialog runs, because the dialog enables its
     * lottery button from this value.
     */
    public int lotteryCount;
    public AlertDialog resultDialog;
    public ResultDialogViewHolder resultHolder;
    public AlertDialog feedbackDialog;
    public FeedBackViewHolder feedbackHolder;
    /**
     * Feedback type sent to the server as the grid position plus one; -1 means nothing has been
     * picked yet.
     */
    public int selectedFeedbackType = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exercise_online;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the share key that initData stored, so the value 4 does not outlive this screen.
        SharedPrefsUtils.removeKey(this,"APP_SHARE_KEY");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5009 is the request code used when LotteryActivity is started from the result dialog;
        // once it returns, the lottery button is turned off. This relies on the result dialog
        // having already set resultHolder.
        if (requestCode == 5009) {
            resultHolder.btnLottery.setEnabled(false);
        }

    }

    @Override
    public void initData() {
        // Stored for the whole life of the activity and removed in onDestroy.
        SharedPrefsUtils.putValue(this, "APP_SHARE_KEY", 4);
        Intent intent = getIntent();
        videoId = intent.getIntExtra("vid", 0);
        fromSource = intent.getStringExtra("from");
        // Starts the first fetch right away. If the page is not yet loaded, onPageFinished shows
        // the question later.
        loadNextQuestion();
    }

    @Override
    public void initViews() {
        initWebView();
        timer = new ElapsedTimer(context);
        timer.configure("mm:ss:S", tvTime);
    }

    @Override
    public void initListeners() {
        tb.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ExerciseRuleActivity.class);
                startActivity(intent);
            }
        });
        // Only onConfirm changes the next button's state. Picking an answer in the page stores it
        // and turns the button into a confirm button for submitting.
        jsBridge.setCallback(new WebViewBridge.BridgeCallback() {
            @Override
            public void onConfirm(String answer) {
                selectedAnswer = answer;
                nextAction = ACTION_SUBMIT;
                btnNext.setText("确定");
            }

            @Override
            public void onFeedbackRequested() {
                showFeedbackDialog();
            }

            @Override
            public void onRecommendVideo() {
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no answer confirmed, nextAction is still fetch, so pressing the button
                // skips to another question without submitting.
                switch (nextAction) {
                    case ACTION_FETCH:
                        loadNextQuestion();
                        break;
                    case ACTION_SUBMIT:
                        if (exerciseBean != null) {
                            // Shows the correct answer in the page first, then posts the user's
                            // choice; both use the current exerciseBean.
                            jsBridge.showResult(exerciseBean.getQuestion().getAnswer());
                            submitAnswer();
                        }
                        break;
                    case ACTION_NEXT:
                        loadNextQuestion();
                        break;
                }
            }
        });

        btnEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadExerciseResult();

            }
        });
    }

    //发起网络请求
    public void loadNextQuestion() {
        // The current questionId goes with the request; the trailing 0 is a fixed argument. On
        // success the response replaces exerciseBean even if the page is not ready yet.
        Call<BaseResponse<ExerciseBean>> call = apiService.getVideoQuestion(videoId, questionId, 0);
        call.enqueue(new HttpCallback<BaseResponse<ExerciseBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ExerciseBean>> call, BaseResponse<ExerciseBean> response) {
                exerciseBean = response.getData();
                if (pageLoaded) {
                    showQuestion();
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                // For error code 40001 only, the next button is disabled, so no more fetches can
                // be started from it; every error still shows its message.
                if (errorCode == 40001) {
                    btnNext.setEnabled(false);
                }
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //提交选项  ，做出相应改变，然后发起下一题或提交练习
    public void submitAnswer() {
        showLoadingDialog("正在提交...");
        // The milliseconds are cut down to whole seconds, e.g. 12,750 ms gives 12. The timer is
        // reset before the request is sent, and showQuestion restarts it for the next question.
        int elapsedSec = (int) (timer.getElapsed() / 1000);
        String time = "timeSec" + elapsedSec;
        timer.reset();
        Call<BaseResponse<SubmitAnswerData>> call = apiService.postSubmitAnswer(questionId, selectedAnswer, elapsedSec);
        call.enqueue(new HttpCallback<BaseResponse<SubmitAnswerData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<SubmitAnswerData>> call, BaseResponse<SubmitAnswerData> response) {
                // 5018 is set as the activity result on every successful submit, whether the
                // answer was right or not.
                setResult(5018);
                dismissLoadingDialog();
                SubmitAnswerData submitAnswerData = response.getData();
                //credits 积分，level_up 升级，complete 练习结束，istrue 答案对错，multiple 翻倍
                int credits = submitAnswerData.getCredits();
                // credits are the points earned for this answer; they are added to the local
                // running total below, not read back from the server.
                int levelUp = submitAnswerData.getLevel_up();
                int complete = submitAnswerData.getComplete();
                int istrue = submitAnswerData.getIstrue();
                int multiple = submitAnswerData.getMultiple();
                String correctRate = submitAnswerData.getCorrect_rate();
                tvCorrectDegree.setText("准确率" + correctRate + "%");
                exerciseBean.setAnswered_credits(exerciseBean.getAnswered_credits() + credits);
                int answeredCre = exerciseBean.getAnswered_credits();
                int totalCre = exerciseBean.getTotal_credits();
                // The quiz ends early when the local total reaches the target, e.g. 8 already
                // earned plus 2 now equals a total of 10, or when the server reports a level-up or
                // completion. The result dialog then opens, but the rest of this handler still
                // runs.
                if ((answeredCre == totalCre) || levelUp == 1 || complete == 1) {
                    loadExerciseResult();
                }
                rlAnswerResult.setVisibility(View.VISIBLE);
                dataManager.loadResourceRect(istrue > 0 ? R.drawable.answer_result_happy : R.drawable.answer_result_cry, ivAnswerResult);
                tvAnswerResult.setText(istrue > 0 ? "恭喜你~回答正确" : "啊哦~回答错了哟");
                // The right/wrong overlay hides itself after 700 ms; the Handler is created here
                // on the main thread, so the hide runs there.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rlAnswerResult.setVisibility(View.GONE);
                    }
                }, 700);
                // After a submit, the next press always loads a new question.
                nextAction = ACTION_NEXT;
                btnNext.setText("下一题");

                if (istrue > 0) {
                    CreditsHelper.showCreditsReward(context, credits, multiple);
                    // The credits counter is refreshed only for correct answers. A wrong answer
                    // adds whatever credits the server returned to the total without updating this
                    // label.
                    tvCredits.setText(answeredCre + "/" + totalCre);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                dismissLoadingDialog();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //向 WebView内插入文本数据
    private void showQuestion() {
        if (exerciseBean != null) {
            ExerciseBean.QuestionBean questionBean = exerciseBean.getQuestion();
            // Saved so that the next fetch, the submit and any feedback all refer to the question
            // now on screen.
            questionId = questionBean.getId();
            ExerciseBean.QuestionBean.OptionsBean optionBean = questionBean.getOptions();
            String[] arrIconExerciseHard = getResources().getStringArray(R.array.arrIconExerciseHard);
            String[] arrExerciseHard = getResources().getStringArray(R.array.arrExerciseHard);
            String hardText = questionBean.getHard();
            // The two string arrays must line up by position: the difficulty text's index in
            // arrExerciseHard picks the icon at the same index in arrIconExerciseHard.
            String icon = arrIconExerciseHard[Arrays.asList(arrExerciseHard).indexOf(hardText)];
            iconHard.setText(icon);
            tvHard.setText(hardText);
            tvCredits.setText(exerciseBean.getAnswered_credits() + "/" + exerciseBean.getTotal_credits());
            timer.restart();
            tvCorrectDegree.setText("正确率" + exerciseBean.getCorrect_rate() + "%");
            //网页中渲染展示题目的内容
            String qStem = questionBean.getQuestion();
            String qA = optionBean.getA();
            String qB = optionBean.getB();
            String qC = optionBean.getC();
            String qD = optionBean.getD();
            String qAnalyze = questionBean.getDescription();
            // Sends the stem, the four options and the explanation into the page in one call; this
            // needs the page to have finished loading, which is why pageLoaded guards the call.
            jsBridge.setContent(qStem, qA, qB, qC, qD, qAnalyze);
            tvCount.setText(exerciseBean.getCurrent() + "/" + exerciseBean.getTotal());
            // Resets the button to fetch, so a confirm from the page is required before the next
            // press will submit.
            nextAction = ACTION_FETCH;
            btnNext.setText("下一题");
        }

    }

    private void initWebView() {
        jsBridge = new WebViewBridge(context, webviewExercise);
        webviewExercise.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Marks the page ready and draws a question that arrived before the page did.
                pageLoaded = true;
                if (exerciseBean != null) {
                    showQuestion();
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

                // Lowercases the URL so the block check does not depend on letter case, and the
                // lowercased URL is also what the default handling receives.
                url = url.toLowerCase();
                if (UrlFilter.isBlockedUrl(context, url)) {
                    // A response with no MIME type, encoding or data replaces a blocked resource,
                    // so nothing is loaded for it.
                    return new WebResourceResponse(null, null, null);
                }
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // The request-based overload sends its URL into the string version, so both
                // callback paths go through the same filter.
                return shouldInterceptRequest(view, request.getUrl().toString());
            }
        });
        String userAgent = webviewExercise.getSettings().getUserAgentString();
        // Appends RichTextUtils.randomAlnum(500) to the WebView's default user agent, so the
        // page's requests carry that extended string.
        webviewExercise.getSettings().setUserAgentString(userAgent + RichTextUtils.randomAlnum(500));
        webviewExercise.getSettings().setJavaScriptEnabled(true);
        webviewExercise.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Scripts in the page reach the bridge under the name "android"; JavaScript must be
        // enabled just before this for those calls to work.
        webviewExercise.addJavascriptInterface(jsBridge, "android");
        // API 19 and above use text autosizing; older versions fall back to the normal layout.
        if (Build.VERSION.SDK_INT >= 19) {
            webviewExercise.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webviewExercise.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        webviewExercise.setWebChromeClient(new WebChromeClient());
        webviewExercise.loadUrl("file:///android_asset/questionWeb/onlineExercise.html");
    }

    //题目全部答完后，点击我要交卷
    private void loadExerciseResult() {
        Call<BaseResponse<ExcersizeResultBean>> exerciseResultCall = apiService.getExcersizeResult(videoId);
        exerciseResultCall.enqueue(new HttpCallback<BaseResponse<ExcersizeResultBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ExcersizeResultBean>> call, BaseResponse<ExcersizeResultBean> response) {
                ExcersizeResultBean result = response.getData();
                // Stored before the dialog is built, since showResultDialog reads lotteryCount to
                // enable its lottery button.
                lotteryCount = result.getIslottery();
                showResultDialog(result.getComplete());
                String beatStr = result.getDefeat() + "%";
                String tvBeatStr = "你击败了全球" + beatStr + "的人";
                // Finds where the percentage sits in the sentence so only that part is coloured;
                // e.g. a defeat of 85 gives "85%", and the span covers those 3 characters.
                int tvBeatStartIndex = tvBeatStr.indexOf(beatStr);
                SpannableStringBuilder stylebeat = new SpannableStringBuilder(tvBeatStr);
                //设置SpannableStringBuilder里面字体颜色
                stylebeat.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_orange)),
                        //设置字体颜色
                        tvBeatStartIndex, tvBeatStartIndex + beatStr.length(),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                resultHolder.tvBeat.setText(stylebeat);
                resultHolder.tvCridits.setText(result.getCredits());
                resultHolder.tvRightrate.setText(result.getCorrect_rate() + "%");
                // getEx() selects one of five images by index, so it is expected to be between 0
                // and 4.
                int mipmaps[] = {
                        R.drawable.exercise_result0, R.drawable.exercise_result1, R.drawable.exercise_result2,
                        R.drawable.exercise_result3, R.drawable.exercise_result4

                };
                dataManager.loadResourceBorderedCircle(mipmaps[result.getEx()], resultHolder.imageStatus, Color.parseColor("#ffccd7e1"));
                resultHolder.btnShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The share dialog receives the whole result object together with the
                        // "from" extra this activity was opened with.
                        showExerciseResultShareDialog(context, false, result, fromSource);
                    }
                });
            }

            @Override
            public void onError(int errorCode, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Each call inflates and shows a new dialog and replaces resultDialog and resultHolder, which
     * onActivityResult and the click handlers use afterwards.
     */
    private void showResultDialog(int complete) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.alertdialog_exercise_result, null, false);
        resultDialog = new MyDailogBuilder(context, R.style.dialog_common).setContent(contentView, true)
                .setWidthRatio(0.84f)
                .create().show();
        resultHolder = new ResultDialogViewHolder(resultDialog);
        // When complete is 1, the continue button is disabled and the dialog cannot be cancelled,
        // so it can only be left through its other buttons.
        resultHolder.btnGoOn.setEnabled(complete == 1 ? false : true);
        //如果做完题目，不能点击外部取消
        resultDialog.setCancelable(complete == 1 ? false : true);
        resultHolder.btnLottery.setEnabled(lotteryCount > 0);
        resultHolder.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns 5019 together with the original launching intent, then closes the quiz.
                setResult(5019, getIntent());
                finish();

            }
        });
        resultHolder.btnLottery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(context, LotteryActivity.class);
                // 发送的数据
                Bundle mBundle = new Bundle();
                mBundle.putInt("hasLotteryCount", lotteryCount);
                // The video id is sent as a string extra, while the remaining lottery count is
                // sent as an int.
                mBundle.putString("vid", videoId + "");
                // 把数据传递给下一个Activity
                mIntent.putExtras(mBundle);
                startActivityForResult(mIntent, 5009);
            }
        });
        resultHolder.btnGoOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultDialog.dismiss();
            }
        });
        resultHolder.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultDialog.dismiss();
            }
        });
    }

    private void showFeedbackDialog() {
        final String[] arrExerciseFeedback = getResources().getStringArray(R.array.arrExerciseFeedback);
        final String[] arrExerciseFeedbackHint = getResources().getStringArray(R.array.arrExerciseFeedbackHint);
        View contentView = LayoutInflater.from(context).inflate(R.layout.alertdialog_question_feedback, null, false);
        feedbackDialog = new MyDailogBuilder(context)
                .setContent(contentView, true)
                .setWidthRatio(0.84f)
                .create()
                .show();
        // Clearing this flag lets the soft keyboard open for the dialog's description field.
        feedbackDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        feedbackHolder = new FeedBackViewHolder(feedbackDialog);
        feedbackHolder.rvQuestionType.setAdapter(new SimpleRvAdapter(context, R.layout.item_question_feedback_rv, arrExerciseFeedback));
        feedbackHolder.rvQuestionType.setLayoutManager(new GridLayoutManager(context, 3));
        // SingleChoiceListener keeps the tapped grid position in selectedPosition. For example,
        // the third cell is position 2, which is stored as type 3 and also picks the hint at index
        // 2.
        feedbackHolder.rvQuestionType.addOnItemTouchListener(new SingleChoiceListener(feedbackHolder.rvQuestionType) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                super.onItemClick(viewHolder);
                selectedFeedbackType = selectedPosition + 1;
                feedbackHolder.editDesc.setHint(arrExerciseFeedbackHint[selectedPosition]);
            }
        });

        feedbackHolder.iconFeedbackClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedbackDialog.dismiss();

            }
        });
        // Reset every time the dialog opens, so a choice made in an earlier feedback dialog is not
        // reused.
        selectedFeedbackType = -1;
        feedbackHolder.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only types 1 to 5 pass this check (grid positions 0 to 4); the initial -1 and
                // any later position are rejected with a prompt.
                if (selectedFeedbackType < 0 || selectedFeedbackType >= 6) {
                    Toast.makeText(context, "请选择问题类型", Toast.LENGTH_SHORT).show();
                } else {
                    // The description must have at least 10 characters before anything is sent.
                    if (feedbackHolder.editDesc.getText().toString().length() >= 10) {
                        postFeedback(questionId, selectedFeedbackType);

                    } else {
                        Toast.makeText(context, "请输入问题描述，且内容不低于10个字符", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
    }

    private void postFeedback(int questionId, int type) {
        // The text the user typed is followed by a source line and the device info, each on its
        // own line, in the submitted description.
        String desc = feedbackHolder.editDesc.getText().toString() + "\n" + " 来源:android " + "\n" + AppUtils.getDeviceInfo(this);
        // Uses the shared Retrofit client instead of the inherited apiService; the fixed 3 is
        // passed along with the question id and type.
        Call<BaseResponse> call = RetrofitClient.getAPIService().postExcerciseFeedback(questionId, type, 3, desc);
        call.enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                Toast.makeText(context, "问题已提交成功，我们会尽快核查解决，谢谢您的帮助与支持", Toast.LENGTH_SHORT).show();
                feedbackDialog.dismiss();
            }

            @Override
            public void onError(int errorCode, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Binds the feedback dialog's views with ButterKnife; the dialog has to be shown before this
     * is created so its views exist.
     */
    public static class FeedBackViewHolder {
        @BindView(R.id.rv_question_type)
        public RecyclerView rvQuestionType;
        @BindView(R.id.edit_desc)
        public EditText editDesc;
        @BindView(R.id.tv_sure)
        public TextView tvSure;
        @BindView(R.id.icon_feedback_close)
        public TextView iconFeedbackClose;

        public FeedBackViewHolder(Dialog dialog) {
            ButterKnife.bind(this, dialog);
        }
    }

    /**
     * Binds the result dialog's views the same way, and showResultDialog builds it right after the
     * dialog is shown.
     */
    public static class ResultDialogViewHolder {
        @BindView(R.id.btn_go_on)
        public Button btnGoOn;
        @BindView(R.id.btn_next)
        public Button btnNext;
        @BindView(R.id.image_status)
        public ImageView imageStatus;
        @BindView(R.id.tv_beat)
        public TextView tvBeat;
        @BindView(R.id.btn_share)
        public Button btnShare;
        @BindView(R.id.ll_content)
        public LinearLayout llContent;
        @BindView(R.id.itv_cancel)
        public IconTextView ivCancel;
        @BindView(R.id.tv_cridits)
        public TextView tvCridits;
        @BindView(R.id.tv_rightrate)
        public TextView tvRightrate;
        @BindView(R.id.btn_lottery)
        public Button btnLottery;

        public ResultDialogViewHolder(Dialog dialog) {
            ButterKnife.bind(this, dialog);
        }
    }
}
