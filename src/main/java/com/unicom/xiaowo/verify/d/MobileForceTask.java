/*
 * Background step that asks NetworkBinder to force the mobile route for one address, then reports
 * the boolean outcome to the callback. The callback receives a null Network here, so the following
 * httpGet opens its connection without a Network object.
 */
package com.unicom.xiaowo.verify.d;

import android.content.Context;

public final class MobileForceTask implements Runnable {

  public final NetworkBinder binder;

  public final Context context;

  public final String address;

  public final NetworkBinder.NetworkResultCallback callback;

  public MobileForceTask(NetworkBinder binder, Context context, String address,
      NetworkBinder.NetworkResultCallback callback) {
    this.binder = binder;
    this.context = context;
    this.address = address;
    this.callback = callback;
  }

  @Override public final void run() {
    boolean mf = NetworkBinder.forceMobileForAddress(binder, context, address);
    Logger.logDebug("forceMobileConnectionForAddress = " + mf);
    // A null callback is allowed; the outcome is then only logged.
    if (callback != null) {
      callback.onNetworkResult(mf, null);
    }
  }
}
