/*
 * Request parameters as two levels of string fields. The nested a_2 turns selected fields into a
 * JSON object and can also join nearly all its fields into one string, which it passes to e_2.a
 * together with a 16-character key. The outer a() emits three header fields and puts under
 * "reqdata" the result of com.cmic.sso.sdk.b.a_2.a applied to e and the nested object's JSON text.
 * Any exception while building JSON is only logged, and the object is returned with whatever keys
 * were set.
 */
package com.cmic.sso.sdk.a.a;

import com.cmic.sso.sdk.b.e_2;

import org.json.JSONObject;

/**
 * 获取取号凭证所需参数封装类
 */
public class b_2 extends c_2 {
    /**
     * Serialized as "keyid"; b is "interfacever" and c is "ver".
     */
    public String a;
    public String b;
    public String c;
    /**
     * If null, calling d.a() throws inside the try; the exception is caught and logged, and
     * "reqdata" is left out.
     */
    public a_2 d;
    public String e;

    public static class a_2 {
        public String a;
        public String b;
        public String c;
        public String d;
        public String e;
        public String f;
        public String g;
        public String h;
        public String i;
        public String j;
        public String k;
        public String l;
        public String m;
        public String n;
        public String o;
        public String p;
        public String q;
        public String r;
        public String s;
        public String t;

        /**
         * Only eleven fields are emitted; d, e, f, g, h, i, q, r and s are left out. A null field
         * adds no key, because org.json drops null values.
         */
        public JSONObject a() {
            JSONObject object = new JSONObject();
                try {
                    object.put("ver", a);
                    object.put("sdkver", b);
                    object.put("appid", c);
                    object.put("clienttype", j);
                    object.put("expandparams", t);
                    object.put("msgid", k);
                    object.put("timestamp", n);
                    object.put("capaid", l);
                    object.put("capaidTime",m);
                    object.put("scene", o);
                    object.put("sign",p);
                } catch (Throwable e) {
                    if (com.cmic.sso.sdk.a_2.a != null) {
                        com.cmic.sso.sdk.a_2.a.error("GetPhoneScripParameter", "have exception", e);
                    }
                }
            return object;
        }

        @Override
        public String toString() {
            return a().toString();
        }

        /**
         * 拼接各字段, 以 s 的前16位为密钥进行处理
         */
        public String a(String s) {

            // The join order is not declaration order; the parameter s goes between n and l, while
            // this.s is the field. A null field joins as the text "null".
            String lenNumTextArray = (a + b + c + d + q
                    + e + f + g + h + r + this.s
                    + i + j + k + n + s + l + m + o);
            // The parameter must have at least 16 characters, or substring throws
            // StringIndexOutOfBoundsException.
            return e_2.a(lenNumTextArray, s.substring(0, 16));
        }
    }

    @Override
    public JSONObject a() {
        JSONObject object = new JSONObject();
            try {
                object.put("interfacever", b);
                object.put("ver", c);
                object.put("keyid", a);
                object.put("reqdata", com.cmic.sso.sdk.b.a_2.a(this.e, d.a().toString()));
            } catch (Throwable e) {
                if (com.cmic.sso.sdk.a_2.a != null) {
                    com.cmic.sso.sdk.a_2.a.error("GetPhoneScripParameter", "have exception", e);
                }
            }
        return object;
    }
}
