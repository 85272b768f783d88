/*
 * One queued GET. run performs the request with the stored URL, headers and Network, then passes
 * the result to the callback; the result is null on failure.
 */
package com.unicom.xiaowo.verify.c;

import android.net.Network;

import com.unicom.xiaowo.verify.d.Logger;

import java.util.HashMap;

public final class RequestTask implements Runnable {

  public final RequestExecutor executor;

  public final String url;

  public final HashMap headers;

  public final Network network;

  public final RequestExecutor.ResultCallback callback;

  public RequestTask(
      RequestExecutor executor,
      String url,
      HashMap headers,
      Network network,
      RequestExecutor.ResultCallback callback) {
    this.executor = executor;
    this.url = url;
    this.headers = headers;
    this.network = network;
    this.callback = callback;
  }

  @Override
  public final void run() {
    try {
      String result = HttpClient.httpGet(url, headers, network);
      callback.onResult(result);
    } catch (Exception e) {
      Logger.logError(e.getMessage());
    }
  }
}
