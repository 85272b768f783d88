/*
 * Receives the Unicom SDK's result as a string and hands it to native code, with the owning client
 * reachable through owner.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth.unicom;

import com.unicom.xiaowo.verify.ResultListener;

public final class UnicomResultListener implements ResultListener {
    public final UnicomAuthClient owner;

    static {
        System.loadLibrary("aar_alijtca_plus");
    }

    public UnicomResultListener(UnicomAuthClient owner) {
        this.owner = owner;
    }

    @Override
    public final native void onResult(String msg);
}
