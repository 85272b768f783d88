/*
 * Starts the precheck request. It creates a random per-call key and a signed internal key, stores
 * them in Config and builds the URL. When the online type is 3 it first asks NetworkBinder to bind
 * mobile data, and PrecheckNetworkCallback later sends the request through dispatchPrecheck with
 * the resulting Network. Otherwise the request is sent at once with a null Network on the default
 * route. Results reach the listener through PrecheckCallback, and failures before submission
 * report code 2 with an empty string.
 */
package com.unicom.xiaowo.verify.c;

import android.content.Context;
import android.net.Network;

import com.dorsarix.phonenumberauthsdk.gatewayauth.model.UStruct;
import com.unicom.xiaowo.verify.a.KeyProvider;
import com.unicom.xiaowo.verify.a.SignatureUtil;
import com.unicom.xiaowo.verify.d.Config;
import com.unicom.xiaowo.verify.d.HeaderBuilder;
import com.unicom.xiaowo.verify.d.NetworkBinder;
import com.unicom.xiaowo.verify.d.StringUtil;

import java.util.HashMap;
import java.util.UUID;

//预取号服务
public class PrecheckManager {

  /**
   * volatile lets the double-checked locking in getInstance publish a fully constructed instance
   * to other threads.
   */
  public static volatile PrecheckManager instance;

  public RequestExecutor requestExecutor;

  public PrecheckManager() {
    requestExecutor = new RequestExecutor();
  }

  public static PrecheckManager getInstance() {
    if (instance == null) {
      synchronized (PrecheckManager.class) {
        if (instance == null) {
          instance = new PrecheckManager();
        }
      }
    }
    return instance;
  }

  /**
   * 预取号
   */
  public final void precheck(Context context, PrecheckListener listener) {
    try {
      //生成uuid的加密key
      String key = StringUtil.encode(StringUtil.digest(UUID.randomUUID().toString()));
      //获取内部秘钥
      String iKey = KeyProvider.getKey();
      // This must run before any headers are built, because HeaderBuilder encrypts the
      // Authorization payload with Config.getAuthKey().
      Config.setAuthKey(iKey);
      //key兑换的加密的key
      String ikey = SignatureUtil.sign(iKey);
      //组成预取号的url
      String precheckUrl =
          "https://gateway.example/openapi/networkauth/precheck?unikey=" + key + "&key=" + ikey;
      Config.setUnikey(key);
      //获取联网类型
      if (StringUtil.getOnlineType(context.getApplicationContext()) == 3) {
        UStruct struct = new UStruct();
        struct.setAction("cucc.switch.wifi.to.4g");
        struct.setStartTime(com.dorsarix.phonenumberauthsdk.gatewayauth.d.b_2.a());
        NetworkBinder.getInstance()
            .bindMobile(context, precheckUrl,
                new PrecheckNetworkCallback(this, struct, context, precheckUrl, listener));
      } else {
        sendPrecheck(context, precheckUrl, null, listener);
      }
    } catch (Exception ex) {
      listener.onPrecheck(2, "");
    }
  }

  //发送请求
  private void sendPrecheck(
      Context context, String precheckUrl, Network network, final PrecheckListener listener) {
    try {
      HashMap<String, String> headers = HeaderBuilder.buildHeaders(context);
      requestExecutor.submitRequest(precheckUrl, headers, network,
          new PrecheckCallback(this, listener));
    } catch (Exception e) {
      listener.onPrecheck(2, "");
      // Releases any binding made earlier, since PrecheckCallback, which normally releases it,
      // will not run after a failed submission.
      NetworkBinder.getInstance().release();
    }
  }

  /**
   * Static entry point that lets PrecheckNetworkCallback reach the private sendPrecheck.
   */
  public static void dispatchPrecheck(
      PrecheckManager manager, Context context, String precheckUrl, Network network,
      PrecheckListener listener) {
    manager.sendPrecheck(context, precheckUrl, network, listener);
  }
}
