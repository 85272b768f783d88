/*
 * ConnectivityManager callback for a requested network. On availability it cancels the binder's
 * pending timer and reports success with the new Network. Because of the timer check, only a call
 * that finds the timer still set reports; if the timer has already been reset, nothing is
 * reported.
 */
package com.unicom.xiaowo.verify.d;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkAvailableCallback extends ConnectivityManager.NetworkCallback {

  public final NetworkBinder binder;

  public final NetworkBinder.NetworkResultCallback callback;

  public NetworkAvailableCallback(NetworkBinder binder,
      NetworkBinder.NetworkResultCallback callback) {
    this.binder = binder;
    this.callback = callback;
  }

  @Override
  public final void onAvailable(Network network) {
    super.onAvailable(network);
    try {
      // A null timer means the request has already ended, so later onAvailable calls make no
      // second report.
      if (NetworkBinder.getTimer(binder) != null) {
        NetworkBinder.getTimer(binder).cancel();
        NetworkBinder.resetTimer(binder);
        if (callback != null) {
          callback.onNetworkResult(true, network);
        }
      }
    } catch (Exception e) {
      if (callback != null) {
        callback.onNetworkResult(false, null);
      }
    }
  }
}
