/*
 * Holds a StartListener and a BrowseListener alongside the inherited context. Both start null and
 * are read and replaced only through plain getters and setters, with no checks.
 */
package app.upnp;

import control.BrowseListener;
import control.StartListener;

public class ServiceLinks extends ContextHolder {
  public StartListener primary = null;
  public BrowseListener secondary = null;

  public void setPrimary(StartListener primary) {
    this.primary = primary;
  }

  public StartListener getPrimary() {
    return primary;
  }

  public BrowseListener getSecondary() {
    return secondary;
  }

  public void setSecondary(BrowseListener secondary) {
    this.secondary = secondary;
  }
}
