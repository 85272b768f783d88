/*
 * A Runnable that captures a TokenCache, a UStruct, an access token and an extra string as final
 * fields. The native run therefore has every input when a thread executes it later, and those
 * inputs cannot change after construction.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth.upload;

import com.dorsarix.phonenumberauthsdk.gatewayauth.model.UStruct;

public final class TokenUploadTask implements Runnable {
    public final TokenCache owner;
    public final UStruct struct;
    public final String accessToken;
    public final String extra;

    static {
        System.loadLibrary("aar_alijtca_plus");
    }

    public TokenUploadTask(TokenCache owner, UStruct struct, String accessToken, String extra) {
        this.owner = owner;
        this.struct = struct;
        this.accessToken = accessToken;
        this.extra = extra;
    }

    @Override
    public final native void run();
}
