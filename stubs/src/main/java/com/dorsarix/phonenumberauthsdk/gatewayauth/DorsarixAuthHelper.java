// Plain stand-in for the operator one-click login helper (not the real SDK): one-click login is
// never available here. init() says the network cannot sign in and knows no number, and
// getAuthToken reports onTokenFailed (on the main thread) so the screen's own fallback runs.
package com.dorsarix.phonenumberauthsdk.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dorsarix.phonenumberauthsdk.gatewayauth.model.InitResult;

public class DorsarixAuthHelper {
    static final String NOT_AVAILABLE = "{\"code\":\"-1\",\"msg\":\"one-click login not available\"}";

    private TokenResultListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private DorsarixAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static DorsarixAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new DorsarixAuthHelper(listener);
    }

    public void setDebugMode(boolean debugMode) {
    }

    public InitResult init() {
        return new InitResult(false, null);
    }

    public void getAuthToken(int timeoutMillis) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onTokenFailed(NOT_AVAILABLE);
                }
            }
        });
    }

    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
