package manifest;

import android.net.Uri;

import java.net.URI;

/**
 * A byte range of a resource, whose URL may be relative to a base URL.
 */
public final class Segment {
    /** The URL, possibly relative; null when the segment lies in the base resource itself. */
    public final String url;
    /** The offset of the range in bytes. */
    public final long start;
    /** The length of the range in bytes. */
    public final long length;

    public Segment(String url, long start, long length) {
        this.url = url;
        this.start = start;
        this.length = length;
    }

    /**
     * Returns the URL resolved against {@code baseUri}: the base itself when this segment has no
     * URL, the URL as it is when there is no base.
     */
    public Uri resolveUri(String baseUri) {
        if (url == null) {
            return Uri.parse(baseUri);
        }
        if (baseUri == null) {
            return Uri.parse(url);
        }
        return Uri.parse(URI.create(baseUri).resolve(url).toString());
    }
}
