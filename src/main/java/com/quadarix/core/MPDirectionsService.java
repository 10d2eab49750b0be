/*
 * Plans routes between two points by first checking whether each point lies in a venue graph. When
 * neither point is in a venue, or both are in the same one, a single route request is enough; when
 * one point is in a venue, or the two are in different venues, entry points and distance matrices
 * come first. Matrix callbacks meet in matchEntryPoints under a static fair lock, which stores
 * each matrix until the expected set is complete, picks the entry point or pair with the lowest
 * summed duration, and requests the separate legs. Leg callbacks meet in onRouteComputed, which
 * joins them with mergeLegs once every leg has arrived. Every final result passes through
 * dispatchRouteResult, which hands it to processRoute on a new thread before the listener sees it.
 * The graph and routing data are static and shared by all instances, and queryStage (0 for one
 * venue, 1 for two) tells the callbacks which matrices and legs to wait for.
 */
package com.quadarix.core;

import android.content.Context;

import com.quadarix.core.errors.MIError;
import com.quadarix.core.errors.MIErrorEnum;
import com.quadarix.core.errors.QuadaRixException;
import com.quadarix.core.models.MPIMapProvider;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * class MPDirectionsService
 * <br><br><br>
 * Provides access to get directions routes.<br>
 * <br>
 * When online, route parts inside a venue are requested from the QuadaRix routing service and
 * route parts outside venues from the current MPIMapProvider implementation.<br>
 * When offline, route parts inside a venue are calculated on the device from the graph data.<br>
 * <br>
 */
public final class MPDirectionsService implements MPDirectionsServiceInterface {

    private static final String TAG = "MPDirectionsService";
    /**
     * Shared by every instance; getGraphId and getEntryPoints read it, and the offline branches
     * hand it to RouteCalculator. While it is null, getGraphId returns null, or throws in
     * developer mode.
     */
    private static GraphSet graphData;
    /**
     * Shared by every instance and passed to each RouteCalculator through setSettings, both for
     * entry point lookup and for on-device routing.
     */
    private static RouteObstacleFinder routingData;
    /**
     * Static, so the matrix and leg callbacks of all instances take turns on it; fair, so waiting
     * threads get it roughly in arrival order. matchEntryPoints and onRouteComputed hold it while
     * they read and write the partial matrix and route fields.
     */
    private static final Lock routeLock = new ReentrantLock(true);

    /**
     * Caps the entry points per venue in a venue-to-venue query; both venues use it, so the
     * between matrix has at most 10 by 10 elements.
     */
    int maxOriginEntryPoints = 10;
    /**
     * Caps the entry points when only one point is in a venue; matchEntryPoints also uses it for
     * its first lookup in every stage.
     */
    int maxDestinationEntryPoints = 25;


    /**
     * Final, so add and clear change this list in place; it is read into each route request, the
     * external config, the log event and the restrictions set on every dispatched route.
     */
    private final List<String> avoidedWayTypes;
    /**
     * The origin's venue, or the only venue in stage 0; callbacks read it to rebuild entry point
     * lists and to route the venue leg.
     */
    private String originGraphId;
    private String destinationGraphId;
    /**
     * originRoute holds the first venue leg and destinationRoute the leg from the external
     * provider; onRouteComputed fills them and clears them after joining.
     */
    private MPRoute originRoute;
    private MPRoute destinationRoute;
    private List<MPUserRole> userRoles;
    /**
     * Held weakly so the service does not keep the Context alive; it is only handed to LogManager.
     */
    private final WeakReference<Context> contextRef;
    /**
     * Fixed at construction, falling back to "en" when LanguageManager is not initialized;
     * queryRoute passes it to RouteQuery, while queryRouteWithFallback always uses "en".
     */
    private final String locale;
    /**
     * 0 when one point is in a venue, 1 when the points are in different venues; only the matrix
     * paths of query set it, and matchEntryPoints and onRouteComputed branch on it.
     */
    private int queryStage;

    /**
     * In stage 1, originMatrix holds origin to origin-venue entries, externalMatrix holds
     * destination-venue entries to destination, and destinationMatrix holds the external matrix
     * between the two entry sets. In stage 0, originMatrix holds the venue matrix and
     * destinationMatrix the external one.
     */
    private MPDistanceMatrixResponse originMatrix;
    private MPDistanceMatrixResponse destinationMatrix;
    private boolean isDeparture;
    private Date time;
    private String travelMode;
    /**
     * Rebuilt by updateDirectionsConfig right before each external directions request, so it
     * reflects the settings at that moment.
     */
    private MPDirectionsConfig directionsConfig;
    private OnRouteResultListener routeResultListener;
    /**
     * Cached by getMapProvider on its first successful lookup.
     */
    private MPIMapProvider mapProvider;
    private MPDistanceMatrixResponse externalMatrix;
    /**
     * The destination venue leg in stage 1; it is cleared along with the other legs after joining.
     */
    private MPRoute externalRoute;
    /**
     * The chosen entry point. Its label is copied onto the first step of non-origin venue legs,
     * and mergeLegs checks its type. matchEntryPoints resets or sets it for each chosen path.
     */
    EntryPoint entryPoint;

    public MPDirectionsService(Context context) {
        // Starts from the values of a freshly built default config, so every instance begins with
        // the same avoids, departure flag, time, travel mode and listener.
        MPDirectionsConfig defaultConfig = new MPDirectionsConfig.Builder().build();
        avoidedWayTypes = new ArrayList<>();
        // Copies into its own list, so addAvoidWayType and clearWayType never touch the default
        // config's list.
        avoidedWayTypes.addAll(defaultConfig.getAvoidedWayTypes());

        isDeparture = defaultConfig.getIsDeparture();
        time = defaultConfig.getTime();
        travelMode = defaultConfig.getTravelMode();
        routeResultListener = defaultConfig.getRouteResultListener();

        // Read once here; logRouteEvent reads the roles again before each log entry.
        userRoles = QuadaRix.getAppliedUserRoles();

        locale = LanguageManager.isInitialized() ? LanguageManager.getInstance().getCurrentLanguage() : "en";

        contextRef = new WeakReference<>(context);
    }

    /**
     * Sets the GraphSet instance which contains the information required to perform routing on
     * the device.
     * @param graph The GraphSet instance.
     */
    static void setGraphData(GraphSet graph) {
        // Replaces the data for every instance; callbacks of queries already running read whatever
        // is set when they run.
        graphData = graph;
    }

    /**
     * Checks if graph data has been set using setGraphData prior.
     * @return True if setGraphData(GraphSet) has been called with a non-null value. Otherwise false.
     */
    static boolean hasGraphData() {
        return graphData != null;
    }

    /**
     * Checks if routing data has been set using setRoutingData prior.
     * @return True if setRoutingData(RouteObstacleFinder) has been called with a non-null value. Otherwise false.
     */
    static boolean hasRoutingData() {
        return routingData != null;
    }

    /**
     * Adds an option, represented by the provided type string, to the service that enables the
     * routes, provided for subsequent `query` requests, to avoid the specified type of way.
     * @param type The type of way to avoid.
     */
    public void addAvoidWayType(final String type) {
        // Duplicates are kept, so a type added twice is sent twice and appears twice in the log's
        // avoids value.
        avoidedWayTypes.add(type);
    }

