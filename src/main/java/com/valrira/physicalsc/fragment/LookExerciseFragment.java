/*
 * Shows a subject's previously answered exercise questions one at a time inside a WebView page
 * loaded from app assets. Filters cover question history version, answer result and time range.
 * Once the page finishes loading, loadQuestions(true) fetches the first page and pushes the first
 * question into the page through QuestionWebBridge.setContent, which calls the page's JavaScript
 * setContent. The next and previous buttons move index through the questions list and request more
 * pages as the user nears the end of the loaded ones. Choosing any filter clears the list, resets
 * the paging fields and reloads from page one, while the page calls back through the bridge to
 * scroll to the top or open the current question's video.
 */
package com.valrira.physicalsc.fragment;

import android.content.Context;
import android.content.Intent;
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
import android.view.WindowManager;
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

import butterknife.BindView;

import adapter.QuestionHistoryAdapter;
import adapter.ResultChoiceAdapter;
import adapter.TimeChoiceAdapter;

import com.valrira.physicalsc.baseclass.BaseFragment;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.activity.VideoDetailActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.LookQuestionBean;
import com.valrira.physicalsc.bean.QuestionHistoryCountBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.view.IconTextView;

import app.util.JsStringEscaper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 看习题
 */
public class LookExerciseFragment extends BaseFragment {

    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    @BindView(R.id.tv_video_title)
    public TextView tvVideoTitle;
    @BindView(R.id.tv_blank)
    public TextView tvBlank;
    @BindView(R.id.layout_blank)
    public FrameLayout layoutBlank;
    @BindView(R.id.webviewContent)
    public WebView webviewContent;
    @BindView(R.id.view_divider1)
    public View viewDivider1;
    @BindView(R.id.tv_exerciseInfo)
    public TextView tvExerciseInfo;
    @BindView(R.id.tv_exercise_progress)
    public TextView tvExerciseProgress;
    @BindView(R.id.btn_last)
    public Button btnLast;
    @BindView(R.id.btn_next)
    public Button btnNext;
    @BindView(R.id.layout_button)
    public RelativeLayout layoutButton;
    @BindView(R.id.icon_exercise_range)
    public IconTextView iconExerciseRange;
    @BindView(R.id.tv_exercise_range)
    public TextView tvExerciseRange;
    @BindView(R.id.layout_exercise_range)
    public RelativeLayout layoutExerciseRange;
    @BindView(R.id.view_divider2)
    public View viewDivider2;
    @BindView(R.id.icon_exercise_result)
    public IconTextView iconExerciseResult;
    @BindView(R.id.tv_exercise_result)
    public TextView tvExerciseResult;
    @BindView(R.id.layout_exercise_result)
    public RelativeLayout layoutExerciseResult;
    @BindView(R.id.view_divider3)
    public View viewDivider3;
    @BindView(R.id.icon_exercise_time)
    public IconTextView iconExerciseTime;
    @BindView(R.id.tv_exercise_time)
    public TextView tvExerciseTime;
    @BindView(R.id.layout_exercise_time)
    public RelativeLayout layoutExerciseTime;
    @BindView(R.id.view_divider4)
    public View viewDivider4;
    @BindView(R.id.layout_range_chose)
    public LinearLayout layoutRangeChose;

    public int subject;  //科目ID
    public PopupWindow versionPopup;
    public PopupWindow resultPopup;
    public PopupWindow timePopup;
    public QuestionHistoryAdapter versionAdapter;
    public ResultChoiceAdapter resultAdapter;
    public TimeChoiceAdapter timeAdapter;
    public RecyclerView versionRecyclerView;
    public RecyclerView resultRecyclerView;
    public RecyclerView timeRecyclerView;
    /**
     * Questions fetched so far, in server order. loadQuestions only appends, so pages accumulate
     * here and index addresses this list directly; filter changes empty it before reloading.
     */
    public List<LookQuestionBean.QuestionsBean> questions;
    /**
     * Created in initView and registered with the WebView under the name android, so the page's
     * script and this fragment share one instance.
     */
    public QuestionWebBridge webBridge;
    /**
     * Time filter sent to the API. It stays empty for the all option; otherwise the time popup
     * sets it to values such as 1 day or 3 month.
     */
    public String timeRange = "";
    /**
     * Result filter sent to the API: -1 for the all label, 1 for the correct label and 0 for the
     * wrong label, as mapped in the result popup listener.
     */
    public int resultFilter = -1;
    /**
     * Chosen question history id sent to the API; it stays -1 until an item in the version popup
     * is picked.
     */
    public int historyId = -1;
    /**
     * One-based page number of the next request. Only the next button's prefetch advances it, and
     * every filter change resets it to 1.
     */
    public int page = 1;
    public int pageSize = 10;   //分页大小
    /**
     * Total matching questions, taken only from the response to a fresh load. The next button uses
     * it as the upper bound, and the progress text shows it.
     */
    public int totalCount = 0;
    /**
     * Zero-based position of the shown question in questions; the progress text displays index +
     * 1.
     */
    public int index = 0;
    /**
     * Counts the prefetches already started. Reaching the same trigger position again, for example
     * after going back and then forward, therefore doesn't request that page twice.
     */
    public int loadedPages = 0;    //已加载页码

