package data;

import android.net.Uri;

/**
 * Describes where one segment is read from: its URI, the byte range within it, the id of the
 * representation it belongs to and its index in that representation.
 */
public final class Format {
    public final Uri uri;
    public final long position;
    public final long length;
    public final String id;
    public final int segmentIndex;

    private Format(Builder builder) {
        uri = builder.uri;
        position = builder.position;
        length = builder.length;
        id = builder.id;
        segmentIndex = builder.segmentIndex;
    }

    /** Builds a {@link Format}. */
    public static final class Builder {
        private Uri uri;
        private long position;
        private long length;
        private String id;
        private int segmentIndex;

        public Builder setUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public Builder setPosition(long position) {
            this.position = position;
            return this;
        }

        public Builder setLength(long length) {
            this.length = length;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setSegmentIndex(int segmentIndex) {
            this.segmentIndex = segmentIndex;
            return this;
        }

        public Format build() {
            return new Format(this);
        }
    }
}