    /**
     * Clears the avoid way type options
     */
    public void clearWayType() {
        // Takes effect on the next request; directionsConfig keeps the old avoids until
        // updateDirectionsConfig runs again.
        avoidedWayTypes.clear();
    }

    /**
     * Builds the directions config used for external routes from the current settings.
     */
    void updateDirectionsConfig() {
        // A new builder each time, so avoids removed by clearWayType do not carry over into the
        // config.
        MPDirectionsConfig.Builder builder = new MPDirectionsConfig.Builder();
        for (String type : avoidedWayTypes) {
            builder.addAvoidedWayType(type);
        }
        builder.travelMode(travelMode);
        // The one stored time is used as the departure or the arrival time, depending on
        // isDeparture.
        if (isDeparture) {
            builder.departAt(time);
        } else {
            builder.arriveAt(time);
        }
        directionsConfig = builder.build();
    }

    /**
     * Fetches a distance matrix route result consisting of a MPDistanceMatrixResponse, then passes it to the
     * specified listener along with an optional MIError if such error occurred while fetching the route.<br>
     * @param origins The origins
     * @param destinations The destinations
     * @param ownerId The graph id used for the venue matrix request
     * @param listener Provides the MPDistanceMatrixResponse in an asynchronous result.
     */
    public void getMatrix (final List<MPPoint> origins, final List<MPPoint> destinations, final String ownerId, final OnDistanceMatrixResultListener listener) {
        // Uses its own VenueDistanceMatrixService for ownerId and touches none of the query
        // fields, so it can run alongside a query; the result goes through notifyMatrixResult.
        VenueDistanceMatrixService venueMatrixService = new VenueDistanceMatrixService(ownerId);
        venueMatrixService.getMatrix(origins, destinations, (response, error) -> notifyMatrixResult(listener, response, error), false);
    }

    /**
     * A failure is not cached. With no MapControl it dispatches error 20 to the route listener and
     * returns null, and the next call tries again. Callers return at once on null, because the
     * error has already been dispatched.
     */
    MPIMapProvider getMapProvider () {
        if (mapProvider == null) {
            MapControl mc = QuadaRix.getInstance().getFirstMapControl();
            if (mc == null) {
                MPDebugLog.LogE(TAG, "MPDirectionsService requires a running mapControl instance");
                dispatchRouteResult(null, new MIError(20, "Cannot create external route, MapControl has not been initialized"));
                return null;
            }

            mapProvider = mc.getMapProvider();
        }

        return mapProvider;
    }

    /**
     Queries a route between the given points. The result is delivered to the route result listener.

     @param origin         The origin point.
     @param destination    The destination point.
     */
    @Override
    public void query(MPPoint origin, MPPoint destination) {

        // Clears partial legs and matrices so a new query never joins with results left over from
        // an earlier one.
        destinationRoute = null;
        originRoute = null;

        externalMatrix = null;
        destinationMatrix = null;
        originMatrix = null;

        // A null id means the point is in no known venue graph, or graph data is missing.
        String graphId1 = getGraphId(origin);
        String graphId2 = getGraphId(destination);

        //neither location in any QuadaRix venue.
        if (graphId1 == null && graphId2 == null) {
            // Neither point is in a venue, so one request goes to the external provider and no
            // entry points are used.
            queryRoute(origin, destination, null);
        } else if (graphId1 != null && graphId2 != null) { //graphId1 and graphId2 != null
            //Both origin and destination in the same QuadaRix venue
            if (graphId1.equalsIgnoreCase(graphId2)) {
                logRouteEvent();
                queryRoute(origin, destination, graphId1);

            } else {
                //Both origin and dest are in venues, but different ones.
                queryStage = 1;
                // Stage 1 requests three matrices, and matchEntryPoints waits for all three before
                // picking a pair of entry points.
                originGraphId = graphId1;
                destinationGraphId = graphId2;

                // Origin venue entries are sorted by distance to the destination, and destination
                // venue entries by distance to the origin. Both lists use maxOriginEntryPoints,
                // and matchEntryPoints rebuilds them with the same arguments so the indices match
                // the matrix rows.
                List<EntryPoint> entryPointsFromorigin = getEntryPoints(graphId1, travelMode, destination, maxOriginEntryPoints);
                List<EntryPoint> entryPointsFromdestination = getEntryPoints(graphId2, travelMode, origin, maxOriginEntryPoints);

                // With no entry points on either side, no path can cross between the venues, so
                // error 3011 is sent and nothing is requested.
                if (entryPointsFromorigin == null || entryPointsFromorigin.isEmpty() ||
                        entryPointsFromdestination == null || entryPointsFromdestination.isEmpty()) {

                    dispatchRouteResult(null, new MIError(3011));
                    return;
                }
                // Origin to each origin venue entry, from the venue service; stored as
                // originMatrix. The three results may arrive in any order.
                requestMatrices(
                        Collections.singletonList(origin),
                        toPoints(entryPointsFromorigin),
                        origin,
                        destination,
                        originGraphId,
                        true);

                // Each destination venue entry to the destination, from the venue service with
                // isOrigin false; stored as externalMatrix.
                requestMatrices(
                        toPoints(entryPointsFromdestination),
                        Collections.singletonList(destination),
                        origin,
                        destination,
                        destinationGraphId,
                        false);

                // Origin venue entries to destination venue entries through the external provider;
                // stored as destinationMatrix, with one row per origin entry.
                requestMatrices(
                        toPoints(entryPointsFromorigin),
                        toPoints(entryPointsFromdestination),
                        origin,
                        destination,
                        null,
                        false);
                // Logged as soon as the requests are sent, before any result arrives.
                logRouteEvent();
            }
        } else {
            //One location are in a venue, while the other is not in a venue.
            queryStage = 0;
            // Stage 0 joins an external matrix and a venue matrix through the entry points of the
            // one venue.
            ArrayList<MPPoint> fromPoint = new ArrayList<>();
            fromPoint.add(origin);

            ArrayList<MPPoint> toPoint = new ArrayList<>();
            toPoint.add(destination);

            // The origin is outside, so the destination venue's entries are sorted by distance to
            // the origin and capped at maxDestinationEntryPoints.
            if (graphId1 == null) { //The origin is NOT in venue. the graphIdTo is where we should look for the route steps.
                originGraphId = graphId2;

                List<EntryPoint> entryPointsFromorigin = getEntryPoints(graphId2, travelMode, origin, maxDestinationEntryPoints);

                if (entryPointsFromorigin == null || entryPointsFromorigin.size() == 0) {
                    dispatchRouteResult(null, new MIError(3011));
                    return;
                }

                // Origin to each entry through the external provider; with isOrigin false it is
                // stored as destinationMatrix.
                requestMatrices(
                        fromPoint,
                        toPoints(entryPointsFromorigin),
                        origin,
                        destination,
                        null,
                        false);


                // Each entry to the destination through the venue service; stored as originMatrix,
                // with one row per entry.
                requestMatrices(
                        toPoints(entryPointsFromorigin),
                        toPoint,
                        origin,
                        destination,
                        originGraphId,
                        false);
                logRouteEvent();

            } else { //The destination is NOT in venue. the graphIdFrom is where we should look for the route steps.

                // The destination is outside, so the origin's venue holds the entries, sorted by
                // distance to the destination.
                originGraphId = graphId1;

                List<EntryPoint> entryPointsFromOrigin = getEntryPoints(graphId1, travelMode, destination, maxDestinationEntryPoints);

                if (entryPointsFromOrigin == null || entryPointsFromOrigin.size() == 0) {
                    dispatchRouteResult(null, new MIError(3011));
                    return;
                }

                // Origin to each entry through the venue service; stored as originMatrix, a single
                // row with one element per entry.
                requestMatrices(
                        fromPoint,
                        toPoints(entryPointsFromOrigin),
                        origin,
                        destination,
                        originGraphId,
                        true);

                // Each entry to the destination through the external provider; stored as
                // destinationMatrix, with one row per entry.
                requestMatrices(
                        toPoints(entryPointsFromOrigin),
                        toPoint,
                        origin,
                        destination,
                        null,
                        true);
                logRouteEvent();
            }
        }
    }


