/*
 * Receives the CMCC SDK's trace messages at five levels and passes each to native code, with the
 * owning client available; warn and error also carry a Throwable. Every method is native, so
 * nothing is logged on the Java side.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth.cmcc;

import com.cmic.sso.sdk.auth.TraceLogger;

public final class CmccTraceLogger implements TraceLogger {
    public final CmccAuthClient owner;

    static {
        System.loadLibrary("aar_alijtca_plus");
    }

    public CmccTraceLogger(CmccAuthClient owner) {
        this.owner = owner;
    }


    @Override
    public final native void debug(String msg, String phone);

    @Override
    public final native void info(String msg, String phone);

    @Override
    public final native void verbose(String msg, String phone);

    @Override
    public final native void warn(String msg, String phone, Throwable tr);

    @Override
    public final native void error(String msg, String phone, Throwable tr);
}
