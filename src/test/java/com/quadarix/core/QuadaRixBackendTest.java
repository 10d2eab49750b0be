package com.quadarix.core;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.quadarix.core.errors.MIError;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The SDK against a local backend (src/test/resources/quadarix, one JSON file per path; other
 * paths answer 404), reached through the base URL network option.
 */
@RunWith(RobolectricTestRunner.class)
public class QuadaRixBackendTest {

    private HttpServer server;

    @Before
    public void startBackend() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String key = exchange.getRequestURI().getPath().substring(1).replace('/', '_');
            InputStream file = getClass().getResourceAsStream("/quadarix/" + (key.isEmpty() ? "root" : key) + ".json");
            byte[] body = file != null ? file.readAllBytes() : "{}".getBytes();
            exchange.sendResponseHeaders(file != null ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        QuadaRix.setNetworkOptions(new MPNetworkOptions.Builder()
                .setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort())
                .setConnectionTimeout(5000).setReadTimeout(5000).build());
        // The metadata an Android build merges into the manifest from play-services.
        PackageInfo app = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        if (app.applicationInfo.metaData == null) app.applicationInfo.metaData = new Bundle();
        app.applicationInfo.metaData.putInt("com.google.android.gms.version", 12451000);
    }

    @After
    public void stopBackend() {
        server.stop(0);
    }

    private static <T> T await(Consumer<Consumer<T>> call) throws InterruptedException {
        AtomicReference<T> result = new AtomicReference<>();
        boolean[] done = {false};
        call.accept(value -> { result.set(value); done[0] = true; });
        long end = System.currentTimeMillis() + 20000;
        while (!done[0] && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer", done[0]);
        return result.get();
    }

    private void loadSolution() throws InterruptedException {
        MIError error = await(done -> QuadaRix.load(RuntimeEnvironment.getApplication(), "demo", done::accept));
        assertNull(error);
    }

    private static List<String> names(List<MPLocation> locations) {
        List<String> names = new ArrayList<>();
        for (MPLocation location : locations) names.add(location.getName());
        return names;
    }

    @Test
    public void contentIsLoadedFromTheBackend() throws Exception {
        loadSolution();

        assertTrue(QuadaRix.isReady());
        assertEquals("Expo Hall", QuadaRix.getVenues().getVenues().get(0).getName());
        assertEquals(2, QuadaRix.getBuildings().buildings.get(0).getFloors().size());
        assertTrue(names(QuadaRix.getLocations()).contains("Stand B2 Nordic Foods"));
    }

    @Test
    public void locationsAreFoundByTextAndByFloor() throws Exception {
        loadSolution();

        List<MPLocation> byText = await(done -> QuadaRix.getLocationsAsync(
                new MPQuery.Builder().setQuery("nordic").build(), new MPFilter.Builder().build(),
                (locations, error) -> done.accept(locations)));
        assertEquals(List.of("Stand B2 Nordic Foods"), names(byText));

        List<MPLocation> onFloor = await(done -> QuadaRix.getLocationsAsync(
                new MPQuery.Builder().setQuery("stand").build(), new MPFilter.Builder().setFloorIndex(0).build(),
                (locations, error) -> done.accept(locations)));
        assertEquals(List.of("Stand A1 Acme Robotics"), names(onFloor));
    }

    @Test
    public void routeIsComputedWithLegsAndSteps() throws Exception {
        loadSolution();
        RouteQuery query = new RouteQuery("en", null);
        MPRoute route = await(done -> {
            query.routeResultListener = (r, error) -> done.accept(r);
            query.requestRoute(new MPPoint(55.002, 10.002, 0), new MPPoint(55.004, 10.004, 10), "expo");
        });

        assertNotNull(route);
        MPRouteLeg leg = route.getLegs().get(0);
        assertEquals(2, leg.getSteps().size());
        assertEquals("elevator", leg.getSteps().get(1).getHighway());
    }

    @Test
    public void anErrorAnswerBecomesItsMIError() throws Exception {
        loadSolution();
        RouteQuery query = new RouteQuery("en", null);
        MIError error = await(done -> {
            query.routeResultListener = (r, e) -> done.accept(e);
            query.requestRoute(new MPPoint(55.002, 10.002, 0), new MPPoint(55.004, 10.004, 10), "unknown-graph");
        });

        assertEquals(MIError.ROUTING_NETWORK_ERROR, error.code);
        assertEquals(404, error.status);
    }
}
