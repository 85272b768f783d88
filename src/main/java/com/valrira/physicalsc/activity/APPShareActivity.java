/*
 * Runs an invite-and-share screen. initViews registers for bus events and prepares the banner, the
 * invited-user list and the detail link; initData sets a preference key, shows a loading dialog
 * and requests the share data. A successful response fills the invite code, share title and text,
 * banner image, background colour and the invited users. The share button opens a bottom sheet
 * whose five targets hand these values to ShareUtils, and the SMS button opens the messaging app
 * with the code. inviteCode stays null until that response arrives, and both buttons refuse to act
 * before then.
 */
package com.valrira.physicalsc.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.valrira.physicalsc.bean.AppShareBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.view.MyListView;
import com.valrira.physicalsc.view.TopBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import adapter.InviteUserAdapter;

import java.util.ArrayList;
import java.util.List;

import app.util.ScreenUtil;
import app.util.ShareUtils;
import app.util.SharedPrefsUtils;

import retrofit2.Call;

import event.Event;
import event.EventBus;
import event.EventSubscriber;

public class APPShareActivity extends BaseActivity implements EventSubscriber<Boolean> {
    /**
     * Base invite address; every share target and the SMS text append inviteCode directly to it,
     * with no separator.
     */
    public static final String shareUrl = "http://mobile.share-host.example/index/app_share/";
    /**
     * Default share text and title. A successful response replaces both with the server's
     * share_desc and share_title; the shown share paths run only once inviteCode is set, which
     * happens in that same response.
     */
    public String shareContent = "我在物理精讲精练成绩进步神速，高效的学习方式，你值得拥有";
    public String shareTitle = "物理精讲精练100元现金欢乐送";
    /**
     * Null until loadShareData succeeds; the share and SMS buttons check it and show a retry toast
     * while it is null.
     */
    public String inviteCode;
    /**
     * Taken from the response and passed unchanged to every ShareUtils call as the argument after
     * the invite URL.
     */
    public String link;

    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.image_bg)
    public ImageView imageBg;
    @BindView(R.id.tv_codetext)
    public TextView tvCodetext;
    @BindView(R.id.tv_code)
    public TextView tvCode;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.btn_sms)
    public Button btnSms;
    @BindView(R.id.btn_share)
    public Button btnShare;
    @BindView(R.id.tv_invite_num)
    public TextView tvInviteNum;
    @BindView(R.id.layout_invite_title)
    public RelativeLayout layoutInviteTitle;
    @BindView(R.id.mlv_user)
    public MyListView mlvUser;
    @BindView(R.id.layout_content)
    public RelativeLayout layoutContent;
    @BindView(R.id.scrollView)
    public ScrollView scrollView;
    public RelativeLayout.LayoutParams imageLayoutParams;
    /**
     * Created in initViews and handed by reference to userAdapter, so rows are added by mutating
     * this list and then notifying the adapter.
     */
    public List<AppShareBean.UserInfoBean> userList;
    public InviteUserAdapter userAdapter;
    /**
     * Each show...Dialog call builds a new dialog and overwrites the matching reference.
     */
    public AlertDialog shareDialog;
    public AlertDialog detailDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_appshare;
    }

    @Override
    public void initListeners() {
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // inviteCode is set only by a successful response, so the bottom sheet never opens
                // with a null code in the invite URL.
                if (inviteCode == null) {
                    Toast.makeText(APPShareActivity.this, "邀请码获取失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                showShareDialog();
            }
        });
        btnSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断设备是否为平板，平板无短信分享
                if (!isTablet()) {
                    // inviteCode is filled only by a successful code request, so before that no
                    // message is sent.
                    if (inviteCode == null) {
                        Toast.makeText(APPShareActivity.this, "邀请码获取失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The code appears twice in the text, once quoted and once at the end of the
                    // invite URL: with code ABC the message ends in shareUrl followed directly by
                    // ABC.
                    String message = "使用邀请码“" + inviteCode + "”首次购买课程可直接获得100超级币。兴趣产生时，教育自然开始，立即下载应用程序" + shareUrl + inviteCode;
                    // A null number leaves the address extra empty, so the message has no preset
                    // recipient.
                    sendSms(null, message);
                } else {
                    Toast.makeText(APPShareActivity.this, "检测到您的设备为平板设备，暂不支持短信分享，请使用其他类型分享", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the share SDK complete the callbacks of shares started from
        // this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the subscription made in initViews so the bus keeps no reference to a destroyed
        // activity. Removing the key that initData set means APP_SHARE_KEY exists only while this
        // screen is alive.
        EventBus.getInstance().unregister(this);
        SharedPrefsUtils.removeKey(APPShareActivity.this, "APP_SHARE_KEY");
    }

    @Override
    public void onPause() {
        // Closing the loading dialog here means one opened by a share target does not stay up once
        // the screen is left, whether or not a Boolean event arrives; the page timing pairs with
        // onPageStart in onResume.
        dismissLoadingDialog();
        MobclickAgent.onPageEnd("APPShareScreen");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("APPShareScreen");
        super.onResume();
    }

    @Override
    public void initData() {
        // Sets the flag that onDestroy removes. The loading dialog stays until loadShareData's
        // callback dismisses it, on success or on error.
        SharedPrefsUtils.putValue(APPShareActivity.this, "APP_SHARE_KEY", 1);
        showLoadingDialog("努力加载中…");
        loadShareData();
    }

    @Override
    public void initViews() {
        // Any Boolean event, whatever its value, only dismisses the loading dialog (see onEvent).
        EventBus.getInstance().register(this, Boolean.class);
        int width = ScreenUtil.getScreenWidth(context);
        // The banner height is 56% of the screen width, truncated to int: a 1080-pixel-wide screen
        // gives 604 pixels (604.8 truncated).
        imageLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (width * 0.56));
        imageBg.setLayoutParams(imageLayoutParams);

        userList = new ArrayList<>();
        userAdapter = new InviteUserAdapter(this, userList);
        mlvUser.setAdapter(userAdapter);

        // The appended link opens the detail dialog. LinkMovementMethod is what lets a
        // ClickableSpan react to taps inside the TextView, and updateDrawState replaces the
        // default underlined link look with the theme colour and no underline.
        SpannableString spannableString = new SpannableString("详情");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                showDetailDialog();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.theme_color));
                ds.setUnderlineText(false);
            }
        }, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        tvDesc.append(spannableString);

    }

    private void loadShareData() {
        apiService.getAppShareCode().enqueue(
                new HttpCallback<BaseResponse<AppShareBean>>() {
                    @Override
                    public void onError(int code, String msg) {
                        // On failure inviteCode stays null, so both buttons keep refusing to
                        // share; the server message is shown and no retry is made.
                        dismissLoadingDialog();
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<AppShareBean>> call, BaseResponse<AppShareBean> response) {
                        AppShareBean appShareBean = response.getData();
                        List<AppShareBean.UserInfoBean> newUserList;
                        newUserList = appShareBean.getList();
                        // A null or empty list leaves both the list and the count text untouched.
                        // Otherwise the users are appended to the shared list and the count (e.g.
                        // 3) is appended to tvInviteNum in a fixed colour, followed by a unit
                        // suffix, after whatever text the view already holds.
                        if (newUserList != null && newUserList.size() != 0) {
                            userList.addAll(newUserList);
                            userAdapter.notifyDataSetChanged();
                            SpannableString ss = new SpannableString(String.valueOf(newUserList.size()));
                            ss.setSpan(new ForegroundColorSpan(0xfffe6728), 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            tvInviteNum.append(ss);
                            tvInviteNum.append("人");
                        }
                        link = appShareBean.getLink();
                        String img = appShareBean.getImg();
                        dataManager.loadRectPlaceholder(img, imageBg);
                        // inviteid and inviteCode hold the same server value; inviteCode is the
                        // one that later enables the share and SMS buttons.
                        String inviteid = appShareBean.getInviteid();
                        shareTitle = appShareBean.getShare_title();
                        shareContent = appShareBean.getShare_desc();
                        inviteCode = appShareBean.getInviteid();
                        // The server supplies the background colour as separate red, green and
                        // blue components, which Color.rgb expects in 0-255.
                        layoutContent.setBackgroundColor(Color.rgb(appShareBean.getR(),
                                appShareBean.getG(), appShareBean.getB()));
                        tvCode.setText(inviteid);
                        imageBg.setFocusable(true);
                        // On the success path the loading dialog is dismissed only after every
                        // field has been filled.
                        dismissLoadingDialog();
                    }
                }
        );
    }

    private boolean isTablet() {
        // Masks out the screen-size bits and compares them with LARGE, so large and xlarge screens
        // count as tablets while small and normal ones do not.
        return (getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE;
    }


    private void showDetailDialog() {
        detailDialog = new AlertDialog.Builder(this, R.style.dialog_common).create();
        Window window = detailDialog.getWindow();
        // show() comes before setContentView because AlertDialog installs its own content when
        // first shown, which would replace a layout set earlier.
        detailDialog.show();
        window.setContentView(R.layout.alertdialog_share_detail);
        Button btnOk = (Button) window.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailDialog.dismiss();
            }
        });
    }

    private void showShareDialog() {
        shareDialog = new AlertDialog.Builder(this, R.style.dialog_common).create();
        Window window = shareDialog.getWindow();
        shareDialog.show();
        window.setContentView(R.layout.alertdialog_share);
        //将dialog宽度设为屏幕宽度
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The dialog is made as wide as the display in pixels, and the gravity below pins it to
        // the bottom edge.
        lp.width = display.getWidth();
        window.setAttributes(lp);
        //将dialog设置在布局底部
        window.setGravity(Gravity.BOTTOM);

        LinearLayout wechatLayout = (LinearLayout) window.findViewById(R.id.layout_wechat);
        LinearLayout momentLayout = (LinearLayout) window.findViewById(R.id.layout_moment);
        LinearLayout qqLayout = (LinearLayout) window.findViewById(R.id.layout_qq);
        LinearLayout qzoneLayout = (LinearLayout) window.findViewById(R.id.layout_qonze);
        LinearLayout weiboLayout = (LinearLayout) window.findViewById(R.id.layout_weibo);

        // Each of the five targets shows a loading dialog, builds the title from shareTitle plus
        // the invite code, passes shareUrl + inviteCode and link, then dismisses the sheet. The
        // loading dialog is left for onEvent or onPause to close. The WeChat and QQ calls differ
        // only in their first numeric argument (1 here, 0 for moments and Qzone).
        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog("正在加载...");
                ShareUtils.shareToWechat(
                        APPShareActivity.this,
                        shareTitle + ",使用邀请码：" + inviteCode + "即可获赠",
                        shareContent,
                        shareUrl + inviteCode,
                        link,
                        1, 5);
                shareDialog.dismiss();
            }
        });
        momentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog("正在加载...");
                ShareUtils.shareToWechat(
                        APPShareActivity.this,
                        shareTitle + ",使用邀请码：" + inviteCode + "即可获赠",
                        shareContent,
                        shareUrl + inviteCode,
                        link,
                        0, 5);
                shareDialog.dismiss();
            }
        });
        qqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog("正在加载...");
                ShareUtils.shareToQQ(
                        APPShareActivity.this,
                        shareTitle + ",使用邀请码：" + inviteCode + "即可获赠",
                        shareContent,
                        shareUrl + inviteCode,
                        link,
                        1, 5);
                shareDialog.dismiss();
            }
        });
        qzoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog("正在加载...");
                ShareUtils.shareToQQ(
                        APPShareActivity.this,
                        shareTitle + ",使用邀请码：" + inviteCode + "即可获赠",
                        shareContent,
                        shareUrl + inviteCode,
                        link,
                        0, 5);
                shareDialog.dismiss();
            }
        });
        weiboLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog("正在加载...");
                ShareUtils.shareToWeibo(
                        APPShareActivity.this,
                        shareTitle + ",使用邀请码：" + inviteCode + "即可获赠",
                        shareContent,
                        shareUrl + inviteCode,
                        link,
                        5);
                shareDialog.dismiss();
            }
        });
    }

    private void sendSms(String number, String sms) {
        try {
            String SMSTO = "smsto:";
            Intent smsIntent = new Intent(Intent.ACTION_VIEW);
            // The bare smsto: scheme carries no number; the recipient, if any, comes from the
            // address extra.
            smsIntent.setData(Uri.parse(SMSTO));

            // setType also clears the smsto: data set above, so on these older versions the intent
            // is matched by its type and extras alone.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {// 小于系统6.0版本
                smsIntent.setType("vnd.android-dir/mms-sms");
            }

            smsIntent.putExtra("address", number);
            smsIntent.putExtra("sms_body", sms);
            // Any failure, such as no app handling the intent, is caught, logged and shown to the
            // user as a short message.
            startActivity(smsIntent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(APPShareActivity.this, "无法打开短信应用，请使用其他类型分享", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onEvent(Event<Boolean> event) {
        dismissLoadingDialog();
    }
}
