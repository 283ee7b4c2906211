// Stand-in for androidx.media3:media3-exoplayer's MappedTrackSelector: keeps which track groups each renderer was
// offered and how well it supports each track (MappedTrackInfo); null while no media has been mapped.
package androidx.media3.exoplayer.trackselection;

import androidx.media3.exoplayer.source.TrackGroupArray;

public abstract class MappedTrackSelector extends TrackSelector {

    public static final class MappedTrackInfo {
        public static final int RENDERER_SUPPORT_NO_TRACKS = 0;
        public static final int RENDERER_SUPPORT_PLAYABLE_TRACKS = 3;

        private final int[] rendererTypes;
        private final TrackGroupArray[] rendererTrackGroups;
        private final int[][][] rendererFormatSupports;

        public MappedTrackInfo(int[] rendererTypes, TrackGroupArray[] rendererTrackGroups, int[][][] rendererFormatSupports) {
            this.rendererTypes = rendererTypes.clone();
            this.rendererTrackGroups = rendererTrackGroups.clone();
            this.rendererFormatSupports = rendererFormatSupports.clone();
        }

        public int getRendererCount() {
            return rendererTypes.length;
        }

        public int getRendererType(int rendererIndex) {
            return rendererTypes[rendererIndex];
        }

        public TrackGroupArray getTrackGroups(int rendererIndex) {
            return rendererTrackGroups[rendererIndex];
        }

        /** C.FORMAT_HANDLED (4) when the renderer can play the track. */
        public int getTrackSupport(int rendererIndex, int groupIndex, int trackIndex) {
            return rendererFormatSupports[rendererIndex][groupIndex][trackIndex];
        }
    }

    private MappedTrackInfo currentMappedTrackInfo;

    public final MappedTrackInfo getCurrentMappedTrackInfo() {
        return currentMappedTrackInfo;
    }

    /** Records the mapping of the media now played, or null when none is. */
    public final void setCurrentMappedTrackInfo(MappedTrackInfo mappedTrackInfo) {
        currentMappedTrackInfo = mappedTrackInfo;
    }
}
