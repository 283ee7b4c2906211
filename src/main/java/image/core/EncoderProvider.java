/*
 * Resource encoder that also reports which EncodeStrategy to use for given Options.
 */
package image.core;

public interface EncoderProvider extends ResourceEncoder {
    com.bumptech.glide.load.EncodeStrategy getEncoder(Options options);
}
