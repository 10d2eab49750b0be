package com.quadarix.core;

import com.google.gson.JsonSyntaxException;
import com.quadarix.core.errors.MIError;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Interface between the library and the REST endpoint for route retrieval.
 */
final class RouteQuery {
    private final HashMap<String, String> urlParams = new HashMap<>(10);
    private final StringBuilder urlBuilder = new StringBuilder();
    OnRouteResultListener routeResultListener;
    private final String language;
    private final MPDistanceMatrixServiceInterface distanceMatrixService;
    private String travelMode = "WALKING";
    /**
     * The list reference is taken once, when the query is created.
     */
    private final List<MPUserRole> userRoles = QuadaRix.getAppliedUserRoles();
    private String graphId;
    private final List<String> avoidList = new ArrayList<>();
    private Date departureTime;
    private boolean arriveBy;

    private CachedRoute cachedRoute;

    /**
     * Creates a RouteQuery object
     *
     * @param language             Language code
     * @param distanceMatrixService The service that matrix-requests are sent to.
     */
    public RouteQuery(final String language, final MPDistanceMatrixServiceInterface distanceMatrixService) {
        super();
        this.language = language;
        this.distanceMatrixService = distanceMatrixService;
    }

    /**
     * @param from               A 2 dimensional coordinate describing the starting point of the request
     * @param to                 A 2 dimensional coordinate describing the end point of the request
     * @param geographicDatasetId The identifier of the geographical dataset id.
     */
    @SuppressWarnings("JavaDoc")
    public void requestRoute(final MPPoint from, final MPPoint to, final String geographicDatasetId) {
        if (MPDebugLog.isDeveloperMode()) {
            MPDebugLog.Assert(from != null, "from != null");
            MPDebugLog.Assert(to != null, "to != null");
        }
        // Null endpoints are reported through the listener as error 3007 instead of throwing. In
        // developer mode the asserts above fire first.
        if (from == null || to == null) {
            if (routeResultListener != null)
                routeResultListener.onRouteResult(null, new MIError(3007));
            return;
        }

        // Only origin and destination are compared here. The setters for mode, avoids and time
        // clear cachedRoute instead of being part of this match.
        if (cachedRoute != null && from.equals(cachedRoute.getOrigin()) && to.equals(cachedRoute.getDestination())) {

            // 1 minute = 1000*60 ms = 60000, which is the time we have
            // to wait until we reload a TRANSIT route (using transit
            // directions)
            //
            final int TransitResponseWaitTime = 1000 * 60;

            // A cached route is reused unless it has no graph id, is TRANSIT, and is at least
            // 60000 ms old. For example, a TRANSIT route with no graph id cached 90 s ago is
            // fetched again, while one cached 30 s ago is reused.
            boolean cacheIsCurrent = false;

            // Reload a TRANSIT route that is more than 1 minute old
            // (the only way to get new departure times from the responses)
            if (cachedRoute.getGraphId() != null
                    || !cachedRoute.getTravelMode().equalsIgnoreCase("TRANSIT")
                    || System.currentTimeMillis() - cachedRoute.getTimestamp() < TransitResponseWaitTime)
                cacheIsCurrent = true;

            if (cacheIsCurrent) {
                if (MPDebugLog.isDeveloperMode())
                    MPDebugLog.LogD("v1", "Routing query(): Returning a cached value");
                final MPRouteResult routeResult = cachedRoute.getRouteResult();
                if (routeResult != null && routeResult.getRoutes() != null && routeResult.getRoutes().size() > 0) {
                    MPRoute route = routeResult.getRoutes().get(0);
                    if (routeResultListener != null && route != null) {
                        // Restrictions reflect the avoid list at the time of this call.
                        route.setRestrictions(avoidList.toArray(new String[0]));
                        routeResultListener.onRouteResult(route, null);
                    }
                } else {
                    if (routeResultListener != null) {
                        routeResultListener.onRouteResult(null, new MIError(3006));
                    }
                }

                return;
            }
        }

        this.graphId = geographicDatasetId;
        final MPUriTemplate uriTemplate =
                new MPUriTemplate("https://api.venue-service.example/{solutionId}/api/directions/{graphId}?origin={fromLat},{fromLng},{fromLevel}&destination={toLat},{toLng},{toLevel}&mode={mode}&language={language}");

        // The map is shared across calls, so it is cleared to drop keys from the previous request.
        final Map<String, String> urlParams = this.urlParams;
        urlParams.clear();
        urlParams.put("solutionId", QuadaRix.getCurrentApiKey());
        urlParams.put("graphId", geographicDatasetId);
        urlParams.put("fromLat", CoordinateFormatter.format(from.getLat()));
        urlParams.put("fromLng", CoordinateFormatter.format(from.getLng()));
        // Floor indices are rounded to whole levels: 1.5 becomes 2 and -0.5 becomes 0.
        urlParams.put("fromLevel", Integer.toString(java.lang.Math.round(from.getFloorIndex())));
        urlParams.put("toLat", CoordinateFormatter.format(to.getLat()));
        urlParams.put("toLng", CoordinateFormatter.format(to.getLng()));
        urlParams.put("toLevel", Integer.toString(java.lang.Math.round(to.getFloorIndex())));
        // Locale.ROOT keeps the lowercase form independent of the device locale, so "TRANSIT"
        // stays ASCII "transit" even under a Turkish locale.
        urlParams.put("mode", travelMode.toLowerCase(Locale.ROOT));
        urlParams.put("language", language);
        // Reset the reused builder before writing the new URL.
        this.urlBuilder.setLength(0);
        this.urlBuilder.append(uriTemplate.generate(urlParams));

        //If any avoids have been set, create the avoid URL parameter and append that too
        if (avoidList.size() > 0) {
            StringBuilder avoidParam = new StringBuilder();
            avoidParam.append(avoidList.get(0));
            for (int i = 1, size = avoidList.size(); i < size; i++) {
                avoidParam.append(',');
                avoidParam.append(avoidList.get(i));
            }
            urlBuilder.append("&avoid=");
            urlBuilder.append(avoidParam.toString());
        }

        List<MPUserRole> userRoles = this.userRoles;
        // Role keys are joined the same way, so roles with keys "a" and "b" give
        // "&appUserRoleIds=a,b".
        if (userRoles != null && userRoles.size() > 0) {
            StringBuilder roleParam = new StringBuilder();
            roleParam.append(userRoles.get(0).getKey());
            for (int i = 1, size = userRoles.size(); i < size; i++) {
                roleParam.append(',');
                roleParam.append(userRoles.get(i).getKey());
            }
            urlBuilder.append("&appUserRoleIds=");
            urlBuilder.append(roleParam.toString());
        }

        // If the travelmode is "transit" we must also add the departure or arrival time to the url
        if (travelMode.equalsIgnoreCase("TRANSIT") && departureTime != null) {
            // The time is sent as milliseconds since the epoch.
            final String departureOrArrivalTime = Long.toString(departureTime.getTime());
            if (arriveBy) {
                urlBuilder.append("&departure_time=");
                urlBuilder.append(departureOrArrivalTime);
            } else {
                urlBuilder.append("&arrival_time=");
                urlBuilder.append(departureOrArrivalTime);
            }
        }

        // Uses the builder defaults, method 1 and flags 1. The URL starts with the venue-service
        // prefix, so buildRequest adds the bearer token and, with a session config, swaps in the
        // backend host.
        DownloadRequest downloadRequest = (new DownloadRequest.Builder(urlBuilder.toString())).build();

        // from and to are captured so the response is cached under the endpoints that were
        // requested.
        ScopingQueue.load(downloadRequest, (request, uri, statusCode, localFile) -> onRouteResponse(downloadRequest, from, to, request, uri, statusCode, localFile));
    }

