/*
 * Converts bytes to uppercase hexadecimal text and back.
 */
package app.codec;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Hex {
  public static final String HEX_DIGITS = "0123456789ABCDEF";

  /**
   * Each byte becomes two digits, high nibble first; for example, 0xA5 gives "A5", and an empty
   * array gives "".
   */
  static public String toHex(byte[] data) {
    short msb;
    short lsb;

    ByteArrayOutputStream hex = new ByteArrayOutputStream();
    for (int i = 0; i < data.length; i++) {
      msb = (short) (data[i] & 0xff);
      lsb = msb;
      msb >>= 4;
      lsb &= 0xf;
      hex.write(HEX_DIGITS.charAt((byte) msb));
      hex.write(HEX_DIGITS.charAt((byte) lsb));
    }

    return new String(hex.toByteArray());
  }

  /**
   * Whitespace is skipped and letters are matched in either case. An odd count of remaining
   * characters returns null.
   */
  static public byte[] fromHex(String hexString) {
    ByteArrayOutputStream noWhitespace = new ByteArrayOutputStream();
    byte[] input = hexString.getBytes();
    for (int s = 0; s < input.length; s++) {
      if (!Character.isWhitespace((char) input[s])) // ignore whitespace
        noWhitespace.write(input[s]);
    }
    byte[] data = noWhitespace.toByteArray(); // input with whitespace removed

    if ((data.length % 2) != 0)
      return null; // odd number of characters

    noWhitespace.reset();
    DataOutputStream bytes = new DataOutputStream(noWhitespace);
    for (int i = 0; i < data.length; i += 2) {
      byte msb = (byte) (HEX_DIGITS.indexOf(
          Character.toUpperCase((char) data[i])) << 4);
      byte lsb =
          (byte) HEX_DIGITS.indexOf(Character.toUpperCase(
              (char) data[i + 1]));
      // The high digit is already shifted left, so "4F" gives 0x40 + 0x0F = 0x4F.
      byte b = (byte) (msb + lsb);

      try {
        bytes.writeByte(b);
      } catch (IOException e) {

      }
    }

    return noWhitespace.toByteArray();
  }
}
