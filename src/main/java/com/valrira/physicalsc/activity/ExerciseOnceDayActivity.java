/*
 * Runs a once-a-day quiz screen for the signed-in user: a first request fetches summary stats
 * (count, rank, credits and a done flag), and an overlay panel shows a start, continue or finished
 * state. Tapping the panel either downloads the day's questions behind a spinning-progress
 * animation or hides the overlay and resumes. Each question becomes an ExerciseWebFragment page in
 * a pager, and the tvChoose button steps through confirm, next and finish by its label text.
 * Finishing posts a locally computed credit total and re-fetches stats, which a true Boolean event
 * then animates as deltas. The question list and its save date are cached per user id in
 * preferences, so reopening on the same day restores progress.
 */
package com.valrira.physicalsc.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.ExerciseOnceDayBean;
import com.valrira.physicalsc.bean.ExerciseOnceDayData;
import com.valrira.physicalsc.bean.QuestionBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.fragment.ExerciseWebFragment;
import com.valrira.physicalsc.view.NoScrollViewPager;
import com.valrira.physicalsc.view.TopBar;
import com.umeng.socialize.UMShareAPI;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import event.Event;
import event.EventBus;
import event.EventSubscriber;
import prefs.SpUtils;
import app.util.AnimationUtils2;
import app.util.DateTimeUtils;
import app.util.SharedPrefsUtils;

import retrofit2.Call;

/**
 * Subscribes to Boolean events from the bus; it registers in initViews and unregisters in
 * onDestroy.
 */
