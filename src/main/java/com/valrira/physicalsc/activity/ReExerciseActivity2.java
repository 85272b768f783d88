/*
 * Runs a quiz for one video. Once a local HTML page in a WebView finishes loading, it fetches the
 * question set for the "vid" extra and pushes each question into the page by calling the page's
 * JavaScript functions. The page calls back through JsBridge, registered as "android", when the
 * user submits, skips, moves on or ends, and when rendering completes. Those calls arrive on a
 * WebView thread, so each becomes a Handler message that is handled on the main thread. The shared
 * state is the question list and currentIndex, which the skip and next paths advance and
 * checkAnswer grades against; moving past the last question finishes the activity.
 */
package com.valrira.physicalsc.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.OnlineExcerciseData;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.view.IconTextView;
import com.valrira.physicalsc.view.TopBar;

import app.util.BitmapUtils;
import app.util.JsStringEscaper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ReExerciseActivity2 extends BaseActivity  {


    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.tv_titlename)
    public TextView tvTitlename;
    @BindView(R.id.icon_grade)
    public IconTextView iconGrade;
    @BindView(R.id.tv_grade)
    public TextView tvGrade;
    @BindView(R.id.tv_maxnum)
    public TextView tvMaxnum;
    @BindView(R.id.tv_progress)
    public TextView tvProgress;
    @BindView(R.id.webviewContent)
    public WebView webviewContent;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.image_logo)
    public TextView imageLogo;
    @BindView(R.id.layout_progress)
    public LinearLayout layoutProgress;
    @BindView(R.id.layout_loading)
    public FrameLayout layoutLoading;
    @BindView(R.id.layout_bule_bg)
    public RelativeLayout layoutBuleBg;
    @BindView(R.id.image_answer_result)
    public ImageView imageAnswerResult;
    @BindView(R.id.tv_answer_result)
    public TextView tvAnswerResult;
    @BindView(R.id.layout_answer_result)
    public RelativeLayout layoutAnswerResult;
    @BindView(R.id.Layout_all)
    public RelativeLayout LayoutAll;

    /**
     * Read from the launching intent's "vid" extra; it selects which question set getQuestion
     * fetches.
     */
    public String videoId;
    /**
     * Questions in display order, filled when the fetch succeeds and indexed by currentIndex
     * everywhere else.
     */
    public List<OnlineExcerciseData.QuestionsBean> questions;
    /**
     * Size of the fetched list, shown as the "/N" denominator beside the progress label.
     */
    public int totalCount;
    public int spareCount;
    public String answerText="";
    /**
     * Zero-based index of the question on screen; the progress label shows it plus one, so index 2
     * reads "3".
     */
    public int currentIndex=0;


    //handle 消息用
    public final int msgNone = 0x0;//不处理
    public final int msgReserved  = 0x01;//预留
    public final int msgScrollTop = 0x02;//滚动到顶部
    public final int msgSubmit = 0x03;//提交结果
    public final int msgSkip = 0x04;//继续下一题
    public final int msgNext = 0x05;//继续下一题
    public final int msgExit = 0x06;//答题结束


    /**
     * Created in setupWebView before the page is loaded, so it exists by the time loadQuestions
     * pushes the first question.
     */
    public JsBridge jsBridge;

    /**
     * Bound to the thread that constructs the activity, which is the main thread, so its cases may
     * touch views; the JsBridge callbacks post messages here instead of changing views themselves.
     */
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case msgScrollTop:
                    scrollView.scrollTo(0, 0);
                    break;
                case msgExit:
                    onBackPressed();
                    break;
                case msgSkip:
                    moveToNextQuestion();
                    break;
                case msgNext:
                    hideResultAndAdvance();
                    break;
                // The chosen answer travels in the message Bundle under "answerStr"; the loading
                // dialog opened here is dismissed at the end of checkAnswer.
                case msgSubmit:
                    //答案验证
                    Bundle data = msg.getData();
                    String answerStr= data.getString("answerStr");
                    showLoadingDialog("正在提交");
                    checkAnswer(answerStr);
                    break;
            }
        }
    };
    //获取题目
    private void loadQuestions(){
        apiService.getQuestion(videoId).enqueue(new HttpCallback<BaseResponse<OnlineExcerciseData>>(){
            @Override
            public void onSuccess(Call<BaseResponse<OnlineExcerciseData>> call, BaseResponse<OnlineExcerciseData> response) {
                OnlineExcerciseData mOnlineExcerciseData = response.getData();
                questions.addAll(mOnlineExcerciseData.getQuestions());
                totalCount = questions.size();
                tvTitlename.setText("当前练习："+mOnlineExcerciseData.getTitle());
                tvMaxnum.setText("/"+totalCount);
                tvProgress.setText(""+(currentIndex+1));
                // An empty list ends the exercise, since there is no first question to show.
                // Progress shows currentIndex+1, so the first question reads "1/N".
                if(questions.isEmpty()){
                    Toast.makeText(context, "没有题目啦，请进行下一节的学习吧", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                // Only question 0 is shown here; later questions appear when the skip or next path
                // advances currentIndex.
                tvGrade.setText(questions.get(0).getHard());
                jsBridge.setContent(questions.get(0).getQuestion(),questions.get(0).getOptions().getA(),questions.get(0).getOptions().getB(),questions.get(0).getOptions().getC(),questions.get(0).getOptions().getD(),questions.get(0).getDescription());
            }

            @Override
            public void onError(int code, String msg) {
                // On failure only a toast appears, so the page stays without a question.
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //隐藏答题结果，下一题
    private void hideResultAndAdvance(){
        //真正的加载下一题
        if(questions.size()>currentIndex+1){
            // Advances only while a later question exists: with 3 questions and currentIndex 1,
            // 3>2 holds and the index becomes 2; at index 2, 3>3 fails and the activity finishes.
            currentIndex++;
            tvGrade.setText(questions.get(currentIndex).getHard());
            tvProgress.setText(""+(currentIndex+1));
            jsBridge.setContent(questions.get(currentIndex).getQuestion(),questions.get(currentIndex).getOptions().getA(),questions.get(currentIndex).getOptions().getB(),questions.get(currentIndex).getOptions().getC(),questions.get(currentIndex).getOptions().getD(),questions.get(currentIndex).getDescription());
        }else{
            //题已做完
            Toast.makeText(this, "没有题目啦，请进行下一节的学习吧", Toast.LENGTH_SHORT).show();
            finish();
        }

        // Hides the answer overlay shown by checkAnswer, which otherwise stays until its 2-second
        // timer fires.
        layoutAnswerResult.setVisibility(View.GONE);

    }
    //下一题
    private void moveToNextQuestion(){
        // Same advance as hideResultAndAdvance, but it leaves the answer overlay as it is; the
        // page's skip call routes here.
        if(questions.size()>currentIndex+1){
            currentIndex++;
            tvGrade.setText(questions.get(currentIndex).getHard());
            tvProgress.setText(""+(currentIndex+1));
            jsBridge.setContent(questions.get(currentIndex).getQuestion(),questions.get(currentIndex).getOptions().getA(),questions.get(currentIndex).getOptions().getB(),questions.get(currentIndex).getOptions().getC(),questions.get(currentIndex).getOptions().getD(),questions.get(currentIndex).getDescription());
        }else{
            //题已做完
            Toast.makeText(this, "没有题目啦，请进行下一节的学习吧", Toast.LENGTH_SHORT).show();
            finish();
        }

    }


    /**
     * The bridge is built and registered before loadUrl, so the page can reach "android" as soon
     * as it loads and Java can call the page back.
     */
    private void setupWebView() {
        jsBridge = new JsBridge(ReExerciseActivity2.this);

        webviewContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Fetching waits for the page to load, so the page's setContent function is
                // defined when the first question is pushed.
                loadQuestions();
            }
        });

        webviewContent.getSettings().setJavaScriptEnabled(true);
        WebSettings settings = webviewContent.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Exposes jsBridge's @JavascriptInterface methods to the page's scripts as the global
        // object "android".
        webviewContent.addJavascriptInterface(jsBridge, "android");

        // TEXT_AUTOSIZING exists from API 19; older versions fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= 19) {
            webviewContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webviewContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        webviewContent.setWebChromeClient(new WebChromeClient());
        webviewContent.loadUrl("file:///android_asset/questionWeb/reExercise.html");
    }
    @Override
    public void initData() {

        // Requires the launching intent to carry extras, because getExtras returns null otherwise
        // and this line would throw.
        videoId = getIntent().getExtras().getString("vid");
        // The list must exist before the page finishes loading, because loadQuestions appends into
        // it.
        questions = new ArrayList<>();

    }

    @Override
    public void initViews() {
        setupWebView();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reexercise2;
    }

    private void checkAnswer(String answerStr1){
        // Passes while currentIndex is inside the list; with 3 questions, indices 0 to 2 pass,
        // index 2 because 3>=3.
        if(questions.size()>=currentIndex+1){

            int tempInt = currentIndex+1;
            tvProgress.setText(""+tempInt);
            // Sends the correct answer to the page so it can mark it, whether or not the user's
            // choice matched.
            jsBridge.showResult(questions.get(currentIndex).getAnswer());

            // The overlay is shown before grading; the comparison below ignores case, so a
            // submitted "a" matches a stored "A".
            layoutAnswerResult.setVisibility(View.VISIBLE);
            //答对了显示笑脸，答错了显示哭脸
            if(questions.get(currentIndex).getAnswer().equalsIgnoreCase(answerStr1)){
                //答对了
                imageAnswerResult.setImageBitmap(BitmapUtils.readBitmap(this, R.drawable.answer_result_happy));
                tvAnswerResult.setText("恭喜你~回答正确");


            }else{
                //答错了
                imageAnswerResult.setImageBitmap(BitmapUtils.readBitmap(this, R.drawable.answer_result_cry));
                tvAnswerResult.setText("啊哦~回答错了哟");

            }

            // Hides the overlay after 2000 ms; if nextClick arrives sooner, hideResultAndAdvance
            // hides it first.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    layoutAnswerResult.setVisibility(View.GONE);
                }
            }, 2000);

            dismissLoadingDialog();
        }

    }
    /**
     * 安卓UI层与JS交互
     */
    public class JsBridge {
        public Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        /**
         * Called from Java, and also reachable from the page. It posts to the WebView because
         * loadUrl must run on the WebView's thread, and it builds a javascript: URL that passes
         * each argument through JsStringEscaper and wraps it in single quotes for the page's
         * setContent.
         */
        @JavascriptInterface
        public void setContent(final String question,final String optionA,final String optionB,final String optionC,final String optionD,final String description){
            webviewContent.post(new Runnable() {
                @Override
                public void run() {
                    webviewContent.loadUrl("javascript: setContent('"+ JsStringEscaper.escape(question,true)+"','"+JsStringEscaper.escape(optionA,true)+"','"+JsStringEscaper.escape(optionB,true)+"','"+JsStringEscaper.escape(optionC,true)+"','"+JsStringEscaper.escape(optionD,true)+"','"+JsStringEscaper.escape(description,true)+"')");
                }
            });

        }

        /**
         * Works like setContent, but calls the page's showResult with the correct answer.
         */
        @JavascriptInterface
        public void showResult(final String answer){
            webviewContent.post(new Runnable() {
                @Override
                public void run() {
                    webviewContent.loadUrl("javascript: showResult('"+JsStringEscaper.escape(answer,true) +"')");
                }
            });

        }




        /**
         * Called by the page on a WebView thread rather than the main thread, so it only queues
         * msgSkip for the handler.
         */
        @JavascriptInterface
        public void skipClick() {

            Message msg = new Message();
            msg.what = msgSkip;
            handler.sendMessage(msg);

        }
        /**
         * Queues msgNext, which advances like skip and also hides the answer overlay.
         */
        @JavascriptInterface
        public void nextClick() {


            Message msg = new Message();
            msg.what = msgNext;
            handler.sendMessage(msg);

        }


        /**
         * Forwards the page's chosen answer string to the handler, which grades it in checkAnswer.
         */
        @JavascriptInterface
        public void confirmClick(String answerStr) {

            Message msg = new Message();
            msg.what = msgSubmit;
            Bundle data = new Bundle();
            data.putString("answerStr",answerStr);
            msg.setData(data);
            handler.sendMessage(msg);
        }
        /**
         * Queues msgExit, and the handler leaves the activity through onBackPressed.
         */
        @JavascriptInterface
        public void exerciseEnd() {
            Message msg = new Message();
            msg.what = msgExit;
            handler.sendMessage(msg);

        }

        /**
         * Sent by the page after it renders; the handler scrolls the outer ScrollView back to the
         * top so each new question starts at its beginning.
         */
        @JavascriptInterface
        public void paintComplete() {
            //滚到顶部
            Message msg = new Message();
            msg.what = msgScrollTop;
            handler.sendMessage(msg);

        }
    }


}
