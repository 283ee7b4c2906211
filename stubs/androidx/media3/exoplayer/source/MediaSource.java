// Stand-in for androidx.media3:media3-exoplayer's MediaSource: the media a player plays, for one MediaItem.
package androidx.media3.exoplayer.source;

import androidx.media3.common.MediaItem;

public interface MediaSource {
    interface Factory {
        MediaSource createMediaSource(MediaItem mediaItem);
    }

    MediaItem getMediaItem();
}