    /**
     * Labels for the result popup; positions 0, 1 and 2 map to resultFilter values -1, 1 and 0.
     */
    public String[] resultOptions = {"全部", "正确", "错误"};
    /**
     * Labels for the time popup; position 0 maps to an empty timeRange and positions 1 to 5 to the
     * range strings set in initTimePopup.
     */
    public String[] timeOptions = {"全部", "一天内", "三天内", "七天内", "一个月内", "三个月内"};
    public List<QuestionHistoryCountBean> historyCounts = new ArrayList<>();   //数据集合
    public List<Map<String, String>> resultItems = new ArrayList<>();
    public List<Map<String, String>> timeItems = new ArrayList<>();

    public final int reviseMessage = 1;
    public final int paintMessage = 2;
    /**
     * Receives the messages posted by QuestionWebBridge. JavascriptInterface methods run on a
     * WebView thread rather than the UI thread, so the scroll and activity work is handed to this
     * Handler, which is bound to the looper of the thread that constructs the fragment.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case reviseMessage:
                    // Guards against the page calling back while questions is still empty or index
                    // is out of range; such a tap is ignored.
                    if (index < questions.size()) {
                        Intent intent = new Intent(context, VideoDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("cid", questions.get(index).getCid());
                        bundle.putString("vid", questions.get(index).getVid());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                    break;

                case paintMessage:
                    // Each question starts at the top of the scroll view, because the page reports
                    // here once it has drawn new content.
                    scrollView.scrollTo(0, 0);
                    break;
            }
        }
    };

    @Override
    public void initData() {
        // subject stays 0 when no arguments were passed.
        Bundle bundle = getArguments();
        if (bundle != null) {
            subject = bundle.getInt("subject");
        }
        questions = new ArrayList<>();
    }

    //获取题库分布
    private void loadQuestionHistoryCount() {
        // Loads the per-version counts for the version popup. This runs once, when that popup is
        // first built, because initVersionPopup isn't called again after versionPopup exists.
        apiService.getQuestionHistoryCount(subject).enqueue(new HttpCallback<BaseResponse<List<QuestionHistoryCountBean>>>() {
            @Override
            public void onError(int errorCode, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<List<QuestionHistoryCountBean>>> call, BaseResponse<List<QuestionHistoryCountBean>> baseResponse) {
                List<QuestionHistoryCountBean> list = baseResponse.getData();
                // A null or empty list leaves the popup empty. Otherwise the first entry is marked
                // selected, though historyId keeps its value until the user taps an item.
                if (list != null && list.size() != 0) {
                    historyCounts.addAll(list);
                    versionAdapter.addData(historyCounts);
                    versionAdapter.setSelectedPosition(0);
                }
            }
        });
    }

    /**
     * isInit marks a fresh load, made after the page is ready or after a filter change. Only then
     * is totalCount taken from the response, the first question shown and the blank view toggled;
     * later page loads just append to questions and let the next button display them.
     */
    private void loadQuestions(boolean isInit) {
        // Next stays disabled until this request ends in either callback, so taps can't move index
        // while a page is in flight.
        btnNext.setEnabled(false);
        showLoadingDialog("正在加载中...");
        apiService.getLookQuestionData(subject, timeRange, resultFilter, historyId, page, pageSize)
                .enqueue(new HttpCallback<BaseResponse<LookQuestionBean>>() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        dismissLoadingDialog();
                        btnNext.setEnabled(true);
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<LookQuestionBean>> call, BaseResponse<LookQuestionBean> baseResponse) {
                        LookQuestionBean bean = baseResponse.getData();
                        if (bean != null) {
                            List<LookQuestionBean.QuestionsBean> tempQuestions = bean.getQuestions();
                            if (tempQuestions != null && tempQuestions.size() != 0) {
                                questions.addAll(tempQuestions);
                                // Shows questions.get(0) because every caller of a fresh load has
                                // emptied the list and reset index to 0 beforehand.
                                if (isInit) {
                                    layoutBlank.setVisibility(View.GONE);
                                    totalCount = bean.getCount();
                                    LookQuestionBean.QuestionsBean questionsBean = questions.get(0);
                                    tvVideoTitle.setText(questionsBean.getTitle());
                                    // index is 0 here, so the progress reads, for example, 1/25
                                    // when the server reports 25 matches.
                                    tvExerciseProgress.setText(index + 1 + "/" + totalCount);
                                    tvExerciseInfo.setText("做对" + questionsBean.getRights() +
                                            "次  做错" + questionsBean.getWrongs() + "次  习题完成时间:" + questionsBean.getTime());
                                    webBridge.setContent(questionsBean.getQuestion(),
                                            questionsBean.getOptions().getA(),
                                            questionsBean.getOptions().getB(),
                                            questionsBean.getOptions().getC(),
                                            questionsBean.getOptions().getD(),
                                            questionsBean.getDescription(),
                                            questionsBean.getAnswer(),
                                            questionsBean.getTrue_answer());
                                }
                            } else if (isInit) {
                                // When no questions match the filters, totalCount 0 leaves the
                                // next button able only to show its last-question toast, and the
                                // blank view covers the content.
                                totalCount = 0;
                                layoutBlank.setVisibility(View.VISIBLE);
                            }
                        } else if (isInit) {
                            totalCount = 0;
                            layoutBlank.setVisibility(View.VISIBLE);
                        }
                        // Re-enabled after every success outcome, including empty or null data.
                        btnNext.setEnabled(true);
                        dismissLoadingDialog();
                    }
                });

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_lookexercise, container, false);
    }

    @Override
    public void initListener() {
        // Questions are requested only after the asset page has finished loading, so the page's
        // setContent function exists when the first question is pushed.
        webviewContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loadQuestions(true);
            }
        });

        // Consumes long presses so the WebView's default long-press handling, such as text
        // selection, doesn't start.
        webviewContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // 习题版本点击显示
        layoutExerciseRange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each popup is built lazily on its first tap and only toggled afterwards; all
                // three drop down below viewDivider4.
                if (versionPopup != null) {
                    if (versionPopup.isShowing()) {
                        versionPopup.dismiss();
                    } else {
                        versionPopup.showAsDropDown(viewDivider4);
                    }
                } else {
                    initVersionPopup();
                    versionPopup.showAsDropDown(viewDivider4);
                }
            }
        });

        // 练习结果版本点击显示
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

        // 练习时间版本点击显示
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


        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves forward optimistically, then steps index back in every branch that can't
                // show the new position.
                index++;
                // Example with pageSize 10 and totalCount 25: taps move index from 0 up to 24
                // through this branch and the next one. At index 25 the last branch restores it to
                // 24 and shows the last-question toast.
                if (index < totalCount - 1) {
                    if (index < questions.size()) {
                        showCurrentQuestion();
                        // 需要再加载一页
                        if (index % pageSize == pageSize - 1) {
                            // Prefetch fires when index reaches the last slot of a page: index 9
                            // requests page 2 and index 19 requests page 3. At index 9 the check 0
                            // <= 0 passes and loadedPages becomes 1, so returning to index 9 later
                            // starts no second request.
                            if (loadedPages <= index / pageSize) {
                                page++;
                                loadQuestions(false);
                                loadedPages++;
                            }
                        }
                    } else {   // 小于总数，但是超过当前加载的数据集，从网络获取
                        // The position isn't loaded yet, for example when a prefetch failed. index
                        // returns to the shown question and a request goes out with the current
                        // page number, and the user taps again once it arrives.
                        index--;
                        loadQuestions(false);
                    }
                } else if (index == totalCount - 1) {   // 最后一道题显示完
                    // Same handling for the final question, without any prefetch since no further
                    // page exists.
                    if (index < questions.size()) {
                        showCurrentQuestion();
                    } else {
                        index--;
                        loadQuestions(false);
                    }
                } else {
                    // Past totalCount - 1, which also covers totalCount 0: index is restored and
                    // the user is told this is the last question.
                    index--;
                    Toast.makeText(getActivity(), "当前已是最后一题", Toast.LENGTH_SHORT).show();
                }
            }
        });

        btnLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back needs no loading, since every earlier position is already in
                // questions; at index 0 the decrement is undone.
                index--;
                if (index >= 0) {
                    showCurrentQuestion();
                } else {
                    index++;
                    Toast.makeText(getActivity(), "当前已是第一题", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    // 显示当前题的内容
    private void showCurrentQuestion() {
        // Expects index to be within questions; both buttons check this before calling.
        LookQuestionBean.QuestionsBean question = questions.get(index);
        LookQuestionBean.QuestionsBean.OptionsBean options = question.getOptions();
        webBridge.setContent(question.getQuestion(), options.getA(), options.getB(), options.getC(),
                options.getD(), question.getDescription(), question.getAnswer(), question.getTrue_answer());
        tvVideoTitle.setText(question.getTitle());
        tvExerciseProgress.setText(index + 1 + "/" + totalCount);
        tvExerciseInfo.setText("做对" + question.getRights() +
                "次  做错" + question.getWrongs() + "次  习题完成时间:" + question.getTime());
    }

    @Override
    public void initView(View rootView) {
        webBridge = new QuestionWebBridge(getActivity());
        // JavaScript must be enabled for the page's setContent and for the page's calls into the
        // bridge.
        webviewContent.getSettings().setJavaScriptEnabled(true);
        webviewContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//打开js支持
        // The page reaches the bridge as window.android, for example android.reviseClick().
        webviewContent.addJavascriptInterface(webBridge, "android");

        // TEXT_AUTOSIZING exists from KitKat on, so older releases fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webviewContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webviewContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        webviewContent.setWebChromeClient(new WebChromeClient());

        // Loading finishes asynchronously and triggers onPageFinished, which starts the first
        // question load.
        webviewContent.loadUrl("file:///android_asset/questionWeb/lookExercise.html");
    }

    //弹出题库分布的PopWindow
    private void initVersionPopup() {
        View customView = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_courseversions, null);
        versionRecyclerView = customView.findViewById(R.id.recyclerView_courseversion);
        versionPopup = new PopupWindow(customView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        versionPopup.setBackgroundDrawable(new BitmapDrawable());
        // Touching the blank area of the popup's layout closes it.
        customView.findViewById(R.id.view_window_blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                versionPopup.dismiss();
            }
        });

        versionRecyclerView.setHasFixedSize(true);
        // Versions are shown two per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        versionRecyclerView.setLayoutManager(layoutManager);
        versionAdapter = new QuestionHistoryAdapter(context, historyCounts, versionRecyclerView);
        versionRecyclerView.setAdapter(versionAdapter);

        versionAdapter.setOnItemClickListener(new QuestionHistoryAdapter.QuestionClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                versionAdapter.setSelectedPosition(position);
                // Picking a version stores its id and starts over from the first page, discarding
                // questions loaded under the previous filters.
                historyId = historyCounts.get(position).getId();
                // Removing all of a list's own elements empties it.
                questions.removeAll(questions);
                index = 0;
                loadedPages = 0;
                page = 1;
                loadQuestions(true);
                versionPopup.dismiss();
            }

            @Override
            public boolean onItemLongClick(View v, int position) {
                return false;
            }
        });

        // Counts are requested only after the adapter exists, because the success callback hands
        // the data to versionAdapter.
        loadQuestionHistoryCount();

    }

    /**
     * Builds the result filter popup in the shared popup layout as a three-column grid, with the
     * first label selected by default.
     */
    private void initResultPopup() {
        View customView = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_courseversions, null);
        resultRecyclerView = customView.findViewById(R.id.recyclerView_courseversion);
        resultPopup = new PopupWindow(customView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        resultPopup.setBackgroundDrawable(new BitmapDrawable());
        customView.findViewById(R.id.view_window_blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultPopup.dismiss();
            }
        });

        resultRecyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        resultRecyclerView.setLayoutManager(layoutManager);
        // resultItems is filled only here, and this method runs once, so the labels aren't added
        // twice.
        for (int i = 0; i < resultOptions.length; i++) {
            HashMap<String, String> map = new HashMap<>();
            map.put("resultchoose", resultOptions[i]);
            resultItems.add(map);
        }
        resultAdapter = new ResultChoiceAdapter(getActivity(), resultItems, resultRecyclerView);
        resultRecyclerView.setAdapter(resultAdapter);
        resultAdapter.setSelectedPosition(0);
        resultAdapter.setClickListener(new ResultChoiceAdapter.ResultClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                resultAdapter.setSelectedPosition(position);
                // Example: tapping the third label, position 2, sets resultFilter to 0 before the
                // fresh load.
                if (position == 0) {
                    resultFilter = -1;
                } else if (position == 1) {
                    resultFilter = 1;
                } else if (position == 2) {
                    resultFilter = 0;
                }
                // Same reset as in the version popup: empty the list, rewind the paging fields and
                // load page one as a fresh load.
                questions.removeAll(questions);
                page = 1;
                index = 0;
                loadedPages = 0;
                loadQuestions(true);
                resultPopup.dismiss();
            }

            @Override
            public boolean onItemLongClick(View v, int position) {
                return false;
            }
        });
    }

    /**
     * Builds the time range popup like the result popup, three labels per row with the first
     * selected by default.
     */
    private void initTimePopup() {
        View customView = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_courseversions, null);
        timeRecyclerView = customView.findViewById(R.id.recyclerView_courseversion);
        timePopup = new PopupWindow(customView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        timePopup.setBackgroundDrawable(new BitmapDrawable());
        customView.findViewById(R.id.view_window_blank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePopup.dismiss();
            }
        });

        timeRecyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        timeRecyclerView.setLayoutManager(layoutManager);
        for (int i = 0; i < timeOptions.length; i++) {
            HashMap<String, String> map = new HashMap<>();
            map.put("timechoose", timeOptions[i]);
            timeItems.add(map);
        }
        timeAdapter = new TimeChoiceAdapter(getActivity(), timeItems, timeRecyclerView);
        timeRecyclerView.setAdapter(timeAdapter);
        timeAdapter.setSelectedPosition(0);
        timeAdapter.setClickListener(new TimeChoiceAdapter.TimeClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                timeAdapter.setSelectedPosition(position);
                // Maps the label position to the range string sent as timeRange; for example
                // position 3 gives 7 day, and position 0 clears the filter.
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

                // Resets and reloads from page one under the new range.
                questions.removeAll(questions);
                page = 1;
                index = 0;
                loadedPages = 0;
                loadQuestions(true);
                timePopup.dismiss();
            }

            @Override
            public boolean onItemLongClick(View v, int position) {
                return false;
            }
        });
    }

    /**
     * Two-way link between the page and the fragment. The page calls paintComplete and
     * reviseClick, and the fragment calls setContent to forward one question to the page's
     * JavaScript setContent.
     */
    public class QuestionWebBridge {
        public Context context;

        public QuestionWebBridge(Context context) {
            this.context = context;
        }

        /**
         * Posts paintMessage so the handler scrolls to the top on its own thread.
         */
        @JavascriptInterface
        public void paintComplete() {
            Message message = new Message();
            message.what = paintMessage;
            handler.sendMessage(message);
        }

        /**
         * Posts reviseMessage so the handler opens VideoDetailActivity for the question at index.
         */
        @JavascriptInterface
        public void reviseClick() {
            Message message = new Message();
            message.what = reviseMessage;
            handler.sendMessage(message);
        }

        /**
         * Also exposed to the page, though in this fragment loadQuestions and showCurrentQuestion
         * call it from Java. The arguments reach the page's setContent in the same order.
         */
        @JavascriptInterface
        public void setContent(String question, String A, String B, String C, String D, String jiexi, String answer, String true_all) {
            // A null answer becomes an empty string; any other answer is upper-cased, so ab
            // becomes AB, before it is sent.
            final String answer_letter = answer == null ? "" : answer.toUpperCase();
            // loadUrl has to run on the WebView's thread, while this method can also be reached
            // from the bridge thread, so the call is posted to the view.
            webviewContent.post(new Runnable() {
                @Override
                public void run() {
                    // Each value passes through JsStringEscaper and sits inside single quotes,
                    // building one javascript: URL that calls setContent with eight string
                    // arguments.
                    webviewContent.loadUrl("javascript: setContent('"
                            + JsStringEscaper.escape(question, true) + "','"
                            + JsStringEscaper.escape(A, true) + "','"
                            + JsStringEscaper.escape(B, true) + "','"
                            + JsStringEscaper.escape(C, true) + "','"
                            + JsStringEscaper.escape(D, true) + "','"
                            + JsStringEscaper.escape(jiexi, true) + "','"
                            + JsStringEscaper.escape(answer_letter, true) + "','"
                            + JsStringEscaper.escape(true_all, true) + "')");
                }
            });
        }
    }
}
