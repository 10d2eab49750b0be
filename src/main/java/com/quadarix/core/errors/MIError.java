/*
 * Error value handed to SDK callbacks, holding a numeric code, a message, an HTTP status and an
 * optional tag. Most constructors look the code up in MIErrorEnum to fill the message, while some
 * keep a caller's message or status instead; the list constructors join nested errors into one
 * message through asString. toString gives the code's text and status only in developer mode with
 * a non-zero code. The int constants name the codes, grouped by numeric range per area.
 */
package com.quadarix.core.errors;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.quadarix.core.MPDebugLog;
import com.quadarix.core.LogMessageBuilder;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * Error structure for errors coming from QuadaRix.
 *
 */
@Keep
public class MIError {

    /**
     * Source retention means the annotation is dropped at compile time and has no runtime effect.
     */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    public @interface MISDKErrorCode {}

    /**
     * Ranges follow area: 100s authentication, 1000s data loading, 2000s floor tiles, 3000s
     * routing, 4000s image provider, 5000s location data sources, 6000s live data, 7000s booking,
     * 8000s HTTP; two-digit values are general codes.
     */
    public static final int INVALID_API_KEY = 100;
    public static final int NO_AUTH_TOKEN = 110;

    public static final int DATALOADER_SYNC_MULTI = 1000;
    public static final int DATALOADER_SOLUTION_NETWORK_ERROR = 1001;
    public static final int DATALOADER_SOLUTION_OFFLINE_DATA_NOT_FOUND = 1002;

    /**
     * Named as a data-loading code but valued in the general two-digit range rather than the
     * 1000s.
     */
    public static final int DATALOADER_OFFLINE_DATA_NOT_FOUND = 11;
    public static final int DATALOADER_APPCONFIG_NETWORK_ERROR = 1003;
    public static final int DATALOADER_APPCONFIG_OFFLINE_DATA_NOT_FOUND = 1004;
    public static final int DATALOADER_APPCONFIG_UNKNOWN_ERROR = 1006;
    public static final int DATALOADER_VENUES_NETWORK_ERROR = 1007;
    public static final int DATALOADER_VENUES_OFFLINE_DATA_NOT_FOUND = 1008;
    public static final int DATALOADER_BUILDINGS_NETWORK_ERROR = 1009;
    public static final int DATALOADER_BUILDINGS_OFFLINE_DATA_NOT_FOUND = 1010;
    public static final int DATALOADER_CATEGORIES_NETWORK_ERROR = 1011;
    public static final int DATALOADER_CATEGORIES_OFFLINE_DATA_NOT_FOUND = 1012;
    public static final int DATALOADER_LOCATIONS_NETWORK_ERROR = 1013;
    public static final int DATALOADER_LOCATIONS_OFFLINE_DATA_NOT_FOUND = 1015;
    public static final int DATALOADER_LOCATIONS_OFFLINE_LOCATION_ID_NOT_FOUND = 1016;
    public static final int DATALOADER_LOCATIONS_ONLINE_QUERY_UNKNOWN_ERROR = 1017;
    public static final int DATALOADER_LOCATIONS_ILOAD_DATA_NOT_FOUND = 1018;
    public static final int DATALOADER_LOCATIONS_ILOAD_UNKNOWN_ERROR = 1019;
    public static final int DATALOADER_LOCATIONS_ILOAD_PARSE_ERROR = 1020;
    public static final int DATALOADER_LOCATIONS_ILOAD_LOCATION_LIST_ERROR = 1021;

    public static final int DATALOADER_LOCATION_DATA_SOURCES_ERROR = 5000;
    public static final int DATALOADER_LOCATION_DATA_SOURCES_INVALID_SOURCE_ID = 5001;
    public static final int DATALOADER_DEFAULT_LOCATION_DATA_SOURCES_BFV_DATA_NOT_AVAILABLE = 5002;

    public static final int DATALOADER_GRAPHS_NETWORK_ERROR = 1022;
    public static final int DATALOADER_GRAPHS_OFFLINE_DATA_NOT_FOUND = 1023;

