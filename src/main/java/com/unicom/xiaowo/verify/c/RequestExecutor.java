/*
 * Runs GET requests on a fixed pool of five threads. Each request is wrapped in a RequestTask that
 * delivers the response string to its ResultCallback on the pool thread.
 */
package com.unicom.xiaowo.verify.c;

import android.net.Network;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 请求线程池
 */
public final class RequestExecutor {

  public ExecutorService executor;

  public HttpClient client;

  public RequestExecutor() {
    // At most five requests run at once and later submissions wait in the queue. This class never
    // shuts the pool down.
    executor = Executors.newFixedThreadPool(5);
    client = new HttpClient();
  }

  /**
   * 提交一个请询任务
   */
  public final void submitRequest(
      String url,
      HashMap<String, String> headers,
      Network network,
      ResultCallback callback) {
    executor.submit(new RequestTask(this, url, headers, network, callback));
  }

  //回调
  public interface ResultCallback {

    void onResult(String result);
  }
}
