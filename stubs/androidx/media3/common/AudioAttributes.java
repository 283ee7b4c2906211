// Stand-in for androidx.media3:media3-common's AudioAttributes: the usage and content type a player's audio is
// played with, made by a Builder.
package androidx.media3.common;

/**
 * Unlike media3, equals and hashCode are not overridden, so instances with the same values compare
 * unequal.
 */
public final class AudioAttributes {
    public static final AudioAttributes DEFAULT = new Builder().build();

    public final int contentType;
    public final int flags;
    public final int usage;

    private AudioAttributes(int contentType, int flags, int usage) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
    }

    public static final class Builder {
        private int contentType;
        private int flags;
        private int usage = 1;

        public Builder setContentType(int contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        public Builder setUsage(int usage) {
            this.usage = usage;
            return this;
        }

        public AudioAttributes build() {
            return new AudioAttributes(contentType, flags, usage);
        }
    }
}
