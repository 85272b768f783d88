/*
 * Receives the precheck HTTP result on the pool thread, releases the network binding and reports
 * to the listener. A non-empty body gives code 1 with the body; a null or empty result gives code
 * 2 with an empty string.
 */
package com.unicom.xiaowo.verify.c;

import android.text.TextUtils;

import com.unicom.xiaowo.verify.d.Logger;
import com.unicom.xiaowo.verify.d.NetworkBinder;

public final class PrecheckCallback implements RequestExecutor.ResultCallback {

  public final PrecheckManager manager;

  public final PrecheckListener listener;

  public PrecheckCallback(PrecheckManager manager, PrecheckListener listener) {
    this.manager = manager;
    this.listener = listener;
  }

  @Override
  public final void onResult(String result) {
    Logger.logDebug("precheck:" + result);
    // The binding is released before the listener runs, on both success and failure.
    NetworkBinder.getInstance().release();
    if (TextUtils.isEmpty(result)) {
      listener.onPrecheck(2, "");
    } else {
      listener.onPrecheck(1, result);
    }
  }
}
