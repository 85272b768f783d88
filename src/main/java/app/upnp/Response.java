/*
 * Carries one response: a reason string that starts empty, plus a status and a payload that both
 * stay null until they are set.
 */
package app.upnp;

import android.support.annotation.CallSuper;
import control.Status;

public class Response extends ContextHolder {
  public String reason = "";
  public Status status = null;
  public CallSuper payload = null;

  public void setReason(String reason) {
    this.reason = reason;
  }

  public Status getStatus() {
    return status;
  }

  public CallSuper getPayload() {
    return payload;
  }

  public String getReason() {
    return reason;
  }

  public void setStatus(Status status) {
    this.status = status;
  }

  public void setPayload(CallSuper payload) {
    this.payload = payload;
  }
}