    /**
     * These settings apply to the next query, not to requests already sent.
     */
    public void setIsDeparture (boolean isDeparture) {
        this.isDeparture = isDeparture;
    }

    public void setRouteResultListener (OnRouteResultListener listener) {
        this.routeResultListener = listener;
    }

    /**
     * A null time leaves RouteQuery without a departure or arrival time.
     */
    public void setTime (Date time) {
        this.time = time;
    }

    /**
     * Also drives entry point sorting, the TRANSIT branch of mergeLegs and its vehicle checks;
     * on-device routing always walks, whatever is set here.
     */
    public void setTravelMode (String travelMode) {
        this.travelMode = travelMode;
    }

    /**
     * Static like setGraphData, so it changes routing for every instance.
     */
    static void setRoutingData (final RouteObstacleFinder routingData) {
        MPDirectionsService.routingData = routingData;
    }

    /**
     * A null response with no error becomes error 3008, so the listener always gets either a
     * response or an error. The listener must not be null.
     */
    private static void notifyMatrixResult (OnDistanceMatrixResultListener listener, final MPDistanceMatrixResponse response, final MIError error) {
        MIError matrixError = error;
        if (response == null && matrixError == null) {
            matrixError = new MIError(3008);
        }
        listener.onDistanceMatrixResult(response, matrixError);
    }


    /**
     * When offline, each call dispatches its own error, so an offline stage-1 query can dispatch
     * three times.
     */
    private void requestMatrices (List<MPPoint> origins, List<MPPoint> destinations, MPPoint query_origin, MPPoint query_destination, String graphId, boolean isOrigin) {
        if (!NetworkUtils.isOnline()) {
            dispatchRouteResult(null, new MIError(MIErrorEnum.ROUTING_DISTANCE_MATRIX_RESPONSE_ERROR));
            return;
        }

        // A graph id selects the venue matrix service; null selects the map provider's matrix
        // service.
        boolean internal = graphId != null;

        if (internal) {
            VenueDistanceMatrixService venueMatrixService = new VenueDistanceMatrixService(graphId);
            // Venue results go to onOriginMatrixResult with internal set to true.
            venueMatrixService.getMatrix(origins, destinations, (response, error) -> onOriginMatrixResult(internal, query_origin, query_destination, isOrigin, response, error), isOrigin);
        } else {
            MPIMapProvider mapProvider = getMapProvider();
            if (mapProvider == null) return;
            // External results go to onExternalMatrixResult with internal set to false, and
            // matchEntryPoints stores them as destinationMatrix.
            mapProvider.getDistanceMatrixService().getMatrix(origins, destinations, (response, error) -> onExternalMatrixResult(internal, query_origin, query_destination, isOrigin, response, error), isOrigin);
        }
    }

    /**
     * Handled the same way as onOriginMatrixResult: a null response without an error becomes 3008,
     * and a non-zero status from matchEntryPoints ends the query with neither a route nor an
     * error.
     */
    private void onExternalMatrixResult (boolean internal, MPPoint query_origin, MPPoint query_destination, boolean isOrigin, MPDistanceMatrixResponse response, MIError error) {
        MIError matrixError = error;
        if (response == null && matrixError == null) {
            matrixError = new MIError(3008);
        }
        if (matrixError == null) {
            int status = matchEntryPoints(response, internal, query_origin, query_destination, isOrigin);
            if (status != 0) {
                dispatchRouteResult(null, null);
            }
        } else {
            dispatchRouteResult(null, matrixError);
        }

    }

    /**
     * Callback for the on-device venue leg. For non-origin legs, the chosen entry point's label
     * replaces the start label of the first step; any failure there, such as a missing step or a
     * null entryPoint, is ignored. The error is not passed on; a null route makes onRouteComputed
     * dispatch a parse error.
     */
    private void onStepRouteResult(boolean isOrigin, String graphId, MPRoute route, MIError error) {
        if(!isOrigin){
            try{
                ((MPRouteStep)((MPRouteLeg)route.getLegs().get(0)).getSteps().get(0)).getStartLocation().label = entryPoint.label;
            } catch(Exception e1){
                // no first step or no entry point; the route keeps its own label
            }
        }
        onRouteComputed(route, graphId, isOrigin);
    }

    /**
     * A null response without an error becomes 3008; any error ends the query at once, even if
     * other matrices are still pending.
     */
    private void onOriginMatrixResult (boolean internal, MPPoint query_origin, MPPoint query_destination, boolean isOrigin, MPDistanceMatrixResponse response, MIError error) {
        MIError matrixError = error;
        if (response == null && matrixError == null) {
            matrixError = new MIError(3008);
        }
        if (matrixError == null) {
            int status = matchEntryPoints(response, internal, query_origin, query_destination, isOrigin);
            // Status 0 means the matrix was stored or the legs were requested; other codes are
            // logged in matchEntryPoints, and the listener gets a null route with no error.
            if (status != 0) {
                dispatchRouteResult(null,null);
            }
        } else {
            dispatchRouteResult(null, matrixError);
        }

    }


    /**
     * Each result is processed and delivered on a new thread, so the listener runs off the
     * caller's thread. With no listener set, the result is dropped.
     */
    void dispatchRouteResult(MPRoute route, MIError error) {
        if (routeResultListener != null) {
            new Thread(() -> processRoute(route, error)).start();
        }
    }

