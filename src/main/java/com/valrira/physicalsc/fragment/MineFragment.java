/*
 * Shows the signed-in user's profile page: nickname, account and avatar, plus shortcuts to wallet,
 * orders, cart, courses, question bank, coupons, settings and a customer-service dialog. initView
 * first fills the header from the profile cached under "USER_DATA", so something appears before
 * any network reply. requestPersonalInfo then fetches a fresh profile, writes it back to that
 * cache and repaints the header; it runs from initData and again each time the lazy-load callback
 * reports the page visible. Edits made in the settings screens come back through onActivityResult,
 * which patches the avatar or nickname without refetching.
 */
package com.valrira.physicalsc.fragment;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.activity.MainActivity;
import com.valrira.physicalsc.activity.MyCouponNoDisActivity;
import com.valrira.physicalsc.activity.MyCourseActivity;
import com.valrira.physicalsc.activity.OrderActivity;
import com.valrira.physicalsc.activity.QuestionBankSActivity;
import com.valrira.physicalsc.activity.SettingActivity;
import com.valrira.physicalsc.activity.ShoppingCartActivity;
import com.valrira.physicalsc.activity.UserSettingActivity;
import com.valrira.physicalsc.activity.WalletActivity;
import com.valrira.physicalsc.activity.WebDisActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.PersonalBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.utils.dialog.MyDailogBuilder;
import com.valrira.physicalsc.view.IconTextView;
import com.umeng.analytics.MobclickAgent;

import app.util.ApkInstaller;

import com.valrira.physicalsc.baseclass.BaseFragment;

import lazyload.LazyLoadable;

import prefs.SpUtils;

import retrofit2.Call;

import statusbar.StatusBarUtils;

//“我的”，包含用户数据、常用选项
public class MineFragment extends BaseFragment implements LazyLoadable {

    /**
     * These fields are filled by MineFragment_ViewBinding from the ids in their annotations, and
     * unbind sets them back to null, so they are usable only while bound.
     */
    @BindView(R.id.iv_setting)
    public ImageView ivSetting;
    @BindView(R.id.iv_avatar)
    public ImageView ivAvatar;
    @BindView(R.id.tv_user_nick)
    public TextView tvUserNick;
    @BindView(R.id.tv_account)
    public TextView tvAccount;
    @BindView(R.id.ll_wallet)
    public LinearLayout llWallet;
    @BindView(R.id.ll_my_order)
    public LinearLayout llMyOrder;
    @BindView(R.id.ll_shopping_cart)
    public LinearLayout llShoppingCart;
    @BindView(R.id.iv_my_course)
    public ImageView ivMyCourse;
    @BindView(R.id.rl_my_course)
    public RelativeLayout rlMyCourse;
    @BindView(R.id.iv_question_bank)
    public ImageView ivQuestionBank;
    @BindView(R.id.rl_question_bank)
    public RelativeLayout rlQuestionBank;
    @BindView(R.id.rl_custom_service)
    public RelativeLayout rlCustomService;
    @BindView(R.id.rl_promotion_cashback)
    public RelativeLayout rlPromotionCashback;
    /**
     * A badge on the cashback row that is hidden once the user has opened the promotion, both here
     * and on later visits via the stored flag.
     */
    @BindView(R.id.tv_promotion_cashback_read)
    public TextView rlPromotionCashbackRead;
    @BindView(R.id.rl_my_coupon)
    public RelativeLayout rlMyCoupon;

    /**
     * Built on the first customer-service click and reused afterwards, so the dialog's inner
     * listeners are wired only once.
     */
    public AlertDialog serviceDialog;

    @Override
    public void initData() {
        requestPersonalInfo();
    }

    @Override
    public View createView(final LayoutInflater inflater, ViewGroup container) {
        // Paints the status bar white whenever the view is created; onHiddenChanged repeats this
        // when the page is shown again.
        StatusBarUtils.setStatusBarColor(getActivity(), 0xffffffff);
        return inflater.inflate(R.layout.fragment_mine,container,false);
    }

