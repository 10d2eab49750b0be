/*
 * Runs the SDK's loading, search, routing, distance matrix, image cache, venue model, tile
 * unpacking and map lifecycle against the stub server. Each SDK call that answers through a
 * callback goes through await, which hands the call a completion consumer and spins the looper
 * with idleUntil until that consumer fires, so the callback's value comes back as a plain return
 * value. Most tests first call loadSolution, which points the SDK's network options at the stub's
 * maps URL and loads the solution "demo" into QuadaRix, whose venues, buildings and locations the
 * later calls in the same test read. Routing tests go through route, which wraps RouteQuery's
 * listener the same way.
 */
package com.quadarix.core;


import android.app.Activity;
import android.widget.FrameLayout;

import com.quadarix.core.errors.MIError;
import com.quadarix.core.models.MPIMapProvider;
import com.teldelor.demo.app.ServerSettings;
import com.teldelor.demo.launch.StubServer;
import com.teldelor.demo.launch.StubServerKt;
import com.teldelor.demo.tools.utils.floorplan.InitState;
import com.teldelor.demo.tools.utils.floorplan.MapsPeopleManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The SDK against the maps backend of stubs/server (MapsApi, solution "demo" in data/maps), reached
 * through the base URL network option.
 */
@RunWith(RobolectricTestRunner.class)
public class QuadaRixBackendTest {

    @Before
    public void startBackend() {
        // The call is made before each test only for its effect; the returned URL is dropped.
        StubServer.INSTANCE.getUrl();
    }

    /**
     * The done flag is kept apart from the result so that a callback delivering null, such as "no
     * error", still ends the wait; the returned value can therefore be null.
     */
    private static <T> T await(Consumer<Consumer<T>> call) {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicBoolean done = new AtomicBoolean();
        call.accept(value -> { result.set(value); done.set(true); });
        StubServerKt.idleUntil(done::get);
        return result.get();
    }

    private void loadSolution() {
        // Both timeouts are 5000 ms, and the base URL is the stub's maps URL, so every SDK request
        // made after this goes to the stub.
        QuadaRix.setNetworkOptions(new MPNetworkOptions.Builder().setBaseUrl(ServerSettings.INSTANCE.getMapsUrl())
                .setConnectionTimeout(5000).setReadTimeout(5000).build());
        MIError error = await(done -> QuadaRix.load(RuntimeEnvironment.getApplication(), "demo", done::accept));
        // The error is folded into one string of code, status and message, so a failed load shows
        // all three in the assertion failure; null means the load succeeded.
        assertNull(error == null ? null : error.code + " " + error.status + " " + error.message);
    }

    private static List<String> names(List<MPLocation> locations) {
        List<String> names = new ArrayList<>();
        for (MPLocation location : locations) names.add(location.getName());
        return names;
    }

    /**
     * Builds a RouteQuery, optionally avoiding one highway kind, and takes the graph id from the
     * start point through MPDirectionsService. The listener hands the error to the caller's
     * consumer before completing, so the consumer has run by the time the route, null on failure,
     * is returned.
     */
    private static MPRoute route(MPPoint from, MPPoint to, String avoid, Consumer<MIError> error) {
        RouteQuery query = new RouteQuery("en", null);
        if (avoid != null) query.addAvoid(avoid);
        return await(done -> {
            // The listener is set before requestRoute, so an answer delivered while the request is
            // being made still reaches it.
            query.routeResultListener = (route, e) -> { error.accept(e); done.accept(route); };
            query.requestRoute(from, to, new MPDirectionsService(RuntimeEnvironment.getApplication()).getGraphId(from));
        });
    }

    @Test
    public void theAppLoadsContentFromTheBackendAndFailsOnAnUnknownKey() {
        StubServerKt.startHost(); // Firebase is up, as on the device: the app records a load error to Crashlytics
        // This goes through the app's own manager rather than QuadaRix.load, so the outcome is
        // read from its init status instead of an MIError.
        MapsPeopleManager manager = MapsPeopleManager.Companion.invoke(RuntimeEnvironment.getApplication());
        manager.initializeQuadaRix("demo");
        // The wait ends on any status other than InProgress and None, so a failed init also ends
        // it, and the next assertion then reports it.
        StubServerKt.idleUntil(() -> manager.getQuadaRixInitStatus().getValue() != InitState.InProgress
                && manager.getQuadaRixInitStatus().getValue() != InitState.None);

        assertEquals(InitState.Success, manager.getQuadaRixInitStatus().getValue());
        // These read the SDK state that the manager's init filled in: the first venue's name, the
        // floor count of the first building and one stand among all locations.
        assertEquals("Expo Hall", QuadaRix.getVenues().getVenues().get(0).getName());
        assertEquals(2, QuadaRix.getBuildings().buildings.get(0).getFloors().size());
        assertTrue(names(QuadaRix.getLocations()).contains("Stand B2 Nordic Foods"));

        // A second init on the same manager with a key the stub does not serve must move the
        // status to Fail; the test passes once this wait returns.
        manager.initializeQuadaRix("unknown-key");
        StubServerKt.idleUntil(() -> manager.getQuadaRixInitStatus().getValue() == InitState.Fail);
    }

