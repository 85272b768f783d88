/*
 * Computes an HMAC over a MessageDigest. A constructor picks the digest and block size (64 by
 * default), and initPads turns the key into inner and outer pads and primes the digest with the
 * inner pad. Callers feed data through update, then call doFinal or verify. doFinal leaves the
 * digest reset without the inner pad, so reset() must be called before the next message.
 */
package app.codec;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Hmac {
  public MessageDigest digest;
  public int blockSize;
  public byte[] innerPad;
  public byte[] outerPad;

  public static final byte IPAD = (byte) 0x36;
  public static final byte OPAD = (byte) 0x5c;

  public Hmac(String algorithm, int blockSize, byte[] key) {
    try {
      digest = MessageDigest.getInstance(algorithm);
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalArgumentException(
          "unknown digest algorithm " + algorithm);
    }

    this.blockSize = blockSize;

    initPads(key);
  }

  private void initPads(byte[] key) {
    // Keys longer than the block are hashed first; for example, a 100-byte key with SHA-256
    // shrinks to 32 bytes before padding.
    if (key.length > blockSize) {
      key = digest.digest(key);
      digest.reset();
    }

    innerPad = new byte[blockSize];
    outerPad = new byte[blockSize];

    int i = 0;

    for (i = 0; i < key.length; i++) {
      innerPad[i] = (byte) (IPAD ^ key[i]);
      outerPad[i] = (byte) (OPAD ^ key[i]);
    }

    // Past the key's length, each pad byte is the bare constant, as if the key had been filled out
    // with zeros.
    for (; i < blockSize; i++) {
      innerPad[i] = IPAD;
      outerPad[i] = OPAD;
    }

    // This primes the digest for the first message; reset() repeats the same step for each later
    // message.
    digest.update(innerPad);
  }

  public void reset() {
    digest.reset();
    digest.update(innerPad);
  }

  /**
   * First finishes the inner hash of pad plus data, then hashes the outer pad followed by that
   * inner result.
   */
  public byte[] doFinal() {
    byte[] dig = digest.digest();

    digest.reset();
    digest.update(outerPad);

    return digest.digest(dig);
  }

  public Hmac(MessageDigest theDigest, byte[] key) {
    this(theDigest, 64, key);
  }

  public Hmac(String digestName, byte[] key) {
    this(digestName, 64, key);
  }

  /**
   * This instance uses the caller's digest object itself. It is reset first so that earlier input
   * does not enter the inner hash.
   */
  public Hmac(MessageDigest theDigest, int blockSize, byte[] key) {
    theDigest.reset();
    this.digest = theDigest;
    this.blockSize = blockSize;

    initPads(key);
  }

  public void update(byte[] input, int offset, int len) {
    digest.update(input, offset, len);
  }

  public boolean verify(byte[] other) {
    return verifyTruncated(other, false);
  }

  public void update(byte[] input) {
    digest.update(input);
  }

  public int getMacLength() {
    return digest.getDigestLength();
  }

  /**
   * Calls doFinal, so the MAC state is consumed. When truncated is true and the given tag is
   * shorter, only the leading bytes are compared; for example, a 10-byte tag is checked against
   * the first 10 bytes of a 20-byte SHA-1 result.
   */
  public boolean verifyTruncated(byte[] other, boolean truncated) {
    byte[] sig = doFinal();

    if (truncated && other.length > 0 && other.length < sig.length) {
      byte[] temp = new byte[other.length];
      System.arraycopy(sig, 0, temp, 0, temp.length);
      sig = temp;
    }

    return MessageDigest.isEqual(other, sig);
  }

}
