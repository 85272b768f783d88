/*
 * Base activity that builds share cards in dialogs and sends a bitmap of the card to social share
 * targets. Each card dialog inflates a layout, fills it from the given data and the locally cached
 * profile, and forces the card to 290 by 350 dp. It then shows an AlertDialog and wires the common
 * row of share targets through bindShareClicks. The invite flow first fetches a code over the API,
 * folds it into inviteUrl, then opens the QR dialog, which encodes that URL. The loading dialog
 * used by the share taps and the fetch is closed on pause, on fetch error, or after the QR dialog
 * opens.
 */
package com.valrira.physicalsc.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.AppShareBean;
import com.valrira.physicalsc.bean.ExcersizeResultBean;
import com.valrira.physicalsc.bean.PersonalBean;
import com.valrira.physicalsc.bean.RankBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.google.zxing.WriterException;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import android.support.annotation.NonNull;

import prefs.SpUtils;

import retrofit2.Call;

import app.util.DensityUtils;
import app.util.QrCodeUtils;
import app.util.ShareUtils;

public abstract class ShareActivity extends BaseActivity {
    /**
     * Base invite link; each successful fetch in showInviteShareDialog puts the invite code after
     * its invite_code=, in place of an earlier fetch's.
     */
    public String inviteUrl = "http://share.example/invite?invite_code=";

    /**
     * Only forwards to the given activity's QR dialog. context is used for inflation and dp
     * conversion and need not be that activity.
     */
    public static void showShareDialog(ShareActivity activity, Context context) {
        activity.showQRCodeDialog(context);
    }

