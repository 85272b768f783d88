/*
 * Receives the CMCC SDK's token result as a JSONObject and hands it to native code, which can
 * reach the owning client through owner.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth.cmcc;

import com.cmic.sso.sdk.auth.TokenListener;

import org.json.JSONObject;

public final class CmccTokenListener implements TokenListener {
    public final CmccAuthClient owner;

    static {
        System.loadLibrary("aar_alijtca_plus");
    }

    public CmccTokenListener(CmccAuthClient owner) {
        this.owner = owner;
    }

    @Override
    public final native void onGetTokenComplete(JSONObject json);
}
