// Stand-in for androidx.media3:media3-exoplayer's TrackGroupArray: the track groups a renderer is offered.
package androidx.media3.exoplayer.source;

import androidx.media3.common.TrackGroup;

/**
 * Equality is identity here, unlike media3, which compares the groups.
 */
public final class TrackGroupArray {
    public static final TrackGroupArray EMPTY = new TrackGroupArray();

    public final int length;
    private final TrackGroup[] trackGroups;

    public TrackGroupArray(TrackGroup... trackGroups) {
        this.trackGroups = trackGroups.clone();
        this.length = trackGroups.length;
    }

    public TrackGroup get(int index) {
        return trackGroups[index];
    }

    public int indexOf(TrackGroup group) {
        for (int i = 0; i < length; i++) {
            if (trackGroups[i] == group) {
                return i;
            }
        }
        return -1;
    }
}
