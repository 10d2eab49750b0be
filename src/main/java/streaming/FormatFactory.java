package streaming;

import data.Format;
import manifest.Representation;
import manifest.Segment;

public final class FormatFactory {
    /**
     * Returns a {@link Format} instance from {@link Representation} and {@link Segment}.
     */
    public static Format buildFormat(Representation representation, String periodId, Segment segment, int segmentIndex) {
        // The URI is resolved against periodId, while the id may fall back to a different base.
        return new Format.Builder()
                .setUri(segment.resolveUri(periodId))
                .setPosition(segment.start)
                .setLength(segment.length)
                .setId(resolveId(representation, segment))
                .setSegmentIndex(segmentIndex)
                .build();
    }

    /**
     * Returns the representation id or, when it has none, the segment URI resolved against the
     * representation's first base URL.
     */
    public static String resolveId(Representation representation, Segment segment) {
        String id = representation.getId();
        if (id == null) {
            // This is reached only when the representation has no id. It then needs at least one
            // base URL, or get(0) throws.
            id = segment.resolveUri(representation.baseUrls.get(0).url).toString();
        }
        return id;
    }

}