    /**
     * forOrigin is true for venue matrices and false for external ones; entryPoint_isOrigin is the
     * isOrigin flag given to requestMatrices. Each call stores one matrix, and only the call that
     * completes the set chooses entry points and requests the legs. Returns 0 when stored or done,
     * and a code from 1 to 9 when it had to stop.
     */
    private int matchEntryPoints (MPDistanceMatrixResponse response, boolean forOrigin, MPPoint query_origin, MPPoint query_destination, boolean entryPoint_isOrigin) {
        // The shared static lock, so concurrent matrix callbacks never store or read these fields
        // at the same time.
        ReentrantLock lock = (ReentrantLock) routeLock;
        lock.lock();
        try {

        List<EntryPoint> entryPoints;

        // Rebuilt with the same sort target as in query, so index x here matches row or element x
        // of the matrices; in stage 1 this list is only checked for emptiness.
        if (entryPoint_isOrigin) {
            entryPoints = getEntryPoints(originGraphId, travelMode, query_destination, maxDestinationEntryPoints);
        } else {
            entryPoints = getEntryPoints(originGraphId, travelMode, query_origin, maxDestinationEntryPoints);
        }

        // Checked before storing, so a response without entry points is dropped and the caller
        // dispatches an empty result.
        if (FormatUtils.isNullOrEmpty(entryPoints)) {
            if (MPDebugLog.isDeveloperMode()) {
                MPDebugLog.LogW(TAG, "No entry points found! Not able to give a response from matrixResultReceiver");
            }
            lock.unlock();
            return 1;
        }

        // Stage 1 venue matrices are split by direction: the origin venue matrix has isOrigin true
        // and the destination venue matrix false. Stage 0 keeps its single venue matrix in
        // originMatrix.
        if (forOrigin) {
            if(queryStage != 0){
                if(entryPoint_isOrigin){
                    originMatrix = response;
                } else {
                    externalMatrix = response;
                }
            } else {
                originMatrix = response;
            }
        } else {
            destinationMatrix = response;
        }

        // The first matrix of a set is only stored and returns 0; the call that completes the set
        // proceeds.
        if (queryStage == 0 && destinationMatrix != null && originMatrix != null) {
            List<MPDistanceMatrixResponse.Row> rows = originMatrix.getRows();
            List<MPDistanceMatrixResponse.Row> rowsOutFrom = destinationMatrix.getRows();

            // Both matrices need a first row with elements before any index is read.
            if (rows == null 
            		|| rows.size() == 0 
            		|| rows.get(0).getElements() == null
            		|| rows.get(0).getElements().size() == 0) {
                if (MPDebugLog.isDeveloperMode()) {
                    boolean isODMRNull = rows == null; //0
                    boolean isODMRSize0 = isODMRNull || (rows.size() == 0); //1
                    boolean isODMRFEENull = isODMRSize0 || (rows.get(0).getElements() == null); //2
                    boolean isODMRFEESize0 = isODMRFEENull || (rows.get(0).getElements().size() == 0); //3

                    MPDebugLog.LogW(TAG, "Unable to parse the given venue matrix. Not able to give a proper response from matrixResultReceiver"
                        + "\n-- internMatrixRowsIsNull: " + isODMRNull
                        + "\n-- internMatrixRowsSizeIsZero: " + isODMRSize0
                        + "\n-- internMatrixRowsFirstElementElementsIsNull: " + isODMRFEENull
                        + "\n-- internMatrixRowsFirstElementElementsSizeIsZero: " + isODMRFEESize0
                    );
                }
                lock.unlock();
                return 2;
            }

            if (rowsOutFrom == null || rowsOutFrom.size() == 0 || rowsOutFrom.get(0).getElements() == null || rowsOutFrom.get(0).getElements().size() == 0) {
                if (MPDebugLog.isDeveloperMode()) {
                    MPDebugLog.LogW(TAG, "Unable to parse the given external matrix. Not able to give a proper response from matrixResultReceiver");
                }
                lock.unlock();
                return 3;
            }

            // Row counts bound the per-entry lookups into matrices that have one row per entry.
            int maxInternalEntryPointCount = rows.size();
            int maxInternalDestinationCount = rowsOutFrom.size();
            // First rows serve the matrices that have a single row with one element per entry.
            List<MPDistanceMatrixResponse.DistanceMatrixElement> internEntryMatrixRow = rows.get(0).getElements();
            List<MPDistanceMatrixResponse.DistanceMatrixElement> internDestinationMatrixRow = rowsOutFrom.get(0).getElements();


            double bestTime = Double.MAX_VALUE;
            int bestIndex = -1;

            int size = entryPoints.size();
            // Each entry's total is its time from the origin plus its time to the destination, and
            // -1 marks a missing or non-OK element. When the origin is outside, the venue matrix
            // has a row x per entry and the external matrix an element x. When the destination is
            // outside, the venue matrix has an element x and the external matrix a row x.
            for (int x = 0; x < size; x++) {
                double matrixTime;
                double eT;

                if (!entryPoint_isOrigin) {
                    if (maxInternalEntryPointCount > x
                            && rows.get(x).getElements().get(0).getStatus().equalsIgnoreCase("OK")) {
                        matrixTime = rows.get(x).getElements().get(0).getDuration();
                    } else {
                        matrixTime = -1;
                    }

                    if (internDestinationMatrixRow.size() > x && internDestinationMatrixRow.get(x).getStatus().equalsIgnoreCase("OK")) {
                        eT = internDestinationMatrixRow.get(x).getDuration();
                    } else {
                        eT = -1;
                    }
                } else {
                    if (internEntryMatrixRow.size() > x && internEntryMatrixRow.get(x).getStatus().equalsIgnoreCase("OK")) {
                        matrixTime = internEntryMatrixRow.get(x).getDuration();
                    } else {
                        matrixTime = -1;
                    }

                    if (maxInternalDestinationCount > x
                            && rowsOutFrom.get(x).getElements().get(0).getStatus().equalsIgnoreCase("OK")) {
                        eT = rowsOutFrom.get(x).getElements().get(0).getDuration();
                    } else {
                        eT = -1;
                    }
                }

                // Example: times of 120+300 and 200+150 give totals of 420 and 350, so entry 1
                // wins. The strict comparison keeps the earlier entry on ties, and any -1 excludes
                // the entry.
                if (matrixTime >= 0 && eT >= 0) {
                    double totalTime = matrixTime + eT;
                    if (totalTime < bestTime) {
                        bestIndex = x;
                        bestTime = totalTime;
                    }
                }
            }



            // The matrices are cleared before the leg requests, so this pair cannot be matched
            // twice.
            if (bestIndex >= 0) {
                destinationMatrix = null;
                originMatrix = null;

                MPPoint best_entry_point = entryPoints.get(bestIndex).location;
                // Reset so that mergeLegs and the label copy never see an entry from an earlier
                // query; only the origin-outside case sets it, because there the venue leg is the
                // non-origin one.
                entryPoint = null;
                if (entryPoint_isOrigin) {
                    // Destination outside: a venue leg from the origin to the entry, then an
                    // external leg from the entry to the destination. Both are flagged isOrigin,
                    // so onRouteComputed puts the venue legs first.
                    queryRouteWithFallback(query_origin, best_entry_point, originGraphId, true);
                    queryRouteWithFallback(best_entry_point, query_destination, null, true);
                } else {
                    entryPoint = entryPoints.get(bestIndex);
                    // Origin outside: an external leg to the entry, then a venue leg on to the
                    // destination. Both are flagged non-origin, so the external legs come first.
                    queryRouteWithFallback(query_origin, best_entry_point, null, false);
                    queryRouteWithFallback(best_entry_point, query_destination, originGraphId, false);
                }

            } else {
                if (MPDebugLog.isDeveloperMode()) {
                    MPDebugLog.LogW(TAG, "Unable to parse the given matrices. Not able to give a proper response from matrixResultReceiver");
                }
                lock.unlock();
                // No entry had both of its times valid.
                return 4;
            }
        } else if (queryStage == 1 && destinationMatrix != null && originMatrix != null && externalMatrix != null) {
            // rows1 is one row, from the origin to each origin venue entry. rows2 has one row per
            // destination venue entry, with the destination as its element. rows3 has one row per
            // origin venue entry, with one element per destination venue entry.
            List<MPDistanceMatrixResponse.Row> rows1 = originMatrix.getRows();
            List<MPDistanceMatrixResponse.Row> rows2 = externalMatrix.getRows();
            List<MPDistanceMatrixResponse.Row> rows3 = destinationMatrix.getRows();

            if (rows1 == null || rows1.size() == 0 || rows1.get(0).getElements() == null || rows1.get(0).getElements().size() == 0) {
                if (MPDebugLog.isDeveloperMode()) {
                    MPDebugLog.LogW(TAG,"Unable to parse the given origin venue matrix. Not able to give a proper response from matrixResultReceiver");
                }
                lock.unlock();
                return 5;
            }

            if (rows2 == null || rows2.size() == 0 || rows2.get(0).getElements() == null || rows2.get(0).getElements().size() == 0) {
                if (MPDebugLog.isDeveloperMode()) {
                    MPDebugLog.LogW(TAG,"Unable to parse the given destination venue matrix. Not able to give a proper response from matrixResultReceiver");
                }
                lock.unlock();
                return 6;
            }

            if (rows3 == null 
            		|| rows3.size() == 0 
            		|| rows3.get(0).getElements() == null 
            		|| rows3.get(0).getElements().size() == 0) {
                if (MPDebugLog.isDeveloperMode()) {
                    MPDebugLog.LogW(TAG, "Unable to parse the given external matrix. Not able to give a proper response from matrixResultReceiver");
                }
                lock.unlock();
                return 7;
            }

            // Rebuilt with the same arguments as in query, so fromIndex and toIndex line up with
            // the matrices. Empty lists pass this check and end at code 9.
            List<EntryPoint> fromEntry = getEntryPoints(originGraphId, travelMode, query_destination, this.maxOriginEntryPoints);
            List<EntryPoint> toEntry = getEntryPoints(this.destinationGraphId, travelMode, query_origin, this.maxOriginEntryPoints);

            if (fromEntry == null || toEntry == null) {
                if (MPDebugLog.isDeveloperMode()) {
                    MPDebugLog.LogW(TAG, "Entrypoints not found. Not able to give a proper response from matrixResultReceiver");
                }
                lock.unlock();
                return 8;
            }

            int maxfromEntry = fromEntry.size();
            int maxtoEntry = toEntry.size();

            List<MPDistanceMatrixResponse.DistanceMatrixElement> g_matrix_row = rows1.get(0).getElements();

            int toEntryIndex = -1;
            double bestTime = Double.MAX_VALUE;
            int fromEntryIndex = -1;
            // The pair is chosen on the sum of its origin venue, between and destination venue
            // times.
            for (int fromIndex = 0; fromIndex < maxfromEntry; fromIndex++) {
                // Every pair of entries is tried, up to 10 by 10 with the default caps.
                for (int toIndex = 0; toIndex < maxtoEntry; toIndex++) {

                    double eT1;
                    if (g_matrix_row.size() > fromIndex && g_matrix_row.get(fromIndex).getStatus().equals("OK")) {
                        eT1 = g_matrix_row.get(fromIndex).getDuration();
                    } else {
                        eT1 = -1;
                    }

                    // Element toIndex of row fromIndex holds the time from the origin venue entry
                    // to the destination venue entry.
                    double betweenTime = -1;
                    if (rows3.size() > fromIndex) {
                        List<MPDistanceMatrixResponse.DistanceMatrixElement> betweenElements = rows3.get(fromIndex).getElements();
                        if (betweenElements != null && betweenElements.size() > toIndex && betweenElements.get(toIndex).getStatus().equals("OK")) {
                            betweenTime = betweenElements.get(toIndex).getDuration();
                        }
                    }

                    // Destination venue entry to destination, normally element 0 of row toIndex.
                    double eT2;
                    if (rows2.size() > toIndex && rows2.get(toIndex).getElements().get(0).getStatus().equals("OK")) {
                        eT2 = rows2.get(toIndex).getElements().get(0).getDuration();
                    } else {
                        eT2 = -1;
                    }

                    // fall back to the shortest valid element of the row
                    if (eT2 == -1 && rows2.size() > toIndex) {
                        // When element 0 is missing or not OK, the smallest OK duration in the
                        // same row is used instead; for example, a row with 120 and 90 gives 90.
                        for (MPDistanceMatrixResponse.DistanceMatrixElement distanceMatrixElement : rows2.get(toIndex).getElements()) {
                            if (distanceMatrixElement.getStatus().equals("OK") && (eT2 == -1 || eT2 > distanceMatrixElement.getDuration())) {
                                eT2 = distanceMatrixElement.getDuration();
                            }
                        }
                    }

                    // Only a pair with a valid from time, between time and to time can win.
                    if (eT1 >= 0 && betweenTime >= 0 && eT2 >= 0) {
                        // Example: 60 from the origin, 600 between the venues and 90 to the
                        // destination give 750. The lowest total across all pairs wins, with
                        // earlier pairs kept on ties.
                        double totalTime = eT2 + betweenTime + eT1;
                        if (totalTime < bestTime) {
                            bestTime = totalTime;
                            toEntryIndex = toIndex;
                            fromEntryIndex = fromIndex;
                        }
                    }
                }
            }

            if (fromEntryIndex >= 0 && toEntryIndex >= 0) {
                // The destination venue entry is kept so its label goes onto the first step of the
                // destination venue leg.
                entryPoint = toEntry.get(toEntryIndex);
                MPPoint entryPointFromLocation = fromEntry.get(fromEntryIndex).location;
                MPPoint entryPointtoLocation = toEntry.get(toEntryIndex).location;

                // Three legs are requested: the origin venue leg (isOrigin, stored as
                // originRoute), the external leg between the entries (stored as destinationRoute)
                // and the destination venue leg (stored as externalRoute). onRouteComputed joins
                // them once all three are in.
                queryRouteWithFallback(query_origin, entryPointFromLocation, originGraphId, true);
                queryRouteWithFallback(entryPointFromLocation, entryPointtoLocation, null, false);
                queryRouteWithFallback(entryPointtoLocation, query_destination, destinationGraphId, false);
            } else {
                if (MPDebugLog.isDeveloperMode()) {
                    MPDebugLog.LogW(TAG, "Unable to parse the given matrices. Not able to give a proper response from matrixResultReceiver");
                }
                lock.unlock();
                return 9;
            }
        }
        // Reached after storing a matrix that does not complete a set, and after requesting legs.
        lock.unlock();
        return 0;
        } catch (RuntimeException e) {
            lock.unlock();
            throw e;
        }
    }

