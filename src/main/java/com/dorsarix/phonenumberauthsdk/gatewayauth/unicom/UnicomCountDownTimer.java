/*
 * An Android CountDownTimer tied to a Unicom client: onTick fires every countDownInterval
 * milliseconds and onFinish fires once millisInFuture has passed. Both are handled in native code,
 * with owner available.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth.unicom;

import android.os.CountDownTimer;

public final class UnicomCountDownTimer extends CountDownTimer {
    public final UnicomAuthClient owner;

    static {
        System.loadLibrary("aar_alijtca_plus");
    }

    public UnicomCountDownTimer(UnicomAuthClient owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public final native void onFinish();

    @Override
    public final native void onTick(long millisUntilFinished);
}
