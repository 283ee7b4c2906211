// Stand-in for androidx.media3:media3-exoplayer's AdaptiveTrackSelection: selects among several tracks of a group (by
// bandwidth in the real library); here the first of the offered tracks stays selected.
package androidx.media3.exoplayer.trackselection;

import androidx.media3.common.TrackGroup;

public final class AdaptiveTrackSelection implements ExoTrackSelection {
    private final TrackGroup group;
    private final int[] tracks;

    AdaptiveTrackSelection(TrackGroup group, int[] tracks) {
        this.group = group;
        this.tracks = tracks.clone();
    }

    @Override
    public TrackGroup getTrackGroup() {
        return group;
    }

    @Override
    public int length() {
        return tracks.length;
    }

    @Override
    public int getIndexInTrackGroup(int index) {
        return tracks[index];
    }

    public static final class Factory implements ExoTrackSelection.Factory {
        @Override
        public AdaptiveTrackSelection createTrackSelection(TrackGroup group, int... tracks) {
            return new AdaptiveTrackSelection(group, tracks);
        }
    }
}
