// Plain stand-in for Umeng push (not the real SDK): it registers nothing and sends nothing;
// each callback is told at once that push is not available.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    static final String NOT_AVAILABLE = "push not available";

    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        if (callback != null) {
            callback.onFailure("-1", NOT_AVAILABLE);
        }
    }

    public void addAlias(String alias, String aliasType, UTrack.ICallBack callback) {
        if (callback != null) {
            callback.onMessage(false, NOT_AVAILABLE);
        }
    }

    public void deleteAlias(String alias, String aliasType, UTrack.ICallBack callback) {
        if (callback != null) {
            callback.onMessage(false, NOT_AVAILABLE);
        }
    }
}
