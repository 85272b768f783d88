/*
 * Links the mobile-network binding step to the actual request. When NetworkBinder reports, it
 * finishes the timing record, sends the precheck over the supplied Network and then passes the
 * record on. The request is sent even when result is false; the network can then be null, so the
 * default route is used.
 */
package com.unicom.xiaowo.verify.c;

import android.content.Context;
import android.net.Network;

import com.dorsarix.phonenumberauthsdk.gatewayauth.model.UStruct;
import com.unicom.xiaowo.verify.d.NetworkBinder;

public final class PrecheckNetworkCallback implements NetworkBinder.NetworkResultCallback {

  public final PrecheckManager manager;

  public final UStruct stats;

  public final Context context;

  public final String url;

  public final PrecheckListener listener;

  public PrecheckNetworkCallback(
      PrecheckManager manager, UStruct stats,
      Context context, String url, PrecheckListener listener) {
    this.manager = manager;
    this.stats = stats;
    this.context = context;
    this.url = url;
    this.listener = listener;
  }

  @Override
  public final void onNetworkResult(boolean result, Network network) {
    // The whole duration in milliseconds is computed from the current time and the stored start
    // time.
    stats.setEndTime(com.dorsarix.phonenumberauthsdk.gatewayauth.d.b_2.a());
    stats.setWholeMS(
        String.valueOf(System.currentTimeMillis()
            - com.dorsarix.phonenumberauthsdk.gatewayauth.d.b_2.a(stats.getStartTime())));
    stats.setSuccess(result);
    PrecheckManager.dispatchPrecheck(manager, context, url, network, listener);
    // The record is handed off after dispatch, and dispatch only queues the request.
    com.dorsarix.phonenumberauthsdk.gatewayauth.c.a_2.a(context).a(stats);
  }
}
