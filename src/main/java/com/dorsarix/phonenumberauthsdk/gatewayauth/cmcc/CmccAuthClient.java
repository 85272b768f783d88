/*
 * Holds the state for one CMCC gateway token request: the caller's context, app credentials,
 * result listener, the fetched token and a UStruct. It also holds the AuthnHelper and the two SDK
 * callback objects, which are built around this client. The callbacks keep a back-reference to the
 * client and read or write its state through the static accessors. The three native a overloads
 * hold the request logic, and getInstance allows only one client per process.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth.cmcc;

import android.content.Context;

import com.dorsarix.phonenumberauthsdk.gatewayauth.TokenResultListener;
import com.dorsarix.phonenumberauthsdk.gatewayauth.model.UStruct;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;
import com.cmic.sso.sdk.auth.TraceLogger;

public class CmccAuthClient {
    public Context context;
    public String appId;
    public String appKey;
    public String token;
    public TokenResultListener listener;
    public UStruct struct;
    public TokenListener tokenListener;
    public TraceLogger traceLogger;
    public AuthnHelper authnHelper;
    public int timeout = 0;
    public static volatile CmccAuthClient instance = null;

    static {
        // Runs in a static block so the library is present before any native method of this class
        // is called.
        System.loadLibrary("aar_alijtca_plus");
    }

    public CmccAuthClient(Context context, TokenResultListener l, String appId, String appKey, int timeout) {
        this.context = context;
        this.listener = l;
        this.appId = appId;
        this.appKey = appKey;
        authnHelper = AuthnHelper.getInstance(this.context.getApplicationContext());
        this.timeout = timeout;
        // Only exactly zero falls back to the default; a negative timeout is kept as given.
        if (this.timeout == 0) {
            this.timeout = 3 * 1000;//默认3秒
        }
        // Both callbacks receive this client, so they work on its fields rather than on copies.
        tokenListener = new CmccTokenListener(this);
        traceLogger = new CmccTraceLogger(this);
    }

    // Static accessors for the client's state
    public static TokenResultListener getListener(CmccAuthClient client) {
        return client.listener;
    }

    public static UStruct getStruct(CmccAuthClient client) {
        return client.struct;
    }

    public static Context getContext(CmccAuthClient client) {
        return client.context;
    }

    public static String getToken(CmccAuthClient client) {
        return client.token;
    }

    public static String setToken(CmccAuthClient client, String token) {
        client.token = token;
        return token;
    }

    public static CmccAuthClient getInstance(Context context, TokenResultListener l, String appId, String appKey, int timeout) {
        // Once an instance exists, later calls return it and ignore all their arguments, so a
        // second appId, listener or timeout never takes effect.
        if (instance == null) {
            synchronized (CmccAuthClient.class) {
                if (instance == null) {
                    instance = new CmccAuthClient(context, l, appId, appKey, timeout);
                }
            }
        }
        return instance;
    }

    public final native void a(TokenResultListener l);

    public final native void a();

    public final native void a(String token);
}
