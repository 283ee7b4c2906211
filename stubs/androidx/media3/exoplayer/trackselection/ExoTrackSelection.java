// Stand-in for androidx.media3:media3-exoplayer's ExoTrackSelection: a selection of tracks in one group, made by a
// Factory.
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.TrackGroup;

public interface ExoTrackSelection {
    interface Factory {
        ExoTrackSelection createTrackSelection(TrackGroup group, int... tracks);
    }

    TrackGroup getTrackGroup();

    int length();

    int getIndexInTrackGroup(int index);
}
