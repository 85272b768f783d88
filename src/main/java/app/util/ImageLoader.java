/*
 * Wraps Picasso and Glide behind a process-wide singleton so callers can load URLs, local files
 * and drawable resources into ImageViews or view backgrounds with placeholders, sizing and shape
 * transformations. It also offers plain Bitmap helpers for sampled decoding, size-bounded JPEG
 * compression, EXIF rotation, Base64 encoding and querying the GL maximum texture size. Every load
 * and decode reads the shared context field, so setContext must run before any of them. Loads that
 * finish in a custom Target keep that Target in the targets list until a callback fires, because
 * Picasso holds targets only weakly. The transformation classes reshape the decoded bitmap before
 * display, and their key or id strings keep differently transformed results apart in the caches.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.GLES10;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import com.valrira.physicalsc.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import cache.ImageCache;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.squareup.picasso.Transformation;

/**
 *
 * 对常用的图片加载库的再次封装
 */
public class ImageLoader {

    /**
     * Read by every load and decode helper; it is null until setContext is called.
     */
    public Context context;
    /**
     * Joined with the package name and a decimal resource id in resourceUri to build
     * android.resource URIs that Picasso can load.
     */
    public static final String RESOURCE_SCHEME = "android.resource://";
    public static final String PATH_SEPARATOR = "/";

    /**
     *单例模式
     */
    public static class InstanceHolder{
        /**
         * The JVM initializes the holder class once, on first use, so the instance is built lazily
         * and only once.
         */
        public static final ImageLoader instance = new ImageLoader();
        public static ImageLoader getInstance(){
            return instance;
        }
    }

    /**
     * 返回ImageLoader实例对象，单例模式
     * @return 对象
     */
    public static ImageLoader getInstance(){
        return InstanceHolder.getInstance();
    }

    /**
     *  加载中的回调对象，加载完成后移除
     */
    public final List<Target> targets = new ArrayList<>();

    /**
     *  加载图片后把Bitmap设置为View背景的回调
     */
    public class ViewTarget {
        public View view;
        public Target target;

