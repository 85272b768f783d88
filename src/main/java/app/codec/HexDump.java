/*
 * Formats a byte range as a labelled hex dump: a header giving the length and optional label, then
 * space-separated byte pairs wrapped to fit 80 columns.
 */
package app.codec;

public class HexDump {
  public static final char[] HEX_DIGITS =
      "0123456789ABCDEF".toCharArray();

  public static String dump(String label, byte[] data, int offset,
      int length) {
    int bpl, indent;
    StringBuffer dump = new StringBuffer();

    dump.append(length + "b");
    if (label != null)
      dump.append(" (" + label + ")");
    dump.append(':');

    // The + binds before the &, so the header length is moved to the next tab stop past it; for
    // example, "16b (key):" is 10 characters and gives 16, and an 8-character header also gives
    // 16.
    indent = dump.toString().length() + 8 & ~7;

    dump.append('\t');

    // Each byte takes 3 columns; with an indent of 16 this gives (80 - 16) / 3 = 21 bytes per
    // line.
    bpl = (80 - indent) / 3;

    for (int i = 0; i < length; i++) {
      if (i != 0 && i % bpl == 0) {
        dump.append('\n');
        // Continuation lines start with indent / 8 tabs, so they line up under the first byte
        // after the header's tab.
        for (int t = 0; t < indent / 8; t++)
          dump.append('\t');
      }

      int val = data[i + offset] & 0x0ff;

      dump.append(HEX_DIGITS[val >> 4]);
      dump.append(HEX_DIGITS[val & 0xf]);
      dump.append(' ');
    }

    dump.append('\n');

    return dump.toString();
  }

  public static String dump(String label, byte[] data) {
    return dump(label, data, 0, data.length);
  }
}
