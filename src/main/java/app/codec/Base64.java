/*
 * Encodes bytes as standard Base64 with '=' padding, optionally wrapped into prefixed lines, and
 * decodes such text back. Decoding returns null when the input is malformed.
 */
package app.codec;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Base64 {

  /**
   * Index 64 is '=', so setting a character index to 64 emits padding.
   */
  public static final String ALPHABET =
      "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=";

  public static String encode(byte[] data) {
    ByteArrayOutputStream to64 = new ByteArrayOutputStream();

    // Input is read in groups of 3 bytes, and -1 marks positions past the end of the data.
    for (int i = 0; i < (data.length + 2) / 3; i++) {
      short[] bytes = new short[3];
      short[] chars = new short[4];

      for (int j = 0; j < 3; j++) {
        int dataInd = (i * 3) + j;
        if (dataInd < data.length)
          bytes[j] = (short) (data[dataInd] & 0xff);
        else
          bytes[j] = -1;
      }

      chars[0] = (short) (bytes[0] >> 2);

      chars[1] = (bytes[1] == -1) ? (short) ((bytes[0] & 0x3) << 4)
          : (short) (((bytes[0] & 0x3) << 4) + (bytes[1] >> 4));

      // One real byte yields two data characters plus "==", and two real bytes yield three plus
      // "=". For example, 0x4D gives indices 19 and 16, which produce "TQ==".
      if (bytes[1] == -1) {
        chars[3] = 64;
        chars[2] = 64;
      } else if (bytes[2] == -1) {
        chars[2] = (short) ((bytes[1] & 0xf) << 2);
        chars[3] = 64;
      } else {
        chars[2] = (short) (((bytes[1] & 0xf) << 2) + (bytes[2] >> 6));
        chars[3] = (short) (bytes[2] & 0x3f);
      }

      for (int j = 0; j < 4; j++)
        to64.write(ALPHABET.charAt(chars[j]));
    }

    return new String(to64.toByteArray());
  }

  /**
   * Cuts the encoded text into lines of width characters, each preceded by prefix, with a newline
   * between lines and none after the last. withParens adds " )" after the final line. Empty data
   * yields an empty string.
   */
  public static String encodeWrapped(byte[] data, int width, String prefix,
      boolean withParens) {
    String b64Encoded = encode(data);

    StringBuffer out = new StringBuffer();

    for (int i = 0; i < b64Encoded.length(); i += width) {
      out.append(prefix);
      if ((i + width) >= b64Encoded.length()) {
        out.append(b64Encoded.substring(i));
        if (withParens)
          out.append(" )");
      } else {
        out.append(b64Encoded.substring(i, i + width));
        out.append("\n");
      }
    }

    return out.toString();
  }

  public static byte[] decode(String b64String) {
    ByteArrayOutputStream noWhitespace = new ByteArrayOutputStream();
    byte[] input = b64String.getBytes();
    for (int s = 0; s < input.length; s++) {
      if (!Character.isWhitespace((char) input[s]))
        noWhitespace.write(input[s]);
    }

    byte[] b64Data = noWhitespace.toByteArray();

    // After whitespace is removed, the length must be a multiple of 4, or null is returned.
    if (b64Data.length % 4 != 0)
      return null;

    noWhitespace.reset();
    DataOutputStream bytes = new DataOutputStream(noWhitespace);
    for (int i = 0; i < (b64Data.length + 3) / 4; i++) {
      short[] chars = new short[4];
      short[] ch = new short[3];

      for (int j = 0; j < Math.min(4, b64Data.length - (i * 4));
          j++) {

        // Because '=' sits at index 64, padding reads as the value 64 and is recognised by the
        // checks below.
        chars[j] = (short) ALPHABET.indexOf(
            b64Data[(i * 4) + j]);
        if (chars[j] < 0)
          return null;
      }

      ch[0] = (short) ((chars[0] << 2) + (chars[1] >> 4));

      if (chars[0] == 64 || chars[1] == 64 || (chars[2] == 64 && chars[3] != 64))
        return null;

      // A '=' in the third place means the group holds one byte. The unused low 4 bits of the
      // second character must be zero, or null is returned.
      if (chars[2] == 64) {
        ch[2] = -1;
        ch[1] = -1;

        if ((chars[1] & 0xf) != 0)
          return null;
      } else if (chars[3] == 64) {
        ch[1] = (short) ((((chars[1] << 4) + (chars[2] >> 2)) & 0xff));
        ch[2] = -1;

        if ((chars[2] & 0x3) != 0)
          return null;
      } else {
        ch[1] = (short) ((((chars[1] << 4) + (chars[2] >> 2)) & 0xff));
        ch[2] = (short) ((((chars[2] << 6) + chars[3]) & 0xff));
      }

      // Entries set to -1 mark bytes that are absent and are skipped.
      for (int j = 0; j < ch.length; j++) {
        try {
          if (ch[j] >= 0)
            bytes.writeByte(ch[j]);
        } catch (IOException e) {
          break;
        }
      }
    }

    return noWhitespace.toByteArray();
  }
}