    public static final int DATALOADER_GATEWAY_NETWORK_ERROR = 1024;
    public static final int DATALOADER_LOCDISPRULE_ICONLOAD_ERROR = 1025;
    public static final int DATALOADER_LOCDISPRULE_ICONLOAD_NOURL_ERROR = 1026;
    public static final int DATALOADER_LOCDISPRULE_ICONLOAD_NULLBMP_ERROR = 1027;
    public static final int DATALOADER_LOCDISPRULE_ICONLOAD_NO_ICON_URL_ERROR = 1028;
    public static final int DATALOADER_LOCDISPRULE_ICONLOAD_SAME_ICON_URL_WARN = 1029;
    public static final int DATALOADER_LOCDISPRULE_GETICON_NO_ICON_URL_ERROR = 1030;

    public static final int DATALOADER_PUSH_MESSAGES_UNKOWN_ERROR = 1031;
    public static final int DATALOADER_PUSH_MESSAGES_NOT_MODIFIED = 1032;
    public static final int DATALOADER_PUSH_MESSAGES_NO_NETWORK_ERROR = 1033;
    public static final int DATALOADER_LOCDISPRULE_ICONLOAD_IMAGE_EXT_NOT_SUPPORTED_ERROR = 1034;
    public static final int DATALOADER_SOLUTION_UNKNOWN_ERROR = 1035;
    public static final int DATALOADER_PUSH_MESSAGES_NETWORK_ERROR = 1036;
    public static final int DATALOADER_PUSH_MESSAGES_OFFLINE_DATA_NOT_FOUND = 1037;

    public static final int DATALOADER_USER_ROLES_NETWORK_ERROR = 1038;
    public static final int DATALOADER_USER_ROLES_OFFLINE_DATA_NOT_FOUND = 1039;
    public static final int DATALOADER_LOCATIONS_SERVICE_NOT_AVAILABLE_ERROR = 1040;
    public static final int DATALOADER_ROUTELAYER_NETWORK_ERROR = 1041;
    public static final int DATALOADER_ROUTELAYER_OFFLINE_DATA_NOT_FOUND = 1042;
    public static final int DATALOADER_GEOMETRY_NETWORK_ERROR = 1043;
    public static final int DATALOADER_GEOMETRY_OFFLINE_DATA_NOT_FOUND = 1044;


    public static final int IMAGEPROVIDER_UNKNOWN_ERROR = 4000;
    public static final int IMAGEPROVIDER_LOADER_NO_RESULT_ERROR = 4001;
    public static final int IMAGEPROVIDER_MISSING_BITMAP_ERROR = 4002;

    //error codes related to http:
    public static final int HTTP_UNHANDLED_CODE = 8000;
    /**
     * CachedImageLoader uses these three codes for failed responses, keeping the HTTP response
     * code separately in status.
     */
    public static final int HTTP_SERVER_ERROR_CODE = 8001;
    public static final int HTTP_CLIENT_ERROR_CODE = 8002;

    // Returned proper data from the network, but some part of the data parsing failed.
    public static final int PARSE_ERROR = 21;

    public static final int NETWORK_ERROR = 10;
    public static final int SDK_NOT_INITIALIZED = 22;

    public static final int UNKNOWN_ERROR = 20;


    // Floor tiles error codes:
    public static final int FLOORTILES_ERROR_1 = 2001;
    public static final int FLOORTILES_ERROR_2 = 2002;
    public static final int FLOORTILES_HTTP_NOT_MODIFIED = 2003;
    public static final int FLOORTILES_HTTP_ERROR = 2004;
    public static final int FLOORTILES_ERROR_4 = 2005;
    public static final int FLOORTILES_EXTRACT_CANCELED = 2006;
    public static final int FLOORTILES_EXTRACT_ABORTED = 2007;
    public static final int FLOORTILES_CHECK_FOR_UPDATES_HTTP_STATUS_NOT_MODIFIED = 2008;
    public static final int FLOORTILES_CHECK_FOR_UPDATES_HTTP_STATUS_ERROR = 2009;
    public static final int FLOORTILES_CHECK_FOR_UPDATES_PARSE_ERROR = 2010;

