/*
 * Base class for the holders in this package: it stores one Context, which the constructor sets to
 * null, behind a plain getter and setter.
 */
package app.upnp;

import context.Context;

public class ContextHolder {
  public Context context;

  public ContextHolder() {
    setContext(null);
  }

  public void setContext(Context context) {
    this.context = context;
  }

  public Context getContext() {
    return context;
  }
}
