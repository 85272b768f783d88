package com.valrira.physicalsc;

import android.content.Intent;
import android.view.View;

import com.valrira.physicalsc.activity.APPShareActivity;
import com.valrira.physicalsc.activity.FeedbackActivity;
import com.valrira.physicalsc.activity.MessageActivity;
import com.valrira.physicalsc.activity.SubmitFeedActivity;
import com.valrira.physicalsc.bean.SuperRemindBean;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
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
        a.messages.add(Backend.obj("id", String.valueOf(id), "uid", String.valueOf(a.id), "dateline", "2024-05-0" + (id % 9 + 1) + " 10:00:00",
                "tid", "0", "type", "2", "message", "提醒" + id, "isdel", "0", "relatedid", "0", "smid", "0", "status", status));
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
        act.topBar.getTv_right().performClick();
        assertEquals(View.VISIBLE, act.layoutBtn.getVisibility());
        act.cbAll.setChecked(true);
        for (SuperRemindBean b : act.mainData.getSuperRemindBean()) {
            assertTrue(b.getChecked());
        }
        SuperRemindBean first = act.mainData.getSuperRemindBean().get(0);
        first.setChecked(false);
        act.onItemChecked(false);
        assertFalse(act.cbAll.isChecked());
        act.onClick(act.btnReaded);
        assertEquals(View.GONE, act.layoutBtn.getVisibility());
        final SuperRemindBean second = act.mainData.getSuperRemindBean().get(1);
        waitFor("marked read", () -> "1".equals(second.getStatus()));
        assertEquals("1", status(a, second.getId()));
        assertEquals("0", status(a, first.getId()));

        act.topBar.getTv_right().performClick();
        first.setChecked(true);
        act.onClick(act.btnDelete);
        waitFor("deleted", () -> act.mainData.getSuperRemindBean().size() == 11);
        assertEquals(null, status(a, first.getId()));

        act.topBar.getTv_right().performClick();
        act.onClick(act.btnDelete);
        assertEquals("还未选择删除内容", ShadowToast.getTextOfLatestToast());
    }

    private static String writeJpeg(String name) throws Exception {
        File f = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f.getAbsolutePath();
    }

    @Test
    public void feedbackIsSubmittedWithAnUploadedPhotoAndListed() throws Exception {
        final Backend.Account a = backend.newAccount("13900000412", "123456");
        signIn(a.phone);
        final FeedbackActivity list = launch(FeedbackActivity.class, new Intent(app(), FeedbackActivity.class));
        waitFor("empty list", () -> list.layoutBlank.getVisibility() == View.VISIBLE);
        list.tvFeedback.performClick();
        Intent next = nextStarted(list);
        assertEquals(SubmitFeedActivity.class.getName(), next.getComponent().getClassName());

        next.putExtra("imgPathName", writeJpeg("fb.jpg"));
        final SubmitFeedActivity submit = launch(SubmitFeedActivity.class, next);
        waitFor("photo uploaded", () -> submit.feedImages.get(0).imageUrl != null);
        final String url = submit.feedImages.get(0).imageUrl;
        assertTrue(backend.images.containsKey(url));

        submit.topbar.getTv_right().performClick();
        assertEquals("请输入您的问题描述", ShadowToast.getTextOfLatestToast());
        assertEquals(0, a.feedback.size());

        submit.editFeedback.setText("视频打不开");
        submit.topbar.getTv_right().performClick();
        waitFor("submitted", submit::isFinishing);
        assertEquals(1, a.feedback.size());
        assertTrue(Backend.s(a.feedback.get(0), "content").startsWith("视频打不开"));
        assertEquals(url, a.feedback.get(0).getAsJsonArray("images").get(0).getAsString());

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
        signIn(a.phone);
        final APPShareActivity act = launch(APPShareActivity.class, new Intent(app(), APPShareActivity.class));
        waitFor("code", () -> a.inviteid.equals(act.tvCode.getText().toString()));
        act.btnShare.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_wechat).performClick();
        // the share stand-in answers "not installed": the share ends in onError, which closes the wait
        waitFor("share ended", () -> !act.loadingDialog.isShowing());
        assertEquals(0, a.shares);
    }
}