    // Routing Related Errors:
    public static final int ROUTING_NETWORK_ERROR = 3001;
    public static final int ROUTING_UNKNOWN_ERROR = 3002;
    public static final int ROUTING_OFF_NETWORK_AND_NO_OFFLINE_DATA = 3003;
    public static final int ROUTING_OFF_NETWORK_CANNOT_CALCULATE_INTERNAL_ROUTE = 3004;
    public static final int ROUTING_OFF_NETWORK_CANNOT_CREATE_INTERNAL_ROUTE = 3005;
    public static final int ROUTING_ROUTE_NOT_FOUND = 3006;
    public static final int ROUTING_EITHER_ORIGIN_OR_DESTINATION_IS_NULL = 3007;
    public static final int ROUTING_DISTANCE_MATRIX_RESPONSE_ERROR = 3008;
    public static final int ROUTING_ROUTE_RESULT_PARSE_ERROR = 3009;
    public static final int ROUTING_DISTANCE_MATRIX_RESPONSE_PARSE_ERROR = 3010;
    public static final int ROUTING_ENTRY_POINTS_ERROR = 3011;

    //Live Data Related Errors:
    public static final int LIVEDATA_CONNECTION_LOST = 6000;
    public static final int LIVEDATA_CONNECTION_FAILED = 6001;
    public static final int LIVEDATA_SUBSCRIPTION_FAILED = 6002;
    public static final int LIVEDATA_UNSUBSCRIPTION_FAILED = 6003;
    public static final int LIVEDATA_NOT_MODIFIED = 6004;
    public static final int LIVEDATA_STATE_NETWORK_FAILURE = 6005;

    //Booking Related Errors:
    public static final int BOOKING_SERVICE_NETWORK_ERROR = 7000;
    public static final int BOOKING_SERVICE_DATA_ERROR = 7001;
    public static final int BOOKING_SERVICE_BAD_REQUEST_ERROR = 7002;


    /**
     * NO_ERROR is null, so a success check compares against null and no method can be called on
     * it.
     */
    public static final MIError NO_ERROR = null;

    /**
     * Fields are public and mutable; asString and toString treat code 0 as having no code.
     */
    public String message;
    public int status;
    public int code;
    /**
     * No constructor here sets tag, and the copy constructor leaves it null.
     */
    public Object tag;

    /**
     * Defaults are code 0, status 0 and an empty message; chaining constructors overwrite only
     * what they receive.
     */
    private MIError() { // Create a default error instance
        status = 0;
        code = 0;
        message = "";
    }

    /**
     * Builds one line per nested error for the list constructor. A message equal to the code's
     * enum message, ignoring case, stands alone; otherwise it follows "code=" and the enum
     * message. Example: code 8001, status 503 and a matching message give that message plus ",
     * (HTTP)status= 503". Code 0 gives an empty string.
     */
    private String asString( ) {
        if( code != 0 ) {
            MIErrorEnum enu = MIErrorEnum.getEnum(code);

            StringBuilder sb = null;

            if(!TextUtils.isEmpty(message) && message.equalsIgnoreCase(enu.getMessage())) {
                sb = new StringBuilder(message);
            }
            else {
                // An empty message drops the trailing ", " part.
                if (!TextUtils.isEmpty(message))
                    sb = new StringBuilder(LogMessageBuilder.create( "code=" ).append(enu.getMessage()).append(", ").append(message));
                else
                    sb = new StringBuilder(LogMessageBuilder.create( "code=" ).append(enu.getMessage()));
            }

            if( status != 0 )
                sb.append( ", (HTTP)status= " ).append( status );

            return sb.toString();
        }
        return "";
    }

