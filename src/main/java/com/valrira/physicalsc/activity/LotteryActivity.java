/*
 * Runs a prize-wheel screen that spends draw chances passed in by the caller and hands back the
 * chances left. initData reads the chance count and vid, then loads a name list and a wheel group;
 * the group picks the wheel image and the prize ids that map to angles. Tapping start spends one
 * chance, starts a spin animation and requests a result. ResultCallback picks a stop angle, and a
 * chain of listeners and runnables turns the wheel to that angle and then shows the result dialog.
 * The close icon, back key and dialog OK button each return the remaining count under result code
 * 25.
 */
package com.valrira.physicalsc.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.LotteryListBean;
import com.valrira.physicalsc.bean.LotteryResultBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.view.IconTextView;
import com.valrira.physicalsc.view.MyListView;
import com.umeng.analytics.MobclickAgent;

import adapter.LotteryUserAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class LotteryActivity extends BaseActivity {
    @BindView(R.id.image_bg)
    public ImageView imageBg;
    @BindView(R.id.icon_close)
    public IconTextView iconClose;
    @BindView(R.id.image_pan)
    public ImageView imagePan;
    @BindView(R.id.image_start)
    public ImageView imageStart;
    @BindView(R.id.layout_pan)
    public RelativeLayout layoutPan;
    @BindView(R.id.ListView_lotteryname)
    public MyListView ListViewLotteryname;
    @BindView(R.id.layout_namelist)
    public LinearLayout layoutNamelist;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    public Animation rotateAnimation;
    public int rotation = 0;
    /**
     * Set from the list response's group value; 1, 2 and 3 select a wheel image and a prize-id
     * range, and it stays 0 until that response arrives.
     */
    public int wheelType;
    public String videoId;
    public List<LotteryListBean.LotlistBean> lotteryList;
    public LotteryUserAdapter nameAdapter;
    /**
     * Read from the launching intent, lowered by one for each draw request and restored if that
     * request fails; the remaining value is handed back when the screen is left.
     */
    public int lotteryCount;//抽奖机会
    public AlertDialog resultdDialog;//抽奖结果

    @Override
    public int getLayoutId() {
        return R.layout.activity_lottery;
    }

    @Override
    public void initListeners() {
        // Shares its exit with onBackPressed and the dialog button: the caller gets the current
        // count under "hasLotteryCount" with result code 25.
        iconClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("hasLotteryCount", lotteryCount);
                String remainingText = "剩余抽奖数" + lotteryCount;
                intent.putExtras(bundle);
                setResult(25, intent);
                finish();
            }
        });

        imageStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chance is taken before the request so repeated taps cannot spend more than
                // the count; ResultCallback.onError gives it back.
                if (lotteryCount > 0) {
                    lotteryCount--;
                    // The wheel spins while the request is in flight; the angle it stops on is
                    // decided only once the result arrives.
                    imagePan.startAnimation(rotateAnimation);
                    //抽奖动画
                    requestLotteryResult(videoId);
                } else {
                    Toast.makeText(LotteryActivity.this, "您的抽奖资格已用完", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("hasLotteryCount", lotteryCount);
        String remainingText = "剩余抽奖数" + lotteryCount;
        intent.putExtras(bundle);
        setResult(25, intent);
        super.onBackPressed();

    }

    @Override
    public void onPause() {
        // Paired with the page-start call in onResume so analytics times each visit to this
        // screen.
        MobclickAgent.onPageEnd("LotteryScreen"); // 统计页面
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("LotteryScreen"); //统计页面
        super.onResume();
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt gives 0 when the key is absent, so a launch without a count lets no draws
        // happen; getExtras is used without a null check.
        lotteryCount = bundle.getInt("hasLotteryCount");
        videoId = bundle.getString("vid");
        lotteryList = new ArrayList<>();
        // The adapter shares lotteryList, so loadLotteryList fills that same list and then only
        // notifies the adapter.
        nameAdapter = new LotteryUserAdapter(context, lotteryList);
        ListViewLotteryname.setAdapter(nameAdapter);
        //请求抽奖名单列表
        loadLotteryList(videoId);
    }

    @Override
    public void initViews() {
        //转盘背景适配
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        int width = point.x;
        // The background height follows the screen width: a 1080 px wide screen gives 972 px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (0.9 * width));
        imageBg.setImageBitmap(dataManager.decodeLowMemory(LotteryActivity.this, R.drawable.lottery_bg));
        imageBg.setLayoutParams(params);
        rotateAnimation = AnimationUtils.loadAnimation(LotteryActivity.this, R.anim.anim_lottery_rotate);
        // A linear interpolator keeps the spin at constant speed with no easing at the ends.
        rotateAnimation.setInterpolator(new LinearInterpolator());
    }

    /**
     * 请求抽奖结果
     */
    private void requestLotteryResult(String vid) {
        // A fresh callback per request holds the activity so the result can set its angle and
        // animation listener.
        apiService.getLotteryResultData(vid).enqueue(new ResultCallback(LotteryActivity.this));
    }

    /**
     * Chooses where the wheel stops for the prize id in the response and wires the steps that end
     * in the result dialog.
     */
    public static class ResultCallback extends HttpCallback<BaseResponse<LotteryResultBean>> {

        public final LotteryActivity activity;

        public ResultCallback(LotteryActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(Call<BaseResponse<LotteryResultBean>> call, BaseResponse<LotteryResultBean> response) {
            LotteryResultBean resultBean = response.getData();
            LotteryResultBean.LotsBean lotsBean = resultBean.getLots();
            String result = lotsBean.getName();
            int lotid = lotsBean.getId();
            // Each group maps ten ids to sectors: the first id to 0–17 degrees, the next nine to
            // 36-degree bands going down from 306–341 to 18–53. For example, id 24 in group 1 with
            // random 0.5 gives 234 + 18 = 252. An id outside the group's range leaves the previous
            // angle in place.
            if (activity.wheelType == 1) {
                switch (lotid) {
                    case 21:
                        activity.rotation = (int) (0 + 18 * Math.random());
                        break;
                    case 22:
                        activity.rotation = (int) (306 + 36 * Math.random());
                        break;
                    case 23:
                        activity.rotation = (int) (270 + 36 * Math.random());
                        break;
                    case 24:
                        activity.rotation = (int) (234 + 36 * Math.random());
                        break;
                    case 25:
                        activity.rotation = (int) (198 + 36 * Math.random());
                        break;
                    case 26:
                        activity.rotation = (int) (162 + 36 * Math.random());
                        break;
                    case 27:
                        activity.rotation = (int) (126 + 36 * Math.random());
                        break;
                    case 28:
                        activity.rotation = (int) (90 + 36 * Math.random());
                        break;
                    case 29:
                        activity.rotation = (int) (54 + 36 * Math.random());
                        break;
                    case 30:
                        activity.rotation = (int) (18 + 36 * Math.random());
                        break;
                }
            } else if (activity.wheelType == 2) {
                switch (lotid) {
                    case 1:
                        activity.rotation = (int) (0 + 18 * Math.random());
                        break;
                    case 2:
                        activity.rotation = (int) (306 + 36 * Math.random());
                        break;
                    case 3:
                        activity.rotation = (int) (270 + 36 * Math.random());
                        break;
                    case 4:
                        activity.rotation = (int) (234 + 36 * Math.random());
                        break;
                    case 5:
                        activity.rotation = (int) (198 + 36 * Math.random());
                        break;
                    case 6:
                        activity.rotation = (int) (162 + 36 * Math.random());
                        break;
                    case 7:
                        activity.rotation = (int) (126 + 36 * Math.random());
                        break;
                    case 8:
                        activity.rotation = (int) (90 + 36 * Math.random());
                        break;
                    case 9:
                        activity.rotation = (int) (54 + 36 * Math.random());
                        break;
                    case 10:
                        activity.rotation = (int) (18 + 36 * Math.random());
                        break;
                }
            } else if (activity.wheelType == 3) {
                switch (lotid) {
                    case 11:
                        activity.rotation = (int) (0 + 18 * Math.random());
                        break;
                    case 12:
                        activity.rotation = (int) (306 + 36 * Math.random());
                        break;
                    case 13:
                        activity.rotation = (int) (270 + 36 * Math.random());
                        break;
                    case 14:
                        activity.rotation = (int) (234 + 36 * Math.random());
                        break;
                    case 15:
                        activity.rotation = (int) (198 + 36 * Math.random());
                        break;
                    case 16:
                        activity.rotation = (int) (162 + 36 * Math.random());
                        break;
                    case 17:
                        activity.rotation = (int) (126 + 36 * Math.random());
                        break;
                    case 18:
                        activity.rotation = (int) (90 + 36 * Math.random());
                        break;
                    case 19:
                        activity.rotation = (int) (54 + 36 * Math.random());
                        break;
                    case 20:
                        activity.rotation = (int) (18 + 36 * Math.random());
                        break;
                }
            } else {
                // A group other than 1–3 (including 0 when the list response has not arrived)
                // stops at a random angle from 0 to 358.
                activity.rotation = (int) (0 + 359 * Math.random());
            }
            //旋转动画结束时显示抽奖结果
            activity.rotateAnimation.setAnimationListener(new SpinEndListener(this, result));


            // Three seconds after the result, the wheel's animation is cleared; this runs even if
            // the spin has already ended.
            new Handler().postDelayed(new ClearAnimationRunnable(this), 3000);
        }

        @Override
        public void onError(int code, String msg) {
            activity.lotteryCount++;
            // The listener is removed before clearing so ending the spin cannot run a listener
            // left from an earlier successful draw and show its old result.
            activity.rotateAnimation.setAnimationListener(null);
            activity.imagePan.clearAnimation();
            Toast.makeText(activity.context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills the name list and sets the wheel group; it runs once from initData and appends without
     * clearing.
     */
    private void loadLotteryList(String videoId) {
        apiService.getLotteryListData(videoId).enqueue(new HttpCallback<BaseResponse<LotteryListBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<LotteryListBean>> call, BaseResponse<LotteryListBean> response) {
                LotteryListBean lotteryListBean = response.getData();
                List<LotteryListBean.LotlistBean> lotlistBeans = lotteryListBean.getLotlist();
                if (lotlistBeans != null && lotlistBeans.size() != 0) {
                    // Only the first three entries are shown: five entries give indexes 0–2, and
                    // two entries are added as they are.
                    if (lotlistBeans.size() > 3) {
                        lotteryList.add((lotlistBeans.get(0)));
                        lotteryList.add((lotlistBeans.get(1)));
                        lotteryList.add((lotlistBeans.get(2)));
                    } else {
                        lotteryList.addAll(lotlistBeans);
                    }
                    nameAdapter.notifyDataSetChanged();
                }
                // The group is read even when the name list is null or empty, so the wheel image
                // and angle mapping still apply.
                wheelType = lotteryListBean.getGroups();
                switch (wheelType) {
                    case 1:
                        imagePan.setImageBitmap(dataManager.decodeLowMemory(LotteryActivity.this, R.drawable.lottery_wheel1));
                        break;
                    case 2:
                        imagePan.setImageBitmap(dataManager.decodeLowMemory(LotteryActivity.this, R.drawable.lottery_wheel2));
                        break;
                    case 3:
                        imagePan.setImageBitmap(dataManager.decodeLowMemory(LotteryActivity.this, R.drawable.lottery_wheel3));
                        break;
                    // Other groups leave the wheel image as the layout set it.
                    default:
                        break;
                }


            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the result dialog from a custom layout once the wheel has stopped and the delay has
     * passed.
     */
    private void showResultDialog(String result) {
        resultdDialog = new AlertDialog.Builder(this).create();
        Window window = resultdDialog.getWindow();
        // Skipping show while the activity is finishing avoids opening a dialog on a screen that
        // is closing.
        if (!isFinishing()) {
            resultdDialog.show();
        }
        window.setContentView(R.layout.alertdialog_lottery_result);
        //设置dialog宽度
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // The dialog takes 84% of the display width: 1080 px gives 907 px after truncation.
        p.width = (int) (d.getWidth() * 0.84);
        window.setAttributes(p);
        //绑定控件
        Button btnOK = (Button) window.findViewById(R.id.btn_ok);
        ImageView imgStatus = (ImageView) window.findViewById(R.id.image_status);
        TextView tvResult = (TextView) window.findViewById(R.id.tv_result);
        TextView tvPrize = (TextView) window.findViewById(R.id.tv_prize);
        // Any name other than this one fixed text counts as a prize and is shown; the fixed text
        // shows the other image and an empty prize line.
        if (!result.equals("谢谢参与")) {
            imgStatus.setImageBitmap(dataManager.decodeLowMemory(LotteryActivity.this, R.drawable.lottery_result_laugth));
            tvResult.setText("恭喜你抽中了");
            tvPrize.setText(result);
        } else {
            imgStatus.setImageBitmap(dataManager.decodeLowMemory(LotteryActivity.this, R.drawable.lottery_result_cry));
            tvResult.setText("差一点点哦~下次继续");
            tvPrize.setText("");
        }
        // OK closes the screen with the same result as the close icon and back key, so the caller
        // always gets the count.
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putInt("hasLotteryCount", lotteryCount);
                String remainingText = "剩余抽奖数" + lotteryCount;
                intent.putExtras(bundle);
                setResult(25, intent);
                finish();

            }
        });

    }

    /**
     * 旋转结束时显示抽奖结果
     */
    public static class SpinEndListener implements Animation.AnimationListener {
        /**
         * Gives access to the activity's chosen angle and wheel view through the callback.
         */
        public final ResultCallback resultCallback;
        /**
         * The prize name from the response, passed on to the dialog.
         */
        public final String name;

        public SpinEndListener(ResultCallback resultCallback, String name) {
            this.resultCallback = resultCallback;
            this.name = name;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The final turn goes from 0 to the chosen angle about the wheel's centre; fillAfter
            // keeps the wheel resting at that angle.
            RotateAnimation rotateAnimation = new RotateAnimation(0, resultCallback.activity.rotation,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(1000);
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setAnimationListener(new DialogDelayListener(this));
            // setAnimation attaches the turn without calling start, and its listener opens the
            // dialog when the turn ends.
            resultCallback.activity.imagePan.setAnimation(rotateAnimation);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * 旋转结束最后弹框设置延迟
     */
    public static class DialogDelayListener implements Animation.AnimationListener {

        public final SpinEndListener spinEndListener;

        public DialogDelayListener(SpinEndListener spinEndListener) {
            this.spinEndListener = spinEndListener;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // A further one-second pause after the wheel stops before the dialog opens.
            new Handler().postDelayed(new DialogShowRunnable(this), 1000);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * 结束后显示dialog
     */
    public static class DialogShowRunnable implements Runnable {
        public final DialogDelayListener delayListener;

        public DialogShowRunnable(DialogDelayListener delayListener) {
            this.delayListener = delayListener;
        }

        @Override
        public void run() {
            // Follows the chain of references back to the activity and the prize name kept by
            // SpinEndListener.
            delayListener.spinEndListener.resultCallback.activity.showResultDialog(delayListener.spinEndListener.name);
        }
    }

    /**
     * 指针旋转之后重置
     */
    public static class ClearAnimationRunnable implements Runnable {
        public final ResultCallback resultCallback;

        public ClearAnimationRunnable(ResultCallback resultCallback) {
            this.resultCallback = resultCallback;
        }

        @Override
        public void run() {
            // Clearing the wheel's animation ends the spin started on tap, which lets the listener
            // set in onSuccess begin the final turn.
            resultCallback.activity.imagePan.clearAnimation();
        }
    }
}
