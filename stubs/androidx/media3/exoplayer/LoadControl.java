// Stand-in for androidx.media3:media3-exoplayer's LoadControl: decides how much media the player buffers.
package androidx.media3.exoplayer;

public interface LoadControl {
    /** Whether the player should keep loading with this much media buffered ahead. */
    boolean shouldContinueLoading(long bufferedDurationUs, float playbackSpeed);
}
