/*
 * Holds one mutable string alongside the inherited context; the text starts as an empty string,
 * not null.
 */
package app.upnp;

public class TextValue extends ContextHolder {
  public String text = ""; // default value

  public void setText(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }
}
