package app.util;

import android.app.Activity;
import android.graphics.Bitmap;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import event.Event;
import event.EventBus;

/**
 * 通过友盟分享到微信/朋友圈、QQ/QQ空间、微博。
 * 分享结束后在 EventBus 上发一个 Event&lt;Boolean&gt;：成功为 true，失败或取消为 false，
 * 分享页据此关闭加载框。
 * scene：1 为微信好友/QQ 好友，0 为朋友圈/QQ 空间。
 * thumbSize：图片分享时缩略图为原图的 1/thumbSize；网页分享的缩略图直接用图片链接。
 */
public class ShareUtils {

    /**
     * 分享结果转成 Event&lt;Boolean&gt; 发到 EventBus
     */
    private static final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            EventBus.getInstance().post(new Event<>(Boolean.TRUE));
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            EventBus.getInstance().post(new Event<>(Boolean.FALSE));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            EventBus.getInstance().post(new Event<>(Boolean.FALSE));
        }
    };

    /**
     * 网页分享到微信(scene 1)或朋友圈(scene 0)
     */
    public static void shareToWechat(Activity activity, String title, String text, String url, String imageUrl,
                                     int scene, int thumbSize) {
        shareWeb(activity, scene == 1 ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE, title, text, url, imageUrl);
    }

    /**
     * 图片分享到微信(scene 1)或朋友圈(scene 0)
     */
    public static void shareToWechat(Activity activity, String title, String text, int imageRes, Bitmap bitmap,
                                     String url, int scene, int thumbSize) {
        shareImage(activity, scene == 1 ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE, text, imageRes, bitmap, thumbSize);
    }

    /**
     * 网页分享到 QQ(scene 1)或 QQ 空间(scene 0)
     */
    public static void shareToQQ(Activity activity, String title, String text, String url, String imageUrl,
                                 int scene, int thumbSize) {
        shareWeb(activity, scene == 1 ? SHARE_MEDIA.QQ : SHARE_MEDIA.QZONE, title, text, url, imageUrl);
    }

    /**
     * 图片分享到 QQ(scene 1)或 QQ 空间(scene 0)
     */
    public static void shareToQQ(Activity activity, String title, String text, int imageRes, Bitmap bitmap,
                                 String url, int scene, int thumbSize) {
        shareImage(activity, scene == 1 ? SHARE_MEDIA.QQ : SHARE_MEDIA.QZONE, text, imageRes, bitmap, thumbSize);
    }

    /**
     * 网页分享到微博
     */
    public static void shareToWeibo(Activity activity, String title, String text, String url, String imageUrl,
                                    int thumbSize) {
        shareWeb(activity, SHARE_MEDIA.SINA, title, text, url, imageUrl);
    }

    /**
     * 图片分享到微博
     */
    public static void shareToWeibo(Activity activity, String title, String text, int imageRes, Bitmap bitmap,
                                    String url, int thumbSize) {
        shareImage(activity, SHARE_MEDIA.SINA, text, imageRes, bitmap, thumbSize);
    }

    private static void shareWeb(Activity activity, SHARE_MEDIA platform, String title, String text, String url,
                                 String imageUrl) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(text);
        if (imageUrl != null && imageUrl.length() > 0) {
            web.setThumb(new UMImage(activity, imageUrl));
        }
        new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    private static void shareImage(Activity activity, SHARE_MEDIA platform, String text, int imageRes, Bitmap bitmap,
                                   int thumbSize) {
        UMImage image;
        if (bitmap != null) {
            image = new UMImage(activity, bitmap);
            if (thumbSize > 1) {
                int w = Math.max(1, bitmap.getWidth() / thumbSize);
                int h = Math.max(1, bitmap.getHeight() / thumbSize);
                image.setThumb(new UMImage(activity, Bitmap.createScaledBitmap(bitmap, w, h, true)));
            }
        } else if (imageRes != 0) {
            image = new UMImage(activity, imageRes);
        } else {
            // 没有可分享的图片
            EventBus.getInstance().post(new Event<>(Boolean.FALSE));
            return;
        }
        ShareAction action = new ShareAction(activity)
                .setPlatform(platform)
                .withMedia(image)
                .setCallback(shareListener);
        if (text != null) {
            action.withText(text);
        }
        action.share();
    }
}