    @Test
    public void locationsAreFoundByTextAndByFloor() {
        loadSolution();

        // Free text alone, with an empty filter, must narrow the locations to the single stand
        // whose name contains the word, ignoring case.
        List<MPLocation> byText = await(done -> QuadaRix.getLocationsAsync(
                new MPQuery.Builder().setQuery("nordic").build(), new MPFilter.Builder().build(),
                (locations, error) -> done.accept(locations)));
        assertEquals(List.of("Stand B2 Nordic Foods"), names(byText));

        // "stand" matches both stands, so floor index 0 in the filter is what leaves only the one
        // on that floor.
        List<MPLocation> onFloor = await(done -> QuadaRix.getLocationsAsync(
                new MPQuery.Builder().setQuery("stand").build(), new MPFilter.Builder().setFloorIndex(0).build(),
                (locations, error) -> done.accept(locations)));
        assertEquals(List.of("Stand A1 Acme Robotics"), names(onFloor));
    }

    @Test
    public void routeIsComputedWithLegsAndSteps() {
        loadSolution();
        // The two points differ in their third coordinate (0 and 10). The expected steps put an
        // elevator between two footways, and the leg ends on "First floor"; the error consumer
        // fails the test on any error.
        MPRoute route = route(new MPPoint(55.002, 10.002, 0), new MPPoint(55.004, 10.004, 10), null, error -> assertNull(error));

        MPRouteLeg leg = route.getLegs().get(0);
        List<String> highways = new ArrayList<>();
        for (MPRouteStep step : leg.getSteps()) highways.add(step.getHighway());
        assertEquals(List.of("footway", "elevator", "footway"), highways);
        assertEquals("First floor", leg.getEndFloorName());
    }

    @Test
    public void errorAnswersBecomeTheirMIError() {
        loadSolution();
        AtomicReference<MIError> error = new AtomicReference<>();

        // These are the same points as the routing test, but elevators are avoided, and those were
        // what joined the floors there. The answer must arrive as a null route with
        // ROUTING_NETWORK_ERROR, and the message must start with ZERO_RESULTS.
        assertNull(route(new MPPoint(55.002, 10.002, 0), new MPPoint(55.004, 10.004, 10), "elevator", error::set));
        assertEquals(MIError.ROUTING_NETWORK_ERROR, error.get().code);
        assertTrue(error.get().message, error.get().message.startsWith("ZERO_RESULTS"));

        // A graph id the stub does not know must give the same error code, with the HTTP 404 kept
        // in status; only the error is passed on here.
        RouteQuery query = new RouteQuery("en", null);
        MIError notFound = await(done -> {
            query.routeResultListener = (route, e) -> done.accept(e);
            query.requestRoute(new MPPoint(55.002, 10.002, 0), new MPPoint(55.004, 10.004, 10), "unknown-graph");
        });
        assertEquals(MIError.ROUTING_NETWORK_ERROR, notFound.code);
        assertEquals(404, notFound.status);
    }

    @Test
    public void anImageThatFailedToLoadIsFetchedAgainWhenAskedForAgain() {
        loadSolution();
        // Each fetch of this image is expected to report an error.
        String url = ServerSettings.INSTANCE.getMapsUrl() + "/images/missing.png";
        // There are two attempts because the second must go to the server again instead of handing
        // back the failed key from the cache without a bitmap, which the assertion message names.
        for (int attempt = 1; attempt <= 2; attempt++) {
            MIError error = await(done -> BitmapCache.getInstance().fetchImage(url, 32, 32, 1, (key, e) -> done.accept(e)));
            assertTrue("attempt " + attempt + " got a key without a bitmap", error != null);
        }
    }

    @Test
    public void matrixListsTheDistancesFromAStandToTwoOthers() {
        loadSolution();
        // This uses one origin, two destinations and graph id "expo". The expected list holds two
        // values, each taken from the first element of a row, so the rows here run one per
        // destination.
        MPDistanceMatrixResponse matrix = await(done -> new MPDirectionsService(RuntimeEnvironment.getApplication()).getMatrix(
                List.of(new MPPoint(55.002, 10.002, 0)), List.of(new MPPoint(55.004, 10.004, 10), new MPPoint(55.006, 10.006, 0)),
                "expo", (response, error) -> done.accept(response)));
        List<Double> metres = new ArrayList<>();
        for (MPDistanceMatrixResponse.Row row : matrix.getRows()) metres.add(row.getElements().get(0).getDistance());
        // The values are 366 and 513 metres, in the order the destinations were given.
        assertEquals(List.of(366.0, 513.0), metres);
    }

    @Test
    public void aVenueWithoutEntryPointsHasAnEmptyEntryPointList() {
        // Built with only an id, the venue must still return an empty list, not null, for its
        // entry points; a null list would throw on size().
        MPVenue venue = new MPVenue.Builder().setVenueId("v1").build();
        assertEquals(0, venue.getEntryPoints().size());
    }

