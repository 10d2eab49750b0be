package com.quadarix.core;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.quadarix.core.errors.MIError;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * The MPBookingService class provides the basic functionality for reading and using the room booking
 * information of QuadaRix.
 *
 * <p>
 *     <h2>Booking Service authorizations</h2>
 *     <p>Authorization of the API requests can be configured using the QuadaRix portal administration section.</p>
 *     <h3>API key</h3>
 *         <p>Request the MPBookingService singleton instance and use {@link MPBookingService#setAuthConfig(MPBookingAuthConfig)}
 *         to set your booking auth configuration before performing any operations with the MPBookingService class.
 *         </p>
 *         <p>The MPAuthConfig class can be used to configure the type of token needed and add any token/values that should
 *         be included as headers in the HTTP requests. Refer to the documentation of the MPAuthConfig class and the QuadaRix
 *         portal for more details on how the API keys can be configured.</p>
 *         <pre>
 *    <code>
 *             // This example shows how to add optional custom headers to the requests using the MPBookingAuthConfig.Builder.
 *
 *             Map&lt;String, String&gt; customHeaders = new ConcurrentHashMap<>();
 *             customHeaders.put("User-Name", "Example User");
 *             customHeaders.put("Subscription-Key", "<subscription-key>");
 *
 *             MPBookingAuthConfig config = new MPBookingAuthConfig.Builder()
 *             .setCustomHeaders(customHeaders);
 *             .build();
 *
 *             // Get the shared pointer of the booking service instance and apply the booking configuration.
 *             MPBookingService.getInstance().setAuthConfig(config);
 *
 *             // The booking configuration will only be used for request sent to the booking service
 *             // using this MPBookingService instance. When not calling the setAuthConfig(MPAuthConfig) method, all
 *             // requests run without authorization headers.
 *  </code>
 *  </pre>
 *  </p>
 *
 */
public class MPBookingService {

    /**
     * Created lazily by getInstance(); all callers share this one instance, so its API key and
     * auth config apply to every booking request.
     */
    private static MPBookingService instance;

    /**
     * Overrides QuadaRix.getAPIKey() when non-null; see resolveApiKey().
     */
    private String apiKey;
    private MPBookingAuthConfig authConfig;
    private static final String TIME_FORMAT = "ISO8601";
    /**
     * The API key fills the %s path segment, e.g. key "k1" gives ".../k1/api/booking".
     */
    private static final String BOOKING_SERVICE_BASE_URL = "https://booking.vendor.example/%s/api/booking";

    // Private constructor; use getInstance() method instead
    private MPBookingService() {}

    /**
     * Returns the MPBookingService singleton instance.
     *
     * @return The MPBookingService singleton instance.
     */
    public static MPBookingService getInstance() {
        // Checks for null before and after taking the class lock, so only the first calls
        // synchronize and at most one instance is created.
        if (instance == null) {
            synchronized (MPBookingService.class) {
                if (instance == null)
                    instance = new MPBookingService();
            }
        }
        return instance;
    }

    /**
     * Cancel a booking.
     * <p>
     *     <b>Note:</b> Authorization needs to be properly set up prior to using this method to cancel a
     *     booking related to a specific user. Use {@link #setAuthConfig(MPBookingAuthConfig)} to set up the
     *     authorization.
     * </p><p>
     *     <b>Note:</b> When an error occurs while cancelling a booking, the query callback will return
     *     <tt>null</tt> as its response, and an <tt>MIError</tt> object describing more details.
     * </p>
     * @param booking Booking object
     * @param query Callback Method to be called when receiving the cancel booking message
     */
    public void cancelBooking(MPBooking booking, final OnResultAndDataReadyListener<MPBooking> query) {
        // The key is resolved on every call, so a key set later through setApiKey is used by the
        // next request.
        String apiKey = resolveApiKey();
        String url = String.format(BOOKING_SERVICE_BASE_URL, apiKey);
        // Both ids go into the query string as they are, e.g. booking "b7" at location "L2" gives
        // "...?bookingId=b7&locationId=L2".
        url = url.concat(String.format("?bookingId=%s", booking.getBookingID()));
        url = url.concat(String.format("&locationId=%s", booking.getLocationID()));
        ScopingQueue.load
                        (
                                new DownloadRequest.Builder(url)
                                        .withMethod(3)
                                        .withAuthConfig(authConfig)
                                        .build(),
                                (request, content, statuscode, contentType) -> onCancelBookingResponse(query, request, content, statuscode, contentType));

    }

    /**
     * Get available locations within a specific timespan.
     * <p>
     *     <b>Note:</b> This request requires a valid API key.
     * </p>
     * @param query Query object with start and endtime
     * @param callback Callback Method to be called when receiving the available locations list.
     */
    public void getBookableLocations(MPBookableQuery query, final OnResultAndDataReadyListener<List<MPLocation>> callback) {
        // Needs both start and end time; any of the other filters is optional.
        String apiKey = resolveApiKey();
        String url = null;

        if (query != null && query.getStartTime() != null && query.getEndTime() != null) {
            // Each optional filter below is appended only when set, always after fromUtc and
            // toUtc, e.g. ".../available?fromUtc=..&toUtc=..&floor=2".
            url = String.format(BOOKING_SERVICE_BASE_URL, apiKey);
            url = url.concat("/available");
            url = url.concat(String.format("?fromUtc=%s", HttpDateFormatter.formatDate(query.getStartTime(), TIME_FORMAT)));
            url = url.concat(String.format("&toUtc=%s", HttpDateFormatter.formatDate(query.getEndTime(), TIME_FORMAT)));

            if (query.getVenue() != null) {
                url = url.concat(String.format("&venue=%s", query.getVenue().getAdministrativeId()));
            }

            if (query.getFloorIndex() != null) {
                url = url.concat(String.format("&floor=%s", query.getFloorIndex()));
            }

            if (query.getBuilding() != null) {
                url = url.concat(String.format("&building=%s", query.getBuilding().getAdministrativeId()));
            }

            if (query.getLocation() != null) {
                url = url.concat(String.format("&room=%s", query.getLocation().getLocationId()));
            }

            if (query.getCategory() != null) {
                url = url.concat(String.format("&category=%s", query.getCategory()));
            }

            if (query.getLocationType() != null) {
                url = url.concat(String.format("&locationType=%s", query.getLocationType()));
            }
        }

        // A null query or a missing start or end time leaves url null and reports error 7002 at
        // once, without any request.
        if (url != null) {
            requestLocations(url, callback);
        } else {
            // 7002 marks a query rejected before sending; 7000 and 7001 come from the response
            // handlers.
            callback.onResult(null, new MIError(7002, "Invalid query object", 400));
        }
    }

    /**
     * Get stored bookings using any of the following parameters:
     * <ul>
     *     <li>StartTime and EndTime</li>
     *     <li>Owner user</li>
     *     <li>Location</li>
     * </ul>
     * <p>
     *     <b>Note:</b> When using a query instance that only contains owner user or location,
     *     the response will contain a list of all the bookings connected to the user or location.
     * </p><p>
     *     <b>Note:</b> For queries that uses owner user or location,
     *     authorization needs to be properly set up prior. Use {@link #setAuthConfig(MPBookingAuthConfig)} to set up the
     *     authorization.
     * </p>
     * @param query Query object with start and endtime, owner user or location
     * @param callback Callback Method to be called when receiving the bookings list
     */
    public void getBookingsUsingQuery(MPBookingsQuery query, final OnResultAndDataReadyListener<List<MPBooking>> callback) {
        // Owner ID takes precedence over location: with both set, only the owner's bookings are
        // requested.
        String apiKey = resolveApiKey();
        String url = null;

        // A query with only start and end time passes this check but matches neither branch below,
        // so it still ends in error 7002.
        if (query != null
                && ((query.getStartTime() != null
                    && query.getEndTime() != null)
                    || query.getOwnerID() != null
                    || query.getLocation() != null) )
        {
            if (query.getOwnerID() != null) {
                url = String.format(BOOKING_SERVICE_BASE_URL, apiKey);
                url = url.concat("/userbookings");
                url = url.concat(String.format("?fromUtc=%s", HttpDateFormatter.formatDate(query.getStartTime(), TIME_FORMAT)));
                url = url.concat(String.format("&toUtc=%s", HttpDateFormatter.formatDate(query.getEndTime(), TIME_FORMAT)));
                url = url.concat(String.format("&userId=%s", encodeQueryValue(query.getOwnerID())));

            } else if (query.getLocation() != null) {
                url = String.format(BOOKING_SERVICE_BASE_URL, apiKey);
                url = url.concat("/locationbookings");
                url = url.concat(String.format("?fromUtc=%s", HttpDateFormatter.formatDate(query.getStartTime(), TIME_FORMAT)));
                url = url.concat(String.format("&toUtc=%s", HttpDateFormatter.formatDate(query.getEndTime(), TIME_FORMAT)));
                url = url.concat(String.format("&locationId=%s", query.getLocation().getLocationId()));
            }
        }

        // Unlike cancelBooking and performBooking, this request sets no method, so the builder's
        // default is used.
        if (url != null) {
            ScopingQueue.load
                    (
                            new DownloadRequest.Builder(url)
                                    .withAuthConfig(authConfig)
                                    .build(),(request, content, statuscode, contentType) -> onBookingsListResponse(callback, request, content, statuscode, contentType));
        } else {
            callback.onResult(null,
                    new MIError(7002, "Invalid query object", 400));
        }
    }

    /**
     * Get a list of configured locations.
     *
     * @param callback Callback Method to be called when receiving the locations list response.
     */
    public void getLocationsConfiguredForBooking(final OnResultAndDataReadyListener<List<MPLocation>> callback) {
        String apiKey = resolveApiKey();
        String url = String.format(BOOKING_SERVICE_BASE_URL, apiKey);
        url = url.concat("/bookable");

        requestLocations(url, callback);
    }

    /**
     * Create/perform a booking request.
     * <p>
     *     <b>Note:</b> This request requires a valid API key.
     * </p>
     * @param booking Booking object with required variables set..
     * @param callback Callback Method to be called when receiving the response of performing a booking
     */
    public void performBooking(MPBooking booking, final OnResultAndDataReadyListener<MPBooking> callback) {
        String apiKey = resolveApiKey();
        String url = String.format(BOOKING_SERVICE_BASE_URL, apiKey);
        BookingRequest bReq = new BookingRequest(booking);
        Type type = new BookingTypeToken().getType();

        // Serialized through BookingTypeToken, so the body follows the BookingRequest shape rather
        // than MPBooking's own fields.
        String data = MPJsonParser.toJson(bReq, type);
        // On a null body no request is sent and the callback is not called.
        if (data == null) {
            return;
        }

        ScopingQueue.load
                (
                        new DownloadRequest
                                .Builder(url)
                                .withBody(data)
                                .withFlags(1)
                                .withMethod(2)
                                .withAuthConfig(authConfig)
                                .build()
                        , (request, content, statuscode, contentType) -> onBookingResponse(callback, request, content, statuscode, contentType));
    }

    protected void setApiKey(String key) {
        this.apiKey = key;
    }

    /**
     * Set a MPAuthConfig to be used with all requests sent through this MPBookingService instance.
     * <p>
     *     <b>Note:</b> This configuration will only be used for requests sent to the QuadaRix booking
     *     service using this MPBookingService instance.
     * </p><p>
     *     <b>Note:</b> When this configuration is not set, requests will be made without
     *     authorization headers.
     * </p>
     * @param config MPAuthConfig for booking service
     */
    public void setAuthConfig(MPBookingAuthConfig config) {
        // authConfig is read when each request is built, so a new config applies only to calls
        // made after this one; null sends requests without authorization headers.
        this.authConfig = config;
    }

    private static String encodeQueryValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    private String resolveApiKey() {
        // The key set on this instance wins; otherwise the global QuadaRix key is used.
        return apiKey == null ? QuadaRix.getAPIKey() : apiKey;
    }

    private void requestLocations(String url, final OnResultAndDataReadyListener<List<MPLocation>> query) {
        ScopingQueue.load
                (
                        new DownloadRequest.Builder(url)
                                .withAuthConfig(authConfig)
                                .build()
                        ,(request, content, statuscode, contentType) -> onBookableLocationsResponse(query, request, content, statuscode, contentType));
    }

    // Internal handlers
    private void onBookableLocationsResponse(OnResultAndDataReadyListener<List<MPLocation>> callback, DownloadRequest request, String content, int statuscode, String contentType) {
        // The server returns a list of location id strings, which are mapped onto locally known
        // MPLocation objects.
        MIError error = null;
        List<MPLocation> responseLocations = null;
        String response = StringCodec.decode(content);

        if (statuscode == 200) {
            try {
                Type strListType = new TypeToken<List<String>>() {}.getType();
                List<String> strLoc = MPJsonParser.parse(response, strListType);
                responseLocations = new ArrayList<>();
                // Ids with no matching local location are skipped, so a 200 response can yield an
                // empty list with no error.
                for (String location : strLoc) {
                    MPLocation loc = QuadaRix.getLocationById(location);
                    if (loc != null) {
                        responseLocations.add(loc);
                    }
                }
            } catch (JsonIOException | JsonSyntaxException e) {
                error = new MIError(7001, e.getMessage(), statuscode);
            }

        } else {
            // 7000 means a non-200 status; the decoded response body is the error message.
            error = new MIError(7000, response, statuscode);
        }
        callback.onResult(responseLocations, error);
    }

    private static void onCancelBookingResponse(OnResultAndDataReadyListener<MPBooking> callback, DownloadRequest request, String content, int statuscode, String contentType) {
        MIError error = null;
        MPBooking result = null;
        // 204 is accepted as success, and the result is whatever the parser returns for that
        // content.
        if (statuscode == 200 || statuscode == 204) {
            try {
                result = MPJsonParser.parse(content, MPBooking.class);
            } catch (JsonParseException e) {
                error = new MIError(7001, e.getMessage(), statuscode);
            }
        } else {
            // This error carries only the status code, not the response body.
            error = new MIError(7000, statuscode);
        }

        callback.onResult(result, error);
    }

    private void onBookingsListResponse(OnResultAndDataReadyListener<List<MPBooking>> callback, DownloadRequest request, String content, int statuscode, String contentType) {
        MIError error = null;
        List<MPBooking> result = null;
        String response = StringCodec.decode(content);
        // Any status below 400 counts as success, so the callback gets a list, empty unless the
        // status is exactly 200.
        if (statuscode < 400) {
            result = new ArrayList<>();
            // Only 200 carries a body to parse; for example 204 yields an empty list and a null
            // error.
            if (statuscode == 200) {
                try {
                    Type listType = new TypeToken<List<MPBooking>>() {}.getType();
                    List<MPBooking> bResult = MPJsonParser.parse(response, listType);
                    for (MPBooking booking : bResult) {
                        // Each booking is rebuilt with its local MPLocation attached; bookings
                        // whose builder returns null are dropped.
                        MPLocation location = QuadaRix.getLocationById(booking.getLocationID());
                        MPBooking validatedBooking = (new MPBooking.Builder(booking)).setLocation(location).build();
                        if (validatedBooking != null) {
                            result.add(validatedBooking);
                        }
                    }
                } catch (JsonIOException | JsonSyntaxException e) {
                    error = new MIError(7001, e.getMessage(), statuscode);
                }
            }
        } else {
            error = new MIError(7000, response, statuscode);
        }

        callback.onResult(result, error);
    }

    private void onBookingResponse(OnResultAndDataReadyListener<MPBooking> callback, DownloadRequest request, String content, int statuscode, String contentType) {
        MIError error = null;
        MPBooking result = null;
        String response = StringCodec.decode(content);

        // The body is parsed for any status below 400, but a result is produced only for 200, 201
        // and 206.
        if (statuscode < 400) {
            MPBooking reqBooking;
            try {
                Type type = new TypeToken<MPBooking>() {}.getType();
                reqBooking = MPJsonParser.parse(content, type);
            } catch (JsonParseException e) {
                callback.onResult(null, new MIError(7001, response, statuscode));
                return;
            }
            // Other statuses below 400, such as 204, fall through and the callback gets null for
            // both result and error.
            if (statuscode == 200
                || statuscode == 201
                || statuscode == 206) {
                MPBooking validatedBooking = null;
                if (reqBooking != null) {
                    MPLocation location = QuadaRix.getLocationById(reqBooking.getLocationID());
                    // Attaches the locally known MPLocation matching the booking's location id.
                    validatedBooking = (new MPBooking.Builder(reqBooking)).setLocation(location).build();

                    if (validatedBooking != null) {
                        result = validatedBooking;
                    } else {
                        error = new MIError(7001, content, statuscode);
                    }
                } else {
                    error = new MIError(7001, response, statuscode);
                }
            }
        } else {
            error = new MIError(7000, response, statuscode);
        }

        callback.onResult(result, error);
    }
}
