/*
 * Lets the signed-in user view and edit their profile, change their avatar, and bind or unbind
 * third-party login accounts. loadPersonalDetail fetches the profile from apiService and fills the
 * item views and the shared fields: birthday parts, sex, grade and area codes, and the binding
 * flags. The dialogs and click handlers read those fields, post one change at a time, and then
 * update the fields and labels or reload the profile. The avatar moves from camera or gallery,
 * behind runtime permission checks, through the system crop screen to a base64 upload. After the
 * upload, refreshProfileResult sets the result that is passed back to the calling activity.
 */
package com.valrira.physicalsc.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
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
import butterknife.OnClick;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.PersonalDetailBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.utils.dialog.MyDailogBuilder;
import com.valrira.physicalsc.view.IconTextView;
import com.valrira.physicalsc.view.NumberPickerView;
import com.valrira.physicalsc.view.PersonalItemView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import android.support.annotation.NonNull;

import permission.UserSettingPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;

import permissions.dispatcher.OnNeverAskAgain;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissionutil.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import app.util.AppInitializer;
import app.util.DateTimeUtils;
import util.LotteryNameAdapter;
import app.util.ToastHelper;

import retrofit2.Call;

/**
 * The PermissionsDispatcher annotations on the methods below route permission outcomes:
 * NeedsPermission methods run once access is granted, OnShowRationale methods ask before
 * re-requesting, and OnNeverAskAgain methods point to system settings.
 */
@RuntimePermissions
public class UserSettingActivity extends BaseActivity {
    @BindView(R.id.layout_all)
    public LinearLayout layoutAll;
    @BindView(R.id.piv_name)
    public PersonalItemView pivName;
    @BindView(R.id.piv_nick)
    public PersonalItemView pivNick;
    @BindView(R.id.piv_sex)
    public PersonalItemView pivSex;
    @BindView(R.id.piv_birthday)
    public PersonalItemView pivBirthday;
    @BindView(R.id.piv_school)
    public PersonalItemView pivSchool;
    @BindView(R.id.piv_place)
    public PersonalItemView pivPlace;
    @BindView(R.id.piv_grades)
    public PersonalItemView pivGrades;
    @BindView(R.id.piv_email)
    public PersonalItemView pivEmail;
    @BindView(R.id.image_avatar)
    public ImageView imageAvatar;
    @BindView(R.id.layout_qq)
    public RelativeLayout layoutQq;
    @BindView(R.id.layout_wechat)
    public RelativeLayout layoutWechat;
    @BindView(R.id.layout_weibo)
    public RelativeLayout layoutWeibo;
    @BindView(R.id.tv_qq)
    public TextView tvQq;
    @BindView(R.id.tv_wechat)
    public TextView tvWechat;
    @BindView(R.id.tv_weibo)
    public TextView tvWeibo;
    @BindView(R.id.layout_avatar)
    public RelativeLayout layoutAvatar;
    @BindView(R.id.icon_avatar_set)
    public IconTextView iconAvatarSet;
    @BindView(R.id.icon_qq)
    public IconTextView iconQq;
    @BindView(R.id.icon_wechat)
    public IconTextView iconWechat;
    @BindView(R.id.icon_weibo)
    public IconTextView iconWeibo;
    @BindView(R.id.btn_bind_qq)
    public Button btnBindQq;
    @BindView(R.id.btn_bind_wechat)
    public Button btnBindWechat;
    @BindView(R.id.btn_bind_weibo)
    public Button btnBindWeibo;

    /**
     * Each dialog is kept in a field so that its button listeners and later network callbacks can
     * dismiss the current instance.
     */
    public AlertDialog avatarDialog;
    public AlertDialog birthdayDialog;
    public AlertDialog sexDialog;
    /**
     * Set in initViews and used by onViewClicked to check whether the QQ, WeChat and Weibo apps
     * are installed and supported, and to start authorisation.
     */
    public UMShareAPI shareApi;
    public AlertDialog unbindDialog;
    @BindView(R.id.scrollview)
    public ScrollView scrollview;

    /**
     * 1 when the profile has an email and 0 otherwise; it is passed to the email screen as its
     * "type" extra.
     */
    public int hasEmail;
    /**
     * True for a camera photo and false for a gallery pick; handleCropResult applies imageRotation
     * only when this is true.
     */
    public boolean fromCamera = false;
    /**
     * Grade display names in the order they were read from the profile's grade map, with key
     * "1000" left out; gradeId indexes into this array.
     */
    public String[] gradeNames;
    /**
     * Raw grade key from the server. The school screen is opened only when it is non-empty, and it
     * is parsed with Integer.parseInt there.
     */
    public String gradeCode;
    /**
     * Area id, or "0" when the profile has no area; the school screen also requires it to be
     * something other than "0".
     */
    public String areaCode;

