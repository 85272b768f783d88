/*
 * Process-wide holder for the default SharedPreferences, with typed put and get wrappers.
 * getInstance(Context) creates the single instance on its first call and ignores the context
 * afterwards. The no-argument getInstance falls back to ComponentBinder's context when nothing has
 * been created yet. Each put uses apply, so the disk write is asynchronous but a following get
 * sees the new value.
 */
package app.patch;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import component.ComponentBinder;

public class PreferenceStore {
    public static final String TAG = "Preference";
    /**
     * Written only by getInstance(Context), under the class lock that both getters hold.
     */
    public static PreferenceStore instance;
    public SharedPreferences prefs;

    
    public PreferenceStore(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    
    public static synchronized PreferenceStore getInstance() {
        if (instance == null) {
            // This is a reentrant call: the synchronized context variant runs while the same class
            // lock is already held.
            getInstance(ComponentBinder.getInstance().getContext());
        }
        return instance;
    }

    public void putBoolean(String key, boolean val) {
        this.prefs.edit().putBoolean(key, val).apply();
    }

    public void putInt(String key, int val) {
        this.prefs.edit().putInt(key, val).apply();
    }

    public void putFloat(String key, float val) {
        this.prefs.edit().putFloat(key, val).apply();
    }

    public void putLong(String key, long val) {
        this.prefs.edit().putLong(key, val).apply();
    }

    public void putString(String key, String val) {
        this.prefs.edit().putString(key, val).apply();
    }

    public boolean getBoolean(String key, boolean defVal) {
        return this.prefs.getBoolean(key, defVal);
    }

    public int getInt(String key, int defVal) {
        return this.prefs.getInt(key, defVal);
    }

    public float getFloat(String key, float defVal) {
        return this.prefs.getFloat(key, defVal);
    }

    public long getLong(String key, long defVal) {
        return this.prefs.getLong(key, defVal);
    }

    /**
     * Returns null when the key is absent.
     */
    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defVal) {
        return this.prefs.getString(key, defVal);
    }

    
    public static synchronized PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }
}