    /**
     * Makes a single request for a route that needs no entry points; results go straight to
     * dispatchRouteResult without joining. Online venue routes use the venue service, offline
     * venue routes are computed on the device, and routes outside venues use the map provider.
     */
    void queryRoute (MPPoint origin, MPPoint destination, String graphId) {

        MPIMapProvider mapProvider = this.getMapProvider();
        // A null provider has already dispatched its own error.
        if (mapProvider == null) return;

        RouteQuery  query;
        RouteCalculator calc;
        query = new RouteQuery(locale, mapProvider.getDistanceMatrixService());
        calc = new RouteCalculator();
        boolean useOnlineQuadaRix = (graphId != null);

        if (useOnlineQuadaRix) {
            if (NetworkUtils.isOnline()) {
                query.setTravelMode(travelMode);

                if (time != null) {
                    query.setDepartureOrArrivalTime(time, isDeparture);
                }

                for (String restriction : avoidedWayTypes) {
                    query.addAvoid(restriction);
                }

                query.routeResultListener = this::dispatchRouteResult;
                query.requestRoute (origin, destination, graphId);
            } else {
                // On-device routing always walks, and avoided way types become excluded keys for
                // the calculator.
                calc.setGraphSet(graphData);
                calc.setSettings(routingData);
                calc.setTravelMode("WALKING");

                for (String restriction : avoidedWayTypes) {
                    calc.addExcludedKey(restriction);
                }

                calc.setListener(this::dispatchRouteResult);
                calc.calculateRouteAsync(origin, destination, graphId);
            }
        } else {
            if (NetworkUtils.isOnline()) {
                // Refreshes the config so the current avoids, travel mode and time go to the
                // provider.
                updateDirectionsConfig();
                mapProvider.getDirectionsService().query(origin, destination, directionsConfig, this::dispatchRouteResult);
            } else {
                // Offline with no venue, the listener gets neither a route nor an error.
                dispatchRouteResult(null, null);
            }
        }

    }

