// Stand-in for androidx.media3:media3-exoplayer's TrackSelector: chooses the tracks the player's renderers play.
package androidx.media3.exoplayer.trackselection;

public abstract class TrackSelector {
}
