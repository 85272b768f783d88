package com.valrira.physicalsc;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.valrira.physicalsc.activity.AboutCJKTActivity;
import com.valrira.physicalsc.activity.GradeSettingActivity;
import com.valrira.physicalsc.activity.LoginActivity;
import com.valrira.physicalsc.activity.NamesettingActivity;
import com.valrira.physicalsc.activity.NickSettingActivity;
import com.valrira.physicalsc.activity.PlaceSettingActivity;
import com.valrira.physicalsc.activity.SchoolSettingActivity;
import com.valrira.physicalsc.activity.SetDownloadPathActivity;
import com.valrira.physicalsc.activity.SettingActivity;
import com.valrira.physicalsc.activity.UserSettingActivity;
import com.valrira.physicalsc.net.TokenStore;
import com.valrira.physicalsc.service.UpDataService;
import com.valrira.physicalsc.view.NumberPickerView;

import android.os.Environment;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.SharedPrefsUtils;
import prefs.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileAndSettingsTest extends AppTestBase {

    /** FileProvider keeps its roots in a static cache; each Robolectric test has new storage dirs. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    private UserSettingActivity openProfile(final Backend.Account a) {
        final UserSettingActivity act = launch(UserSettingActivity.class, new Intent(app(), UserSettingActivity.class));
        waitFor("profile", () -> a.nick.equals(act.pivNick.getDescrible()));
        return act;
    }

    private static void writeJpeg(String path) throws Exception {
        new File(path).getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Test
    public void profileShowsTheAccountAndChangesAvatarSexAndBirthday() throws Exception {
        final Backend.Account a = backend.newAccount("13900000401", "123456");
        signIn(a.phone);
        final UserSettingActivity act = openProfile(a);
        assertEquals("男", act.pivSex.getDescrible());
        assertEquals("未设置", act.pivBirthday.getDescrible());
        assertEquals("未设置", act.pivGrades.getDescrible());

        tap(act.pivSex);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_comfirm));
        waitFor("dialog closed", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("1", a.sex);
        assertEquals("男", act.pivSex.getDescrible());

        tap(act.pivSex);
        Dialog sex = ShadowDialog.getLatestDialog();
        tap(sex.findViewById(R.id.layout_woman));
        tap(sex.findViewById(R.id.btn_comfirm));
        waitFor("sex saved", () -> "女".equals(act.pivSex.getDescrible()));
        assertEquals("0", a.sex);

        tap(act.pivBirthday);
        Dialog birthday = ShadowDialog.getLatestDialog();
        Calendar now = Calendar.getInstance();
        NumberPickerView month = birthday.findViewById(R.id.npv_month);
        assertEquals(String.valueOf(now.get(Calendar.MONTH) + 1), month.getDisplayedValues()[month.getValue()]);
        tap(birthday.findViewById(R.id.tv_sure));
        waitFor("birthday saved", () -> !a.birthYear.isEmpty());
        String today = now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DAY_OF_MONTH);
        assertEquals(today, a.birthYear + "-" + a.birthMonth + "-" + a.birthDay);
        assertEquals(today, act.pivBirthday.getDescrible());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(act.layoutAvatar);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.layout_photo));
        Intent camera = nextStarted(act);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        writeJpeg(act.cameraImagePath);
        shadowOf(act).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = nextStarted(act);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        writeJpeg(act.cropImagePath);
        shadowOf(act).receiveResult(crop, Activity.RESULT_OK, null);
        waitFor("avatar uploaded", () -> shadowOf(act).getResultCode() == 5020);
        assertEquals(a.avatar, shadowOf(act).getResultIntent().getStringExtra("avatar"));
        assertTrue(backend.images.containsKey(a.avatar));
    }

    @Test
    public void theAvatarCanComeFromTheGallery() throws Exception {
        final Backend.Account a = backend.newAccount("13900000406", "123456");
        signIn(a.phone);
        final UserSettingActivity act = openProfile(a);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "com.android.documentsui";
        picker.activityInfo.name = "com.android.documentsui.picker.PickActivity";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_OPEN_DOCUMENT)
                .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"), picker);

        tap(act.layoutAvatar);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.layout_choose));
        Intent gallery = nextStarted(act);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, gallery.getAction());
        File picked = new File(app().getCacheDir(), "picked.jpg");
        writeJpeg(picked.getAbsolutePath());
        shadowOf(act).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = nextStarted(act);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(Uri.fromFile(picked), crop.getData());
        writeJpeg(act.cropImagePath);
        shadowOf(act).receiveResult(crop, Activity.RESULT_OK, null);
        waitFor("avatar uploaded", () -> shadowOf(act).getResultCode() == 5020);
        assertTrue(backend.images.containsKey(a.avatar));

        // two pictures in the same second get addresses of their own (a cached image would show the old one)
        int uploaded = backend.images.size();
        shadowOf(act).receiveResult(crop, Activity.RESULT_OK, null);
        shadowOf(act).receiveResult(crop, Activity.RESULT_OK, null);
        waitFor("two more uploads", () -> backend.images.size() == uploaded + 2);
    }

    private static void click(ListView lv, int position) {
        lv.performItemClick(null, position, position);
    }

    @Test
    public void eachEditorSavesAndTheProfileShowsIt() {
        final Backend.Account a = backend.newAccount("13900000402", "123456");
        signIn(a.phone);
        UserSettingActivity profile = openProfile(a);

        tap(profile.pivName);
        final NamesettingActivity name = launch(NamesettingActivity.class, nextStarted(profile));
        tap(name.btnComplete);
        assertEquals("姓名不能空", ShadowToast.getTextOfLatestToast());
        name.editName.setText("张小明");
        tap(name.btnComplete);
        waitFor("name saved", name::isFinishing);
        assertEquals("张小明", a.realname);

        tap(profile.pivNick);
        final NickSettingActivity nick = launch(NickSettingActivity.class, nextStarted(profile));
        nick.editNick.setText("物理小达人");
        tap(nick.btnComplete);
        waitFor("nick saved", nick::isFinishing);
        assertEquals("物理小达人", a.nick);
        assertEquals("物理小达人", shadowOf(nick).getResultIntent().getStringExtra("nick"));

        tap(profile.pivGrades);
        final GradeSettingActivity grade = launch(GradeSettingActivity.class, nextStarted(profile));
        click(grade.listview, 7);
        waitFor("class list", () -> grade.listview.getAdapter() == grade.classAdapter);
        click(grade.listview, 2);
        waitFor("grade saved", grade::isFinishing);
        assertEquals("1008", a.grade);
        assertEquals("3", a.classes);

        tap(profile.pivPlace);
        final PlaceSettingActivity place = launch(PlaceSettingActivity.class, nextStarted(profile));
        waitFor("provinces", () -> place.items.size() == 2);
        click(place.listview, 0);
        waitFor("cities", () -> place.level == PlaceSettingActivity.LEVEL_CITY);
        click(place.listview, 0);
        waitFor("districts", () -> place.level == PlaceSettingActivity.LEVEL_DISTRICT);
        assertEquals("东城区", place.items.get(0).name);
        assertEquals("海淀区", place.items.get(1).name);
        place.onBackPressed();
        assertEquals(PlaceSettingActivity.LEVEL_CITY, place.level);
        assertEquals("北京市", place.items.get(0).name);
        click(place.listview, 0);
        waitFor("districts again", () -> place.level == PlaceSettingActivity.LEVEL_DISTRICT);
        click(place.listview, 1);
        waitFor("area saved", place::isFinishing);
        assertEquals("110108", a.area);

        profile = openProfile(a);
        tap(profile.pivSchool);
        final SchoolSettingActivity school = launch(SchoolSettingActivity.class, nextStarted(profile));
        waitFor("schools", () -> school.schoolList.size() == 1);
        click(school.listview, 0);
        waitFor("school saved", school::isFinishing);
        assertEquals("1", a.school);

        final UserSettingActivity shown = openProfile(a);
        assertEquals("张小明", shown.pivName.getDescrible());
        assertEquals("初二3班", shown.pivGrades.getDescrible());
        assertEquals("北京市北京市海淀区", shown.pivPlace.getDescrible());
        assertEquals("海淀实验中学", shown.pivSchool.getDescrible());
    }

    @Test
    public void aSchoolNeedsAreaAndGradeFirst() {
        final Backend.Account a = backend.newAccount("13900000403", "123456");
        signIn(a.phone);
        UserSettingActivity profile = openProfile(a);
        tap(profile.pivSchool);
        assertNull(nextStarted(profile));
        assertEquals(app().getString(R.string.choose_area_and_grade_then_school), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsSwitchesCacheDownloadPathAboutAndLogout() throws Exception {
        final Backend.Account a = backend.newAccount("13900000404", "123456");
        signIn(a.phone);
        File cached = new File(app().getCacheDir(), "x.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        final SettingActivity set = launch(SettingActivity.class, new Intent(app(), SettingActivity.class));
        waitFor("summary", () -> a.nick.equals(set.tvNick.getText().toString()));
        assertTrue(set.pivClearCache.getDescrible().endsWith("KB"));

        tap(set.sbNetSet);
        tap(set.sbPush);
        assertTrue(SpUtils.getBoolean(app(), "CARD_NET_SWITCH"));
        assertTrue(SpUtils.getBoolean(app(), "PUSH_SWITCH"));

        tap(set.pivClearCache);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        assertFalse(cached.exists());
        assertEquals("0K", set.pivClearCache.getDescrible());

        tap(set.pivDirStore);
        SetDownloadPathActivity path = launch(SetDownloadPathActivity.class, nextStarted(set));
        int last = path.storageBeans.size() - 1;
        path.listViewStorage.performItemClick(null, last, last);
        assertEquals(path.storageBeans.get(last).getStoragePath(), SharedPrefsUtils.getValue(app(), "DOWNLOAD_PATH", "none"));

        tap(set.pivAbout);
        AboutCJKTActivity about = launch(AboutCJKTActivity.class, nextStarted(set));
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(about.findViewById(R.id.piv_phone));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_call));
        Intent call = nextStarted(about);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + app().getString(R.string.cjkt_phone), call.getDataString());
        tap(about.findViewById(R.id.piv_agreement));
        assertEquals("com.valrira.physicalsc.activity.UseAgreementActivity", nextStarted(about).getComponent().getClassName());

        tap(set.cvLogout);
        assertNull(TokenStore.getTokenStore().getToken());
        assertEquals(1, shadowOf(set).getResultCode());
        assertEquals(LoginActivity.class.getName(), nextStarted(set).getComponent().getClassName());
    }

    @Test
    public void theUpdateDownloadsFromTheServerAndAFailedOneInstallsNothing() {
        backend.seed.getAsJsonObject("app_version").addProperty("versionCode", BuildConfig.VERSION_CODE + 1); // a newer release on the server
        signIn(backend.newAccount("13900000405", "123456").phone);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // as on a device, the public Download folder lies inside external storage
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        final SettingActivity set = launch(SettingActivity.class, new Intent(app(), SettingActivity.class));
        tap(set.pivCheckUpdata);
        waitFor("update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        Intent start = shadowOf(app()).getNextStartedService();
        assertEquals(UpDataService.class.getName(), start.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "download/physicalsc.apk", start.getStringExtra("apkUrl"));

        UpDataService service = Robolectric.buildService(UpDataService.class, start).create().get();
        service.onHandleIntent(start);
        Intent install = shadowOf(app()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("physicalsc 1.0.6", new String(backend.downloads.get("download/physicalsc.apk")));
        assertTrue(new File(service.apkPath).length() > 0);

        Intent bad = new Intent(start).putExtra("apkUrl", backend.baseUrl() + "download/none.apk").putExtra("versionName", "9.9.9");
        service = Robolectric.buildService(UpDataService.class, bad).create().get();
        service.onHandleIntent(bad);
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(new File(service.apkPath).exists());
        backend.seed.getAsJsonObject("app_version").addProperty("versionCode", BuildConfig.VERSION_CODE + 0);
    }
}
