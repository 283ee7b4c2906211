// Stand-in for androidx.media3:media3-common's TrackGroup: a group of tracks (formats) of one content, such as the
// renditions of one subtitle language.
package androidx.media3.common;

public final class TrackGroup {
    public final int length;
    public final String id;
    private final String[] sampleMimeTypes;

    public TrackGroup(String id, String... sampleMimeTypes) {
        this.id = id;
        this.sampleMimeTypes = sampleMimeTypes.clone();
        this.length = sampleMimeTypes.length;
    }

    /** The sample MIME type of the track at the index. */
    public String getSampleMimeType(int index) {
        return sampleMimeTypes[index];
    }
}