    /**
     * Stays empty until refreshProfileResult stores the server's avatar URL; onActivityResult uses
     * that emptiness to choose between result codes 5021 and 5022.
     */
    public String avatarUrl = "";
    /**
     * Absolute path of the camera output file; it is written by startCamera and read back in the
     * request-code 1 branch of onActivityResult.
     */
    public String cameraImagePath;
    public String nick = "";
    public String sex = "0";
    /**
     * Working choice inside the sex dialog; it is compared with the value captured when the dialog
     * opened, so only a real change is posted.
     */
    public String selectedSex = "0";
    public String cropDir;
    public String avatarDir;
    /**
     * Target file of the crop screen; handleCropResult decodes it when no bitmap comes back in the
     * result extras.
     */
    public String cropImagePath;
    /**
     * Birthday parts are kept as the server's strings; showBirthdayDialog treats an empty year as
     * "no birthday set".
     */
    public String birthYear;
    public String birthMonth;
    public String birthDay;

    /**
     * Index of the user's grade in gradeNames, or -1 when it is unknown or the name is missing
     * from the list.
     */
    public int gradeId = -1;
    /**
     * Class number from the profile, where 0 means no class; loadPersonalDetail shows the grade as
     * unset when it is 0.
     */
    public int classId = -1;
    public int gradeIndex = 0;
    /**
     * Binding flags copied from the profile; 1 means bound, which switches the matching button to
     * unbind and makes its row open the unbind dialog.
     */
    public int qqBound;
    public int wechatBound;
    public int weiboBound;
    /**
     * EXIF rotation of the last camera photo, read before cropping and applied to the decoded crop
     * file.
     */
    public int imageRotation = 0;

