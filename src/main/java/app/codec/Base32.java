/*
 * Encodes bytes as Base32 and decodes them back, using the alphabet passed to the constructor,
 * optional '=' padding and optional lowercase output. Each group of 5 bytes maps to 8 characters.
 * paddingCharsForBytes and bytesForCharCount translate between the size of a short final group and
 * its number of padding characters.
 */
package app.codec;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Base32 {
  public String alphabet;
  public boolean padding, lowerCase;

  static public class Alphabets {
    /**
     * Index 32 of each alphabet is '=', which neither encode nor decode looks up; only indices 0
     * to 31 map to data.
     */
    public static final String STANDARD_ALPHABET =
        "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567=";
    public static final String HEX_ALPHABET =
        "0123456789ABCDEFGHIJKLMNOPQRSTUV=";

  }

  public Base32(String alp, boolean pad, boolean lc) {
    this.alphabet = alp;
    this.padding = pad;
    this.lowerCase = lc;
  }

  public String encode(byte[] data) {
    int validBytes = 0;
    ByteArrayOutputStream to32 = new ByteArrayOutputStream();

    // The group count rounds up; for example, 7 bytes make 2 groups, and the second has 2 real
    // bytes and 3 zero bytes.
    for (int i = 0; i < (data.length + 4) / 5; i++) {
      short[] bytes = new short[5];
      int[] chars = new int[8];
      int bytesToWrite;
      validBytes = 5;

      for (int j = 0; j < 5; j++) {
        int dataInd = (i * 5) + j;
        if (dataInd < data.length)
          bytes[j] = (short) (data[dataInd] & 0xff);
        else {
          bytes[j] = 0;
          validBytes--;
        }
      }

      // Every group holds at least one real byte, so validBytes stays between 1 and 5 and the
      // table never returns -1 here. For example, 2 real bytes give 4 padding characters, so 4
      // characters are written.
      bytesToWrite = chars.length - paddingCharsForBytes(validBytes);

      // The 40 bits of the group are cut into eight 5-bit values, most significant first.
      chars[0] = (byte) (bytes[0] >> 3 & 0x1f);
      chars[1] = (byte) ((bytes[0] & 0x07) << 2 | (bytes[1] >> 6) & 0x03);
      chars[2] = (byte) ((bytes[1] >> 1) & 0x1f);
      chars[3] = (byte) ((bytes[1] & 0x01) << 4 | (bytes[2] >> 4) & 0x0f);
      chars[4] =
          (byte) ((bytes[2] & 0x0f) << 1 | 0x01 & (bytes[3] >> 7));
      chars[5] = (byte) ((bytes[3] >> 2) & 0x1f);
      chars[6] = (byte) ((bytes[3] & 0x03) << 3 | (bytes[4] >> 5) & 0x07);
      chars[7] = (byte) (bytes[4] & 0x1f);

      for (int j = 0; j < bytesToWrite; j++) {
        char ch = alphabet.charAt(chars[j]);
        if (lowerCase)
          ch = Character.toLowerCase(ch);
        to32.write(ch);
      }

      // With padding on, every group is filled out to 8 characters, so the output length is always
      // a multiple of 8.
      if (padding)
        for (int j = bytesToWrite; j < chars.length; j++)
          to32.write((int) '=');
    }

    return new String(to32.toByteArray()); // encoded data
  }

  public byte[] decode(String b32String) {
    ByteArrayOutputStream noWhitespace =
        new ByteArrayOutputStream(); // no
    // whitespace
    byte[] input = b32String.getBytes();
    for (int s = 0; s < input.length; s++) {
      // Input is uppercased so that lowercase text decodes with the uppercase alphabets.
      char ch = (char) input[s];
      if (!Character.isWhitespace(ch)) // ignore whitespace
        noWhitespace.write((byte) Character.toUpperCase(ch));
    }
    // Padded mode rejects a length that is not a multiple of 8. Unpadded mode appends '=' until it
    // is; for example, 4 characters get 4 '=' added.
    if (padding) {
      if (noWhitespace.size() % 8 != 0)
        return null;
    } else
      while (noWhitespace.size() % 8 != 0)
        noWhitespace.write((int) '=');

    byte[] data = noWhitespace.toByteArray(); // input with whitespace removed

    noWhitespace.reset();
    DataOutputStream bytes = new DataOutputStream(noWhitespace);
    for (int i = 0; i < data.length / 8; i++) {
      short[] chars = new short[8];
      int[] outBytes = new int[5];
      int charsToConvert = 8;
      // Each data character decrements the counter, and the first '=' stops the scan. The counter
      // therefore ends as the number of padding positions; for example, "ME======" leaves 6.
      for (int j = 0; j < 8; j++) {
        int dataInd = (i * 8) + j;
        if ((char) data[dataInd] == '=')
          break;
        chars[j] = (short) alphabet.indexOf(data[dataInd]);
        if (chars[j] < 0)
          return null; // invalid character for
        // alphabet
        else
          charsToConvert--;
      }
      // Padding counts of 2, 5 or 7 cannot come from whole bytes, so the table returns -1 and the
      // decode fails.
      int bytesToWrite = bytesForCharCount(charsToConvert);
      if (bytesToWrite < 0)
        return null; // invalid number of '='s

      // These shifts rebuild the five bytes; any bits pushed above bit 7 are dropped by the & 0xff
      // when each byte is written.
      outBytes[0] = (chars[0] << 3 | chars[1] >> 2);
      outBytes[1] =
          (((chars[1] & 0x03) << 6) | (chars[2] << 1) | (chars[3] >> 4));
      outBytes[2] = ((chars[3] & 0x0f) << 4 | chars[4] >> 1 & 0x0f);
      outBytes[3] = (chars[4] << 7 | chars[5] << 2 | chars[6] >> 3);
      outBytes[4] = (((chars[6] & 0x07) << 5) | (chars[7]));

      for (int j = 0; j < bytesToWrite; j++) {
        try {
          bytes.writeByte((byte) (outBytes[j] & 0xff));
        } catch (IOException e) {
          break;
        }
      }
    }

    return noWhitespace.toByteArray();
  }

  /**
   * Maps a group's padding count to the number of bytes it decodes to; this is the inverse of
   * paddingCharsForBytes.
   */
  public static int bytesForCharCount(int count) {
    switch (count) {
      case 6:
        return 1;
      case 4:
        return 2;
      case 3:
        return 3;
      case 1:
        return 4;
      case 0:
        return 5;
      default:
        return -1; // error, invalid count of '='s
    }
  }

  public static int paddingCharsForBytes(int bytes) {
    switch (bytes) {
      case 1:
        return 6;
      case 2:
        return 4;
      case 3:
        return 3;
      case 4:
        return 1;
      case 5:
        return 0;
      default:
        return -1; // error, this should never be called with <1 or >5
    }
  }
}
