// Stand-in for androidx.media3:media3-common's Timeline: the windows (media items) a player plays and their
// durations.
package androidx.media3.common;

public abstract class Timeline {
    public static final long TIME_UNSET = -9223372036854775807L;

    public static final Timeline EMPTY = new Timeline() {
        @Override
        public int getWindowCount() {
            return 0;
        }

        @Override
        public Window getWindow(int windowIndex, Window window) {
            throw new IndexOutOfBoundsException("empty timeline");
        }
    };

    /** One window of the timeline: its media item and duration in microseconds (TIME_UNSET while unknown). */
    public static final class Window {
        public MediaItem mediaItem;
        public long durationUs = TIME_UNSET;

        public Window set(MediaItem mediaItem, long durationUs) {
            this.mediaItem = mediaItem;
            this.durationUs = durationUs;
            return this;
        }

        public long getDurationMs() {
            return durationUs == TIME_UNSET ? TIME_UNSET : durationUs / 1000;
        }
    }

    public abstract int getWindowCount();

    public abstract Window getWindow(int windowIndex, Window window);

    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }

    /** A timeline of one media item whose duration is known or TIME_UNSET. */
    public static Timeline of(final MediaItem mediaItem, final long durationUs) {
        return new Timeline() {
            @Override
            public int getWindowCount() {
                return 1;
            }

            @Override
            public Window getWindow(int windowIndex, Window window) {
                if (windowIndex != 0) {
                    throw new IndexOutOfBoundsException(String.valueOf(windowIndex));
                }
                return window.set(mediaItem, durationUs);
            }
        };
    }
}
