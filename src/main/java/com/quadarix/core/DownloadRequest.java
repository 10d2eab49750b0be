package com.quadarix.core;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Internal class that represent a http request. The purpose is to contain all information
 * required to make a http request call except for the request body.
 * To create a DownloadRequest the user should use the DownloadRequest.Builder.
 */
class DownloadRequest {

    /** @see Builder#Builder(String) */
    private String url;
    /** @see Builder#withCacheFile(WeakReference, String, String) */
    private File cacheFile;
    /** @see Builder#withTag(String) */
    private String tag;
    /** @see Builder#withLastModified(String) */
    private String lastModified;
    /**
     * @see Builder#withMethod(int)
     * @see HttpMethod#requiresBody(int)
     * */
    private int method = 1;
    /** @see Builder#withBody(String) */
    private String body;
    /** @see Builder#withFlags(int) */
    private int flags;
    /** @see Builder#Builder(String) */
    private Map<String, String> headers;


    /** @see Builder#Builder(String) */
    private DownloadRequest() {
        // Don't allow creation of instances without the builder
    }

    /**
     * Returns the scheme and host of the url.
     *
     * @hide
     */
    String getBaseUrl(){
        return "https://" + url.split("/")[2];
    }

    /**
     * Returns the cache file for the downloaded content, or null if no cache file was set.
     *
     * @return Cache file, or null if no file is set.
     */
    public File getCacheFile() {
        return cacheFile;
    }

    int getMethod() {
        return method;
    }

    String getUrl() {
        return url;
    }

    /**
     * Build a okhttp request by using the DownloadRequest instance.
     * @return Okhttp3 request instance. Used to stream a http request.
     */
    Request buildRequest(final GatewayConfig sessionRequestConfig) {
        String finalUrl = url;
        final Request.Builder requestBuilder = new Request.Builder();
        // A null body is sent as an empty string, because the request body is built before it is
        // known whether the method uses it.
        final String requestBodyText = body == null ? "" : body;
        final RequestBody requestBody;
        // Flag index 1 falls through to the default, so every flag value gets the same JSON media
        // type. Any body encoding was already applied in Builder.build().
        switch (flags - 1){
            case 1:
                // Plain text (do nothing)
            default:
                requestBody = RequestBody.create(requestBodyText, MediaType.parse("application/json"));
                break;
        }

        // These puts write into the headers map this request holds, so the entries stay on it
        // after this call. put replaces by key, so calling this twice does not duplicate them.
        if (sessionRequestConfig != null) {
            // Only urls with this prefix get the bearer token and the host swap. A null or empty
            // auth token adds no Authorization header.
            if (url.startsWith("https://api.venue-service.example")) {
                String backendApiUrl = sessionRequestConfig.getPrimaryBackendUrl();
                if (QuadaRix.getAuthToken() != null && !QuadaRix.getAuthToken().isEmpty()) {
                    headers.put("Authorization", "Bearer " + QuadaRix.getAuthToken());
                }
                finalUrl = finalUrl.replace("https://api.venue-service.example", backendApiUrl);
            }
            // Once a config is given, the session token is added for every url, not only for the
            // prefixed ones.
            if (sessionRequestConfig.getSessionToken() != null) {
                headers.put("X-Session-Token", sessionRequestConfig.getSessionToken());
            }
        } else {
            if (url.startsWith("https://api.venue-service.example")) {
                if (QuadaRix.getAuthToken() != null && !QuadaRix.getAuthToken().isEmpty()) {
                    headers.put("Authorization", "Bearer " + QuadaRix.getAuthToken());
                }
            }
        }
        // Method index 1 is POST, 2 is DELETE, and anything else is GET. For GET the body built
        // above is ignored.
        switch (HttpMethod.indexOf(method)){
            case 1:
                requestBuilder.post(requestBody);
                break;
            case 2:
                // DELETE request does not allow a body (unlike the other methods above), so
                // we have to use the overloaded method to build a request without body.
                if( body != null ){ // If body (optional parameter) is provided
                    requestBuilder.delete(requestBody);
                }else{
                    requestBuilder.delete();
                }
                break;
            default:
                requestBuilder.get();
                break;
        }

        requestBuilder.url(finalUrl);
        requestBuilder.tag(tag);
        // Headers.of rejects null names and values, so every entry put into the map must be
        // non-null by now. It also replaces any headers set earlier on this builder.
        requestBuilder.headers(Headers.of(headers));

        return requestBuilder.build();
    }