    @Override
    public void initView(View view) {
        // Reads the profile cached by requestPersonalInfo; it is null before any fetch has
        // succeeded, and then the nickname and avatar keep their layout defaults.
        PersonalBean personalBean = (PersonalBean) SpUtils.getObject(context, "USER_DATA");
        if (personalBean != null) {
            // A missing nickname may be null or the literal text "null". Both fall back to the
            // fixed prefix plus the uid, so uid 42 shows the prefix followed by 42.
            // requestPersonalInfo repeats the same rule.
            if (personalBean.getNick() == null || personalBean.getNick().equals("null")) {
                tvUserNick.setText("超级学员" + personalBean.getUid());
            } else {
                tvUserNick.setText(personalBean.getNick());
            }
            imageLoader.loadCircleCached(personalBean.getAvatar(), ivAvatar, -1);
        }
        // The account line comes from a separately stored string, not from the cached profile;
        // requestPersonalInfo later overwrites it with the fetched phone.
        String account = SpUtils.getString(context, "account");
        tvAccount.setText("账号：" + account);

        //已阅读过返现推广则隐藏提示
        if (SpUtils.getBoolean(context, "MINE_CASHBACK_READ")) {
            rlPromotionCashbackRead.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code selects the branch, not the request code. A null Intent or missing
        // extras leaves the header unchanged, and any other result code is ignored.
        if (data != null) {
            Bundle req = data.getExtras();
            if (req != null) {
                if (resultCode == 5020) {
                    //更改头像
                    imageLoader.loadCircleCached(req.getString("avatar"), ivAvatar,-1);
                } else if (resultCode == 5021) {
                    //更改昵称
                    tvUserNick.setText(req.getString("nick"));

                } else if (resultCode == 5022) {
                    //更改头像和昵称
                    imageLoader.loadCircleCached(req.getString("avatar"), ivAvatar, -1);
                    tvUserNick.setText(req.getString("nick"));
                }
            }
        }

    }

    @Override
    public void initListener() {
        // Marks the promotion as read on screen and in stored preferences before opening the web
        // page, so initView keeps the badge hidden next time.
        rlPromotionCashback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //标记已阅读
                rlPromotionCashbackRead.setVisibility(View.GONE);
                SpUtils.putBoolean(context, "MINE_CASHBACK_READ", true);

                // WebDisActivity gets the page address and a type tag through the "jump_url" and
                // "jump_type" extras.
                Intent intent = new Intent(context, WebDisActivity.class);
                Bundle bundle0 = new Bundle();
                bundle0.putString("jump_url", "https://activity.learning.example/shareRebates/#/");
                bundle0.putString("jump_type", "shareRebates");
                intent.putExtras(bundle0);
                startActivity(intent);
            }
        });

        //我的优惠券
        rlMyCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes 0 under "inWay"; MyCouponFragment reads an argument of that name, and
                // there 0 selects the full listing that is not tied to an order.
                Intent intent = new Intent(getActivity(), MyCouponNoDisActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("inWay", 0);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //我的课程
        rlMyCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MyCourseActivity.class);
                startActivity(intent);
            }
        });

        //我的钱包
        llWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WalletActivity.class);
                startActivity(intent);
            }
        });

        //我的订单
        llMyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tracked shortcut logs a named analytics event before it navigates.
                MobclickAgent.onEvent(context, "personal_waitpay");
                Intent intent = new Intent(context, OrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        //题库
        rlQuestionBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "personal_testbank");
                Intent intent = new Intent(context, QuestionBankSActivity.class);
                intent.putExtra("subject",4);
                startActivity(intent);
            }
        });

        //购物车
        llShoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "personal_shoppingcart");
                Intent intent = new Intent(context, ShoppingCartActivity.class);
                startActivity(intent);
            }
        });

        //人工客服
        rlCustomService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first click inflates the dialog layout, wires its close, copy and chat
                // buttons, and builds the dialog. Later clicks only show the stored instance
                // again.
                if (serviceDialog == null) {
                    View makeLessonView = LayoutInflater.from(context).inflate(R.layout.service_dialog_layout,null,false);
                    ImageView ivClose = (ImageView) makeLessonView.findViewById(R.id.iv_close);
                    TextView tvService = (TextView) makeLessonView.findViewById(R.id.tv_wechat_id);
                    TextView tvQq = (IconTextView) makeLessonView.findViewById(R.id.itv_qq_jump);
                    TextView tvWechatJump = (IconTextView) makeLessonView.findViewById(R.id.itv_wechat_jump);
                    tvService.setText("微信号：12300000000");


                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            serviceDialog.dismiss();
                        }
                    });
                    tvWechatJump.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Copies the same id shown in the dialog to the clipboard, confirms
                            // with a toast, then closes the dialog.
                            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            // 将文本内容放到系统剪贴板里。
                            cm.setPrimaryClip(ClipData.newPlainText("Label", "12300000000"));
                            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();

                            serviceDialog.dismiss();
                        }
                    });
                    tvQq.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Either of two messaging-app packages counts as installed. If one is
                            // found, a custom-scheme chat link is opened; otherwise a toast asks
                            // the user to install the app. The dialog closes in both cases.
                            boolean hasQQ = ApkInstaller.isAppInstalled(context, "com.tencent.mobileqq") || ApkInstaller.isAppInstalled(context, "com.tencent.tim");
                            if (hasQQ == true) {
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + "100000000")));
                            } else {
                                Toast.makeText(context, "未检测到QQ，请先安装QQ~", Toast.LENGTH_SHORT).show();
                            }

                            serviceDialog.dismiss();
                        }
                    });
                    MyDailogBuilder builder = new MyDailogBuilder(context);
                    // Because of setCancelable(false), back presses and outside taps do not close
                    // the dialog, leaving the close icon and the two action buttons as the ways
                    // out. The chain returns the shown AlertDialog, which is kept for reuse.
                    serviceDialog = builder.setContent(makeLessonView, true).setWidthRatio(0.85F).setCancelable(false).create().show();
                } else {
                    serviceDialog.show();
                }
            }
        });

        //设置
        ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "personal_seeting");
                Intent intent = new Intent(context, SettingActivity.class);
                // Passes the cached profile, which may be null before any fetch; the result of
                // request 4100 comes back through onActivityResult.
                intent.putExtra("UserData",(PersonalBean)SpUtils.getObject(context, "USER_DATA"));
                startActivityForResult(intent, 4100);
            }
        });

        //头像
        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(context, "personal_avatar");
                Intent intent = new Intent(context, UserSettingActivity.class);
                // If this screen returns extras with result code 5020, 5021 or 5022,
                // onActivityResult updates the avatar, the nickname or both.
                startActivityForResult(intent, 5011);
            }
        });
    }

    @Override
    public void onPause() {
        // Analytics page timing: onPageEnd here pairs with onPageStart in onResume under the same
        // page name.
        MobclickAgent.onPageEnd("我的");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("我的");
        super.onResume();
    }


    //请求个人信息
    private void requestPersonalInfo() {
        // onError is empty, so a failed request leaves the cached values on screen with no
        // message.
        apiService.getPersonal().enqueue(new HttpCallback<BaseResponse<PersonalBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PersonalBean>> call, BaseResponse<PersonalBean> response) {
                final PersonalBean personalBean = response.getData();
                // Caches the fresh profile before painting it, so the next initView and the
                // settings click read the new data.
                SpUtils.putObject(context, "USER_DATA", personalBean);
                if (personalBean.getNick() == null || personalBean.getNick().equals("null")) {
                    tvUserNick.setText("超级学员" + personalBean.getUid());
                } else {
                    tvUserNick.setText(personalBean.getNick());
                }
                // The account line now shows the profile phone, replacing the stored account
                // string set in initView.
                tvAccount.setText("账号：" + personalBean.getPhone());//手机号获取
                imageLoader.loadCircleCached(personalBean.getAvatar(), ivAvatar,-1);

                // Any nonzero unread count shows the dot on the host activity and zero hides it.
                // The cast requires the fragment's context to be a MainActivity.
                if (personalBean.getUnread() != 0) {
                    ((MainActivity)context).showUnreadDot();
                } else {
                    ((MainActivity)context).hideUnreadDot();
                }

            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies the white status bar only when the page is shown again; hiding it does nothing
        // here.
        if (!hidden) {
            StatusBarUtils.setStatusBarColor(getActivity(), 0xffffffff);
        }
    }

    @Override
    public void onVisibilityChange(boolean isVisible) {
        // Refetches the profile each time the page becomes visible; becoming invisible triggers
        // nothing.
        if (isVisible == true) {
            requestPersonalInfo();
        }
    }
}