    /* Public API */

    /**
     * Set travel mode.
     *
     * @param mode Setting the travel mode to use for route generation
     */
    @SuppressWarnings("ConstantConditions")
    public void setTravelMode(final String mode) {
        // A null mode is ignored. A mode that differs only in case keeps both the old value and
        // the cache.
        if (mode != null && !travelMode.equalsIgnoreCase(mode)) {
            travelMode = mode;
            this.cachedRoute = null;
        }
    }

    /**
     * Setting restrictions to the routes by adding entries to the avoid parameter.
     *
     * @param avoid the keyword to add to the avoid parameter.
     */
    public void addAvoid(String avoid) {
        // Duplicates are kept and appear twice in the avoid parameter. Each call also drops the
        // cached route.
        avoidList.add(avoid);
        this.cachedRoute = null;
    }

    /**
     * Setting the departure time of when the user wants to depart or arrive at the destination.
     *
     * @param departureOrArrivalTime the departure/arrival time wanted
     * @param isArrivalTime          whether or not the asked time is arrival (true for arrival time, false for departure time)
     */
    public void setDepartureOrArrivalTime(Date departureOrArrivalTime, boolean isArrivalTime) {
        this.departureTime = departureOrArrivalTime;
        this.arriveBy = isArrivalTime;
        // Dropping the cache makes the next request carry the new time.
        this.cachedRoute = null;
    }