    /**
     * Used by the DownloadRequest.Builder and the unit tests.
     * This method should never be called from other places.
     *
     * @param downloadRequest The download request you want the url set on.
     * @param url The new url.
     *
     * @hide
     */
    static void setUrl(DownloadRequest downloadRequest, String url) {
        downloadRequest.url = url;
    }

    /**
     * Used by the DownloadRequest.Builder and the unit tests.
     * This method should never be called from other places.
     *
     * @param downloadRequest The download request you want the cache file set on.
     * @param cacheFile The new cache file.
     *
     * @hide
     */
    static void setCacheFile(DownloadRequest downloadRequest, File cacheFile) {
        downloadRequest.cacheFile = cacheFile;
    }

    /**
     * Used by the DownloadRequest.Builder and the unit tests.
     * This method should never be called from other places.
     *
     * @param downloadRequest The download request you want the tag set on.
     * @param tag The new tag.
     *
     * @hide
     */
    static void setTag(DownloadRequest downloadRequest, String tag) {
        downloadRequest.tag = tag;
    }

    /**
     * Used by the DownloadRequest.Builder and the unit tests.
     * This method should never be called from other places.
     *
     * @param downloadRequest The download request you want the lastModified field set on.
     * @param lastModified The new lasModified field.
     *
     * @hide
     */
    static void setLastModified(DownloadRequest downloadRequest, String lastModified) {
        downloadRequest.lastModified = lastModified;
    }

    /**
     * Used by the DownloadRequest.Builder and the unit tests.
     * This method should never be called from other places.
     *
     * @param downloadRequest The download request you want the method set on.
     * @param method The new method.
     *
     * @hide
     */
    static void setMethod(DownloadRequest downloadRequest, int method) {
        downloadRequest.method = method;
    }

    /**
     * Used by the DownloadRequest.Builder and the unit tests.
     * This method should never be called from other places.
     *
     * @param downloadRequest The download request you want the body set on.
     * @param body The new body.
     *
     * @hide
     */
    static void setBody(DownloadRequest downloadRequest, String body) {
        downloadRequest.body = body;
    }

    /**
     * Used by the DownloadRequest.Builder and the unit tests.
     * This method should never be called from other places.
     *
     * @param downloadRequest The download request you want the flags set on.
     * @param flags The new flags.
     *
     * @hide
     */
    static void setFlags(DownloadRequest downloadRequest, int flags) {
        downloadRequest.flags = flags;
    }

    /**
     * Used by the DownloadRequest.Builder and the unit tests.
     * This method should never be called from other places.
     *
     * @param downloadRequest The download request you want the headers set on.
     * @param headers The new headers.
     *
     * @hide
     */
    static void setHeaders(DownloadRequest downloadRequest, Map headers) {
        // Stores the given map itself, not a copy, so the builder and the request share one
        // headers map.
        downloadRequest.headers = headers;
    }


    /**
     * The class is used to build DownloadRequest instances.
     */
    static class Builder {

        /** @see #DownloadRequest.setUrl */
        private final String url;
        /** @see #DownloadRequest.setCacheFile */
        private File cacheFile = null;
        /** @see #DownloadRequest.setHeaders */
        private final Map<String, String> headers = new HashMap<>();
        /** @see #DownloadRequest.setTag */
        private String tag = "";
        /** @see #DownloadRequest.setLastModified */
        private String lastModified = null;
        // Fields with default config (are set to value 0 mainly, but also set by Builder methods)
        /** @see #DownloadRequest.setMethod */
        private int method;
        /** @see #DownloadRequest.setBody */
        private String body;
        /** @see #DownloadRequest.setFlags */
        private int flags;
        /** @see #DownloadRequest.setHeaders */
        private MPBookingAuthConfig authConfig = null;

        /** @see #DownloadRequest */
        public Builder(String url) {
            this.url = url;
        }

        /**
         * Sets the cacheFile field. This file will be used to check if a cached version has been
         * loaded and if so will set the file as the cache file on DownloadRequest instance.
         *
         * @see #DownloadRequest.setCacheFile
         * @param context Context used to resolve the file.
         * @param cacheDirectory Directory of the cache file.
         * @param fileName Name of the cache file.
         * @return Builder instance.
         */
        public Builder withCacheFile(WeakReference<Context> context, String cacheDirectory, String fileName) {
            // The context is read once here, and only the resolved file is kept.
            this.cacheFile = FileStore.getFile(context.get(), cacheDirectory, fileName);
            return this;
        }

