package com.valrira.physicalsc;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import com.valrira.physicalsc.activity.APPShareActivity;
import com.valrira.physicalsc.activity.FeedbackActivity;
import com.valrira.physicalsc.activity.CashBackActivity;
import com.valrira.physicalsc.activity.MessageActivity;
import com.valrira.physicalsc.activity.MessageDetailActivity;
import com.valrira.physicalsc.activity.MyTaskActivity;
import com.valrira.physicalsc.activity.OrderActivity;
import com.valrira.physicalsc.activity.OrderMessageActivity;
import com.valrira.physicalsc.activity.VideoDetailActivity;
import com.valrira.physicalsc.activity.SubmitFeedActivity;
import com.valrira.physicalsc.bean.SuperRemindBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import android.os.Looper;
import server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MessagesTest extends AppTestBase {

    private static void remind(Backend.Account a, int id, String status) {
        message(a, id, "2", "提醒" + id, status);
    }

    private static void message(Backend.Account a, int id, String type, String text, String status) {
        a.messages.add(Backend.obj("id", String.valueOf(id), "uid", String.valueOf(a.id), "dateline", "2024-05-0" + (id % 9 + 1) + " 10:00:00",
                "tid", "0", "type", type, "message", text, "isdel", "0", "relatedid", "0", "smid", "0", "status", status));
    }

    private static View row(RecyclerView rv, int i) {
        layout(rv);
        return rv.getChildAt(i);
    }

    @Test
    public void theBannerLinkOpensTheMessageCentreAndAReminderOpensItsDetail() {
        final Backend.Account a = backend.newAccount("13900000415", "123456");
        message(a, 50, "2", "新课上线<a href=\"course?chapter_id=101&video_id=7\">课程</a>", "0");
        signIn(a.phone);
        Intent open = bannerLink("11");
        assertEquals(MessageActivity.class.getName(), open.getComponent().getClassName());
        final MessageActivity centre = launch(MessageActivity.class, open);
        waitFor("reminders", () -> centre.mainData.getSuperRemindBean() != null);

        tap(row(centre.rvMessage, 2).findViewById(R.id.content_view));
        waitFor("marked read", () -> "1".equals(status(a, "50")));
        MessageDetailActivity detail = launch(MessageDetailActivity.class, nextStarted(centre));
        assertEquals("消息详情", detail.topbar.getTv_title().getText().toString());
        assertEquals("新课上线点击查看", detail.tvDetail.getText().toString());
        Spanned text = (Spanned) detail.tvDetail.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(detail.tvDetail);
        Intent video = nextStarted(detail);
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("101", video.getStringExtra("cid"));
        assertEquals("7", video.getStringExtra("vid"));

        MessageDetailActivity two = launch(MessageDetailActivity.class, new Intent().putExtra("type", "remind")
                .putExtra("message", "<a href=\"course?chapter_id=101\">一</a>和<a href=\"course?chapter_id=102\">二</a>上线"));
        assertEquals("和上线点击查看", two.tvDetail.getText().toString());
    }

    @Test
    public void orderMessagesOpenFromTheCentreAndAnOrderDetailOpensTheOrders() {
        final Backend.Account a = backend.newAccount("13900000416", "123456");
        message(a, 60, "1", "您的订单已支付成功", "0");
        signIn(a.phone);
        final MessageActivity centre = launch(MessageActivity.class, new Intent(app(), MessageActivity.class));
        waitFor("order row", () -> centre.mainData.getMessageDataBean() != null);
        assertTrue(texts(row(centre.rvMessage, 1)).contains("您的订单已支付成功"));
        tap(row(centre.rvMessage, 1).findViewById(R.id.content_view));
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(centre).getNextStartedActivityForResult();
        assertEquals(4220, started.requestCode);

        final OrderMessageActivity orders = launch(OrderMessageActivity.class, started.intent);
        waitFor("order messages", () -> orders.messages.size() == 1);
        tap(row(orders.menuRecyclerViewMessage, 0).findViewById(R.id.content_view));
        waitFor("marked read", () -> "1".equals(status(a, "60")));
        MessageDetailActivity detail = launch(MessageDetailActivity.class, nextStarted(orders));
        assertEquals("订单详情", detail.topbar.getTv_title().getText().toString());
        assertEquals("您的订单已支付成功", detail.tvDetail.getText().toString());
        tap(detail.rlContent);
        Intent list = nextStarted(detail);
        assertEquals(OrderActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(1, list.getIntExtra("type", -1));

        orders.onBackPressed();
        assertEquals(1, shadowOf(orders).getResultCode());
        shadowOf(centre).receiveResult(started.intent, 1, null);
        shadowOf(Looper.getMainLooper()).idle();
        View orderRow = row(centre.rvMessage, 1);
        assertEquals(app().getString(R.string.no_orders), ((TextView) orderRow.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals(View.GONE, orderRow.findViewById(R.id.tv_badge).getVisibility());
    }

    @Test
    public void theBannerLinkOpensMyTasks() {
        signIn(backend.newAccount("13900000417", "123456").phone);
        Intent open = bannerLink("14");
        assertEquals(MyTaskActivity.class.getName(), open.getComponent().getClassName());
        MyTaskActivity tasks = launch(MyTaskActivity.class, open);
        assertFalse(tasks.isFinishing());
    }

    @Test
    public void theCashBackInviteShowsTheQrCardAndTheShareSendsNothing() {
        final Backend.Account a = backend.newAccount("13900000418", "123456");
        a.rebateJoined = true;
        a.cashBackPhone = a.phone;
        signIn(a.phone);
        final CashBackActivity act = launch(CashBackActivity.class, new Intent(app(), CashBackActivity.class));
        waitFor("joined panel", () -> act.tvInviteAgain.isShown());
        tap(act.tvInviteAgain);
        waitFor("QR card", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(act.inviteUrl.endsWith("invite_code=" + a.inviteid + "&user_device=479"));
        Dialog card = ShadowDialog.getLatestDialog();
        assertNotNull(((BitmapDrawable) ((ImageView) card.findViewById(R.id.iv_user_qrcode)).getDrawable()).getBitmap());
        // the share stand-in answers "not installed": nothing is sent or logged
        tap(card.findViewById(R.id.layout_wechat));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(card.isShowing());
        assertEquals(0, a.shares);
    }

    private static String status(Backend.Account a, String id) {
        for (com.google.gson.JsonObject m : a.messages) {
            if (Backend.s(m, "id").equals(id)) {
                return Backend.s(m, "status");
            }
        }
        return null;
    }

    @Test
    public void messageCentrePagesRemindersAndMarksReadAndDeletesInEditMode() {
        final Backend.Account a = backend.newAccount("13900000411", "123456");
        for (int k = 2; k <= 12; k++) {
            remind(a, k, "0");
        }
        signIn(a.phone);
        final MessageActivity act = launch(MessageActivity.class, new Intent(app(), MessageActivity.class));
        waitFor("reminders", () -> act.mainData.getSuperRemindBean() != null);
        assertEquals(10, act.mainData.getSuperRemindBean().size());
        assertEquals(View.VISIBLE, act.topBar.getTv_right().getVisibility());

        act.onLoadMore();
        waitFor("page 2", () -> act.mainData.getSuperRemindBean().size() == 12);
        act.onLoadMore();
        waitFor("end", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            return "没有更多数据了".equals(ShadowToast.getTextOfLatestToast());
        });
        assertEquals(12, act.mainData.getSuperRemindBean().size());

        // edit mode: select all, then one row unchecked clears "all"
        tap(act.topBar.getTv_right());
        assertEquals(View.VISIBLE, act.layoutBtn.getVisibility());
        tap(act.cbAll);
        for (SuperRemindBean b : act.mainData.getSuperRemindBean()) {
            assertTrue(b.getChecked());
        }
        SuperRemindBean first = act.mainData.getSuperRemindBean().get(0);
        tap(row(act.rvMessage, 2).findViewById(R.id.cb_item));
        assertFalse(act.cbAll.isChecked());
        tap(act.btnReaded);
        assertEquals(View.GONE, act.layoutBtn.getVisibility());
        final SuperRemindBean second = act.mainData.getSuperRemindBean().get(1);
        waitFor("marked read", () -> "1".equals(second.getStatus()));
        assertEquals("1", status(a, second.getId()));
        assertEquals("0", status(a, first.getId()));

        tap(act.topBar.getTv_right());
        tap(row(act.rvMessage, 2).findViewById(R.id.cb_item));
        tap(act.btnDelete);
        waitFor("deleted", () -> act.mainData.getSuperRemindBean().size() == 11);
        assertEquals(null, status(a, first.getId()));

        tap(act.topBar.getTv_right());
        tap(act.btnDelete);
        assertEquals("还未选择删除内容", ShadowToast.getTextOfLatestToast());
    }

    private static String writeJpeg(File f, int width, int height) throws Exception {
        try (FileOutputStream out = new FileOutputStream(f)) {
            android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f.getAbsolutePath();
    }

    private static String cameraShot(final SubmitFeedActivity submit, int width, int height, final int index) throws Exception {
        tap(submit.ivAdd);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_camera));
        Intent camera = nextStarted(submit);
        writeJpeg(new File(submit.picPath), width, height);
        shadowOf(submit).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        waitFor("photo uploaded", () -> submit.feedImages.size() > index && submit.feedImages.get(index).imageUrl != null);
        return submit.feedImages.get(index).imageUrl;
    }

    @Test
    public void feedbackIsSubmittedWithAnUploadedPhotoAndListed() throws Exception {
        final Backend.Account a = backend.newAccount("13900000412", "123456");
        signIn(a.phone);
        final FeedbackActivity list = launch(FeedbackActivity.class, new Intent(app(), FeedbackActivity.class));
        waitFor("empty list", () -> list.layoutBlank.getVisibility() == View.VISIBLE);
        tap(list.tvFeedback);
        Intent next = nextStarted(list);
        assertEquals(SubmitFeedActivity.class.getName(), next.getComponent().getClassName());

        next.putExtra("imgPathName", writeJpeg(new File(app().getCacheDir(), "fb.jpg"), 20, 20));
        final SubmitFeedActivity submit = launch(SubmitFeedActivity.class, next);
        waitFor("photo uploaded", () -> submit.feedImages.get(0).imageUrl != null);
        final String url = submit.feedImages.get(0).imageUrl;
        assertTrue(backend.images.containsKey(url));

        // two camera shots; the large one is previewed sampled down, then removed from its preview
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String second = cameraShot(submit, 20, 20, 1);
        cameraShot(submit, 3000, 4000, 2);
        assertTrue(((BitmapDrawable) submit.photoViews.get(2).getDrawable()).getBitmap().getHeight() < 4000);
        tap(submit.llIvs.getChildAt(2).findViewById(R.id.iv));
        tap(submit.btnRemove);

        tap(submit.topbar.getTv_right());
        assertEquals("请输入您的问题描述", ShadowToast.getTextOfLatestToast());
        assertEquals(0, a.feedback.size());

        submit.editFeedback.setText("视频打不开");
        tap(submit.topbar.getTv_right());
        waitFor("submitted", submit::isFinishing);
        assertEquals(1, a.feedback.size());
        assertTrue(Backend.s(a.feedback.get(0), "content").startsWith("视频打不开"));
        assertEquals("[\"" + url + "\",\"" + second + "\"]", a.feedback.get(0).getAsJsonArray("images").toString());

        final FeedbackActivity again = launch(FeedbackActivity.class, new Intent(app(), FeedbackActivity.class));
        waitFor("listed", () -> texts(again.rvFeedback).contains("视频打不开"));
    }

    @Test
    public void aFailedUploadRemovesThePhoto() throws Exception {
        signIn(backend.newAccount("13900000413", "123456").phone);
        File empty = new File(app().getCacheDir(), "empty.jpg");
        empty.createNewFile();
        Intent intent = new Intent(app(), SubmitFeedActivity.class).putExtra("imgPathName", empty.getAbsolutePath());
        final SubmitFeedActivity submit = launch(SubmitFeedActivity.class, intent);
        waitFor("upload refused", () -> submit.feedImages.isEmpty());
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        assertEquals(0, submit.llIvs.getChildCount());
        assertEquals(View.VISIBLE, submit.ivAdd.getVisibility());
    }

    @Test
    public void shareShowsTheInviteCodeAndTheShareStandInSaysNotInstalled() {
        final Backend.Account a = backend.newAccount("13900000414", "123456");
        backend.newAccount("13900001402", "123456").invitedBy = a.id; // a friend with no avatar
        signIn(a.phone);
        final APPShareActivity act = launch(APPShareActivity.class, new Intent(app(), APPShareActivity.class));
        waitFor("code", () -> a.inviteid.equals(act.tvCode.getText().toString()));
        assertEquals(1, act.userList.size());
        tap(act.btnShare);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.layout_wechat));
        // the share stand-in answers "not installed": the share ends in onError, which closes the wait
        waitFor("share ended", () -> !act.loadingDialog.isShowing());
        assertEquals(0, a.shares);
    }
}
