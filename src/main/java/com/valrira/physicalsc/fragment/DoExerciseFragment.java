/*
 * Shows answered multiple-choice questions one at a time in a WebView, with Previous/Next buttons
 * and three filters: time range, right/wrong result and answer history. Questions arrive from the
 * API a page at a time and are appended to questions. index, page, loadedPages and total track the
 * position, and Next fetches another page only when index reaches the end of what is loaded.
 * Picking any filter resets that state and reloads from page 1. The page calls back through
 * JsBridge, whose calls become messages for handler on the main thread, and Java pushes content
 * into the page by running its setContent and showResult functions.
 */
package com.valrira.physicalsc.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import adapter.QuestionHistoryAdapter;
import adapter.ResultChoiceAdapter;
import adapter.TimeChoiceAdapter;

import com.valrira.physicalsc.baseclass.BaseFragment;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.activity.VideoDetailActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.LookQuestionBean;
import com.valrira.physicalsc.bean.QuestionHistoryCountBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.view.IconTextView;

import dialog.LoadingDialogBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

import app.util.JsStringEscaper;

/**
 * 做题练习
 */
public class DoExerciseFragment extends BaseFragment {

    /**
     * Holds the dialog from the latest showLoadingDialog call, so only the newest one is tracked
     * for dismissal.
     */
    public AlertDialog loadingDialog;