    /**
     * Encodes inviteUrl as it stands when called. That is the link from the last successful invite
     * fetch, or the bare base link if none has run.
     */
    private void showQRCodeDialog(final Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.alertdialog_share_with_qrcode, null, false);
        final SharWithQRCodeViewHolder holder = new SharWithQRCodeViewHolder(v);
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        // 取消按钮
        holder.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isShowing keeps a tap that arrives after the dialog is gone from dismissing it
                // again.
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });

        // 显示二维码
        Bitmap qrcode = null;
        try {
            // The QR bitmap is 80 by 80 dp. If encoding throws, qrcode stays null and the dialog
            // still opens, with a null bitmap set on the image view.
            qrcode = QrCodeUtils.createQrCodeNonSquare(inviteUrl, DensityUtils.dpToPx(context,80), DensityUtils.dpToPx(context, 80));
        } catch (WriterException e) {
            e.printStackTrace();
        }
        holder.ivQRCode.setImageBitmap(qrcode);

        int measuredWidth, measuredHeight;
        // EXACTLY specs force the card to 290 by 350 dp whatever its layout params say, so it has
        // a fixed size before the window ever attaches it.
        measuredWidth = View.MeasureSpec.makeMeasureSpec(DensityUtils.dpToPx(context, 290), View.MeasureSpec.EXACTLY);
        measuredHeight = View.MeasureSpec.makeMeasureSpec(DensityUtils.dpToPx(context, 350), View.MeasureSpec.EXACTLY);
        // measure了之后，measuredWidthAndState才被赋值
        holder.rlShareContent.measure(measuredWidth, measuredHeight);
        // measure完成后，需要layout一下，调整子控件尺寸参数
        holder.rlShareContent.layout(0, 0, holder.rlShareContent.getMeasuredWidth(), holder.rlShareContent.getMeasuredHeight());

        // The drawing cache is switched on while the card is still detached. The share handlers
        // later pass this same view to dataManager.captureView.
        holder.rlShareContent.setDrawingCacheEnabled(true);
        holder.rlShareContent.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // setAnimation only stores the animation. Its start time is unset, so it runs from the
        // first frame the card is drawn, which is once the dialog shows.
        holder.rlShareContent.setAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_share_card));

        alertDialog.show();
        Window window = alertDialog.getWindow();
        // The content view is set after show() because AlertDialog installs its own content while
        // showing, and that would replace a view set earlier.
        window.setContentView(v);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Zero decor padding and a transparent window background remove the dialog's default
        // frame, so only the inflated layout is visible.
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The QR holder serves as the row holder, and its rlShareContent is passed separately
        // because the base holder has no card field.
        bindShareClicks(holder, alertDialog, holder.rlShareContent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to UMShareAPI, so the share library sees the results of activities
        // started while sharing.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        // The share taps and the invite fetch open a loading dialog. Closing it here clears it
        // whenever the activity leaves the foreground, for instance when a share hands off to
        // another app.
        dismissLoadingDialog();
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Wires all five rows the same way: show loading, capture rlShareContent into a bitmap at the
     * moment of the tap, call the matching ShareUtils method, log an event named for the target,
     * then dismiss the dialog. The capture runs before dismiss(), while the card is still in the
     * dialog. Because dialog and card are parameters, the same wiring serves every card layout.
     */
    private void bindShareClicks(final ShareLayoutViewHolder holder, final AlertDialog dialog, final RelativeLayout rlShareContent) {
        // 设置监听
        holder.layoutQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog("正在加载...");
                Bitmap bitmap = dataManager.captureView(rlShareContent);
                // The layoutQonze row makes this same shareToQQ call except that the seventh
                // argument is 0 instead of 1. The layoutWechat and layoutMoment rows differ from
                // each other in the same way.
                ShareUtils.shareToQQ(ShareActivity.this, null, null, 0, bitmap, null, 1, 5);
                MobclickAgent.onEvent(context, "QQ分享");
                dialog.dismiss();
            }
        });
        holder.layoutQonze.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog("正在加载...");
                Bitmap bitmap = dataManager.captureView(rlShareContent);
                ShareUtils.shareToQQ(ShareActivity.this, null, null, 0, bitmap, null, 0, 5);
                MobclickAgent.onEvent(context, "QQ空间分享");
                dialog.dismiss();
            }
        });
        holder.layoutWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog("正在加载...");
                Bitmap bitmap = dataManager.captureView(rlShareContent);
                // shareToWeibo takes one argument fewer than the other two helpers and has no slot
                // matching the 1/0 switch the other pairs use.
                ShareUtils.shareToWeibo(ShareActivity.this, null, null, 0, bitmap, null, 5);
                MobclickAgent.onEvent(context, "微博分享");
                dialog.dismiss();
            }
        });
        holder.layoutWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog("正在加载...");
                Bitmap bitmap = dataManager.captureView(rlShareContent);
                ShareUtils.shareToWechat(ShareActivity.this, null, null, 0, bitmap, null, 1, 5);
                MobclickAgent.onEvent(context, "微信分享");
                dialog.dismiss();
            }
        });
        holder.layoutMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog("正在加载...");
                Bitmap bitmap = dataManager.captureView(rlShareContent);
                ShareUtils.shareToWechat(ShareActivity.this, null, null, 0, bitmap, null, 0, 5);
                MobclickAgent.onEvent(context, "朋友圈分享");
                dialog.dismiss();
            }
        });
    }

    /**
     * isRank chooses the overall figures (getBeat, getCredits, getRank) when true and the weekly
     * ones (the getWeek_ getters) when false. Both branches build the same highlighted sentence,
     * and the card then shows the cached avatar and nickname.
     */
    public void showRankShareDialog(final Context context, final RankBean.MyBean myBean, final boolean isRank) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.alertdialog_share_rank, null, false);
        final ShareRankViewHolder holder = new ShareRankViewHolder(v);
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        // 取消按钮
        holder.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });

        // 设置数据
        if (isRank) {
            // Example: a beat of 85.5 formats as "85.50" after a 6-character prefix, so start is
            // 6, length is 6 for "85.50%", and the orange span covers characters 6 to 12.
            // Formatting uses the default locale, so the separator may be a comma. Searching for
            // temp itself keeps the span right either way.
            String temp = String.format("%.2f", myBean.getBeat());
            int credits = myBean.getCredits();
            int rank = myBean.getRank();
            String longText = "我打败了全球" + temp + "%的用户！";
            int start = longText.indexOf(temp + "%");
            int length = (temp + "%").length();
            SpannableStringBuilder builder = new SpannableStringBuilder(longText);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.theme_orange));
            builder.setSpan(colorSpan,
                    start,
                    start + length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tvContent.setText(builder);
            // Appending "" passes a String, because setText with an int would treat the number as
            // a string resource id.
            holder.tvCridits.setText(credits + "");
            holder.tvRank.setText(rank + "");
        } else {
            // Same steps as above, but the prefix is 8 characters long, so the same "85.50" starts
            // at 8.
            String temp = String.format("%.2f", myBean.getWeek_beat());
            int weekCredits = myBean.getWeek_credits();
            int weekRank = myBean.getWeek_rank();
            String longText = "我本周打败了全球" + temp + "%的用户！";
            int start = longText.indexOf(temp + "%");
            int length = (temp + "%").length();
            SpannableStringBuilder builder = new SpannableStringBuilder(longText);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.theme_orange));
            builder.setSpan(colorSpan,
                    start,
                    start + length,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tvContent.setText(builder);
            holder.tvCridits.setText(weekCredits + "");
            holder.tvRank.setText(weekRank + "");
        }
        // 设置ava图标和用户名
        String url = null;
        String nick = "七年级数学用户";
        // The profile comes from the object cached under "USER_DATA". When none is cached, the
        // card keeps a null avatar url and the default nickname.
        PersonalBean personalBean = (PersonalBean) SpUtils.getObject(context, "USER_DATA");
        if (personalBean != null) {
            url = personalBean.getAvatar();
            nick = personalBean.getNick();
        }
        dataManager.loadCircleCached(url, holder.ivAva, Color.parseColor("#ffccd7e1"));
        holder.userName.setText(nick);
        // Sizing, caching, animation and window setup below repeat the QR dialog's steps, so every
        // card comes out at 290 by 350 dp.
        int measuredWidth, measuredHeight;
        measuredWidth = View.MeasureSpec.makeMeasureSpec(DensityUtils.dpToPx(context, 290), View.MeasureSpec.EXACTLY);
        measuredHeight = View.MeasureSpec.makeMeasureSpec(DensityUtils.dpToPx(context, 350), View.MeasureSpec.EXACTLY);
        // measure了之后，measuredWidthAndState才被赋值
        holder.rlShareContent.measure(measuredWidth, measuredHeight);
        // measure完成后，需要layout一下，调整子控件尺寸参数
        holder.rlShareContent.layout(0, 0, holder.rlShareContent.getMeasuredWidth(), holder.rlShareContent.getMeasuredHeight());

        holder.rlShareContent.setDrawingCacheEnabled(true);
        holder.rlShareContent.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        holder.rlShareContent.setAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_share_card));

        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(v);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bindShareClicks(holder, alertDialog, holder.rlShareContent);
    }

    /**
     * Builds the exercise-result card. formRank toggles the from-rank label, name picks the course
     * or video wording, getEx() picks the tag image, and the percentage is highlighted as on the
     * rank card.
     */
    public void showExerciseResultShareDialog(final Context context, boolean formRank, ExcersizeResultBean excersizeResultBean, String name) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.alertdialog_share_do_question_result, null, false);
        final ShareDialogViewHolder holder = new ShareDialogViewHolder(v);
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        // 取消按钮
        holder.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });

        // 来自排行榜的特殊情况，需要特殊处理
        if (formRank) {
            holder.tvFromRank.setVisibility(View.VISIBLE);
        } else {
            holder.tvFromRank.setVisibility(View.GONE);
        }

        // 设置数据
        String exTitle = excersizeResultBean.getVideo().getTitle();
        int defeat = excersizeResultBean.getDefeat();
        String credits = excersizeResultBean.getCredits();
        int correct_rate = excersizeResultBean.getCorrect_rate();
        // The equals call is null-safe: a null name or any other value gets the video wording.
        // Both replacements are 3 characters long.
        if ("课程".equals(name)) {
            name = "门课程";
        } else {
            name = "集视频";
        }
        // 标题超过9个字，就截取
        if (exTitle.length() > 9) {
            // A title of 10 or more characters keeps its first 6 plus "...", 9 characters in all,
            // while a title of 7 to 9 characters is kept whole. exTitle and getVideo() must be
            // non-null before this point.
            exTitle = exTitle.substring(0, 6) + "...";
        }
        // Example: with a 9-character title, 3 + 9 + 2 + 3 + 6 = 23 characters come before the
        // number, so a defeat of 85 gives start 23 and length 3 for "85%". indexOf takes the first
        // match, so this holds for a title that does not itself contain "85%".
        String longText = "我在《" + exTitle + "》这" + name + "中击败了全球" + defeat + "%的用户！";
        int start = longText.indexOf(defeat + "%");
        int length = (defeat + "%").length();
        SpannableStringBuilder builder = new SpannableStringBuilder(longText);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.theme_orange));
        builder.setSpan(colorSpan,
                start,
                start + length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        holder.tvContent.setText(builder);
        holder.tvCridits.setText(credits);
        holder.tvCorrectDegree.setText(correct_rate + "%");
        // 设置ava图标和用户名
        // null, not "": with no cached profile Picasso shows the placeholder (an empty path throws)
        String url = null;
        String nick = "七年级数学用户";
        PersonalBean personalBean = (PersonalBean) SpUtils.getObject(context, "USER_DATA");
        if (personalBean != null) {
            url = personalBean.getAvatar();
            nick = personalBean.getNick();
        }
        dataManager.loadCircleCached(url, holder.ivAva, Color.parseColor("#ffccd7e1"));
        holder.userName.setText(nick);
        // The tag image is chosen by getEx(), which must be 0 to 4. Any other value throws
        // ArrayIndexOutOfBoundsException before the dialog is shown.
        int[] drawables = new int[]{R.drawable.share_sxyj, R.drawable.share_zjzl, R.drawable.share_zjkj,
                R.drawable.share_jbpc, R.drawable.share_qsws};
        holder.ivTag.setImageResource(drawables[excersizeResultBean.getEx()]);

        int measuredWidth, measuredHeight;
        measuredWidth = View.MeasureSpec.makeMeasureSpec(DensityUtils.dpToPx(context, 290), View.MeasureSpec.EXACTLY);
        measuredHeight = View.MeasureSpec.makeMeasureSpec(DensityUtils.dpToPx(context, 350), View.MeasureSpec.EXACTLY);
        // measure了之后，measuredWidthAndState才被赋值
        holder.rlShareContent.measure(measuredWidth, measuredHeight);
        // measure完成后，需要layout一下，调整子控件尺寸参数
        holder.rlShareContent.layout(0, 0, holder.rlShareContent.getMeasuredWidth(), holder.rlShareContent.getMeasuredHeight());

        holder.rlShareContent.setDrawingCacheEnabled(true);
        holder.rlShareContent.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        holder.rlShareContent.setAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_share_card));

        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(v);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bindShareClicks(holder, alertDialog, holder.rlShareContent);
    }

    /**
     * Returns right after enqueue. The QR dialog opens only from onSuccess, while onError closes
     * the loading dialog, opens no dialog and shows the server's msg as a short toast.
     */
    public void showInviteShareDialog(final Context context) {
        showLoadingDialog("正在加载...");
        Call<BaseResponse<AppShareBean>> call = apiService.getAppShareCode();
        call.enqueue(new HttpCallback<BaseResponse<AppShareBean>>() {
            @Override
            public void onError(int errorCode, String msg) {
                dismissLoadingDialog();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<AppShareBean>> call, BaseResponse<AppShareBean> response) {
                // getData() must be non-null, and the id is appended exactly as returned. Example:
                // an id of "A1" gives ...invite_code=A1&user_device=479. A later fetch of "B2"
                // cuts at the first "=" and gives ...invite_code=B2&user_device=479, which only
                // works while the link has no "=" before the one after invite_code.
                String invite_id = response.getData().getInviteid();
                // Puts the code and a device marker after the link's invite_code=, in place of an
                // earlier fetch's; the QR dialog encodes inviteUrl.
                inviteUrl = inviteUrl.replaceFirst("=.*", "=") + invite_id + "&user_device=479";
                // The QR dialog is shown before the loading dialog is dismissed, so the loading
                // dialog stays up until the card is on screen.
                showShareDialog(ShareActivity.this, context);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Holds the five share rows common to every card layout and binds nothing itself. Each
     * subclass constructor calls ButterKnife.bind, whose binding class fills these fields through
     * the parent binding.
     */
    public static class ShareLayoutViewHolder {
        @BindView(R.id.layout_wechat)
        public LinearLayout layoutWechat;
        @BindView(R.id.layout_moment)
        public LinearLayout layoutMoment;
        @BindView(R.id.layout_qq)
        public LinearLayout layoutQq;
        @BindView(R.id.layout_qonze)
        public LinearLayout layoutQonze;
        @BindView(R.id.layout_weibo)
        public LinearLayout layoutWeibo;
    }

    /**
     * Holder for the exercise-result layout. It adds the card views, the from-rank label and the
     * tag image to the share rows.
     */
    public static class ShareDialogViewHolder extends ShareLayoutViewHolder {
        @BindView(R.id.iv_ava)
        public ImageView ivAva;
        @BindView(R.id.user_name)
        public TextView userName;
        @BindView(R.id.tv_content)
        public TextView tvContent;
        @BindView(R.id.tv_cridits)
        public TextView tvCridits;
        @BindView(R.id.tv_correct_degree)
        public TextView tvCorrectDegree;
        @BindView(R.id.ll_content)
        public LinearLayout llContent;
        @BindView(R.id.tv_from_rank)
        public TextView tvFromRank;
        @BindView(R.id.rl_share_content)
        public RelativeLayout rlShareContent;
        @BindView(R.id.tv_share_title)
        public TextView tvShareTitle;
        @BindView(R.id.btn_cancel)
        public TextView btnCancel;
        @BindView(R.id.iv_tag)
        public ImageView ivTag;

        public ShareDialogViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the rank layout. Compared with ShareDialogViewHolder, it has tvRank instead of
     * tvCorrectDegree and no tag image.
     */
    public static class ShareRankViewHolder extends ShareLayoutViewHolder {
        @BindView(R.id.iv_ava)
        public ImageView ivAva;
        @BindView(R.id.user_name)
        public TextView userName;
        @BindView(R.id.tv_content)
        public TextView tvContent;
        @BindView(R.id.tv_rank)
        public TextView tvRank;
        @BindView(R.id.tv_cridits)
        public TextView tvCridits;
        @BindView(R.id.ll_content)
        public LinearLayout llContent;
        @BindView(R.id.tv_from_rank)
        public TextView tvFromRank;
        @BindView(R.id.rl_share_content)
        public RelativeLayout rlShareContent;
        @BindView(R.id.tv_share_title)
        public TextView tvShareTitle;
        @BindView(R.id.btn_cancel)
        public TextView btnCancel;

        public ShareRankViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the QR invite layout: the card, the QR image, a title and an ImageView used as
     * the close control.
     */
    public static class SharWithQRCodeViewHolder extends ShareLayoutViewHolder {
        @BindView(R.id.rl_share_content)
        public RelativeLayout rlShareContent;
        @BindView(R.id.iv_user_qrcode)
        public ImageView ivQRCode;
        @BindView(R.id.tv_share_title)
        public TextView tvShareTitle;
        @BindView(R.id.iv_cancel)
        public ImageView btnCancel;

        public SharWithQRCodeViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
