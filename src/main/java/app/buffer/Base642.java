package app.buffer;

import analytics.ByteCodec;

public abstract class Base642 {

  /** The standard Base64 alphabet as bytes. */
  public static final byte[] alphabet;

  static {
    // Reads ByteString.EMPTY so that ByteString is initialized first.
    ByteString empty = ByteString.EMPTY;
    // Index 0 to 63 maps a six-bit value to its character, so 26 gives 'a'.
    alphabet = ByteCodec.encodeUtf8(
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
    // The URL-safe alphabet is encoded as well, but the result is not kept.
    ByteCodec.encodeUtf8(
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
  }
}