public class ExerciseOnceDayActivity extends BaseActivity implements EventSubscriber<Boolean> {
    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.vp_exercise)
    public NoScrollViewPager vpExercise;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;
    @BindView(R.id.tv_choose)
    public TextView tvChoose;
    @BindView(R.id.fm_state)
    public FrameLayout fmState;
    @BindView(R.id.ll_counts)
    public LinearLayout llCounts;
    @BindView(R.id.tv_rank)
    public TextView tvRank;
    @BindView(R.id.tv_credits)
    public TextView tvCredits;
    @BindView(R.id.tv_count)
    public TextView tvCount;
    @BindView(R.id.rl_first)
    public RelativeLayout rlFirst;
    @BindView(R.id.iv_state_bg)
    public ImageView ivStateBg;
    @BindView(R.id.tv_loading_count)
    public TextView tvLoadingCount;
    @BindView(R.id.tv_state_des)
    public TextView tvStateDes;
    @BindView(R.id.tv_continue_count)
    public TextView tvContinueCount;
    @BindView(R.id.rl_continue)
    public RelativeLayout rlContinue;
    @BindView(R.id.tv_continue)
    public TextView tvContinue;
    @BindView(R.id.tv_add_rank)
    public TextView tvAddRanks;
    @BindView(R.id.tv_add_count)
    public TextView tvAddCounts;
    @BindView(R.id.tv_add_credits)
    public TextView tvAddCredits;

    /**
     * Backed by the fragments list, so the pager only sees added pages after notifyDataSetChanged.
     */
    public FragmentPagerAdapter pagerAdapter;
    /**
     * Preference key for the user-id to question-list map.
     */
    public static final String questionMapKey = "EXERCISE_ONCEDAY_QUESTION_MAP";
    /**
     * Preference key for the user-id to save-date map, holding "yyyy-MM-dd" strings compared
     * against formatToday.
     */
    public static final String dateMapKey = "EXERCISE_ONCEDAY_DATE_MAP";
    /**
     * Pages in the same order as questions, so a question index is also its page index.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Null until a cached list is restored or a download arrives; the no-arg requestExercises only
     * fills it while it is still null.
     */
    public List<QuestionBean> questions;
    /**
     * User id to today's questions, with answered flags and choices, persisted under
     * questionMapKey.
     */
    public Map<String, List<QuestionBean>> questionMap;
    public Map<String, String> dateMap;
    /**
     * Stats from the first load kept as strings; animateStatsChange parses them as ints to compute
     * deltas.
     */
    public String lastCounts = "0";
    public String lastRank = "0";
    public String lastCredits = "0";
    /**
     * Set only by requestExercises(false) after a successful submit, and read by
     * animateStatsChange.
     */
    public ExerciseOnceDayData exerciseData;
    public Dialog progressDialog;
    public String userId;
    public Handler handler;
    public Runnable loadRunnable;
    /**
     * Counts seconds spent on the current question by reposting itself every second until
     * removeCallbacks stops it.
     */
    public Runnable timerRunnable;
    /**
     * Number of answered questions seen while building pages; the pager jumps to this index, which
     * is the first unanswered page because questions are answered in page order.
     */
    public int loadedCount = 0;
    /**
     * Stays -1 until setSelection records a pick.
     */
    public int selectedIndex = -1;
    public String selectedChoice = "";
    /**
     * Seconds counter fed by timerRunnable and reset after each answer and on back.
     */
    public int tmpcount = 0;
    /**
     * Local-only state for a started but unfinished day; READY and FINISHED share values with the
     * server's is_done field.
     */
    public static final int STATE_CONTINUE = -1;
    public static final int STATE_READY = 0;
    public static final int STATE_FINISHED = 1;
    public int doState;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exercise_once_day;
    }

    @Override
    public void initViews() {
        // Pages come straight from the fragments list, so getCount grows as loadRunnable appends.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        vpExercise.setAdapter(pagerAdapter);
        // The percentage label, continue block and right top-bar button stay hidden until the
        // matching state is reached.
        tvLoadingCount.setVisibility(View.GONE);
        rlContinue.setVisibility(View.GONE);
        topbar.getTv_right().setVisibility(View.GONE);
        EventBus.getInstance().register(this, Boolean.class);
    }

    @Override
    public void initData() {
        // Writes 4 under APP_SHARE_KEY for the lifetime of this screen; onDestroy removes the key.
        SharedPrefsUtils.putValue(this, "APP_SHARE_KEY", Integer.valueOf(4));
        userId = SpUtils.getString(context, "USER_ID");
        // Nothing saved yet gives null, so a fresh empty map is used instead.
        HashMap<String, List<QuestionBean>> map = (HashMap<String, List<QuestionBean>>) SpUtils.getValue(context, questionMapKey);
        if (null == map) {
            questionMap = new HashMap<>();
        } else {
            questionMap = map;
        }

        HashMap<String, String> map1 = (HashMap<String, String>) SpUtils.getValue(context, dateMapKey);
        if (null == map1) {
            dateMap = new HashMap<>();
        } else {
            dateMap = map1;
        }
        handler = new Handler();

        // Builds one page per question with the question and its index as arguments, counting
        // answered ones, then saves the list and today's date for this user.
        loadRunnable = new Runnable() {
            @Override
            public void run() {
                // Without a list there is nothing to build or save.
                if (null == questionMap || questions == null) {
                    return;
                }
                // Recounted from zero on each run so restored progress is measured afresh.
                loadedCount = 0;
                for (int i = 0; i < questions.size(); i++) {
                    QuestionBean question = questions.get(i);
                    String title = question.getId() + "";
                    if (question.isdo()) {
                        loadedCount++;
                    }
                    ExerciseWebFragment fragment = new ExerciseWebFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("exercise", question);
                    bundle.putInt("position", i);
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                    // Each new page refreshes the adapter and moves to the first unanswered page.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pagerAdapter.notifyDataSetChanged();//触发界面刷新
                            vpExercise.setCurrentItem(loadedCount);
                        }
                    });
                }
                // Saving with today's date lets a same-day reopen take the restore path in
                // requestExercises(true).
                questionMap.put(userId,questions);
                dateMap.put(userId, formatToday());
                SpUtils.putValue(context, questionMapKey, questionMap);
                SpUtils.putValue(context, dateMapKey, dateMap);
            }
        };

        timerRunnable = new Runnable() {
            @Override
            public void run() {
                tmpcount++;
                // Rescheduling itself keeps the count running once per second until removed.
                handler.postDelayed(this, 1000);
            }
        };

        // true selects the summary-stats request, not the question download.
        requestExercises(true);
    }

    @Override
    public void initListeners() {
        topbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Error reporting opens only for a question already answered; otherwise a toast asks the
        // user to finish it first.
        topbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionBean question = questions.get(vpExercise.getCurrentItem());
                if(question.isdo()){
                    ((ExerciseWebFragment) (fragments.get(vpExercise.getCurrentItem()))).showFeedbackDialog();
                }else{
                    Toast.makeText(context,"做完此习题才能报错",Toast.LENGTH_SHORT).show();
                }
            }
        });

        tvChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No action when the pager points past the last question.
                if (vpExercise.getCurrentItem() >= questions.size()) {
                    return;
                }
                // Ignores taps until setSelection has recorded a choice.
                if (selectedIndex == -1 && TextUtils.isEmpty(selectedChoice)) {
                    return;
                }
                // The label text is the button's state: confirm becomes next or finish, next
                // returns to confirm, finish submits.
                if (tvChoose.getText().equals("确定选择")) {
                    // Stops the timer first so tmpcount holds the time taken for this answer.
                    handler.removeCallbacks(timerRunnable);
                    // Uses the index reported by setSelection, not the pager's current item.
                    QuestionBean question = questions.get(selectedIndex);
                    question.setIsdo(true);
                    question.setChoice(selectedChoice);
                    //更新do_state显示
                    updateDoState();
                    ExerciseWebFragment fragment = (ExerciseWebFragment) fragments.get(selectedIndex);
                    // Shows at least one second; an answer inside the first second would otherwise
                    // show zero.
                    if (tmpcount == 0) {
                        tmpcount++;
                    }
                    // Only the user's choice is upper-cased, so "b" matches a stored answer of
                    // "B".
                    if (question.getChoice().toUpperCase().equals(question.getAnswer())) {
                        // 回答正确
                        fragment.showAnswer(DateTimeUtils.formatDurationChinese(tmpcount), true);
                    } else {
                        // 回答错误
                        fragment.showAnswer(DateTimeUtils.formatDurationChinese(tmpcount), false);
                    }
                    // Resets the counter for the next question.
                    tmpcount = 0;
                    // On the last index the button becomes finish instead of next.
                    if (selectedIndex == questions.size() - 1) {
                        tvChoose.setText("完成");
                    } else {
                        tvChoose.setText("下一题");
                    }
                } else if (tvChoose.getText().equals("下一题")) {
                    // Advances one page, then disables and greys the button until a new
                    // setSelection enables it, and restarts the timer after one second.
                    vpExercise.setCurrentItem(vpExercise.getCurrentItem() + 1, true);
                    tvChoose.setText("确定选择");
                    tvChoose.setEnabled(false);
                    tvChoose.setTextColor(ContextCompat.getColor(context, R.color.font_82));
                    handler.postDelayed(timerRunnable, 1000);
                } else if (tvChoose.getText().equals("完成")) {
                    postCommitExercise();
                }
            }
        });

        // Consuming every touch keeps the overlay from passing taps to the pager beneath it.
        rlFirst.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // READY downloads questions, CONTINUE hides the overlay and resumes timing; FINISHED taps
        // do nothing.
        fmState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (doState == STATE_READY) {
                    tvLoadingCount.setVisibility(View.VISIBLE);
                    ivStateBg.setImageResource(R.drawable.exer_onceday_loading);
                    // The no-arg overload downloads the question list.
                    requestExercises();
                } else if (doState == STATE_CONTINUE) {
                    AnimationUtils2.animateVisibility(rlFirst, View.GONE);
                    rlBottom.setVisibility(View.VISIBLE);
                    topbar.getTv_right().setVisibility(View.VISIBLE);
                    handler.postDelayed(timerRunnable, 1000);
                    // Title shows the current page and total, e.g. "(3/10)" on the third of ten.
                    topbar.setTitle(String.format("每日练习（%d/%d)", vpExercise.getCurrentItem() + 1, questions.size()));
                }
            }
        });

        // Title follows the page only while the quiz area is visible.
        vpExercise.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (rlBottom.getVisibility() == View.VISIBLE) {
                    topbar.setTitle(String.format("每日练习（%d/%d)", position + 1, questions.size()));
                }
            }
        });

    }

    /**
     * Ignored until questions exist; otherwise records the pick and enables the button in white.
     */
    public void setSelection(int position, String choice) {
        if (null != questions) {
            selectedIndex = position;
            selectedChoice = choice;
            tvChoose.setEnabled(true);
            tvChoose.setTextColor(0xFFffFFff);
        }
    }


    /**
     * With true, reads is_done into doState and, when the server says ready but this user's list
     * was saved today, restores it as CONTINUE or FINISHED; with false, only stores fresh stats
     * for the delta animation.
     */
    private void requestExercises(final boolean isLoadOneDay) {
        apiService.getExercisesOnceDayData().enqueue(new HttpCallback<BaseResponse<ExerciseOnceDayData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ExerciseOnceDayData>> call, BaseResponse<ExerciseOnceDayData> response) {
                ExerciseOnceDayData datatemp = response.getData();

                if (isLoadOneDay) {

                    doState= datatemp.getIs_done();
                    if (doState== STATE_READY) {
                        // findSavedDate returns "" when this user has no entry, so the dates never
                        // match and the screen starts fresh.
                        if (formatToday().equals(findSavedDate())) {
                            doState= STATE_CONTINUE;
                            questions = questionMap.get(userId);
                            // Rebuilds pages from the cached list on the handler.
                            handler.post(loadRunnable);
                            String message = "获取缓存已做：" + countAnsweredQuestions();
                            // Every cached question answered means the day is finished.
                            if(countAnsweredQuestions()==questions.size()){
                                doState= STATE_FINISHED;
                            }
                            updateStateView(countAnsweredQuestions());
                        } else {
                            updateStateView(0);
                        }
                    } else {
                        updateStateView(0);
                    }


                    // Baseline stats for the later delta animation.
                    lastCounts = datatemp.getCounts();
                    lastRank = datatemp.getRank();
                    lastCredits = datatemp.getCredits();
                    tvCount.setText(datatemp.getCounts());
                    tvCredits.setText(datatemp.getCredits());
                    tvRank.setText(datatemp.getRank());
                } else {
                    //异步更新数据
                    exerciseData = response.getData();
                }
            }

            @Override
            public void onError(int code, String error) {
                Toast.makeText(ExerciseOnceDayActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Downloads questions only while none are loaded, so repeated taps during loading do not
     * replace the list.
     */
    private void requestExercises() {
        apiService.getExercisesOnceDay().enqueue(new HttpCallback<BaseResponse<ExerciseOnceDayBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ExerciseOnceDayBean>> call, BaseResponse<ExerciseOnceDayBean> response) {
                if (questions == null) {
                    questions = response.getData().getExercises();
                    handler.post(loadRunnable);
                    // Pages build while the spin animation runs; its end reveals the quiz.
                    animateLoading();
                }
            }

            @Override
            public void onError(int code, String error) {
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 提交试卷答题情况
     */
    private void postCommitExercise() {
        // Sends the credit total from calculateCredit; on success the false path fetches updated
        // stats.
        apiService.getCommitExerciseOnceDay(calculateCredit()).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                requestExercises(false);
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取当前用户保存的答题日期
     */
    private String findSavedDate() {
        // Scans for an entry keyed by userId and returns "" when the map has none.
        if (null != dateMap) {
            for (Map.Entry<String, String> entry : dateMap.entrySet()) {
                if (userId.equals(entry.getKey())) {
                    return entry.getValue();
                }
            }
        }
        return "";
    }

    /**
     * 计算用户已做习题
     */
    private int countAnsweredQuestions() {
        // Returns 0 when no list is loaded.
        int answeredCount = 0;
        if (null != questions) {
            for (QuestionBean questionBean : questions) {
                if (questionBean.isdo()) {
                    answeredCount++;
                }
            }
        }
        return answeredCount;
    }

    /**
     * Recounts answered questions: all done moves to FINISHED through updateStateView; otherwise
     * the overlay switches to continue mode with "answered/total", e.g. "3/10".
     */
    private void updateDoState() {
        if (null != questions) {
            int tempcount = 0;
            for (QuestionBean question : questions) {
                if (question.isdo()) {
                    tempcount++;
                }
            }
            if (tempcount == questions.size()) {
                doState= STATE_FINISHED;
                updateStateView(tempcount);
            } else {
                doState= STATE_CONTINUE;
                ivStateBg.setImageResource(R.drawable.exer_onceday_continue);
                tvLoadingCount.setVisibility(View.GONE);
                tvStateDes.setVisibility(View.GONE);
                rlContinue.setVisibility(View.VISIBLE);
                tvContinueCount.setText(tempcount+"/"+questions.size());
            }
        }
    }

    /**
     * 计算用户所获积分
     */
    private int calculateCredit() {
        // Five per correct answered question, ten added regardless, and fifty more when every
        // question is correct; unanswered ones never count as correct.
        int correctCount = 0;
        int totalCredit = 0;
        if (null != questions) {
            for (QuestionBean question : questions) {
                if (question.isdo()) {
                    String choice = question.getChoice().toUpperCase();
                    String correctAnswer = question.getAnswer();
                    if (choice.equals(correctAnswer)) {
                        correctCount++;
                        totalCredit += 5;
                    }
                }
            }
            // Example: ten questions with seven correct give 7*5+10 = 45; all ten correct give
            // 50+10+50 = 110.
            totalCredit += 10;
            if (correctCount == questions.size()) {
                totalCredit += 50;
            }
            String message = "totalCredit" + totalCredit;
            return totalCredit;
        }
        // No list gives zero credits.
        return 0;
    }

    /**
     * 加载习题时的按钮旋转动画
     */
    private void animateLoading() {
        // Spins three full turns back to zero over three seconds while the percentage label counts
        // up.
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(ivStateBg, "rotation", 3 * 360, 0);
        rotateAnimator.setDuration(3000);
        rotateAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        // At the end the quiz opens in CONTINUE state and the timer starts; passing STATE_READY
        // (0) as the count shows "0/N" and resets the title to the first question.
        rotateAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                doState= STATE_CONTINUE;
                tvLoadingCount.setText("100%");
                AnimationUtils2.animateVisibility(rlFirst, View.GONE);
                rlBottom.setVisibility(View.VISIBLE);
                topbar.getTv_right().setVisibility(View.VISIBLE);
                handler.postDelayed(timerRunnable, 1000);
                updateStateView(STATE_READY);
            }
        });
        rotateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Percentage is elapsed play time over duration, e.g. 1500 ms of 3000 gives 50%;
                // the end listener writes the final 100%.
                float fraction = animation.getCurrentPlayTime() / (float) animation.getDuration();
                int animatedValue = (int) (fraction * 100.0f);
                tvLoadingCount.setText(animatedValue + "%");
            }
        });
        rotateAnimator.start();
    }

    /**
     * 更新界面
     *
     * @param state 已做题数
     */
    public void updateStateView(int state) {
        String message = "初始化状态--do_state："+ doState+"已做"+state;
        switch (doState) {
            case STATE_READY:
                ivStateBg.setImageResource(R.drawable.exer_onceday_cando);
                tvStateDes.setText("点击开始");
                break;
            case STATE_CONTINUE:
                ivStateBg.setImageResource(R.drawable.exer_onceday_continue);
                tvLoadingCount.setVisibility(View.GONE);
                tvStateDes.setVisibility(View.GONE);
                rlContinue.setVisibility(View.VISIBLE);
                // This branch reads questions.size(), so a list must be loaded whenever doState is
                // CONTINUE.
                tvContinueCount.setText(state+"/"+questions.size());
                // Moves the pager only while the quiz is visible; with zero answered it also
                // resets the title to 1.
                if (rlBottom.getVisibility() == View.VISIBLE) {
                    vpExercise.setCurrentItem(state);
                    if (state == 0) {
                        topbar.setTitle(String.format("每日练习（%d/%d)", 1, questions.size()));
                    }
                }
                break;
            case STATE_FINISHED:
                tvStateDes.setVisibility(View.VISIBLE);
                rlContinue.setVisibility(View.GONE);
                ivStateBg.setImageResource(R.drawable.exer_onceday_finish);
                tvStateDes.setText("已完成");
                break;
            default:
                break;
        }
    }

    /**
     * Local date as "yyyy-MM-dd", compared as a string with saved dates.
     */
    private String formatToday() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards results to UMShareAPI so share flows started here receive their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // While the quiz is showing, back returns to the overlay, stopping and resetting the
        // timer, instead of closing the screen.
        if (rlFirst.getVisibility() == View.GONE) {
            AnimationUtils2.animateVisibility(rlFirst, View.VISIBLE);
            handler.removeCallbacks(timerRunnable);
            tmpcount = 0;
            rlBottom.setVisibility(View.GONE);
            topbar.setTitle("每日练习");
            topbar.getTv_right().setVisibility(View.GONE);
        } else
            super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SharedPrefsUtils.removeKey(this, "APP_SHARE_KEY");
        EventBus.getInstance().unregister(this);
        if (null != handler && null != loadRunnable) {
            handler.removeCallbacks(loadRunnable);
            handler.removeCallbacks(timerRunnable);
        }
        // A list not saved today is emptied, and the empty-size check below then skips saving.
        if (!formatToday().equals(findSavedDate())) {

            if (null != questions) {
                questions.clear();
            }
        }
        if (null != questions) {
            if (questions.size() == 0) {
                return;
            }
            // Otherwise the current progress is saved under this user with today's date.
            questionMap.put(userId, questions);
            SpUtils.putValue(context, questionMapKey, questionMap);
            dateMap.put(userId, formatToday());
            SpUtils.putValue(context, dateMapKey, dateMap);
        }
    }



    @Override
    public void onPause() {
        // Closes any loading dialog before the screen leaves the foreground.
        dismissLoadingDialog();
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onEvent(Event<Boolean> event) {
        dismissLoadingDialog();
        if (event.data == true) {
            animateStatsChange();
        }
    }
    /**
     * Returns to the overlay and floats "+n" labels for count, rank and credits, then writes the
     * new totals.
     */
    private void animateStatsChange() {
        AnimationUtils2.animateVisibility(rlFirst, View.VISIBLE);
        rlBottom.setVisibility(View.GONE);
        topbar.setTitle("每日练习");
        topbar.getTv_right().setVisibility(View.GONE);
        // Deltas are new minus old, e.g. a count going from 12 to 13 shows "+1".
        String addCounts = "+" + String.valueOf(Integer.parseInt(exerciseData.getCounts()) - Integer.parseInt(lastCounts));
        String addCredits = "+" + String.valueOf(Integer.parseInt(exerciseData.getCredits()) - Integer.parseInt(lastCredits));
        // A lower rank number is shown as a gain: 20 to 15 gives temp -5 and "+5", 15 to 20 gives
        // "-5".
        int temp = Integer.parseInt(exerciseData.getRank()) - Integer.parseInt(lastRank);
        String addRank;
        if (temp > 0) {
            addRank = "-" + String.valueOf(temp);
        } else if (temp < 0) {
            addRank = "+" + String.valueOf(Math.abs(temp));
        } else {
            addRank = "0";
        }
        // One shared set moves each label up 50 pixels while fading it out over one second; its
        // end writes the new values and hides the delta labels.
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -50);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);

        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(1000);
        animationSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tvCount.setText(exerciseData.getCounts());
                tvCredits.setText(exerciseData.getCredits());
                tvRank.setText(exerciseData.getRank());
                tvAddCounts.setVisibility(View.GONE);
                tvAddRanks.setVisibility(View.GONE);
                tvAddCredits.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        tvAddCounts.setText(addCounts);
        tvAddRanks.setText(addRank);
        tvAddCredits.setText(addCredits);
        tvAddCounts.setVisibility(View.VISIBLE);
        tvAddRanks.setVisibility(View.VISIBLE);
        tvAddCredits.setVisibility(View.VISIBLE);
        tvAddCounts.startAnimation(animationSet);
        // The rank label is animated only when the rank changed.
        if (!addRank.equals("0")) {
            tvAddRanks.startAnimation(animationSet);
        }
        tvAddCredits.startAnimation(animationSet);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