        /**
         * Wraps a Picasso Target that sets the loaded bitmap as the view's background; failure and
         * placeholder callbacks do nothing, so the background stays as it was until a bitmap
         * arrives.
         */
        public ViewTarget(View view){
            this.view = view;
            target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // Passing the resources lets the drawable take the display density into
                    // account.
                    view.setBackground(new BitmapDrawable(context.getResources(), bitmap));
                }
                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                }
                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            };
            view.setTag(target);//此target对象与view绑定，否则会在加载完成之前就被销毁
        }
    }

    /**
     *  加载图片时使用的Context
     */
    public void setContext(Context context){
        this.context = context;
    }

    /**
     * 加载一张图片
     * @param path 图片路径
     *             这里将图片的格式设置为ARGB_8888
     * @param imageView imageview
     */
    public void loadArgb(String path,ImageView imageView){
        // fit() defers the request until the ImageView has been measured and decodes at that size;
        // ARGB_8888 keeps alpha and full color at 4 bytes per pixel.
        Picasso.with(context)
                .load(path)
                .fit()
                .config(Bitmap.Config.ARGB_8888)
                .into(imageView);
    }

    /**
     *  加载完毕之后，按宽度width等比缩放并设置控件的宽和高，使用rect占位图
     * @param path 图片路径
     * @param imageView 待加载imageView
     * @param width 图片宽度
     */
    public void loadScaledToWidth(String path, final ImageView imageView, final int width) {

        // Added to targets below and removed in either callback, so Picasso's weak reference
        // cannot let it be collected mid-load.
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // Keeps the aspect ratio at the given pixel width: an 800x600 bitmap with width
                // 400 gives 600 * 0.5 = 300. The float cast avoids integer division, which would
                // give 0 whenever width is smaller than the bitmap width.
                int h = (int) (bitmap.getHeight() * ((float) width / bitmap.getWidth()));
                // Layout params are changed in place, so the view must already have them, for
                // example by being attached to a parent.
                imageView.getLayoutParams().width = width;
                imageView.getLayoutParams().height = h;
                imageView.setImageBitmap(bitmap);
                targets.remove(this);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                targets.remove(this);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };

        targets.add(target);

        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha.
        Picasso.with(context)
                .load(path)
                .config(Bitmap.Config.RGB_565)
                .error(R.drawable.img_holder_rect)
                .placeholder(R.drawable.img_holder_rect)
                .into(target);

    }


    /**
     * Like loadArgb but in RGB_565, with the rect drawable shown while loading and on failure.
     */
    public void loadRectPlaceholder(String url, ImageView target) {
        Picasso.with(context)
                .load(url)
                .fit()
                .config(Bitmap.Config.RGB_565)
                .error(R.drawable.img_holder_rect)
                .placeholder(R.drawable.img_holder_rect)
                .into(target);
    }

    /**
     * 加载带缓存的图片
     * @param url 图片路径
     * @param target 图片加载目标
     */
    public void loadFromDiskCache(String url, ImageView target) {

        // 简单处理，思路是将url的最后部分作为key
        String key = url.substring(url.lastIndexOf("/") + 1, url.length());

        target.setImageBitmap(ImageCache.get(context).getAsBitmap(key));

    }


    /**
     * 加载圆形图片，不指定图片的尺寸大小，cropCircle
     * @param url 链接
     * @param target imageview
     */
    public void loadCircle(String url, ImageView target) {
        // No resize is set, so the circle's diameter is the shorter side of the full decoded
        // image.
        Picasso.with(context)
                .load(url)
                .placeholder(R.drawable.img_holder_circle)
                .transform(new CircleCropTransformation())
                .into(target);
    }

    /**
     * 给图片增加占位图片和边框，load完成回调之后加入缓存
     * @param url 加载图片地址
     * @param target imageView控件
     * @param borderColor 边框颜色
     */
    public void loadCircleCached(final String url, final ImageView target, int borderColor) {
        // Draws a 3-pixel border in borderColor; once Picasso has shown the result, onSuccess
        // takes the displayed bitmap back from the ImageView and stores it, so the cached copy is
        // the cropped, bordered circle that loadFromDiskCache later reads.
        Picasso.with(context)
                .load(url)
                .placeholder(R.drawable.img_holder_circle)
                .transform(new CircleCropTransformation(3,borderColor))
                .into(target, new Callback() {

                    // Runs on the main thread after the drawable is set; the cast relies on
                    // Picasso's displayed drawable being a BitmapDrawable.
                    @Override
                    public void onSuccess() {
                        // Cache it using our diskcache util

                        Bitmap bitmap = ((BitmapDrawable) target.getDrawable()).getBitmap();

                        // 简单处理，思路是将url的最后部分作为key
                        String key = url.substring(url.lastIndexOf("/") + 1, url.length());

                        // Uses the same key rule as loadFromDiskCache, so a later call with this
                        // url finds the bitmap.
                        ImageCache.get(context).put(key, bitmap);
                    }

                    @Override
                    public void onError() {
                    }

                });
    }


    /**
     * 加载动态圆形图片, 限定一个用于裁剪的尺寸，resize和cropCircle
     * @param url 图片路径
     * @param imageView imageview
     * @param radius 半径
     */
    public void loadCircleSized(String url, ImageView imageView, int radius) {
        // Decodes to a square of radius * 2 pixels, e.g. radius 40 gives 80x80; resize without
        // centerCrop scales each side to exactly that size before the circle is cut.
        Picasso.with(context)
                .load(url)
                .resize(radius * 2, radius * 2)
                .placeholder(R.drawable.img_holder_circle)
                .transform(new CircleCropTransformation())
                .into(imageView);
    }



    /**
     * 加载带边框的圆形图片，只是提供了border的宽度和颜色参数
     * @param url 图片路径
     * @param target 要显示的ImageView
     * @param borderWidth 边框宽度
     * @param borderColor 边框颜色
     */
    public void loadBorderedCircle(String url, ImageView target, int borderWidth, int borderColor) {
        // Same as loadCircle with a caller-chosen stroke width in pixels; the width also shrinks
        // the crop square by half of itself.
        Picasso.with(context)
                .load(url)
                .placeholder(R.drawable.img_holder_circle)
                .transform(new CircleCropTransformation(borderWidth,borderColor))
                .into(target);
    }


    /**
     * 加载特定大小的圆角矩形本地文件图片
     * @param filePath 文件路径
     * @param imageView 图片目标控件
     * @param width 宽度
     * @param height 高度
     * @param radius 圆角半径
     */
    public void loadFileRoundedResized(String filePath, ImageView imageView, int width, int height, int radius) {

        Picasso.with(context)
                .load("file://" + filePath)
                .error(R.drawable.img_holder_rect)
                .placeholder(R.drawable.img_holder_rect)
                .resize(width,height)
                .centerCrop()
                .transform(new RoundedCornerTransformation(radius))
                .into(imageView);

    }

    /**
     * 加载圆角带占位图的图片
     * @param url 图片路径
     * @param imageView 图片控件
     * @param cornerRadius 圆角半径
     */
    public void loadRounded(String url, ImageView imageView, int cornerRadius) {

        // cornerRadius is measured in pixels of the full decoded image, not of the view.
        Picasso.with(context)
                .load(url)
                .error(R.drawable.img_holder_rect)
                .placeholder(R.drawable.img_holder_rect)
                .transform(new RoundedCornerTransformation(cornerRadius))
                .into(imageView);

    }


    /**
     * 按照相应尺寸(dp)加载一张图,直接调用的dpToPx函数
     * @param url 图片路径
     * @param imageView imageView
     * @param maxWidth 最大宽度
     * @param maxHeight 最大高度
     */
    public void loadResized(String url, ImageView imageView, int maxWidth, int maxHeight) {
        // maxWidth and maxHeight are in dp and are converted to pixels before use.
        int width = DensityUtils.dpToPx(context, maxWidth);
        int height = DensityUtils.dpToPx(context, maxHeight);

        // resize without centerCrop or centerInside scales to exactly width x height, whatever the
        // source aspect ratio.
        Picasso.with(context)
                .load(url)
                .resize(width, height)
                .config(Bitmap.Config.RGB_565)
                .error(R.drawable.img_holder_rect)
                .placeholder(R.drawable.img_holder_rect)
                .into(imageView);
    }

    /**
     * 裁剪顶部，保留底部, 设置placeholder
     * @param url 图片链接
     * @param imageView imageView控件
     * @param w 图片宽度
     * @param h 图片高度
     */
    public void loadBottomCropped(String url, ImageView imageView, int w, int h) {
        // w and h only set the aspect ratio that is kept; the output keeps the source width.
        Picasso.with(context)
                .load(url)
                .config(Bitmap.Config.RGB_565)
                .error(R.drawable.img_holder_rect)
                .placeholder(R.drawable.img_holder_rect)
                .transform(new BottomCropTransformation(w,h))
                .into(imageView);
    }


    /**
     * 按目标宽高比保留图片底部，裁掉顶部
     */
    public class BottomCropTransformation implements Transformation {



        public int targetWidth;
        public int targetHeight;
        public BottomCropTransformation(int targetWidth ,int targetHeight) {
            this.targetWidth = targetWidth;
            this.targetHeight = targetHeight;
        }

        @Override
        public Bitmap transform(Bitmap source) {

            Bitmap result = source;

            // 计算拉伸到当前尺寸后需要保留的高度
            float ratio = targetWidth / (float) source.getWidth();
            // ratio is the scale that would bring the source to targetWidth, so targetHeight /
            // ratio is the number of source rows matching the target aspect: a 600x800 source with
            // target 300x200 gives ratio 0.5 and desiredHeight 400.
            int desiredHeight = (int) (targetHeight / ratio);

            // 修剪图片的顶部
            if (desiredHeight <= source.getHeight()) {

                // Starting at height - desiredHeight keeps the bottom rows: 800 - 400 = 400, so
                // rows 400 to 799 stay and the result is 600x400. When the source is shorter than
                // desiredHeight the branch is skipped and the source is returned unchanged.
                int y = source.getHeight() - desiredHeight;
                int x = 0;

                result = Bitmap.createBitmap(source, x, y, source.getWidth(), desiredHeight);

                // Picasso requires the source to be recycled when a different bitmap is returned,
                // but createBitmap can hand back the source itself when the region covers all of
                // it, and that one must stay alive.
                if (result != source) {
                    // 释放原图的资源
                    source.recycle();
                }
            }

            return result;
        }

        @Override
        public String key() {
            // Picasso caches transformed results under this key, so including both dimensions
            // keeps different target sizes apart.
            return "bottomcrop" + targetWidth + "x" + targetHeight;
        }

    }

    /**
     *  圆角变换，右侧两个角保持直角
     */
    public class RoundedCornerTransformation implements Transformation {

        /**
         * The default is replaced by the constructor argument; the radius is in pixels of the
         * bitmap passed to transform.
         */
        public float cornerRadius = 10;
        public RoundedCornerTransformation(float cornerRadius) {
            this.cornerRadius = cornerRadius;
        }

        @Override
        public Bitmap transform(Bitmap source) {
            int width = source.getWidth();
            int height = source.getHeight();
            // 定义输出bitmap
            Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint();
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);// 抗锯齿
            // 用原始图片作为画笔
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // The shape is painted with the source as a shader, so source pixels appear only
            // inside it and the rest of output stays transparent.
            RectF rect = new RectF(new Rect(0, 0, width, height));
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

            // 右上角填充为直角
            canvas.drawRect(rect.right - cornerRadius , 0,  rect.right , cornerRadius , paint); // top right corner

            // 右下角填充为直角
            canvas.drawRect(rect.right - cornerRadius , rect.bottom - cornerRadius , rect.right , rect.bottom , paint); // bottom right corner

            // 设置相交模式，相交显示新效果
            Paint paint2 = new Paint();
            // SRC_ATOP draws the source only where output already has alpha, repainting the image
            // inside the shape without filling the transparent left corners. For a 200x100 bitmap
            // with radius 10, the squares at x 190 to 200, y 0 to 10 and y 90 to 100 restore the
            // right corners, so only the left two stay round.
            paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
            canvas.drawBitmap(source, 0, 0, paint2);
            source.recycle();//释放原图资源
            return output;
        }

        @Override
        public String key() {
            // cornerRadius is a float, so radius 10 gives the key roundcorner10.0 and each radius
            // caches separately.
            return "roundcorner" + cornerRadius;
        }
    }


    /**
     * 以ARGB_8888加载本地文件图片
     * @param path 文件路径
     * @param textureView 图片控件
     */

    public void loadFileArgb(String path, ImageView textureView) {
        Picasso.with(context)
                .load("file://"+path)
                .fit()
                .config(Bitmap.Config.ARGB_8888)
                .into(textureView);
    }

    /**
     * Loads a local file at its decoded size, with the rect drawable shown while loading and on
     * failure.
     */
    public void loadFileWithPlaceholder(String path, ImageView imageView) {
        Picasso.with(context)
                .load("file://"+path)
                .error(R.drawable.img_holder_rect)
                .placeholder(R.drawable.img_holder_rect)
                .into(imageView);
    }

    /**
     * 加载本地文件的圆形图片，带占位图
     * @param path 图片路径
     * @param imageView 图片控件
     */
    public void loadFileCircle(String path, ImageView imageView) {
        // Local-file variant of loadCircle that also shows the circle drawable when loading fails.
        Picasso.with(context)
                .load("file://"+path)
                .error(R.drawable.img_holder_circle)
                .placeholder(R.drawable.img_holder_circle)
                .transform(new CircleCropTransformation())
                .into(imageView);
    }

    /**
     * 加载本地图资源，直接按原尺寸大小加载
     * @param imageResource 本地图片
     * @param imageView 显示图片的容器
     */
    public void loadResourceRect(int imageResource, ImageView imageView) {

        // No resize or transform, so the resource decodes at full size.
        Picasso.with(context)
                .load(resourceUri(imageResource))
                .placeholder(R.drawable.img_holder_rect)
                .into(imageView);
    }

    /**
     * 加载本地图片资源的圆角图片
     * @param imageResource 图片资源
     * @param imageView 显示图片的容器
     */
    public void loadResourceRounded(int imageResource, final ImageView imageView) {

        // The radius is fixed at 10 pixels of the decoded resource.
        Picasso.with(context)
                .load(resourceUri(imageResource))
                .placeholder(R.drawable.img_holder_rect)
                .transform(new RoundedCornerTransformation(10))
                .into(imageView);
    }


    /**
     * 加载本地图资源的圆形图片
     * @param imageResource 本地图片
     * @param imageView 显示图片的容器
     */
    public void loadResourceCircle(int imageResource, ImageView imageView) {

        Picasso.with(context)
                .load(resourceUri(imageResource))
                .error(R.drawable.img_holder_circle)
                .placeholder(R.drawable.img_holder_circle)
                .transform(new CircleCropTransformation())
                .into(imageView);

    }

    /**
     * 加载本地图片资源的带边框圆形图片
     */
    public void loadResourceBorderedCircle(int imageResource, ImageView imageView, int borderColor) {

        // Fixed 3-pixel border, matching loadCircleCached.
        Picasso.with(context)
                .load(resourceUri(imageResource))
                .placeholder(R.drawable.img_holder_circle)
                .transform(new CircleCropTransformation(3,borderColor))
                .into(imageView);
    }

    /**
     * 用另一个加载库加载带边框的圆形图片
     * @param url 图片路径
     * @param imageView 图片控件
     * @param borderColor 边框颜色
     */
    public void loadCircleWithBorder(String url, ImageView imageView, int borderColor) {
        // DiskCacheStrategy.SOURCE keeps only the original data on disk, so the circle border
        // transformation is computed again from it on later loads.
        Glide.with(context)
                .load(url)
                .centerCrop()
                .placeholder(R.drawable.img_holder_circle)
                .transform(new BitmapTransformation[]{new CircleBorderTransformation(context, 3, borderColor)})
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }


    /**
     * 图片高斯模糊处理
     * @param url 图片路径
     * @param radius 模糊半径
     * @param imageView 图片控件
     */
    public void loadBlurred(String url, int radius,  ImageView imageView) {

        // The shared context is handed over so each transform call can create its own
        // RenderScript; Picasso runs transformations off the main thread.
        Picasso.with(context)
                .load(url)
                .error(R.drawable.img_holder_rect)
                .placeholder(R.drawable.img_holder_rect)
                .transform(new BlurTransformation(context, radius))
                .into(imageView);

    }



    /**
     * The radius must be above 0 and at most 25, the range ScriptIntrinsicBlur accepts.
     */
    public class BlurTransformation implements Transformation {

        /**
         * Reassigned on each transform call and destroyed before that call returns.
         */
        public RenderScript renderScript;
        public int radius;
        private Context rsContext;

        public BlurTransformation(Context context, int radius) {
            // A RenderScript context is created and destroyed inside each transform call.
            rsContext = context;
            this.radius = radius;
        }

        @SuppressLint("NewApi")
        @Override
        public Bitmap transform(Bitmap source) {

            // A mutable ARGB_8888 copy is needed because the blur works on U8_4 allocations, four
            // 8-bit channels per pixel, and the result is written back into this bitmap; RGB_565
            // sources are converted here.
            Bitmap blurredBitmap = source.copy(Bitmap.Config.ARGB_8888, true);

            renderScript = RenderScript.create(rsContext);

            // Allocate memory for Renderscript to work with
            Allocation input = Allocation.createFromBitmap(
                    renderScript,
                    blurredBitmap,
                    Allocation.MipmapControl.MIPMAP_FULL,
                    Allocation.USAGE_SHARED);

            // Same type as the input, so the blurred pixels match the bitmap's size and format for
            // the copy back.
            Allocation output = Allocation.createTyped(renderScript, input.getType());

            // export in out bitmap
            ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            blurScript.setInput(input);
            blurScript.setRadius(radius);
            blurScript.forEach(output);

            // Copy script result into bitmap
            output.copyTo(blurredBitmap);

            // Every RenderScript object made above is destroyed in each call; the source is
            // recycled next because a new bitmap is returned, as Picasso requires.
            input.destroy();
            output.destroy();
            blurScript.destroy();
            renderScript.destroy();

            source.recycle();

            return blurredBitmap;
        }

        @Override
        public String key() {
            // The radius is part of the key, so images blurred by different amounts cache
            // separately.
            return "blur" + radius;
        }
    }


    /**
     * 加载图片并设置为View的背景
     * @param path 图片路径
     * @param imageView 目标View
     */
    public void loadIntoBackground(String path, View imageView, int width, int height) {


        // Create a Target instance
        ViewTarget viewTarget = new ViewTarget(imageView);

        // ViewTarget stores its Target as the view's tag, replacing any earlier tag, so the Target
        // stays reachable for as long as the view is.
        Picasso.with(context)
                .load(path)
                .error(R.drawable.img_holder_rect)
                .placeholder(R.drawable.img_holder_rect)
                .into(viewTarget.target);
    }



    public Uri resourceUri(int resourceId) {
        return Uri.parse(RESOURCE_SCHEME + context.getPackageName() + PATH_SEPARATOR + resourceId);
    }



    /**
     * 压缩图片到1M以内并写入文件
     * @param windowPath 为true时覆盖原文件，否则写入temp目录
     * @param temp 输出目录
     * @param filePath 原图文件路径
     * @return 压缩后的文件
     */
    public File compressToFile(boolean windowPath, String temp, String filePath) {

        // Starts as the source file, so it is both the result on decode failure and the file
        // overwritten when windowPath is true.
        File fOut = new File(filePath);

        // The limit is in kilobytes and the loop compares whole kilobytes, so output of up to
        // 1,049,599 bytes passes.
        int MAX_SIZE = 1024;
        int quality = 90;

        // 判断大小，进行压缩处理
        Bitmap bitmap = decodeSampled(filePath, 720f, 1280f);
        // decodeSampled aims at about 720x1280; a null result, such as from an unreadable file,
        // returns the original file untouched.
        if(bitmap == null) {
            return fOut;
        }
        ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
        // The first pass at quality 100 measures the size; only when it exceeds the limit does the
        // loop recompress.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOS);

        if (MAX_SIZE > 0) {
            // Each pass clears the buffer and recompresses the same decoded bitmap at quality 90,
            // then 80, 70 and so on: a 2500 KB first pass goes to quality 90, and if that still
            // gives 1500 KB, to 80, until the size is within the limit.
            while (byteArrayOS.toByteArray().length / 1024 > MAX_SIZE) {
                byteArrayOS.reset(); //重置后以更低质量重新压缩
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOS);
                quality -= 10;
            }
        }

        // Otherwise the result goes to a fixed name in temp, so each call replaces the previous
        // compressed file there.
        if (windowPath == false) {
            fOut = new File(temp, AppInitializer.COMPRESS_FILE_NAME);
        }

        FileOutputStream fos = null;
        try {
            // Write errors are only printed; fOut is returned whether or not the write succeeded.
            fos = new FileOutputStream(fOut);
            fos.write(byteArrayOS.toByteArray());
            fos.flush();
        }
        catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        finally {
            if (fos != null) {
                try {
                    fos.close();
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return fOut;

    }


    /**
     * 低内存处理，压缩到原来的1/2
     * @param context 上下文对象
     * @param resId 资源Id
     */
    public Bitmap decodeLowMemory(Context context, int resId) {
        // RGB_565 uses 2 bytes per pixel and inSampleSize 2 halves each side, so a 1000x800
        // resource decodes to 500x400, 400,000 bytes, an eighth of a full ARGB_8888 decode.
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;

        opt.inSampleSize = 2;
        opt.inPurgeable = true;
        opt.inInputShareable = true;

        // The stream is closed in finally whether decoding returns or throws.
        InputStream is = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * 按目标尺寸计算采样率并解码文件
     */
    public Bitmap decodeSampled(String path, float reqWidth, float reqHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels; the flag is
        // reset before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        options.inJustDecodeBounds = false;
        // Calculate inSampleSize
        float srcWidth = options.outWidth;
        float srcHeight = options.outHeight;
        // When either side is below the request, the request becomes the source size, so the
        // checks below find nothing larger and the sample stays 1.
        if (srcWidth < reqWidth || srcHeight < reqHeight) {
            reqWidth = srcWidth;
            reqHeight = srcHeight;
        }
        int inSampleSize = 1;
        // Only the longer side is compared: a 4000x3000 landscape with request 720x1280 gives 4000
        // / 720 = 5, a 3000x4000 portrait gives 4000 / 1280 = 3, and a square source matches
        // neither branch and decodes at full size. BitmapFactory rounds the sample down to a power
        // of two, so 5 decodes at 1/4 and 3 at 1/2.
        if (srcWidth > srcHeight) {
            if (srcWidth > reqWidth) {
                inSampleSize = (int) (options.outWidth / reqWidth);
            }

        } else if (srcWidth < srcHeight) {
            if (srcHeight > reqHeight) {
                inSampleSize = (int) (options.outHeight / reqHeight);
            }
        }
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }
        options.inSampleSize = inSampleSize;

        // Decode bitmap with inSampleSize set
        return BitmapFactory.decodeFile(path, options);
    }



    /**
     * 截图
     * @param v 要截图的View
     * @return bitmap
     */
    public static Bitmap captureView(View v) {
        // The bitmap is created before the cache is disabled, because disabling the drawing cache
        // releases the cached bitmap.
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        Bitmap bmp = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        return bmp;
    }





    /**
     *  读取照片的exif数据，获取旋转角度
     *            int exifdegree = imageLoader.readExifRotation(srcImagePath);
     *            bmp = imageLoader.rotateBitmap(exifdegree, bmp);
     */
    public int readExifRotation(String srcImagePath) {
        try {
            ExifInterface exif = new ExifInterface(srcImagePath);
            // A missing tag counts as normal; mirrored and transposed orientations fall to the
            // default and give 0, as does a file that cannot be read.
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     *
     * Usage
     * // 指定尺寸的Bitmap
     * Bitmap bmp = imageLoader.decodeSampled(srcImagePath, 720, 1280);
     * // 读取图片的旋转角度
     * int exifdegree = imageLoader.readExifRotation(srcImagePath);
     * bmp = imageLoader.rotateBitmap(exifdegree, bmp);
     * @param degrees 旋转的角度
     * @param bitmap 旋转的图片
     */
    public Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        Matrix m = new Matrix();
        m.postRotate(degrees);
        // The matrix rotation swaps the sides for 90 and 270, so a 400x300 bitmap rotated 90 comes
        // back 300x400; filter true smooths the resampled pixels. At 0 degrees createBitmap can
        // return the input object itself, so the caller should recycle the input only when the
        // result differs.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        return bitmap;
    }

    /**
     * 将Bitmap以JPEG格式压缩后进行Base64编码
     * @param srcBitmap  原位图
     * @return 转换为base64的code
     */
    public String encodeToBase64(Bitmap srcBitmap) {
        // Stays null for a null bitmap or when compression throws.
        String baseCode = null;
        
        if(srcBitmap != null) {
            ByteArrayOutputStream byteArrayOS = null;
            try {
                byteArrayOS = new ByteArrayOutputStream();
                // JPEG has no alpha channel, so any transparency is lost.
                srcBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOS);
                byteArrayOS.flush();
                byteArrayOS.close();
                // toByteArray still works after close because closing a ByteArrayOutputStream has
                // no effect; Base64.DEFAULT splits the output into lines with newline characters.
                baseCode = Base64.encodeToString(byteArrayOS.toByteArray(), Base64.DEFAULT);
            }
            
            catch (IOException e) {
                e.printStackTrace();
                baseCode = null;
            }
            
            finally {
                if(byteArrayOS != null) {
                    try {
                        byteArrayOS.flush();
                        byteArrayOS.close();
                    }
                    catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        
        return baseCode;
    }

    /**
     * Reads GL_MAX_TEXTURE_SIZE from whatever GL ES context is current on the calling thread;
     * loadSplit uses it below Lollipop and treats a 0 result as unknown.
     */
    public int queryMaxTextureSize() {
        int[] maxSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        return maxSize[0];
    }

    /**
     * 创建临时的EGL上下文来查询最大纹理尺寸
     *
     * @return 返回OPENGL ES默认的最大纹理
     */
    public int queryMaxTextureSizeEgl() {
        // Builds a throwaway EGL setup: initialize the default display, choose an RGB config that
        // supports pbuffers, create a 64x64 pbuffer and a GL ES 1 context, make them current, then
        // query.
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        egl.eglInitialize(display, version);
        int[] totalConfigurations = new int[1];
        int[] configurationSpec = { EGL10.EGL_COLOR_BUFFER_TYPE, EGL10.EGL_RGB_BUFFER, EGL10.EGL_LEVEL, 0,
                EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT, EGL10.EGL_NONE };
        EGLConfig[] configurations = new EGLConfig[1];
        egl.eglChooseConfig(display, configurationSpec, configurations, 1, totalConfigurations);
        // Only the first matching config is asked for and used.
        EGLConfig configuration = configurations[0];
        int[] surfacAattributes = { EGL10.EGL_WIDTH, 64, EGL10.EGL_HEIGHT, 64, EGL10.EGL_NONE, };
        EGLSurface surface = egl.eglCreatePbufferSurface(display, configuration, surfacAattributes);
        // Client version 1 matches the GLES10 query below.
        int[] contextAttributes = { EGL14.EGL_CONTEXT_CLIENT_VERSION, 1, EGL10.EGL_NONE };
        EGLContext context = egl.eglCreateContext(display, configuration, EGL10.EGL_NO_CONTEXT, contextAttributes);
        egl.eglMakeCurrent(display, surface, surface, context);
        int[] maxSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        // The context is unbound before the surface and context are destroyed, and the display is
        // terminated last, releasing everything created above.
        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        egl.eglDestroySurface(display, surface);
        egl.eglDestroyContext(display, context);
        egl.eglTerminate(display);
        return maxSize[0];
    }


    /**
     * 裁剪过长的图像，使之适应手机最大的纹理尺寸，超出的部分显示在bottomImage中
     */
    public void loadSplit(String path, final ImageView imageView, final ImageView bottomImage, final int width) {

        // Held in targets until a callback runs, as in loadScaledToWidth.
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap originalBitmap, Picasso.LoadedFrom from) {
                int originalHeight = originalBitmap.getHeight();
                int originalWidth = originalBitmap.getWidth();

                float ratio = width / (float) originalWidth;
                // realHeight is the on-screen height at the requested width: a 1000x10000 bitmap
                // at width 1080 gives ratio 1.08 and realHeight 10800.
                int realHeight = (int) (originalHeight * ratio);

                imageView.getLayoutParams().width = width;
                int textureMaxSize = 0;

                // The EGL query builds its own context; below Lollipop the plain GL query reads
                // the current thread's context instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    textureMaxSize = queryMaxTextureSizeEgl();
                } else {
                    textureMaxSize = queryMaxTextureSize();
                }

                if (textureMaxSize != 0) {
                    // Both the view height and the source bitmap height are compared with the
                    // texture limit. In the example above with a limit of 4096, the top view gets
                    // height 4096.
                    if (realHeight > textureMaxSize || originalHeight > textureMaxSize) {
                        // originalTargetHeight is the number of source rows shown on top, capped
                        // so that neither the slice nor its scaled height passes the limit: with
                        // limit 4096 and ratio 1.08, min(4096, 3792) gives 3792 rows and topHeight
                        // (int)(3792 * 1.08) = 4095.
                        int originalTargetHeight = Math.min(textureMaxSize, (int) (textureMaxSize / ratio));
                        int topHeight = (int) (originalTargetHeight * ratio);
                        imageView.getLayoutParams().height = topHeight;
                        // 切割, 显示顶部图片
                        Bitmap croppedBitmap = Bitmap.createBitmap(originalBitmap, 0, 0, originalWidth, originalTargetHeight);
                        imageView.setImageBitmap(croppedBitmap);

                        // 这个计算竖直剩余的高度
                        bottomImage.getLayoutParams().width = width;
                        // The bottom view takes the remaining on-screen height, 10800 - 4095 =
                        // 6705 in that example, while its slice holds the remaining source rows,
                        // 10000 - 3792 = 6208; bottomImage becomes visible only in this branch.
                        bottomImage.getLayoutParams().height = realHeight - topHeight;

                        Bitmap anotherCroppedBitmap = Bitmap.createBitmap(originalBitmap, 0, originalTargetHeight, originalWidth, originalHeight - originalTargetHeight);
                        bottomImage.setImageBitmap(anotherCroppedBitmap);

                        bottomImage.setVisibility(View.VISIBLE);
                    } else {
                        // 高度未超过最大纹理尺寸, 正常显示
                        imageView.getLayoutParams().height = realHeight;
                        imageView.setImageBitmap(originalBitmap);
                    }
                } else {
                    // 取不到最大纹理尺寸时改用软件绘制
                    imageView.setLayerType(imageView.LAYER_TYPE_SOFTWARE,null);
                    imageView.getLayoutParams().height = realHeight;
                    imageView.setImageBitmap(originalBitmap);
                }

                // Runs after every branch, so the Target is released once the bitmap is placed.
                targets.remove(this);
            }

            @Override
            public void onBitmapFailed(Drawable drawable) {
                targets.remove(this);
            }

            @Override
            public void onPrepareLoad(Drawable drawable) {
            }

        };

        targets.add(target);


        // RGB_565 halves the memory of the tall bitmap that is split above.
        Picasso.with(context)
                .load(path)
                .error(R.drawable.img_holder_rect)
                .placeholder(R.drawable.img_holder_rect)
                .config(Bitmap.Config.RGB_565)
                .into(target);


    }

    /**
     * 带边框的圆形裁剪变换，可从Bitmap池中获取输出位图
     */
    public static class CircleBorderTransformation extends BitmapTransformation {

        /**
         * Stays 0, and borderPaint stays null, with the single-argument constructor, which gives a
         * plain circle.
         */
        public float borderWidth;
        public Paint borderPaint;

        public CircleBorderTransformation(Context context) {
            super(context);
        }

        @Override
        public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Glide passes outWidth and outHeight, but the circle size comes only from the bitmap
            // itself.
            return cropCircle(pool, toTransform);
        }

        // 通过getId()获取唯一标识
        @Override public String getId() {
            // Glide includes this id in the cache key of transformed results.
            return CircleBorderTransformation.class.getName();
        }

        /**
         * @param context context 上下文对象
         * @param borderWidth 边框宽度
         * @param borderColor 边框颜色
         */
        public CircleBorderTransformation(Context context, int borderWidth, int borderColor) {
            super(context);
            this.borderWidth = borderWidth;
            borderPaint = new Paint();
            borderPaint.setDither(true);
            borderPaint.setAntiAlias(true);
            borderPaint.setColor(borderColor);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
        }

        private Bitmap cropCircle(BitmapPool pool, Bitmap source) {
            if (source == null)
                return null;

            int width = source.getWidth();
            int height = source.getHeight();

            // The diameter is the shorter side minus half the border: a 200x300 source with border
            // 3 gives (int)(200 - 1.5) = 198, and the centered offsets are 1 and 51.
            int size = (int)(Math.min(width,height) - borderWidth /2);
            int squaredWidth = (width - size) / 2;
            int squaredHeight = (height - size) / 2;
            Bitmap squaredBitmap = Bitmap.createBitmap(source, squaredWidth, squaredHeight, size, size);

            // Glide's pool may hand back a reused ARGB_8888 bitmap of this size; when it has none
            // it returns null and a new one is allocated.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);

            Paint paint = new Paint();
            paint.setShader(new BitmapShader(squaredBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);

            if (borderPaint != null) {
                // A stroke is centered on its path, so pulling the radius in by half the width
                // keeps the whole border inside the bitmap: r 99 with border 3 gives 97.5, drawn
                // from 96 to 99.
                float borderRadius = r - borderWidth / 2;
                canvas.drawCircle(r, r, borderRadius, borderPaint);
            }

            return result;
        }
    }


    /**
     * 圆形裁剪变换，可选描边
     */
    public class CircleCropTransformation implements Transformation {

        public float borderWidth;
        public Paint borderPaint;

        /**
         * Without a border, borderWidth is 0 and borderPaint null, so the crop uses the full
         * shorter side and key returns plain circle.
         */
        public CircleCropTransformation(){

        }

        /**
         * The stroke width and color are fixed into the paint here; borderWidth also shrinks the
         * crop square in transform.
         */
        public CircleCropTransformation(int borderWidth, int borderColor) {
            this.borderWidth = borderWidth;
            borderPaint = new Paint();
            borderPaint.setDither(true);
            borderPaint.setAntiAlias(true);
            borderPaint.setColor(borderColor);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
        }


        @Override public Bitmap transform(Bitmap source) {
            //先将原图裁剪成正方形
            int size = (int)(Math.min(source.getWidth(), source.getHeight()) - borderWidth / 2);
            // The offsets center the square: a 300x200 source without border gives size 200 at x
            // 50, y 0.
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);//从原图中先获取一个正方形
            // Picasso requires the source to be recycled when another bitmap is returned; the
            // check skips it when createBitmap handed back the source itself because the square
            // covers the whole bitmap.
            if(squared!=source){
                source.recycle();//释放原图Bitmap的内存
            }
            // A new ARGB_8888 bitmap is used so the area outside the circle can be transparent.
            Bitmap circleBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(circleBitmap);
            Paint paint = new Paint();
            BitmapShader shader = new BitmapShader(squared,Shader.TileMode.CLAMP,Shader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);//抗锯齿
            float r = size/2f;
            canvas.drawCircle(r, r, r, paint);//正圆的半径=宽/2
            if (borderPaint != null) {
                float borderRadius = r - borderWidth / 2; //减去边框宽度一半
                canvas.drawCircle(r, r, borderRadius, borderPaint);
            }
            // The square has already been drawn into circleBitmap through the shader, so it is no
            // longer needed.
            squared.recycle();//释放
            return circleBitmap;
        }
        @Override
        public String key() {
            // Bordered keys carry the width and the color int, e.g. circle3.0_ followed by the
            // color, so plain and differently bordered circles cache separately.
            return borderPaint == null ? "circle" : "circle" + borderWidth + "_" + borderPaint.getColor();
        }
    }
}