    /**
     * ButterKnife injects the views below from fragment_lookexercise. The text views show the
     * title, the progress and the right/wrong counts for the question at index.
     */
    @BindView(R.id.webviewContent)
    public WebView webviewContent;
    @BindView(R.id.tv_exerciseInfo)
    public TextView tvExerciseInfo;
    @BindView(R.id.btn_last)
    public Button btnLast;
    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.icon_exercise_time)
    public IconTextView iconExerciseTime;
    @BindView(R.id.tv_exercise_time)
    public TextView tvExerciseTime;
    @BindView(R.id.layout_exercise_time)
    public RelativeLayout layoutExerciseTime;
    @BindView(R.id.icon_exercise_result)
    public IconTextView iconExerciseResult;
    @BindView(R.id.tv_exercise_result)
    public TextView tvExerciseResult;
    @BindView(R.id.layout_exercise_result)
    public RelativeLayout layoutExerciseResult;
    @BindView(R.id.icon_exercise_range)
    public IconTextView iconExerciseRange;
    @BindView(R.id.tv_exercise_range)
    public TextView tvExerciseRange;
    @BindView(R.id.layout_exercise_range)
    public RelativeLayout layoutExerciseRange;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.view_divider1)
    public View viewDivider1;
    @BindView(R.id.view_divider2)
    public View viewDivider2;
    @BindView(R.id.view_divider3)
    public View viewDivider3;
    @BindView(R.id.view_divider4)
    public View viewDivider4;
    @BindView(R.id.tv_exercise_progress)
    public TextView tvExerciseProgress;
    @BindView(R.id.tv_video_title)
    public TextView tvVideoTitle;
    @BindView(R.id.layout_button)
    public RelativeLayout layoutButton;
    /**
     * Shown in place of the questions when a rendering load finds nothing to show.
     */
    @BindView(R.id.layout_blank)
    public FrameLayout layoutBlank;
    @BindView(R.id.tv_blank)
    public TextView tvBlank;
    @BindView(R.id.layout_range_chose)
    public LinearLayout layoutRangeChose;

    //时间筛选弹窗
    public PopupWindow timePopup;
    //答题范围弹窗
    public PopupWindow historyPopup;
    //答题结果弹窗
    public PopupWindow resultPopup;
    //弹窗的RecyclerView
    public RecyclerView timeRecycler;
    public RecyclerView historyRecycler;
    public RecyclerView resultRecycler;

    //时间筛选适配器
    public TimeChoiceAdapter timeAdapter;
    //答题范围adapter
    public QuestionHistoryAdapter historyAdapter;
    //答题结果的adapter
    public ResultChoiceAdapter resultAdapter;

    //时间范围选项
    public String timeRange = "";
    //做题结果选项
    public int resultType = -1;
    //答题范围选项
    public int historyId = -1;
    //请求的页码
    public int page = 1;
    //每页题数
    public int pageSize = 10;
    //总题数
    public int total = 0;
    //当前题目索引
    public int index = 0;
    //已加载的页数
    public int loadedPages = 0;

    /**
     * Every question loaded so far for the current filters, with pages appended in order, so
     * position n is overall question n. index points into it and is shown 1-based. Created in
     * initData and emptied in place whenever a filter changes.
     */
    public List<LookQuestionBean.QuestionsBean> questions;
    /**
     * Labels for the result popup. Their positions map to resultType in initResultPopup: all → -1
     * (the default), correct → 1, wrong → 0.
     */
    public String[] resultOptions = new String[]{"全部", "正确", "错误"};
    /**
     * Labels for the time popup. Positions 0 to 5 map to timeRange values from "" (no limit, the
     * default) up to "3 month".
     */
    public String[] timeOptions = new String[]{"全部", "今天", "三天内", "七天内", "一个月内", "三个月内"};
    /**
     * The same list is handed to QuestionHistoryAdapter, and historyId is read from it by the
     * tapped position.
     */
    public List<QuestionHistoryCountBean> historyCounts = new ArrayList<>();
    /**
     * Filled when the result popup is first built, with one map per label under the key
     * "resultchoose".
     */
    public List<Map<String, String>> resultMaps = new ArrayList<>();
    /**
     * Filled the same way for the time popup, under the key "timechoose".
     */
    public List<Map<String, String>> timeMaps = new ArrayList<>();


    //WebView做题界面
    public class JsBridge {
        public Context context;

        /**
         * Registered under the name "android" in initView, so the page's JavaScript reaches the
         * annotated methods through that object.
         */
        public JsBridge(Context context) {
            this.context = context;
        }

        //复习按钮点击事件
        @JavascriptInterface
        public void reviseClick() {
            // JavascriptInterface methods run on a WebView background thread rather than the main
            // thread, so each event is passed to handler as a message, and handler touches views
            // and starts activities.
            Message msg = new Message();
            msg.what = MSG_REVISE;
            handler.sendMessage(msg);
        }

        //确认提交按钮点击事件
        @JavascriptInterface
        public void confirmClick(String answerStr) {
            // The submitted answer travels in the Bundle under "answerStr". The MSG_CONFIRM case
            // replies with the stored correct answer for the question at index.
            Message msg = new Message();
            msg.what = MSG_CONFIRM;
            Bundle bundle = new Bundle();
            bundle.putString("answerStr", answerStr);
            msg.setData(bundle);
            handler.sendMessage(msg);
        }

        //向网页写入题目、四个选项和解析
        @JavascriptInterface
        public void setContent(final String question, final String optionA, final String optionB, final String optionC, final String optionD, final String description) {
            final String q = question;
            final String oA = optionA;
            final String oB = optionB;
            final String oC = optionC;
            final String oD = optionD;
            final String des = description;
            // loadUrl must run on the UI thread. post queues it there, whether the caller is
            // JavaScript or Java code such as loadQuestions and renderQuestion.
            webviewContent.post(new Runnable() {
                @Override
                public void run() {
                    // Each value is escaped before it goes inside a single-quoted JavaScript
                    // literal, because raw quotes or line breaks in question text would break the
                    // call. The page receives six strings in this order: question, A, B, C, D,
                    // description.
                    webviewContent.loadUrl("javascript: setContent('" + JsStringEscaper.escape(q, true) + "','" + JsStringEscaper.escape(oA, true) + "','" + JsStringEscaper.escape(oB, true) + "','" + JsStringEscaper.escape(oC, true) + "','" + JsStringEscaper.escape(oD, true) + "','" + JsStringEscaper.escape(des, true) + "')");
                }
            });
        }

        /**
         * Called from handler on MSG_CONFIRM. Sends the correct answer to the page's showResult
         * through the same post-and-escape path as setContent.
         */
        @JavascriptInterface
        public void showResult(final String answer) {
            webviewContent.post(new Runnable() {
                @Override
                public void run() {
                    webviewContent.loadUrl("javascript: showResult('" + JsStringEscaper.escape(answer, true) + "')");
                }
            });
        }

        @JavascriptInterface
        public void paintComplete() {
            //重绘完成，滚动到scrollView顶部
            Message msg = new Message();
            // handler answers this by scrolling the outer ScrollView back to the top, so a redrawn
            // question is seen from its beginning.
            msg.what = MSG_PAINT_COMPLETE;
            handler.sendMessage(msg);
        }

    }

    @Override
    public void initData() {
        // Needs an arguments Bundle; getInt gives 0 if "subject" is missing. subject goes with
        // every question and history request.
        subject = getArguments().getInt("subject");
        // Created here so that loads can append to it before any filter resets it.
        questions = new ArrayList<>();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_lookexercise, container, false);
    }


    @Override
    public void initView(View view) {
        // Remote debugging of the page is turned on only for debuggable builds, and only from
        // KitKat on, where setWebContentsDebuggingEnabled exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        jsBridge = new JsBridge(getActivity());
        webviewContent.getSettings().setJavaScriptEnabled(true);
        webviewContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Works only because JavaScript was enabled just above. The page sees JsBridge as the
        // global "android".
        webviewContent.addJavascriptInterface(jsBridge, "android");
        // TEXT_AUTOSIZING exists from KitKat on; older versions fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webviewContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webviewContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        webviewContent.setWebChromeClient(new WebChromeClient());
        // The page loads asynchronously, and the first question request waits for onPageFinished.
        webviewContent.loadUrl("file:///android_asset/questionWeb/doExercise.html");
    }

    @Override
    public void initListener() {
        webviewContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Waiting for the page to finish means its setContent function exists when the
                // first question is pushed in. This is a rendering load: it sets total and shows
                // question 0.
                loadQuestions(true);
            }
        });

        webviewContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the WebView's own long-press handling
                // does not run.
                return true;
            }
        });
        layoutExerciseRange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each filter popup is built on its first tap and toggled after that. All three
                // drop down below viewDivider4.
                if (historyPopup != null) {
                    if (historyPopup.isShowing()) {
                        historyPopup.dismiss();
                    } else {
                        historyPopup.showAsDropDown(viewDivider4);
                    }
                } else {
                    initHistoryPopup();
                    historyPopup.showAsDropDown(viewDivider4);
                }
            }
        });
        layoutExerciseResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resultPopup != null) {
                    if (resultPopup.isShowing()) {
                        resultPopup.dismiss();
                    } else {
                        resultPopup.showAsDropDown(viewDivider4);
                    }
                } else {
                    initResultPopup();
                    resultPopup.showAsDropDown(viewDivider4);
                }
            }
        });
        layoutExerciseTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timePopup != null) {
                    if (timePopup.isShowing()) {
                        timePopup.dismiss();
                    } else {
                        timePopup.showAsDropDown(viewDivider4);
                    }
                } else {
                    initTimePopup();
                    timePopup.showAsDropDown(viewDivider4);
                }
            }
        });
        //下一题按钮
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //小于总数可以继续前进
                ++index;
                // index was already advanced and is put back in the else branch when it passes the
                // end. total comes from the last rendering load.
                if (index < total) {
                    // Renders from memory unless index is a page boundary equal to the loaded
                    // count. Example, pageSize 10 with 10 loaded: index 10 gives 10 % 10 == 0 and
                    // 10 == size, so the next page is fetched. Once it arrives the size is 20, so
                    // going back to 9 and forward to 10 again renders from memory.
                    if ((index % pageSize) != 0 || index != questions.size()) {
                        //未跨页，直接render
                        renderQuestion();
                    } else {
                        //已到已加载题目的末尾，需要加载下一页
                        btnNext.setEnabled(false);
                        //只在该页尚未加载时请求
                        if (loadedPages <= (index / pageSize)) {
                            // At index 10, loadedPages 0 is <= 10/10 = 1, so page becomes 2 and
                            // loadedPages becomes 1. enqueue returns before the response arrives,
                            // so both counters are already advanced when the callback runs, and an
                            // error or an empty page rolls index, page and loadedPages back by
                            // one.
                            page += 1;
                            loadQuestions(false);
                            loadedPages += 1;
                        }
                    }
                } else {
                    //已是最后一题
                    --index;
                    // Shown after index has been restored to the last question.
                    Toast.makeText(getActivity(), "当前已是最后一题", Toast.LENGTH_SHORT).show();
                }

            }
        });
        //上一题按钮
        btnLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                --index;
                // Questions before index are always still in the list, because pages are only
                // appended, so going back never needs a request. index is put back when it would
                // drop below 0.
                if (index < 0) {
                    //已是第一题
                    ++index;
                    Toast.makeText(getActivity(), "当前已是第一题", Toast.LENGTH_SHORT).show();
                } else {
                    renderQuestion();
                }
            }
        });
    }

    //初始化作答记录弹窗
    private void initHistoryPopup() {
        // All three popups inflate this same layout; they differ only in adapter, labels and click
        // handling.
        View mainView = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_courseversions, null);
        historyRecycler = (RecyclerView) mainView.findViewById(R.id.recyclerView_courseversion);
        // The true flag makes the popup focusable. The non-null background set next is what some
        // platform versions need for outside touches or back to dismiss it.
        historyPopup = new PopupWindow(mainView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        historyPopup.setBackgroundDrawable(new BitmapDrawable());
        // A tap on the layout's blank area closes the popup without changing the filter.
        mainView.findViewById(R.id.view_window_blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                historyPopup.dismiss();
            }
        });
        historyRecycler.setHasFixedSize(true);
        // Options are laid out in a three-column grid.
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        historyRecycler.setLayoutManager(manager);
        historyAdapter = new QuestionHistoryAdapter(getActivity(), historyCounts, historyRecycler);
        historyRecycler.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(new QuestionHistoryAdapter.QuestionClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                historyAdapter.setSelectedPosition(position);
                // The choice is applied by resetting paging and reloading as a rendering load,
                // which recomputes total and shows question 0. removeAll(questions) empties the
                // same list object in place.
                historyId = historyCounts.get(position).getId();
                questions.removeAll(questions);
                index = 0;
                loadedPages = 0;
                page = 1;
                loadQuestions(true);
                historyPopup.dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });
        // The history entries are fetched only when the popup is first built, and the grid stays
        // empty until the response arrives.
        loadHistoryCounts();
    }

    //初始化答题结果弹窗
    private void initResultPopup() {
        View mainView = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_courseversions, null);
        resultRecycler = (RecyclerView) mainView.findViewById(R.id.recyclerView_courseversion);
        resultPopup = new PopupWindow(mainView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        resultPopup.setBackgroundDrawable(new BitmapDrawable());
        mainView.findViewById(R.id.view_window_blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultPopup.dismiss();
            }
        });
        resultRecycler.setHasFixedSize(true);
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        resultRecycler.setLayoutManager(manager);
        // Runs only when the popup is created, which happens only while resultPopup is null, so
        // resultMaps gets the three labels once.
        for (int i = 0; i < resultOptions.length; i++) {
            Map<String, String> map = new HashMap<>();
            map.put("resultchoose", resultOptions[i]);
            resultMaps.add(map);
        }
        resultAdapter = new ResultChoiceAdapter(getActivity(), resultMaps, resultRecycler);
        resultRecycler.setAdapter(resultAdapter);
        // Preselects "all" to match the default resultType of -1.
        resultAdapter.setSelectedPosition(0);
        resultAdapter.setClickListener(new ResultChoiceAdapter.ResultClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                resultAdapter.setSelectedPosition(position);
                // Maps the tapped position to resultType: 0 → -1, 1 → 1, 2 → 0.
                if (position == 0) {
                    resultType = -1;
                } else if (position == 1) {
                    resultType = 1;
                } else if (position == 2) {
                    resultType = 0;
                }
                // Same reset as the other filters. The other two filters keep their values, so the
                // request combines all three.
                questions.removeAll(questions);
                page = 1;
                index = 0;
                loadedPages = 0;
                loadQuestions(true);
                resultPopup.dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });
    }

    //初始化答题时间弹窗
    private void initTimePopup() {
        View mainView = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_courseversions, null);
        timeRecycler = (RecyclerView) mainView.findViewById(R.id.recyclerView_courseversion);
        timePopup = new PopupWindow(mainView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        timePopup.setBackgroundDrawable(new BitmapDrawable());
        mainView.findViewById(R.id.view_window_blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePopup.dismiss();
            }
        });
        timeRecycler.setHasFixedSize(true);
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        timeRecycler.setLayoutManager(manager);
        // Like the result labels, these six maps are added once, because the popup is built only
        // once.
        for (int i = 0; i < timeOptions.length; i++) {
            Map<String, String> map = new HashMap<>();
            map.put("timechoose", timeOptions[i]);
            timeMaps.add(map);
        }
        timeAdapter = new TimeChoiceAdapter(getActivity(), timeMaps, timeRecycler);
        timeRecycler.setAdapter(timeAdapter);
        // Preselects "all", which matches the default empty timeRange.
        timeAdapter.setSelectedPosition(0);
        timeAdapter.setClickListener(new TimeChoiceAdapter.TimeClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                timeAdapter.setSelectedPosition(position);
                // Position 0 clears the time filter with an empty string; each other position
                // sends a span such as "3 day" as timeRange.
                if (position == 0) {
                    timeRange = "";
                } else if (position == 1) {
                    timeRange = "1 day";
                } else if (position == 2) {
                    timeRange = "3 day";
                } else if (position == 3) {
                    timeRange = "7 day";
                } else if (position == 4) {
                    timeRange = "1 month";
                } else if (position == 5) {
                    timeRange = "3 month";
                }
                // Clears the loaded questions and restarts from page 1 with the new timeRange.
                questions.removeAll(questions);
                page = 1;
                index = 0;
                loadedPages = 0;
                loadQuestions(true);
                timePopup.dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, int position) {
                return false;
            }
        });
    }


    @Override
    public void showLoadingDialog(String msg) {
        // Any earlier dialog is dismissed first, so replacing the reference leaves no dialog open
        // untracked.
        dismissLoadingDialog();
        loadingDialog = new LoadingDialogBuilder(getActivity()).setDefaults().setMessage(msg);
    }

    @Override
    public void dismissLoadingDialog() {
        // Does nothing when the fragment is detached or being removed, or when the dialog is null
        // or already hidden.
        if (loadingDialog != null && loadingDialog.isShowing() && !isDetached() && !isRemoving()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Codes for the messages that JsBridge sends to handler.
     */
    public final int MSG_REVISE = 1;
    public final int MSG_PAINT_COMPLETE = 2;
    public final int MSG_CONFIRM = 3;
    public JsBridge jsBridge;
    public int subject;

    /**
     * The no-argument Handler uses the Looper of the thread that creates the fragment. Its cases
     * read questions and index.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REVISE://复习
                    // Guards against a list that is empty or shorter than index, for example
                    // before any question has arrived.
                    if (index < questions.size()) {
                        // Opens the video detail screen for the current question, using its cid
                        // and vid.
                        Intent intent = new Intent(context, VideoDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("cid", questions.get(index).getCid());
                        bundle.putString("vid", questions.get(index).getVid());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    break;
                case MSG_PAINT_COMPLETE:
                    scrollView.scrollTo(0, 0);//回到顶部
                    break;
                case MSG_CONFIRM:
                    if (index < questions.size()) {
                        // Replies to a submit with the stored correct answer for the current
                        // question; the submitted text itself is not read here.
                        jsBridge.showResult(questions.get(index).getTrue_answer());
                    }
                    break;
            }
        }
    };


    //加载选择题数据
    private void loadQuestions(final boolean isRender) {
        // Next stays disabled for the whole request, so a second tap cannot start an overlapping
        // page load. Both callbacks enable it again.
        btnNext.setEnabled(false);
        showLoadingDialog("正在加载中...");
        // Every request carries subject, the three filters, the 1-based page and pageSize.
        apiService.getLookQuestionData(subject, timeRange, resultType, historyId, page, pageSize).enqueue(new HttpCallback<BaseResponse<LookQuestionBean>>() {
            @Override
            public void onError(int status, String msg) {
                // Undoes the advance made by the Next handler. On a rendering load loadedPages is
                // 0, page is 1 and index is 0, so nothing changes.
                if (loadedPages != 0) {
                    loadedPages = loadedPages - 1;
                }
                if (page != 1) {
                    page = page - 1;
                }
                if (index != 0) {
                    index = index - 1;
                }
                dismissLoadingDialog();
                btnNext.setEnabled(true);
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<LookQuestionBean>> call, BaseResponse<LookQuestionBean> baseResponse) {
                LookQuestionBean lookQuestionBean = baseResponse.getData();
                if (lookQuestionBean != null) {
                    List<LookQuestionBean.QuestionsBean> questionsBeanList = lookQuestionBean.getQuestions();
                    if (questionsBeanList != null && questionsBeanList.size() != 0) {
                        // The new page goes after the loaded ones, which keeps list positions
                        // equal to overall question numbers.
                        questions.addAll(questionsBeanList);
                        // A rendering load, meaning the first load or a filter change, updates
                        // total and shows question 0. A page appended by "next" shows the question
                        // at index, the first of that page.
                        if (!isRender) {
                            renderQuestion();
                        } else {
                            //初始化
                            layoutBlank.setVisibility(View.GONE);
                            // total is read only on rendering loads; pages added by Next keep the
                            // earlier count.
                            total = lookQuestionBean.getCount();
                            // index is 0 on every rendering load, either from its initial value or
                            // from a filter reset, so position 0 is the question at index.
                            LookQuestionBean.QuestionsBean questionsBean = questions.get(0);
                            tvVideoTitle.setText(questionsBean.getTitle());
                            tvExerciseProgress.setText(index + 1 + "/" + total);
                            tvExerciseInfo.setText("做对" + questionsBean.getRights() + "次  做错" + questionsBean.getWrongs() + "次  习题完成时间:" + questionsBean.getTime());
                            jsBridge.setContent(questionsBean.getQuestion(), questionsBean.getOptions().getA(), questionsBean.getOptions().getB(), questionsBean.getOptions().getC(), questionsBean.getOptions().getD(), questionsBean.getDescription());
                        }
                    } else {
                        // An empty first page means nothing matches, so total becomes 0 and the
                        // blank view shows. An empty page from Next is rolled back instead.
                        // Example: index 20 with 20 loaded goes back to 19, page 3 back to 2,
                        // loadedPages 2 back to 1.
                        if (isRender) {
                            total = 0;
                            layoutBlank.setVisibility(View.VISIBLE);
                        } else {
                            index = index - 1;
                            page = page - 1;
                            loadedPages = loadedPages - 1;
                        }
                    }
                } else {
                    // With no data object at all, only a rendering load shows the blank view; the
                    // counters are left as they are.
                    if (isRender) {
                        layoutBlank.setVisibility(View.VISIBLE);
                    }
                }
                // Runs on every success path, so Next is usable again.
                btnNext.setEnabled(true);
                dismissLoadingDialog();
            }
        });
    }


    //获取作答记录数据
    private void loadHistoryCounts() {
        // Fetches the per-history counts that fill the history popup.
        apiService.getQuestionHistoryCount(subject).enqueue(new HttpCallback<BaseResponse<List<QuestionHistoryCountBean>>>() {
            @Override
            public void onError(int status, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<List<QuestionHistoryCountBean>>> call, BaseResponse<List<QuestionHistoryCountBean>> baseResponse) {
                List<QuestionHistoryCountBean> historyCountBeans = baseResponse.getData();
                if (historyCountBeans != null && historyCountBeans.size() != 0) {
                    // historyCounts is the list the adapter was built with. The first entry is
                    // then preselected.
                    historyCounts.addAll(historyCountBeans);
                    historyAdapter.addData(historyCounts);
                    historyAdapter.setSelectedPosition(0);
                }
            }
        });
    }

    //渲染一道题
    private void renderQuestion() {
        // Reads questions.get(index), so index must be below questions.size(). The progress text
        // uses total from the last rendering load.
        LookQuestionBean.QuestionsBean questionsBean = questions.get(index);
        LookQuestionBean.QuestionsBean.OptionsBean optionsBean = questionsBean.getOptions();
        // Pushes the question, its four options and its explanation into the page the same way the
        // first rendering load does, then updates the native title, progress and counts.
        jsBridge.setContent(questionsBean.getQuestion(), optionsBean.getA(), optionsBean.getB(), optionsBean.getC(), optionsBean.getD(), questionsBean.getDescription());
        tvVideoTitle.setText(questionsBean.getTitle());
        tvExerciseProgress.setText(index + 1 + "/" + total);
        tvExerciseInfo.setText("做对" + questionsBean.getRights() + "次  做错" + questionsBean.getWrongs() + "次  习题完成时间:" + questionsBean.getTime());
    }
}