    /**
     * Requests one leg of a joined route with the same branches as queryRoute, but each result
     * goes to a callback that passes it to onRouteComputed along with ownerId and isOrigin, which
     * decide where the leg is stored.
     */
    void queryRouteWithFallback (MPPoint origin, MPPoint destination, String ownerId, boolean isOrigin) {
        MPIMapProvider mapProvider = getMapProvider();
        if (mapProvider == null) return;


        RouteQuery  query;
        RouteCalculator calc;

        // Always "en" here, unlike the locale used by queryRoute.
        query = new RouteQuery("en", mapProvider.getDistanceMatrixService());
        calc = new RouteCalculator();

        boolean isQuadaRix = (ownerId != null);
        if (isQuadaRix) {
            if (NetworkUtils.isOnline()) {
                query.setTravelMode(this.travelMode);

                if (this.time != null) {
                    query.setDepartureOrArrivalTime(this.time, this.isDeparture);
                }

                for (String sAvoid : this.avoidedWayTypes) {
                    query.addAvoid(sAvoid);
                }

                // ownerId is non-null in this branch, so onRouteComputed stores the result as a
                // venue leg.
                query.routeResultListener = (route, error) -> onRouteLegResult(isOrigin, ownerId, route, error);


                query.requestRoute(origin, destination, ownerId);

            } else {

                calc.setGraphSet(graphData);
                calc.setSettings(routingData);
                calc.setTravelMode("WALKING");

                for (String sAvoid2 : avoidedWayTypes) {
                    calc.addExcludedKey(sAvoid2);
                }


                // Same on-device setup as queryRoute, with the result routed to onStepRouteResult.
                calc.setListener((route, e) -> onStepRouteResult(isOrigin, ownerId, route, e));

                calc.calculateRouteAsync(origin, destination, ownerId);
            }
        } else {
            if (NetworkUtils.isOnline()) {

                updateDirectionsConfig();
                // ownerId is null here, so onExternalRouteResult passes the leg on to be stored as
                // destinationRoute.
                mapProvider.getDirectionsService().query(origin, destination, this.directionsConfig, (route, e) -> onExternalRouteResult(ownerId, isOrigin, route, e));
            } else {
                // When offline, this leg only logs; nothing for it reaches onRouteComputed or the
                // listener.
                MPDebugLog.LogE(TAG, "Could not resolve directions!");
            }
        }

    }

    /**
     * Same as onStepRouteResult, but for the online venue service: non-origin legs take the entry
     * point's label as the first step's start label, failures are ignored, and the error is not
     * passed on.
     */
    private void onRouteLegResult(boolean isOrigin, String graphId, MPRoute route, MIError e) {
        if (!isOrigin) {
            try {
                ((MPRouteStep)((MPRouteLeg)route.getLegs().get(0)).getSteps().get(0)).getStartLocation().label = entryPoint.label;
            } catch (Exception e_l) {
                // no first step or no entry point; the route keeps its own label
            }
        }
        onRouteComputed(route, graphId, isOrigin);

    }

    /**
     * An external error is dispatched at once; a success goes to onRouteComputed as a non-venue
     * leg.
     */
    private void onExternalRouteResult(String ownerId, boolean isOrigin, MPRoute route, MIError e) {
        if (e != null) {
            MPDebugLog.LogE(TAG, "Could not resolve external directions");
            dispatchRouteResult(null, e);
        } else {
            onRouteComputed(route, ownerId, isOrigin);
        }
    }

    /**
     * Collects the legs of one query under the shared lock and dispatches the joined route when
     * the last one arrives. QuadaRix legs are stored in originRoute, or in externalRoute for
     * the destination venue in stage 1. External legs are stored in destinationRoute. The lock is
     * released before each dispatch.
     */
    void onRouteComputed (MPRoute result, String ownerId, boolean isOrigin) {
        ((ReentrantLock) routeLock).lock();
        // TRANSIT selects the transit branch of mergeLegs for every join made in this call.
        boolean handleTransit = travelMode.equalsIgnoreCase("TRANSIT");

        boolean isQuadaRix = (ownerId != null);
        // Each venue leg is marked as such, so later code can tell it apart from external legs.
        if (result != null) {
            if (isQuadaRix) {
                for (MPRouteLeg leg : result.getLegs()) {
                    leg.setQuadaRix(true);
                }

                // In stage 1 the non-origin venue leg belongs to the destination venue and goes to
                // externalRoute; in stage 0 the one venue leg always goes to originRoute.
                if(queryStage != 0){
                    if (isOrigin) {
                        originRoute = result;
                    } else {
                        externalRoute = result;
                    }
                } else {
                    originRoute = result;
                }
            } else {
                destinationRoute = result;
                for (MPRouteLeg legx : result.getLegs()) {
                    legx.setQuadaRix(false);
                }
            }

            // Both stage-0 legs carry the same isOrigin flag, so it fixes the order: venue legs
            // first when the destination is outside, external legs first when the origin is
            // outside.
            if (queryStage == 0) {
                if (originRoute != null && destinationRoute != null) {
                    MPRoute mimr;
                    List<MPRouteLeg> mpLegs;

                    if (isOrigin) {
                        mpLegs = mergeLegs(originRoute.getLegs(), destinationRoute.getLegs(), true, handleTransit);
                        mimr = new MPRoute(mpLegs, originRoute, destinationRoute);
                    } else {
                        mpLegs = mergeLegs(destinationRoute.getLegs(), originRoute.getLegs(), false, handleTransit);
                        mimr = new MPRoute(mpLegs, destinationRoute, originRoute);
                    }
                    // Cleared before unlocking, so the next leg cannot rejoin these.
                    destinationRoute = null;
                    originRoute = null;
                    ((ReentrantLock) routeLock).unlock();
                    // Dispatched only after the lock is released.
                    dispatchRouteResult(mimr, null);
                    return;
                }
            } else if (originRoute != null && destinationRoute != null && externalRoute != null) {
                MPRoute mimr;
                MPRoute mimr2;
                List<MPRouteLeg> mpLegs1;

                // Stage 1 joins in two steps: origin venue legs with the external legs, then that
                // result with the destination venue legs, giving the order origin venue, between,
                // destination venue.
                mpLegs1 = mergeLegs(originRoute.getLegs(), destinationRoute.getLegs(), true, handleTransit);
                mimr = new MPRoute(mpLegs1, originRoute, destinationRoute);

                mpLegs1 = mergeLegs(mpLegs1, externalRoute.getLegs(), false, handleTransit);
                mimr2 = new MPRoute(mpLegs1, mimr, externalRoute);
                externalRoute = null;
                destinationRoute = null;
                originRoute = null;
                ((ReentrantLock) routeLock).unlock();
                dispatchRouteResult(mimr2, null);
                return;

            }
        } else {
            ((ReentrantLock) routeLock).unlock();
            // A null leg of any kind ends the query with a parse error, even while other legs are
            // still pending.
            dispatchRouteResult(null, new MIError(MIErrorEnum.ROUTING_ROUTE_RESULT_PARSE_ERROR));
            return;
        }

        ((ReentrantLock) routeLock).unlock();
    }

