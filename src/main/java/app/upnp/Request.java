/*
 * Carries one request: a URI, a type string, a max-age value, headers, a message body and a source
 * context kept apart from the inherited context.
 */
package app.upnp;

import http.HeaderMap;
import context.Context;
import message.Message;

public class Request extends ContextHolder {

  /**
   * Headers and body are created per instance and returned as the live objects, so callers fill
   * them in place rather than replacing them.
   */
  public HeaderMap headers = new HeaderMap();
  /**
   * Separate from the inherited context field; it stays null until setSourceContext is called.
   */
  public Context sourceContext = null;
  public Message body = new Message();
  public String uri = "";
  public String type = "";
  /**
   * Starts at zero; no unit or range is enforced here.
   */
  public long maxAge = 0;

  public void setUri(String uri) {
    this.uri = uri;
  }

  public HeaderMap getHeaders() {
    return headers;
  }

  public String getUri() {
    return uri;
  }

  public Context getSourceContext() {
    return sourceContext;
  }

  public void setType(String type) {
    this.type = type;
  }

  public Message getBody() {
    return body;
  }

  public String getType() {
    return type;
  }

  public long getMaxAge() {
    return maxAge;
  }

  public void setMaxAge(long maxAge) {
    this.maxAge = maxAge;
  }

  public void setSourceContext(Context sourceContext) {
    this.sourceContext = sourceContext;
  }
}