    /**
     * Parses & handles the response of a route request.
     *
     * @param request      The original request data
     * @param from         The origin of the route
     * @param to           The destination of the route
     * @param responseData The request data once received
     * @param result       The response body
     * @param resultCode   The result code
     * @param localFile    Path to a local file containing the downloaded data
     */
    private void onRouteResponse(final DownloadRequest request, final MPPoint from, final MPPoint to, DownloadRequest responseData, String result, int resultCode, String localFile) {
        final MPRouteResult routeResult;
        // A non-200 code, or a 200 with a null or empty body, goes to the else branch and reports
        // error 3001 with the status code.
        if (resultCode == 200 && result != null && !result.isEmpty()) {
            try {
                routeResult = MPJsonParser.parse(result, MPRouteResult.class);
            } catch (JsonSyntaxException e) {
                if (routeResultListener != null) {
                    routeResultListener.onRouteResult(null, new MIError(3009, e.getMessage()));
                }
                return;
            }

            final String status = routeResult.getStatus();
            if (status.equalsIgnoreCase("OK")) {
                List<MPRoute> routes = routeResult.getRoutes();
                if (routes.size() > 0) {
                    MPRoute route = routes.get(0);
                    // The whole result is cached, even when no listener is set, but callers only
                    // ever receive its first route.
                    this.cachedRoute = new CachedRoute(routeResult, from, to, System.currentTimeMillis(), this.travelMode, this.graphId);
                    if (routeResultListener != null) {
                        if (route != null) {
                            route.setRestrictions(avoidList.toArray(new String[0]));
                        }
                        for (MPRouteLeg leg : route.getLegs()) {
                            leg.setQuadaRix(true);
                        }
                        routeResultListener.onRouteResult(route, null);
                    }
                } else {
                    if (routeResultListener != null) {
                        routeResultListener.onRouteResult(null, new MIError(3006));
                    }
                }
            } else {
                if (routeResultListener != null)
                {
                    // The server status is prefixed to its error message, as in "STATUS: message".
                    String message = status + ": " + routeResult.errorMessage;
                    routeResultListener.onRouteResult(null, new MIError(3001, message));
                }
            }
        } else {
            if (MPDebugLog.isDeveloperMode()) {
                MPDebugLog.LogE("v1", "query() - ERROR -> result: " + result + ", status: " + resultCode);
            }

            if (routeResultListener != null) {
                routeResultListener.onRouteResult(null, new MIError(3001, resultCode));
            }
        }
    }
}
