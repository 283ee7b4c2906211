// Stand-in for androidx.media3:media3-exoplayer's DefaultLoadControl: keeps loading until the default maximum
// buffer (50 s) is filled.
package androidx.media3.exoplayer;

public class DefaultLoadControl implements LoadControl {
    public static final int DEFAULT_MAX_BUFFER_MS = 50_000;

    private final long maxBufferUs;

    public DefaultLoadControl() {
        maxBufferUs = DEFAULT_MAX_BUFFER_MS * 1000L;
    }

    @Override
    public boolean shouldContinueLoading(long bufferedDurationUs, float playbackSpeed) {
        return bufferedDurationUs < maxBufferUs * Math.max(1f, playbackSpeed);
    }
}
