/*
 * Base for parameter objects: subclasses build a(); b forwards to e_2.a.
 */
package com.cmic.sso.sdk.a.a;

import com.cmic.sso.sdk.b.e_2;

import org.json.JSONObject;

public abstract class c_2 {
    public abstract JSONObject a();

    public String b(String s) {
        return e_2.a(s);

    }
}
