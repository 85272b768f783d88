/*
 * Holds the state for one Unicom gateway token request, like the CMCC client but with a finished
 * flag and a CountDownTimer slot added. Native code can read and set both through the static
 * accessors. The constructor wires a UnicomResultListener back to this client, and the native a
 * overloads hold the request logic. finished starts false and timer stays null until something
 * assigns it; the constructor sets neither.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth.unicom;

import android.content.Context;
import android.os.CountDownTimer;

import com.dorsarix.phonenumberauthsdk.gatewayauth.TokenResultListener;
import com.dorsarix.phonenumberauthsdk.gatewayauth.model.UStruct;
import com.unicom.xiaowo.verify.ResultListener;
import com.unicom.xiaowo.verify.UniAuthHelper;

public class UnicomAuthClient {
    public Context context;
    public String appId;
    public String appKey;
    public String token;
    public TokenResultListener listener;
    public UStruct struct;
    public ResultListener resultListener;
    public UniAuthHelper unicomHelper;
    public boolean finished = false;
    public CountDownTimer timer;
    public int timeout = 0;
    public static volatile UnicomAuthClient instance = null;

    static {
        System.loadLibrary("aar_alijtca_plus");
    }

    public UnicomAuthClient(Context context, TokenResultListener l, String appId, String appKey, int timeout) {
        this.context = context;
        this.listener = l;
        this.appId = appId;
        this.appKey = appKey;
        // Unlike the CMCC client, the helper receives the caller's context as given, not its
        // application context.
        unicomHelper = UniAuthHelper.getInstance(this.context);
        this.timeout = timeout;
        // Only zero is replaced: 0 becomes 3000, while 5000 or a negative value passes through
        // unchanged.
        if (this.timeout == 0) {
            this.timeout = 3 * 1000;//毫秒
        }
        this.resultListener = new UnicomResultListener(this);
    }

    // Static accessors for the client's state
    public static TokenResultListener getListener(UnicomAuthClient client) {
        return client.listener;
    }

    public static boolean isFinished(UnicomAuthClient client) {
        return client.finished;
    }

    public static CountDownTimer getTimer(UnicomAuthClient client) {
        return client.timer;
    }

    public static String getToken(UnicomAuthClient client) {
        return client.token;
    }

    public static UStruct getStruct(UnicomAuthClient client) {
        return client.struct;
    }

    public static Context getContext(UnicomAuthClient client) {
        return client.context;
    }

    public static String setToken(UnicomAuthClient client, String token) {
        client.token = token;
        return token;
    }

    /**
     * Returns the value just stored, so a caller can set and test the flag in one expression.
     */
    public static boolean setFinished(UnicomAuthClient client, boolean finished) {
        client.finished = finished;
        return finished;
    }

    public static UnicomAuthClient getInstance(Context context, TokenResultListener l, String appId, String appKey, int timeout) {
        // Double-checked creation: later calls return the first instance and drop their arguments.
        if (instance == null) {
            synchronized (UnicomAuthClient.class) {
                if (instance == null) {
                    instance = new UnicomAuthClient(context, l, appId, appKey, timeout);
                }
            }
        }
        return instance;
    }

    public final native void a(TokenResultListener l);

    public final native void a();

    public final native void a(String token);
}
