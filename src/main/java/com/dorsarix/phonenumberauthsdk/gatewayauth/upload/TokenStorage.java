/*
 * Appends UStruct records to the persisted list that TokenCache later uploads, using native read
 * and write helpers.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth.upload;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dorsarix.phonenumberauthsdk.gatewayauth.model.UStruct;

import java.util.ArrayList;
import java.util.List;

public final class TokenStorage {
    static {
        System.loadLibrary("aar_alijtca_plus");
    }

    public static native <T> T b(Context context, String name, String key, T defaultValue);

    public static native <T> void a(Context context, String name, String key, T value);

    public static native List<UStruct> a(Context context);

    public static synchronized void addStruct(Context context, UStruct uStruct) {
        // The read, append and rewrite all happen under the class lock, so two concurrent
        // addStruct calls both keep their entries. A null list starts empty, and duplicates are
        // appended, so [s1] plus s2 becomes [s1, s2].
        List<UStruct> values = a(context);
        if (values == null) {
            values = new ArrayList<>();
        }
        values.add(uStruct);
        String ustrJson = JSON.toJSONString(values);
        a(context, "AUTH_UT_DATA", "AUTH_UT_DATA_KEY", ustrJson);
    }
}