    /**
     * Joins two leg lists in order: every leg of the first list except its last, then its last leg
     * and the second list's first leg, merged into one leg when a rule below allows it or kept
     * apart otherwise, then the rest of the second list. Example: 3 and 2 legs give 4 legs when
     * merged and 5 when not. When either list is null or empty, the other list itself is returned.
     * Step objects of the boundary legs are changed in place.
     */
    private List<MPRouteLeg> mergeLegs(List<MPRouteLeg> outdoorsRouteLegs, List<MPRouteLeg> indoorsRouteLegs, boolean isOutdoors, boolean handleTransit) {
        List<MPRouteLeg> arrayList = new ArrayList<>();
        boolean outflag = false;

        if(FormatUtils.isNullOrEmpty(outdoorsRouteLegs)){
            return indoorsRouteLegs;
        } else if(FormatUtils.isNullOrEmpty(indoorsRouteLegs)){
            return outdoorsRouteLegs;
        }

        int start = 0;
        int end = outdoorsRouteLegs.size() - 1;

        for (int i1 = start; i1 < end; i1++) {
            arrayList.add(outdoorsRouteLegs.get(i1));
        }

        MPRouteLeg outdoorsLastLeg = outdoorsRouteLegs.get(end);
        MPRouteLeg indoorsFirstLeg = indoorsRouteLegs.get(0);

        // Totals of the two boundary legs, used for the merged leg; distances of 40 and 25 give a
        // merged leg of 65.
        float totalDistance = outdoorsLastLeg.getDistance() + indoorsFirstLeg.getDistance();
        float totalDuration = outdoorsLastLeg.getDuration() + indoorsFirstLeg.getDuration();

        MPRouteStep outdoorsLastStep = outdoorsLastLeg.getSteps().get(outdoorsLastLeg.getSteps().size()-1);
        MPRouteStep indoorsFirstStep = indoorsFirstLeg.getSteps().get(0);

        // Outside transit, the boundary legs merge when isOutdoors is set, when travelMode maps to
        // vehicle 0, or when the chosen entry point has type 1.
        if(handleTransit == false){
            boolean outsideOnVenue = entryPoint != null && entryPoint.type == 1;
            if(isOutdoors == true || MPTravelMode.toVehicle(this.travelMode) == 0 || outsideOnVenue == true){
                List<MPRouteStep> mp_steps = new ArrayList<>();
                // The first leg's steps take the query's travel mode and lose their abutters and
                // highway values before the two step lists are joined.
                for (MPRouteStep mpStep : outdoorsLastLeg.getSteps()){
                    mpStep.setTravelMode(travelMode);
                    mpStep.setAbutters("");
                    mpStep.setHighway("");
                }
                mp_steps.addAll( outdoorsLastLeg.getSteps());
                mp_steps.addAll( indoorsFirstLeg.getSteps());

                MPRouteLeg mpRouteLeg = new MPRouteLeg(totalDistance, totalDuration, outdoorsLastLeg.getStartPoint(), indoorsFirstLeg.getEndPoint(), mp_steps);
                // The merged leg starts with the label of the second list's first step.
                mpRouteLeg.getSteps().get(0).getStartLocation().label = indoorsRouteLegs.get(0).getSteps().get(0).getStartLocation().label;

                arrayList.add(mpRouteLeg);
                outflag = true;
            }
        } else {
            // For TRANSIT, a merge needs vehicle 0 on both boundary steps; otherwise the two legs
            // stay apart.
            if(outdoorsLastStep.getTravelModeVehicle() == 0 && indoorsFirstStep.getTravelModeVehicle() == 0){
                List<MPRouteStep> mp_steps = new ArrayList<>();
                MPRouteStep beforeStep = new MPRouteStep();
                // When isOutdoors is set, the first leg's steps are nested under the second leg's
                // first step, inserted ahead of its own sub-steps, or under a new WALKING step
                // when it has none; the second leg's other steps follow.
                if(isOutdoors == true){
                    beforeStep.setManeuver(outdoorsLastStep.getManeuver());
                    beforeStep.setAbutters(outdoorsLastStep.getAbutters());
                    beforeStep.setHighway(travelMode);
                    List<MPRouteStep> steps = indoorsFirstStep.getSteps();
                    if(steps == null){
                        indoorsFirstStep = beforeStep;
                        beforeStep.setTravelMode("WALKING");
                        beforeStep.setSteps( outdoorsLastLeg.getSteps());
                    } else {
                        int size_step = outdoorsLastLeg.getSteps().size();
                        for (int i = 0; i < size_step; i++) {
                            steps.add(i,outdoorsLastLeg.getSteps().get(i));
                        }
                        indoorsFirstStep.setSteps(steps);
                    }
                    mp_steps.add(indoorsFirstStep);

                    List<MPRouteStep> mpSteps = indoorsFirstLeg.getSteps();
                    int size = mpSteps.size();
                    for (int i2 = 1; i2 < size; i2++) {
                        MPRouteStep mpRouteStep = mpSteps.get(i2);
                        mp_steps.add(mpRouteStep);
                    }

                } else {
                    // Otherwise every step of the first leg except its last is kept, and the
                    // second leg's steps are nested under that last step, appended to its
                    // sub-steps, or under a new WALKING step when it has none.
                    List<MPRouteStep> mpSteps2 = outdoorsLastLeg.getSteps();
                    int size = mpSteps2.size() - 1;

                    for (int i2 = 0; i2 < size; i2++) {
                        mp_steps.add(mpSteps2.get(i2));
                    }

                    beforeStep.setManeuver(indoorsFirstStep.getManeuver());
                    beforeStep.setAbutters(indoorsFirstStep.getAbutters());
                    beforeStep.setHighway(travelMode);
                    List<MPRouteStep> steps = outdoorsLastStep.getSteps();
                    if(steps == null){
                        outdoorsLastStep = beforeStep;
                        beforeStep.setTravelMode("WALKING");
                        beforeStep.setSteps( indoorsFirstLeg.getSteps());
                    } else {
                        steps.addAll(indoorsFirstLeg.getSteps());
                        outdoorsLastStep.setSteps(steps);
                    }
                    mp_steps.add(outdoorsLastStep);
                }

                MPRouteLeg mpRouteLeg = new MPRouteLeg(totalDistance, totalDuration, outdoorsLastLeg.getStartPoint(), indoorsFirstLeg.getEndPoint(), mp_steps);
                mpRouteLeg.getSteps().get(0).getStartLocation().label = indoorsRouteLegs.get(0).getSteps().get(0).getStartLocation().label;

                arrayList.add(mpRouteLeg);
                outflag = true;
            }
        }

        // With no merge, both boundary legs are kept as they are.
        if (outflag == false) {
            arrayList.add(outdoorsLastLeg);
            arrayList.add(indoorsFirstLeg);
        }


        // The second list's first leg is already placed, so copying starts at index 1.
        int sizel = indoorsRouteLegs.size();
        for (int i3 = 1; i3 < sizel; i3++) {
            arrayList.add(indoorsRouteLegs.get(i3));
        }

        return arrayList;
    }