    @Test
    public void aVenueUpdatedWithNewEntryPointsListsTheNewOnes() {
        MPVenue venue = new MPVenue.Builder().setVenueId("v1").build();
        assertEquals(0, venue.getEntryPoints().size());
        // copyFrom takes the entry points from a venue that Gson parsed from JSON with one GeoJSON
        // Point, so the count goes from 0 to 1 on the same object.
        venue.copyFrom(new com.google.gson.Gson().fromJson(
                "{\"id\":\"v1\",\"entryPoints\":[{\"type\":\"Point\",\"coordinates\":[10.002,55.002,0]}]}", MPVenue.class));
        assertEquals(1, venue.getEntryPoints().size());
    }

    @Test
    public void unpackingTilesTellsTheCallerItStarted() {
        // The task gets the application through a weak reference and a full-scope data set cache
        // over a file cache for "demo"; no solution is loaded first.
        SyncTask task = new SyncTask(new java.lang.ref.WeakReference<>(RuntimeEnvironment.getApplication()),
                new MPDataSetCache("demo", new FileCache("demo"), MPDataSetCacheScope.FULL));
        AtomicBoolean started = new AtomicBoolean();
        AtomicBoolean finished = new AtomicBoolean();
        // The completion listener is set before startUnpack, so the wait below has something to
        // end on. started is checked only after completion, so the start callback must have run by
        // then.
        task.setCompletionListener(status -> finished.set(true));
        task.startUnpack(() -> started.set(true), null);
        StubServerKt.idleUntil(finished::get);
        assertTrue(started.get());
    }

    /** A stand-in that does nothing: each call returns a default value, or such a stand-in for an interface. */
    @SuppressWarnings("unchecked")
    private static <T> T nothing(Class<T> type) {
        // Answers every call on the proxy. equals is identity and hashCode is the identity hash. A
        // method returning an interface gets another such proxy, and a non-void primitive return
        // gets that type's default, read from a fresh one-element array. Anything else, void
        // included, gets null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) ->
                method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy)
                        : method.getReturnType().isInterface() ? nothing(method.getReturnType())
                        : method.getReturnType().isPrimitive() && method.getReturnType() != void.class
                                ? Array.get(Array.newInstance(method.getReturnType(), 1), 0) : null);
    }

    /** A map whose provider draws nothing. */
    private static MPIMapConfig mapConfig(Activity activity) {
        // One provider is made up front, so every call to buildProvider returns the same object.
        MPIMapProvider provider = nothing(MPIMapProvider.class);
        // The instance initializer runs after the Builder constructor and sets mMap from the
        // overridden buildProvider. build is replaced to pass an empty MPIMapConfig subclass
        // through iBuild.
        return new MPIMapConfig.Builder(activity, new FrameLayout(activity)) {
            { mMap = buildProvider(); }
            @Override protected MPIMapProvider buildProvider() { return provider; }
            @Override public MPIMapConfig build() { return iBuild(new MPIMapConfig() { }); }
        }.build();
    }

    @Test
    public void aMapOpenedAndDestroyedTwiceLeavesNoPositionListenerWithTheSdk() {
        loadSolution();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each pass creates a MapControl over the do-nothing provider and destroys it straight
        // away, so listeners added by either pass must be gone by the end.
        for (int open = 1; open <= 2; open++) {
            MapControl control = await(done -> MapControl.create(mapConfig(activity), (mapControl, error) -> done.accept(mapControl)));
            control.onDestroy();
        }

        // A position provider set now is handed every position listener the SDK still holds.
        List<OnPositionUpdateListener> held = new ArrayList<>();
        QuadaRix.setPositionProvider(new MPPositionProvider() {
            @Override public void addOnPositionUpdateListener(OnPositionUpdateListener listener) { held.add(listener); }
            @Override public void removeOnPositionUpdateListener(OnPositionUpdateListener listener) { held.remove(listener); }
            @Override public MPPositionResultInterface getLatestPosition() { return null; }
        });
        // The count is taken before setPositionProvider(null), which may remove listeners from
        // held. Resetting the provider also keeps this one out of later tests.
        int heldCount = held.size();
        QuadaRix.setPositionProvider(null);
        assertEquals(0, heldCount);
    }

    @Test
    public void locationsLoadedWithoutVenueAndBuildingDataReportTheError() {
        loadSolution();
        QuadaRix.getInstance().clearServices(); // the venue and building data are no longer at hand
        // The source is built after the services are cleared, so it starts without venue and
        // building data.
        MPQuadaRixLocationSource source = new MPQuadaRixLocationSource(new WeakReference<>(RuntimeEnvironment.getApplication()));
        MIError error = await(done -> {
            source.loadLocations(done::accept);
            // This waits until the source has registered its sync-ready listener with QuadaRix,
            // because it is fired by hand on the next line.
            StubServerKt.idleUntil(() -> QuadaRix.getInstance().locationsReadyListener != null);
            QuadaRix.getInstance().locationsReadyListener.onSyncReady(null); // the sync ends still without them
        });
        // A missing error maps to 0, so the assertion fails with a number instead of a
        // NullPointerException; 5002 is the code expected when the venue and building data are
        // missing.
        assertEquals(5002, error == null ? 0 : error.code);
    }
}
