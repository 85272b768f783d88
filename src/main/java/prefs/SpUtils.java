package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 本地配置(SharedPreferences "config")：账号、用户信息、各种开关。
 * 未保存过的 key：getString 返回 "0"，getBoolean 返回 false，getInt/getLong 返回 0，
 * getObject/getValue 返回 null。对象用 Java 序列化后 Base64 保存。
 */
public class SpUtils {

    public static final String FILE_NAME = "config";

    private static SharedPreferences getPrefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    /**
     * 未保存过时返回 "0"
     */
    public static String getString(Context context, String key) {
        return getPrefs(context).getString(key, "0");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPrefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return getPrefs(context).getBoolean(key, false);
    }

    public static void putInt(Context context, String key, int value) {
        getPrefs(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return getPrefs(context).getInt(key, 0);
    }

    public static void putLong(Context context, String key, long value) {
        getPrefs(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        return getPrefs(context).getLong(key, 0L);
    }

    /**
     * 保存一个可序列化对象(如 PersonalBean)
     */
    public static void putObject(Context context, String key, Serializable object) {
        putSerializable(context, key, object);
    }

    /**
     * 读出 putObject 保存的对象，没有或读失败时为 null
     */
    public static Object getObject(Context context, String key) {
        return getSerializable(context, key);
    }

    /**
     * 保存一个可序列化的值(如 HashMap)；value 须实现 Serializable
     */
    public static void putValue(Context context, String key, Object value) {
        if (value != null && !(value instanceof Serializable)) {
            throw new IllegalArgumentException(key + ": " + value.getClass().getName() + " is not Serializable");
        }
        putSerializable(context, key, (Serializable) value);
    }

    /**
     * 读出 putValue 保存的值，没有或读失败时为 null
     */
    public static Object getValue(Context context, String key) {
        return getSerializable(context, key);
    }

    private static void putSerializable(Context context, String key, Serializable value) {
        if (value == null) {
            getPrefs(context).edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(value);
            oos.close();
            String encoded = Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
            getPrefs(context).edit().putString(key, encoded).apply();
        } catch (Exception e) {
            throw new IllegalArgumentException(key + ": " + value.getClass().getName() + " could not be serialized", e);
        }
    }

    private static Object getSerializable(Context context, String key) {
        String encoded = getPrefs(context).getString(key, null);
        if (encoded == null) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(encoded, Base64.NO_WRAP);
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bytes));
            try {
                return ois.readObject();
            } finally {
                ois.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
