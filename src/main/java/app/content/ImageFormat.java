/*
 * Enumerates three image format constants, with no fields or behavior of their own.
 */
package app.content;

public enum ImageFormat {
    PNG, GIF, LOTTIE_ZIP
}
