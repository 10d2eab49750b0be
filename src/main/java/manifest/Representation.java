package manifest;

import java.util.List;

/**
 * One version of a stream, with the base URLs its segments are resolved against.
 */
public final class Representation {
    private final String id;
    public final List<BaseUrl> baseUrls;

    public Representation(String id, List<BaseUrl> baseUrls) {
        this.id = id;
        this.baseUrls = baseUrls;
    }

    /** Returns the id, or null when the representation has none. */
    public String getId() {
        return id;
    }

    /** A base URL of a representation. */
    public static final class BaseUrl {
        public final String url;

        public BaseUrl(String url) {
            this.url = url;
        }
    }
}
