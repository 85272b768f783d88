/*
 * A Runnable that pairs a TokenCache with a TokenCallback, so the native run can do its work on
 * another thread with the callback available to it.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth.upload;

import com.dorsarix.phonenumberauthsdk.gatewayauth.TokenCallback;

public final class TokenCheckTask implements Runnable {
    public final TokenCache owner;
    public final TokenCallback callback;

    static {
        System.loadLibrary("aar_alijtca_plus");
    }

    public TokenCheckTask(TokenCache owner, TokenCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final native void run();
}