        /**
         * Sets a Last-Modified Date to the request, so that the server can determine if the file
         * needs to be send to the client, or if the client already has the latest version.
         * @param lastModified RFC1123 formatted modified date as a string.
         *                     Should be set to null to disable the usage of the lastModified field.
         * @return Builder instance.
         */
        public Builder withLastModified(String lastModified) {
            this.lastModified = lastModified;
            return this;
        }

        /** @see #DownloadRequest.setTag */
        public Builder withTag(String tag) {
            this.tag = tag;
            return this;
        }

        /** Sets the booking auth config used for the access token headers. */
        public Builder withAuthConfig(MPBookingAuthConfig authConfig) {
            this.authConfig = authConfig;
            return this;
        }

        /** @see #DownloadRequest.setMethod */
        public Builder withMethod(int method) {
            this.method = method;
            return this;
        }

        /** @see #DownloadRequest.setBody */
        public Builder withBody(String body) {
            this.body = body;
            return this;
        }

        /** @see #DownloadRequest.setFlags */
        public Builder withFlags(int flags) {
            this.flags = flags;
            return this;
        }

        /** @see #DownloadRequest.setUrl */
        public DownloadRequest build() {
            // Check if the user has provided a url
            if (TextUtils.isEmpty(url)) {
                // TextUtils.isEmpty covers both null and "".
                throw new IllegalStateException("A url must be set");
            }
            // Check if the user has set the method
            if (method == 0) {
                // 0 means unset and defaults to 1, the same value the DownloadRequest field starts
                // with. The body check below runs after this, so an unset method is validated as
                // method 1.
                method = 1;
            }
            if (flags == 0) {
                // An unset flags value becomes 1, which also switches on the body encoding further
                // down.
                flags = 1;
            }
            if (HttpMethod.requiresBody(method) && body == null) {
                throw new IllegalArgumentException("The method: " + HttpMethod.getName(method) + "requires a body, but none was set");
            }

            // Add headers
            headers.put("Accept-Encoding", "gzip");
            // Added on every build(). put replaces by key, so repeated build() calls keep one
            // entry per header.
            headers.put("QuadaRix-SDK-Version", "Android/4.0.0");

            // If cache file is set and exist, add a If-Modified-Since header to the request
            if (cacheFile != null) {
                // This local shadows the field, and the check below reads the builder field. An
                // empty string from FileCache means no header is added.
                String lastModified = FileStore.getLastModifiedString(cacheFile);
                if (!lastModified.isEmpty()) {
                    headers.put("If-Modified-Since", lastModified);
                }
            }
            // If a lastModified has been set, add a If-Modified-Since header. Note that both the
            // cacheFile and the lastModified Date header can be set, but the lastModified Date
            // header will override the header create by using the cacheFile.
            if (lastModified != null) {
                headers.put("If-Modified-Since", lastModified);
            }

            if (authConfig != null) {
                // The access token is put without a null check, while the tenant id is sent only
                // when non-null.
                headers.put("user-access-token", authConfig.getAccessToken());
                if (authConfig.getProviderTenantId() != null) {
                    headers.put("provider-tenantid", authConfig.getProviderTenantId());
                }
            }

            // Encode the body when the default flag is set
            String requestBody = body;
            if (flags == 1 && body != null) {
                // Runs after flags defaulting, so an unset flags value also encodes. The builder's
                // own body is left as set, so each build() on the same builder encodes it once.
                requestBody = StringCodec.encode(body);
            }

            // Create the request
            DownloadRequest downloadRequest = new DownloadRequest();
            DownloadRequest.setUrl(downloadRequest, url);
            DownloadRequest.setTag(downloadRequest, tag);
            DownloadRequest.setCacheFile(downloadRequest, cacheFile);
            DownloadRequest.setLastModified(downloadRequest, lastModified);
            DownloadRequest.setMethod(downloadRequest, method);
            DownloadRequest.setBody(downloadRequest, requestBody);
            DownloadRequest.setFlags(downloadRequest, flags);
            // Passes the builder's map itself, so later puts in buildRequest land in this same
            // map.
            DownloadRequest.setHeaders(downloadRequest, headers);

            return downloadRequest;
        }
    }
}
