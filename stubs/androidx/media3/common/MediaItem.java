// Stand-in for androidx.media3:media3-common's MediaItem: a piece of media identified by its URI (and media id).
package androidx.media3.common;

import android.net.Uri;

public final class MediaItem {
    public static final String DEFAULT_MEDIA_ID = "";

    public final String mediaId;
    public final LocalConfiguration localConfiguration;

    public static final class LocalConfiguration {
        public final Uri uri;
        public final String mimeType;

        LocalConfiguration(Uri uri, String mimeType) {
            this.uri = uri;
            this.mimeType = mimeType;
        }
    }

    private MediaItem(String mediaId, LocalConfiguration localConfiguration) {
        this.mediaId = mediaId;
        this.localConfiguration = localConfiguration;
    }

    public static MediaItem fromUri(String uri) {
        return new Builder().setUri(uri).build();
    }

    public static MediaItem fromUri(Uri uri) {
        return new Builder().setUri(uri).build();
    }

    public Builder buildUpon() {
        Builder builder = new Builder().setMediaId(mediaId);
        if (localConfiguration != null) {
            builder.setUri(localConfiguration.uri).setMimeType(localConfiguration.mimeType);
        }
        return builder;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MediaItem)) {
            return false;
        }
        MediaItem other = (MediaItem) o;
        Uri a = localConfiguration == null ? null : localConfiguration.uri;
        Uri b = other.localConfiguration == null ? null : other.localConfiguration.uri;
        // Only mediaId and URI are compared, so items differing just in MIME type are equal here,
        // unlike media3.
        return mediaId.equals(other.mediaId) && (a == null ? b == null : a.equals(b));
    }

    @Override
    public int hashCode() {
        return mediaId.hashCode() * 31 + (localConfiguration == null ? 0 : localConfiguration.uri.hashCode());
    }

    public static final class Builder {
        private String mediaId = DEFAULT_MEDIA_ID;
        private Uri uri;
        private String mimeType;

        public Builder setMediaId(String mediaId) {
            // A null id falls back to the default here; media3 rejects null with a
            // NullPointerException.
            this.mediaId = mediaId == null ? DEFAULT_MEDIA_ID : mediaId;
            return this;
        }

        public Builder setUri(String uri) {
            return setUri(uri == null ? null : Uri.parse(uri));
        }

        public Builder setUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public Builder setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public MediaItem build() {
            return new MediaItem(mediaId, uri == null ? null : new LocalConfiguration(uri, mimeType));
        }
    }
}
