package image.core;

public interface EncoderProvider extends ResourceEncoder {
    /**
     * Chooses a CaptureError value from the given options, alongside the inherited encode.
     */
    CaptureError getEncoder(Options options);
}