    @Override
    public String toString() {
        // Outside developer mode, or with code 0, Object's default class-and-hash text is
        // returned.
        if( MPDebugLog.isDeveloperMode()) {
            if( code != 0 ) {
                StringBuilder sb;
                MIErrorEnum enu = MIErrorEnum.getEnum(code);

                if ( !TextUtils.isEmpty(message) && message.equalsIgnoreCase(enu.getMessage()) ){
                    sb = new StringBuilder();
                    sb.append(message);
                } else {
                    // Unlike asString, an empty message still gets the ", " separator.
                    sb = new StringBuilder(LogMessageBuilder.create( "code= " ).append(enu.getMessage()).append(", ").append(message));
                }

                if( status != 0 )
                    sb.append( ", (HTTP)status= " ).append( status );

                return sb.toString();
            }
        }
        return super.toString();
    }

    /**
     * Code and message both come from the enum entry; status stays 0.
     */
    public MIError(MIErrorEnum errorCode) {
        this();
        this.code = errorCode.getCode();
        this.message = errorCode.getMessage();
    }

    public MIError(int errorCode) {
        this();
        // The stored code is the one MIErrorEnum returns, not the argument itself.
        MIErrorEnum errorEnum = MIErrorEnum.getEnum(errorCode);
        this.code = errorEnum.getCode();
        this.message = errorEnum.getMessage();
    }

    public MIError(MIErrorEnum errorCode, int responseCode) {
        this();
        this.code = errorCode.getCode();
        this.message = errorCode.getMessage();
        // status carries the HTTP response code, which toString shows when non-zero.
        this.status = responseCode;
    }

    public MIError(int errorCode, int responseCode) {
        this();
        MIErrorEnum errorEnum = MIErrorEnum.getEnum(errorCode);
        this.code = errorEnum.getCode();
        this.message = errorEnum.getMessage();
        this.status = responseCode;
    }

    public MIError(MIErrorEnum errorCode, String errorMessage) {
        this();
        this.code = errorCode.getCode();
        // The caller's message replaces the enum text, so asString and toString prefix it with the
        // enum message unless the two match.
        this.message = errorMessage;
    }

    public MIError(int errorCode, String errorMessage) {
        // The code still goes through MIErrorEnum; status keeps its default 0.
        MIErrorEnum errorEnum = MIErrorEnum.getEnum(errorCode);
        this.code = errorEnum.getCode();
        this.message = errorMessage;
    }

    public MIError(MIErrorEnum errorCode, String errorMessage, int responsecode) {
        this();
        this.code = errorCode.getCode();
        this.message = errorMessage;
        this.status = responsecode;
    }

    public MIError(int errorcode, String errorMessage, int responsecode) {
        this();
        // Stores the code as given, without MIErrorEnum lookup, as the list constructors also do.
        this.code = errorcode;
        this.message = errorMessage;
        this.status = responsecode;
    }

    public MIError(MIErrorEnum errorCode, List<MIError> micErrors) {
        this(errorCode.getCode(), micErrors);
    }

    public MIError(int errorCode, List<MIError> micErrors) {
        this();
        this.code = errorCode;
        // micErrors must be non-null, since isEmpty is called on it.
        if(!micErrors.isEmpty()) {
            final StringBuilder sb = new StringBuilder();
            // Each non-null entry adds a newline and its asString text, so the message starts with
            // a newline and null entries are skipped. Example: two entries give "\nfirst\nsecond".
            // Status stays 0.
            for (int i = 0, s=micErrors.size(); i < s; i++) {
                if (micErrors.get(i) != null)
                    sb.append('\n').append(micErrors.get(i).asString());
            }
            this.message = sb.toString();
        } else {
            // An empty list yields this fixed text instead of an empty message.
            this.message = "Empty error list?";
        }
    }

    /**
     * Copies code, status and message; tag is left null.
     */
    public MIError(MIError error) {
        this.status = error.status;
        this.code = error.code;
        this.message = error.message;
    }

}
