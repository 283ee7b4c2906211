package image.core;

/**
 * Specifies the preferred format the resource should be decoded into.
 */
public enum DecodeFormat {
  /**
   * 32-bit argb with 8 bits of information per channel.
   */
  PREFER_ARGB_8888,

  /**
   * 16-bit rgb with 5 bits for red and blue and 6 bits for green.
   */
  PREFER_RGB_565;

  /** The default format is {@link #PREFER_ARGB_8888}. */
  public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;
}
