package image.core;

/**
 * Indicate which color space will be used when decoding the image.
 */
public enum ColorSpace {
  /** The standard RGB (sRGB) color space. */
  SRGB,
  /** The Display P3 color space. */
  DISPLAY_P3
}