    /**
     * Receives the share SDK's authorisation outcome for the platform started in onViewClicked.
     */
    public UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // The token and the uid from the returned map are sent to the server, tagged with a
            // platform type that differs from the unbind type strings ("qq_app" here versus "qq").
            String access_token = map.get("accessToken");
            String openid = map.get("uid");//userid
            // Any platform other than these three is ignored, so no bind request is made.
            if (share_media.equals(SHARE_MEDIA.QQ)) {
                bindThirdParty("qq_app", access_token, openid);
            } else if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
                bindThirdParty("weixin_app", access_token, openid);
            } else if (share_media.equals(SHARE_MEDIA.SINA)) {
                bindThirdParty("weibo_app", access_token, openid);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Shows the SDK's error message as it is; nothing else is changed.
            Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            // Cancelling shows a toast only, and the binding flags stay as they were.
            Toast.makeText(context, "取消绑定", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_usersetting;
    }

    @Override
    public void initListeners() {

    }

    /**
     * initData is where the async profile load starts.
     */
    @Override
    public void initData() {
        // The directories must be set before any capture or crop starts, because startCamera and
        // cropImage build their files from them.
        avatarDir = AppInitializer.getAvatarDir();
        // The crop directory is a "crops" subfolder of the avatar directory, e.g. ".../avatar/"
        // becomes ".../avatar/crops/".
        cropDir = avatarDir + "crops" + File.separator;
        loadPersonalDetail();
    }

    @Override
    public void initViews() {
        // Created here and not at field declaration, because UMShareAPI.get needs the activity
        // instance.
        shareApi = UMShareAPI.get(this);
    }

    /*判断QQ、微信、微博是否安装*/
    @OnClick({R.id.layout_avatar, R.id.piv_name, R.id.piv_nick, R.id.piv_sex, R.id.piv_place,
            R.id.piv_birthday, R.id.piv_school, R.id.piv_grades, R.id.piv_email, R.id.btn_bind_qq,
            R.id.btn_bind_wechat, R.id.btn_bind_weibo, R.id.layout_qq, R.id.layout_wechat, R.id.layout_weibo})
    public void onViewClicked(View view) {
        // Each bound view is handled by its id. Screens opened with startActivity return no
        // result, and their changes appear through the profile reload in onRestart. The nick
        // screen uses request code 5012, which no branch of onActivityResult handles.
        Intent intent;
        switch (view.getId()) {
            case R.id.layout_avatar:
                showAvatarDialog();
                break;
            case R.id.piv_name:
                intent = new Intent(context, NamesettingActivity.class);
                startActivity(intent);
                break;
            case R.id.piv_nick:
                intent = new Intent(context, NickSettingActivity.class);
                startActivityForResult(intent, 5012);
                break;
            case R.id.piv_sex:
                showSexDialog(sex);
                break;
            case R.id.piv_birthday:
                // The dialog opens on the stored birthday, or on today when no year is set.
                showBirthdayDialog(birthYear, birthMonth, birthDay);
                break;
            case R.id.piv_grades:
                intent = new Intent(context, GradeSettingActivity.class);
                Bundle bundle = new Bundle();

                bundle.putStringArray("gradeArray", gradeNames);
                bundle.putInt("gradeid", gradeId);
                // Converts the 1-based class number into a 0-based index, e.g. class 3 becomes 2,
                // while 0 (no class) stays 0.
                bundle.putInt("classid", classId == 0 ? 0 : classId - 1);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.piv_email:
                intent = new Intent(context, EmailSettingActivity.class);
                Bundle emailBundle = new Bundle();
                emailBundle.putInt("type", hasEmail);
                intent.putExtras(emailBundle);
                startActivity(intent);
                break;
            case R.id.piv_place:
                intent = new Intent(context, PlaceSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.piv_school:
                intent = new Intent(context, SchoolSettingActivity.class);
                Bundle schoolBundle = new Bundle();
                // The school list needs both a grade and an area, so the toast asks for those
                // first; gradeCode is parsed as an int only after the empty check.
                if (!TextUtils.isEmpty(gradeCode) && !areaCode.equals("0")) {
                    int gradeId = Integer.parseInt(gradeCode);
                    schoolBundle.putString("areaid", areaCode);
                    schoolBundle.putInt("gradeid", gradeId);
                    intent.putExtras(schoolBundle);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, R.string.choose_area_and_grade_then_school, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.layout_qq:
                // Tapping the row does something only when the account is bound; binding starts
                // from the button.
                if (qqBound == 1) {
                    showUnbindDialog("qq");
                }
                break;
            case R.id.btn_bind_qq:
                // The button toggles between unbind and bind. For binding, the app must be
                // installed and supported before the SDK authorisation starts, and the result
                // arrives in authListener.
                if (qqBound == 1) {
                    showUnbindDialog("qq");
                    break;
                }
                if (!shareApi.isInstall(this, SHARE_MEDIA.QQ)) {
                    Toast.makeText(context, "请先安装QQ应用", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (!shareApi.isSupport(this, SHARE_MEDIA.QQ)) {
                    Toast.makeText(context, "请先更新QQ应用", Toast.LENGTH_SHORT).show();
                    break;
                }
                shareApi.getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.layout_wechat:
                if (wechatBound == 1) {
                    showUnbindDialog("weixin");
                }
                break;
            case R.id.btn_bind_wechat:
                if (wechatBound == 1) {
                    showUnbindDialog("weixin");
                    break;
                }
                if (!shareApi.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    // The WeChat branch uses ToastHelper.showToastOnce, while the QQ and Weibo
                    // branches call Toast directly.
                    ToastHelper.showToastOnce(context, "请先安装微信应用", Toast.LENGTH_SHORT);
                    break;
                }
                if (!shareApi.isSupport(this, SHARE_MEDIA.WEIXIN)) {
                    ToastHelper.showToastOnce(context, "请先更新微信应用", Toast.LENGTH_SHORT);
                    break;
                }
                shareApi.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.layout_weibo:
                if (weiboBound == 1) {
                    showUnbindDialog("weibo");
                }
                break;
            case R.id.btn_bind_weibo:
                if (weiboBound == 1) {
                    showUnbindDialog("weibo");
                    break;
                }
                if (!shareApi.isInstall(this, SHARE_MEDIA.SINA)) {
                    Toast.makeText(context, "请先安装新浪微博应用", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (!shareApi.isSupport(this, SHARE_MEDIA.SINA)) {
                    Toast.makeText(context, "请先更新新浪微博应用", Toast.LENGTH_SHORT).show();
                    break;
                }
                shareApi.getPlatformInfo(this, SHARE_MEDIA.SINA, authListener);
                break;
        }
    }

    /*启动相机*/
    private void startCamera() {
        // The directory is created if needed. The file path is stored before launch because the
        // camera returns no path, and onActivityResult request code 1 rebuilds the file from
        // cameraImagePath.
        File dir = new File(avatarDir);
        if (!dir.exists()) dir.mkdirs();
        File cameraFile = new File(dir, AppInitializer.AVATAR_FILE_NAME);
        cameraImagePath = cameraFile.getAbsolutePath();
        AppInitializer.takePhoto(this, cameraFile, 1);
    }

    /*打开相册*/
    private void openGallery() {
        // API 19 and above use ACTION_OPEN_DOCUMENT and older versions use ACTION_PICK, but
        // LotteryNameAdapter.shouldUseGetContent() can replace either with ACTION_GET_CONTENT.
        Intent pickIntent;
        if (Build.VERSION.SDK_INT >= 19) {
            pickIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        } else {
            pickIntent = new Intent(Intent.ACTION_PICK);
        }
        if (LotteryNameAdapter.shouldUseGetContent()) {
            pickIntent = new Intent(Intent.ACTION_GET_CONTENT);
        }
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // The resolveActivity check skips the launch when no app can handle the intent, so
        // startActivityForResult never throws ActivityNotFoundException here; the user simply sees
        // nothing.
        if (pickIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(pickIntent, 2);
        }
    }

    /*显示设置头像的对话框*/
    private void showAvatarDialog() {
        // The dialog is shown before setContentView replaces its window content with the custom
        // layout. Its width is then set to the full display width and it is pinned to the bottom.
        avatarDialog = new AlertDialog.Builder(context, R.style.dialog_common).create();
        Window window = avatarDialog.getWindow();
        avatarDialog.show();
        window.setContentView(R.layout.alertdialog_avatar_set);
        Display d = this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = d.getWidth(); //设置宽度
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        RelativeLayout chooseLayout = (RelativeLayout) window.findViewById(R.id.layout_choose);
        RelativeLayout photoLayout = (RelativeLayout) window.findViewById(R.id.layout_photo);
        RelativeLayout cancelLayout = (RelativeLayout) window.findViewById(R.id.layout_cancel);
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatarDialog.dismiss();
            }
        });
        photoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taking a photo goes through the camera-plus-storage request and choosing from
                // the gallery through the storage-only request. Neither option closes the dialog;
                // onActivityResult dismisses it after gallery or crop results.
                requestCameraPermission();
            }
        });
        chooseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestStoragePermission();
            }
        });
    }

    /*请求相机权限*/
    @TargetApi(Build.VERSION_CODES.M)
    private void requestCameraPermission() {
        // The request is delegated to UserSettingPermissions, which leads to
        // startCameraWithPermission or to one of the camera rationale or denial handlers.
        UserSettingPermissions.requestCameraStorage(this);
    }

    /*请求存储权限*/
    @TargetApi(Build.VERSION_CODES.M)
    private void requestStoragePermission() {
        // This leads to pickImageWithPermission, or to the storage rationale or denial handlers.
        UserSettingPermissions.requestStorage(this);
    }

    /*刷新个人资料*/
    private void refreshProfileResult() {
        // Runs after an avatar upload succeeds. It re-fetches the profile to get the new avatar
        // URL, shows it, and sets the result for the caller: 5022 with avatar and nick when nick
        // is non-empty, otherwise 5020 with avatar only.
        Call<BaseResponse<PersonalDetailBean>> personalinfoCall = apiService.getPersonalDetail();
        personalinfoCall.enqueue(new HttpCallback<BaseResponse<PersonalDetailBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PersonalDetailBean>> call, BaseResponse<PersonalDetailBean> response) {
                PersonalDetailBean mPersonalInfo = response.getData();
                PersonalDetailBean.UserBean user = mPersonalInfo.getUser();
                avatarUrl = user.getAvatar();
                dataManager.loadCircle(avatarUrl, imageAvatar);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("avatar", avatarUrl);
                if (!TextUtils.isEmpty(nick)) {
                    bundle.putString("nick", nick);
                    intent.putExtras(bundle);
                    setResult(5022, intent);
                } else {
                    intent.putExtras(bundle);
                    setResult(5020, intent);
                }
            }

            @Override
            public void onError(int statusCode, String errMsg) {
                Toast.makeText(context,
                        errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /*加载个人资料*/
    private void loadPersonalDetail() {
        // Called from initData, onRestart and after each bind or unbind. It rebuilds every shared
        // field and label from the server response, so a repeated call overwrites earlier local
        // edits with server state.
        Call<BaseResponse<PersonalDetailBean>> personalinfoCall = apiService.getPersonalDetail();
        personalinfoCall.enqueue(new HttpCallback<BaseResponse<PersonalDetailBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<PersonalDetailBean>> call, BaseResponse<PersonalDetailBean> response) {
                PersonalDetailBean mPersonalInfo = response.getData();
                PersonalDetailBean.UserBean user = mPersonalInfo.getUser();
                Map<String, PersonalDetailBean.GradeBean> gradeMap = mPersonalInfo.getGrades();
                Set<Map.Entry<String, PersonalDetailBean.GradeBean>> gradeEntries = gradeMap.entrySet();
                List<String> gradeList = new ArrayList<>();

                // Grade key "1000" is left out of the picker list; it is also treated as "no
                // grade" when the label is built below.
                for (Map.Entry<String, PersonalDetailBean.GradeBean> entry : gradeEntries) {
                    if (!(entry.getKey()).equals("1000")) {
                        String gradeName = entry.getValue().getName();
                        gradeList.add(gradeName);
                    }
                }
                // The list is copied into a String array because GradeSettingActivity receives it
                // through Bundle.putStringArray.
                gradeNames = new String[gradeList.size()];
                gradeList.toArray(gradeNames);
                List<PersonalDetailBean.SubjectsBean> subjects = mPersonalInfo.getSubjects();
                dataManager.loadCircle(user.getAvatar(), imageAvatar);
                hasEmail = user.getEmail() == null ? 0 : 1;
                pivEmail.setTvDescribe(user.getEmail() == null ? "未设置" : user.getEmail());
                pivName.setTvDescribe(user.getUsername() == null ? "未设置" : user.getUsername());
                pivNick.setTvDescribe(user.getNick() == null ? "未设置" : user.getNick());
                sex = user.getSex();
                // "0" shows the woman label; any other value shows the man label.
                pivSex.setTvDescribe(sex.equals("0") ? "女" : "男");
                birthYear = user.getBirthday_year();
                birthMonth = user.getBirthday_month();
                birthDay = user.getBirthday_day();
                // The birthday is shown as year-month-day only when the year is present, e.g. year
                // "2001", month "4", day "9" becomes "2001-4-9".
                String Birthday = TextUtils.isEmpty(birthYear) ? "未设置" : (birthYear + "-" + birthMonth + "-" + birthDay);
                pivBirthday.setTvDescribe(Birthday);

                String subjectNames = "";
                // Joins the names of subjects whose chose flag is 1, each followed by a space.
                for (PersonalDetailBean.SubjectsBean subject : subjects) {
                    if (subject.getChose() == 1) {
                        subjectNames = subjectNames + subject.getName() + " ";
                    }
                }
                gradeCode = user.getGrade();
                // The class string must parse as an integer, because Integer.parseInt throws on
                // anything else.
                classId = Integer.parseInt(user.getClasses());
                // A grade label is built only for a real grade (not null and not "1000") with a
                // class; e.g. grade name G and class 2 give "G2班". If the key is missing from the
                // map, the label is left unchanged.
                if (gradeCode != null && !"1000".equals(gradeCode) && classId != 0) {
                    PersonalDetailBean.GradeBean gradeBean = gradeMap.get(gradeCode);
                    if (gradeBean != null) {
                        String gradeName = gradeBean.getName();
                        // indexOf on the same list that filled gradeNames keeps gradeId consistent
                        // with the array passed to the grade screen; it is -1 when the name is
                        // absent.
                        gradeId = gradeList.indexOf(gradeName);
                        pivGrades.setTvDescribe(gradeName + classId + "班");
                    }
                } else {
                    pivGrades.setTvDescribe("未设置");
                }
                PersonalDetailBean.UserBean.ProvinceBean provinceBean = user.getProvince();
                PersonalDetailBean.UserBean.CityBean cityBean = user.getCity();
                PersonalDetailBean.UserBean.AreaBean areaBean = user.getArea();
                // A missing area gives areaCode "0", the value the school click checks for.
                areaCode = areaBean == null ? "0" : areaBean.getId();
                // The place label joins province, city and area names, and is treated as unset
                // when there is no area or its id is "0".
                pivPlace.setTvDescribe(areaBean == null || areaBean.getId().equals("0") ? "未设置" : provinceBean.getName() + cityBean.getName() + areaBean.getName());
                pivSchool.setTvDescribe(user.getSchool() == null ? "未设置" : user.getSchool().getName());
                qqBound = user.getOpenid_qq();
                // A bound account (flag 1) gets the grey unbind style and an unbound one the blue
                // bind style; the same rule repeats for WeChat and Weibo.
                btnBindQq.setBackgroundResource(qqBound == 1 ? R.drawable.btn_roundrect_grey_angle50_selector : R.drawable.btn_roundrect_blue_angle50_selector);
                btnBindQq.setText(qqBound == 1 ? "解绑" : "绑定");

                wechatBound = user.getOpenid_weixin();
                btnBindWechat.setBackgroundResource(wechatBound == 1 ? R.drawable.btn_roundrect_grey_angle50_selector : R.drawable.btn_roundrect_blue_angle50_selector);
                btnBindWechat.setText(wechatBound == 1 ? "解绑" : "绑定");

                weiboBound = user.getOpenid_weibo();
                btnBindWeibo.setBackgroundResource(weiboBound == 1 ? R.drawable.btn_roundrect_grey_angle50_selector : R.drawable.btn_roundrect_blue_angle50_selector);
                btnBindWeibo.setText(weiboBound == 1 ? "解绑" : "绑定");

            }

            @Override
            public void onError(int statusCode, String errMsg) {
                Toast.makeText(context,
                        errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The share SDK gets every result first so that its authorisation callbacks can fire. A 5021
     * result from a child screen is then forwarded to this screen's caller before the request code
     * is handled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // If the avatar URL is already known, it is added to the child's extras and the result is
        // sent upward as 5022; if not, the child's data is forwarded unchanged as 5021.
        if (data != null && resultCode == 5021) {
            if (TextUtils.isEmpty(avatarUrl)) {
                //尚未通过服务接口获取到头像地址
                setResult(5021, data);
            } else {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    bundle.putString("avatar", avatarUrl);
                    data.putExtras(bundle);
                    setResult(5022, data);
                }
            }
        }
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // The photo is processed only while external storage is mounted, because both
                    // the camera file and the crop file live there.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        fromCamera = true;
                        File sourceFile = new File(cameraImagePath);
                        // Rotation must be read from the original photo before cropping, because
                        // the cropped output is later rotated by this value.
                        imageRotation = dataManager.readExifRotation(sourceFile.getAbsolutePath());
                        Uri localFileUri = AppInitializer.getFileUri(context, sourceFile);
                        cropImage(localFileUri, 3);
                    } else {
                        Toast.makeText(this, "SD卡不可用", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 2:
                // The chooser dialog is closed once the gallery returns, whether or not an image
                // was picked.
                if (avatarDialog != null) avatarDialog.dismiss();
                if (data != null && resultCode == RESULT_OK) {
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        fromCamera = false;
                        Uri sdName = data.getData();
                        // Gallery images are cropped as they are; fromCamera=false stops any EXIF
                        // rotation from being applied later.
                        cropImage(sdName, 3);
                    } else {
                        Toast.makeText(context, "SD卡不可用", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 3:
                if (avatarDialog != null) avatarDialog.dismiss();
                // Only RESULT_OK is handled as a result, even when no Intent comes back.
                // handleCropResult then falls back to the crop file on disk.
                if (resultCode == RESULT_OK) {
                    handleCropResult(data);
                } else {
                    Toast.makeText(this, "取消选择", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the outcome to UserSettingPermissions, which calls the annotated method that
        // matches the request code and grant results.
        UserSettingPermissions.handleRequestResult(this, requestCode, grantResults);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloading here brings in changes saved by the name, email, place, grade and school
        // screens, which return no activity result.
        loadPersonalDetail();
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void pickImageWithPermission() {
        openGallery();
    }

    /**
     * Runs when camera or storage access was permanently denied. It opens this app's system
     * details page through a "package:" Uri so the user can grant access there.
     */
    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showCameraPermissionDenied() {
        new MyDailogBuilder(context)
                .setTitle("温馨提示")
                .setContentText("相机及读写图片权限被拒绝，请前往设置页面手动为示例应用开启权限。")
                .setConfirmButton("去开启", new MyDailogBuilder.ConfirmListener() {
                    @Override
                    public void onConfirm(AlertDialog dialog) {
                        Uri packageURI = Uri.parse("package:" + context.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Needs the camera and storage permissions, because the photo is written to a file and then
     * read back for cropping.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void startCameraWithPermission() {
        startCamera();
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showStoragePermissionDenied() {
        new MyDailogBuilder(context)
                .setTitle("温馨提示")
                .setContentText("请手动开启相册权限，允许访问设备上的照片及文件。")
                .setConfirmButton("去开启", new MyDailogBuilder.ConfirmListener() {
                    @Override
                    public void onConfirm(AlertDialog dialog) {
                        Uri packageURI = Uri.parse("package:" + context.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /*显示解绑对话框*/
    private void showUnbindDialog(final String type) {
        // The dialog width is 84 percent of the display, truncated to int, e.g. 1080 px gives 907.
        // Confirm posts the unbind, and the dialog is dismissed only if that call succeeds.
        unbindDialog = new AlertDialog.Builder(context, R.style.dialog_center).create();
        Window window = unbindDialog.getWindow();
        unbindDialog.show();
        window.setContentView(R.layout.alertdialog_notitle);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (display.getWidth() * 0.84); //设置宽度
        window.setAttributes(lp);
        TextView tvInfo = (TextView) window.findViewById(R.id.tv_info);
        tvInfo.setText("确认解除账号绑定？");
        Button btnSure = (Button) window.findViewById(R.id.btn_sure);
        Button btnCancel = (Button) window.findViewById(R.id.btn_cancel);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unbindThirdParty(type);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unbindDialog.dismiss();
            }
        });
    }

    /*解除第三方绑定*/
    private void unbindThirdParty(String type) {
        // The type is the short platform name ("qq", "weixin", "weibo"). On success the profile
        // reload updates the binding flags and button styles.
        Call<BaseResponse> unbindCall = apiService.postUnbind(type);
        unbindCall.enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                unbindDialog.dismiss();
                Toast.makeText(UserSettingActivity.this, "解除绑定成功", Toast.LENGTH_SHORT).show();
                loadPersonalDetail();
            }

            @Override
            public void onError(int statusCode, String errMsg) {
                Toast.makeText(UserSettingActivity.this, errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Called when storage access needs an explanation; proceed() continues the pending request and
     * cancel() abandons it.
     */
    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showStoragePermissionRationale(final PermissionRequest request) {
        new MyDailogBuilder(context)
                .setTitle("温馨提示")
                .setContentText("开启相册权限，允许访问设备上的照片及文件")
                .setConfirmButton("开启", new MyDailogBuilder.ConfirmListener() {
                    @Override
                    public void onConfirm(AlertDialog dialog) {
                        request.proceed();
                        dialog.dismiss();
                    }
                })
                .setCancelButton("拒绝", new MyDailogBuilder.CancelListener() {
                    @Override
                    public void onCancel(AlertDialog dialog) {
                        request.cancel();
                        dialog.dismiss();
                    }
                })
                .create()
                .show();

    }

    /**
     * Starts the system crop activity on sourceUri with a 1:1 aspect and 180x180 JPEG output
     * written to the crop file. Every caller here passes request code 3.
     */
    private void cropImage(Uri sourceUri, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        File dir = new File(cropDir);
        if (!dir.exists()) dir.mkdirs();
        File cropFile = new File(cropDir, AppInitializer.CROP_FILE_NAME);
        cropImagePath = cropFile.getAbsolutePath();
        intent.setDataAndType(sourceUri, "image/*");
        // Grants the crop activity read access to the source Uri, which is needed for content or
        // file-provider Uris it could not otherwise open.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");// 设置可裁剪
        intent.putExtra("aspectX", 1); //  X方向上的比例
        intent.putExtra("aspectY", 1); //  Y方向上的比例
        intent.putExtra("outputX", 180);//裁剪区的宽
        intent.putExtra("outputY", 180);//裁剪区的高
        intent.putExtra("scale", true);//设置可缩放
        // Because return-data is false, the image is expected in this file rather than in the
        // result extras.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
        //在这里设置是否返回数据bitmap为空
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Uses a "data" bitmap from the extras when there is one; otherwise it decodes the crop file
     * and rotates it for camera photos, e.g. a rotation of 90 is applied only when fromCamera is
     * true.
     */
    private void handleCropResult(Intent data) {
        Bundle extras = data != null ? data.getExtras() : null;
        Bitmap bitmap = null;
        if (extras != null) {
            bitmap = extras.getParcelable("data");
        }
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeFile(cropImagePath);
            if (fromCamera && imageRotation != 0) {
                bitmap = dataManager.rotateBitmap(imageRotation, bitmap);
            }
        }
        uploadAvatar(bitmap);
    }

    /*上传头像*/
    private void uploadAvatar(final Bitmap bitmap) {
        // The bitmap is sent base64-encoded along with the literal "1". On success the profile is
        // refreshed to pick up the new URL, and the bitmap is recycled in both branches once the
        // request has finished.
        Call<BaseResponse> uploadCall = apiService.postProfileAvatar("1", dataManager.encodeToBase64(bitmap));
        uploadCall.enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                refreshProfileResult();
                Toast.makeText(UserSettingActivity.this,
                        "头像上传成功", Toast.LENGTH_SHORT).show();
                if (bitmap != null && !bitmap.isRecycled())
                    bitmap.recycle();
            }

            @Override
            public void onError(int statusCode, String errMsg) {
                Toast.makeText(UserSettingActivity.this,
                        "头像上传失败,请重试", Toast.LENGTH_SHORT).show();
                if (bitmap != null && !bitmap.isRecycled())
                    bitmap.recycle();
            }
        });
    }

    /*显示选择生日对话框*/
    private void showBirthdayDialog(String birthyear, String birthmonth, String birthday) {
        //创建一个当前时间的实例
        Calendar calendar = Calendar.getInstance();

        //初始年 月 日
        final int initYear = calendar.get(Calendar.YEAR);
        // Calendar months are 0-based, so adding 1 gives 1 to 12 for DateTimeUtils and for
        // comparison with stored months.
        final int initMonth = calendar.get(Calendar.MONTH) + 1; //month 从0 开始计数，所以要+1
        final int initDay = calendar.get(Calendar.DAY_OF_MONTH);
        birthdayDialog = new AlertDialog.Builder(context, R.style.dialog_common).create();
        Window window = birthdayDialog.getWindow();
        birthdayDialog.show();
        window.setContentView(R.layout.alertdialog_birthday_set);
        Display d = this.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = d.getWidth(); //设置宽度
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);

        final TextView tvCancel = (TextView) window.findViewById(R.id.tv_cancel);
        final TextView tvSure = (TextView) window.findViewById(R.id.tv_sure);
        final NumberPickerView npvYear = (NumberPickerView) window.findViewById(R.id.npv_year);
        final NumberPickerView npvMonth = (NumberPickerView) window.findViewById(R.id.npv_month);
        final NumberPickerView npvDay = (NumberPickerView) window.findViewById(R.id.npv_day);

        // Years start at 1946, so a year's picker index is the year minus 1946; the listeners and
        // the confirm button add the same 1946 back.
        String minYear = "1946";
        int minyear = Integer.valueOf(minYear);

        //获取年份范围
        String[] yearValues = new String[initYear - minyear + 1];
        // There is one entry per year from 1946 up to the current year inclusive, so the array
        // length is initYear - 1946 + 1.
        for (int i = 0; i < initYear - minyear + 1; i++) {
            yearValues[i] = minyear + i + "";
        }
        npvYear.setDisplayedValues(yearValues);
        // Month values 0 to 11 show "1" to "12", so a month's value is always the real month minus
        // 1.
        npvMonth.setMinValue(0);
        npvMonth.setMaxValue(11);
        npvMonth.setDisplayedValues(new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"});
        // With no stored birthday the pickers start on today; otherwise they start on the stored
        // date, with the day list sized to that month.
        if (TextUtils.isEmpty(birthyear)) {
            //月份天数
            int monthDays = DateTimeUtils.getDaysInMonth(initYear, initMonth);
            String[] dayValues = new String[monthDays];
            for (int i = 0; i < monthDays; i++) {
                dayValues[i] = (i + 1) + "";
            }
            npvDay.setDisplayedValues(dayValues);
            //设置年月日初始值
            npvYear.setValue(initYear - minyear);
            npvMonth.setValue(initMonth - 1);
            npvDay.setValue(initDay - 1);
        } else {
            //月份天数
            int monthDays = DateTimeUtils.getDaysInMonth(Integer.parseInt(birthyear), Integer.parseInt(birthmonth));
            String[] dayValues = new String[monthDays];
            for (int i = 0; i < monthDays; i++) {
                dayValues[i] = (i + 1) + "";
            }
            npvDay.setDisplayedValues(dayValues);
            // The stored strings are parsed to ints and turned into indexes, e.g. month "4"
            // becomes index 3 and day "9" becomes index 8.
            npvYear.setValue(Integer.parseInt(birthyear) - minyear);
            npvMonth.setValue(Integer.parseInt(birthmonth) - 1);
            npvDay.setValue(Integer.parseInt(birthday) - 1);
        }

        //设置监听
        npvYear.setOnValueChangedListener(new NumberPickerView.OnValueChangedListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                // Only February (month index 1) changes length with the year, so the day list is
                // rebuilt only when February is selected.
                if (npvMonth.getValue() == 1) {
                    int monthDays = DateTimeUtils.getDaysInMonth((newVal+1946), 2);
                    String[] dayValues = new String[monthDays];
                    for (int i = 0; i < monthDays; i++) {
                        dayValues[i] = (i + 1) + "";
                    }
                    npvDay.setDisplayedValues(dayValues);
                }
            }
        });
        npvMonth.setOnValueChangedListener(new NumberPickerView.OnValueChangedListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                // Changing the month resizes the day list to that month in the selected year, e.g.
                // index 3 gives month 4 and that month's day count.
                int monthDays = DateTimeUtils.getDaysInMonth((npvYear.getValue()+1946), (newVal+1));
                String[] dayValues = new String[monthDays];
                for (int i = 0; i < monthDays; i++) {
                    dayValues[i] = (i + 1) + "";
                }
                npvDay.setDisplayedValues(dayValues);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                birthdayDialog.dismiss();
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picked indexes are turned back into calendar values by the same offsets, e.g.
                // month index 2 becomes 3 and day index 8 becomes 9.
                int selectedMonth = npvMonth.getPickedIndexRelativeToRaw()+1;
                int selectedYear = npvYear.getPickedIndexRelativeToRaw()+1946;
                int selectedDay = npvDay.getPickedIndexRelativeToRaw()+1;
                updateBirthday(selectedYear, selectedMonth, selectedDay);
            }
        });
    }

    /*修改生日*/
    private void updateBirthday(final int year, final int month, final int day) {
        // The birthday is sent as "year,month,day" under the "birthday" field. On success the
        // stored parts and label are updated and the dialog closes; on error it stays open.
        Call<BaseResponse> birthdayCall = apiService.postUpdateProfile(year + "," + month + "," + day, "birthday");
        birthdayCall.enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                Toast.makeText(UserSettingActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                birthYear = String.valueOf(year);
                birthMonth = String.valueOf(month);
                birthDay = String.valueOf(day);
                pivBirthday.setTvDescribe(year + "-" + month + "-" + day);
                birthdayDialog.dismiss();
            }

            @Override
            public void onError(int statusCode, String errMsg) {
                Toast.makeText(UserSettingActivity.this, errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /*显示选择性别的对话框*/
    private void showSexDialog(final String sex) {
        // The sex parameter captures the value at open time and shadows the field; taps change
        // only selectedSex and the check icons.
        sexDialog = new AlertDialog.Builder(context, R.style.dialog_center).create();
        Window window = sexDialog.getWindow();
        sexDialog.show();
        window.setContentView(R.layout.alertdialog_sex_set);

        LinearLayout layoutMan = (LinearLayout) window.findViewById(R.id.layout_man);
        LinearLayout layoutWoman = (LinearLayout) window.findViewById(R.id.layout_woman);
        final ImageView iconWoman = (ImageView) window.findViewById(R.id.icon_woman);
        final ImageView iconMan = (ImageView) window.findViewById(R.id.icon_man);

        //根据性别设定默认选中
        selectedSex = sex;
        // "0" preselects the woman option; any other value preselects the man option.
        if (sex.equals("0")) {
            iconMan.setImageResource(R.drawable.icon_sexset_man_uncheck);
            iconWoman.setImageResource(R.drawable.icon_sexset_woman_checked);
        } else {
            iconMan.setImageResource(R.drawable.icon_sexset_man_checked);
            iconWoman.setImageResource(R.drawable.icon_sexset_woman_uncheck);
        }

        Button btnConfirm = (Button) window.findViewById(R.id.btn_comfirm);

        layoutMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iconMan.setImageResource(R.drawable.icon_sexset_man_checked);
                iconWoman.setImageResource(R.drawable.icon_sexset_woman_uncheck);
                selectedSex = "1";
            }
        });

        layoutWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iconMan.setImageResource(R.drawable.icon_sexset_man_uncheck);
                iconWoman.setImageResource(R.drawable.icon_sexset_woman_checked);
                selectedSex = "0";
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The update is posted only when the choice differs from the value at open time,
                // and the dialog closes either way.
                if (!selectedSex.equals(sex)) {
                    updateSex(selectedSex);
                }
                sexDialog.dismiss();
            }
        });
    }

    /*修改性别*/
    private void updateSex(final String sex) {
        // The field and label change only after the server accepts; values other than "0" and "1"
        // update the field but leave the label as it was.
        Call<BaseResponse> sexCall = apiService.postUpdateProfile(String.valueOf(sex), "sex");
        sexCall.enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                UserSettingActivity.this.sex = sex;
                Toast.makeText(UserSettingActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                if (UserSettingActivity.this.sex.equals("0")) {
                    pivSex.setTvDescribe("女");
                } else if (UserSettingActivity.this.sex.equals("1")) {
                    pivSex.setTvDescribe("男");
                }
            }

            @Override
            public void onError(int statusCode, String errMsg) {
                Toast.makeText(UserSettingActivity.this, errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /*绑定第三方*/
    private void bindThirdParty(String type, String accesstoken, String openid) {
        // Posts the platform token and openid with the "android" marker. On success the profile is
        // reloaded so the binding flags and buttons show the new state.
        Call<BaseResponse> bindCall = apiService.postUserBind("android", accesstoken, openid, type);
        bindCall.enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                Toast.makeText(UserSettingActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                loadPersonalDetail();
            }

            @Override
            public void onError(int statusCode, String errMsg) {
                Toast.makeText(UserSettingActivity.this, errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Explains the camera and storage request before it is repeated; confirming calls proceed()
     * and refusing calls cancel().
     */
    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showCameraPermissionRationale(final PermissionRequest request) {
        new MyDailogBuilder(context)
                .setTitle("温馨提示")
                .setContentText("开启摄像头权限及读写图片权限，允许拍摄照片并读写")
                .setConfirmButton("开启", new MyDailogBuilder.ConfirmListener() {
                    @Override
                    public void onConfirm(AlertDialog dialog) {
                        request.proceed();
                        dialog.dismiss();
                    }
                })
                .setCancelButton("拒绝", new MyDailogBuilder.CancelListener() {
                    @Override
                    public void onCancel(AlertDialog dialog) {
                        request.cancel();
                        dialog.dismiss();
                    }
                })
                .create()
                .show();

    }

}