    /**
     * Returns the id of the first graph, in graphData order, that contains the point and belongs
     * to a known venue. A graph that holds the point but has no matching venue is skipped, and
     * null means no match.
     */
    String getGraphId (MPPoint point) {
        if (point == null) {
            return null;
        }

        // Missing graph data throws in developer mode and otherwise reads as no venue.
        if (graphData == null) {
            if (MPDebugLog.isDeveloperMode()) {
                throw new QuadaRixException("MPDirectionsService.getGraphId(): Graph data hasn't been set");
            }
            return null;
        }

        RouteGraph[] graphs = graphData.getGraphs();


        if (graphs == null) {
            if (MPDebugLog.isDeveloperMode()) {
                throw new QuadaRixException("MPDirectionsService.getGraphId(): Graph data hasn't been set");
            }
            return null;
        }

        MPVenueCollection venues = QuadaRix.getVenues();

        for (RouteGraph graph : graphs) {
            if (graph.containsPoint(point)) {
                String graphId = graph.getGraphId();
                if (venues != null && venues.getVenueByGraphId(graphId) != null) {
                    return graphId;
                }
            }
        }

        return null;
    }

    /**
     * Looks up a venue's entry points for the travel mode with a fresh calculator on the shared
     * data, sorts them nearest first to searchedLocation for vehicle 0 or 1, and caps the list.
     * Returns null for a null venue id or when the calculator returns null.
     */
    List<EntryPoint> getEntryPoints (String venueId, String travelMode, MPPoint searchedLocation, int maxEntry) {
        RouteCalculator routeCalc = new RouteCalculator();
        routeCalc.setGraphSet(graphData);
        routeCalc.setSettings(routingData);
        List<EntryPoint> findEntry;
        if (venueId != null) {
            findEntry = routeCalc.findEntryPoints(venueId, travelMode);
            if (findEntry != null) {
                //sort by distance to the searched location for vehicle types 0 and 1 only.
                int vehicleTM = MPTravelMode.toVehicle(travelMode);
                if(vehicleTM == 0 || vehicleTM == 1){
                    Collections.sort(findEntry, (o1, o2) -> compareEntryDistance(searchedLocation, o1, o2));
                }

                // Example: 30 entries with a cap of 25 give the first 25; 10 entries give all 10.
                // The capped result is a subList view of the calculator's list.
                return (findEntry.size() < maxEntry) ? findEntry : findEntry.subList(0, maxEntry);

            } else {
                return null;
            }
        } else {
            return null;
        }

    }

    /**
     * Orders by distance to the searched location, truncating the difference to int. Distances of
     * 12.7 and 12.2 differ by 0.5 and compare as equal, and Collections.sort, being stable, keeps
     * their order.
     */
    private static int compareEntryDistance (MPPoint searchedLocation, EntryPoint o1, EntryPoint o2) {

        double distance1 = o1.location.distanceTo(searchedLocation);
        double distance2 = o2.location.distanceTo(searchedLocation);

        return (int)(distance1 - distance2);
    }

    /**
     * Runs on the dispatch thread. It records the avoided way types on the route and rewrites
     * instructions where a leg inside a building meets an outside leg, then calls the listener,
     * even when the route is null.
     */
    private void processRoute (MPRoute route, MIError error) {
        if (route != null) {
            route.setRestrictions(this.avoidedWayTypes.toArray(new String[0]));

            for (int i = 0; i < route.getLegs().size(); i++) {
                MPRouteLeg routeLeg = (MPRouteLeg) route.getLegs().get(i);
                MPRouteStep firstStep;

                if (routeLeg.getSteps().size() > 0) {
                    firstStep = routeLeg.getSteps().get(0);

                    // Only legs whose first step is inside a building are changed; the neighbour
                    // test looks at the first step of the leg before or after.
                    if (firstStep.isInsideBuilding()) {
                        if (i != 0) {
                            MPRouteLeg beforeRouteLeg = route.getLegs().get(i - 1);
                            MPRouteStep beforeStep = beforeRouteLeg.getSteps().get(0);

                            if (beforeStep.isOutsideOnVenue() || beforeStep.isOutsideVenue()) {

                                // Entering from an outside leg, the building leg's first step says
                                // Walk inside building.
                                firstStep.setHtmlInstructions("Walk inside building");
                            }
                        }

                        if (i != route.getLegs().size() - 1) {
                            MPRouteLeg nextRouteLeg = route.getLegs().get(i + 1);
                            MPRouteStep afterStep = nextRouteLeg.getSteps().get(0);

                            if (afterStep.isOutsideVenue() || afterStep.isOutsideOnVenue()) {
                                MPRouteStep lastStep = routeLeg.getSteps().get(routeLeg.getSteps().size() - 1);
                                // Leaving to an outside leg, the building leg's last step says
                                // Walk outside.
                                lastStep.setHtmlInstructions("Walk outside");
                            }
                        }
                    }
                }
            }
        }
        // Called with a null route both for errors and for empty results.
        routeResultListener.onRouteResult(route, error);
    }

    /**
     * Keeps the entry order, so matrix index x always refers to entry x.
     */
    private List<MPPoint> toPoints (List<EntryPoint> entryPoints) {
        ArrayList<MPPoint> points = new ArrayList<>();
        for (EntryPoint entryPoint : entryPoints) {
            points.add(entryPoint.location);
        }
        return points;
    }

    /**
     * Builds a directions log entry with the travel mode, the avoided way types and the applied
     * user roles, each list joined with commas.
     */
    private void logRouteEvent(){
        LogEvent event = LogEvent.create(LogDomain.DIRECTIONS, Event.DIRECTIONS_PERFORMED)
                .addParameter("provider", "google")
                .addParameter("travel_modes", travelMode);

        if(avoidedWayTypes.size() != 0){
            StringBuilder string = new StringBuilder();

            for (String val : avoidedWayTypes)
            {
                string.append(val+",");
            }
            // Drops the trailing comma, so types A and B become "A,B".
            string.deleteCharAt(string.length()-1);
            event.addParameter("avoids", string.toString());
        }

        // Refreshed here, so the log reflects the roles applied at query time rather than at
        // construction.
        userRoles = QuadaRix.getAppliedUserRoles();
        if(userRoles != null && userRoles.size() != 0){
            StringBuilder string = new StringBuilder();

            for (MPUserRole val : userRoles)
            {
                string.append(val.getValue()+",");
            }
            string.deleteCharAt(string.length()-1);
            event.addParameter("user_roles", string.toString());
        }

        LogManager.getInstance(contextRef).addEntry(event);

    }
}
