package cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片的磁盘缓存，放在应用缓存目录的 ImageCache 下，一个 key 一个文件
 */
public class ImageCache {

    private static ImageCache instance;
    private final File cacheDir;

    private ImageCache(File cacheDir) {
        this.cacheDir = cacheDir;
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public static synchronized ImageCache get(Context context) {
        File dir = new File(context.getApplicationContext().getCacheDir(), "ImageCache");
        if (instance == null || !instance.cacheDir.equals(dir)) {
            instance = new ImageCache(dir);
        }
        return instance;
    }

    private File fileFor(String key) {
        // key 来自 url 的最后一段，去掉不能做文件名的字符
        return new File(cacheDir, key.replaceAll("[^A-Za-z0-9._-]", "_"));
    }

    /**
     * 以 PNG 保存 bitmap
     */
    public void put(String key, Bitmap bitmap) {
        if (key == null || bitmap == null) {
            return;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(fileFor(key));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 读出缓存的图片，没有时为 null
     */
    public Bitmap getAsBitmap(String key) {
        if (key == null) {
            return null;
        }
        File file = fileFor(key);
        if (!file.exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }
}
