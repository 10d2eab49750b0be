/*
 * Feeds fixed response bodies straight into the directions and distance matrix services through
 * testHandleResponse, always with HTTP status 200, and checks how each body becomes an MPRoute, an
 * MPDistanceMatrixResponse or an MIError. The callback receives the result and the error together,
 * so each test stores both to check that one is set and the other is null, or counts the calls.
 */
package com.quadarix.googlemaps;

import com.quadarix.core.MPDistanceMatrixResponse;
import com.quadarix.core.MPRoute;
import com.quadarix.core.MPRouteStep;
import com.quadarix.core.errors.MIError;
import com.quadarix.googlemaps.services.directions.DirectionsService;
import com.quadarix.googlemaps.services.distancematrix.DistanceMatrixService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class GoogleServicesTest {

    @Test
    public void directionsAnswerGivesRouteWithStepGeometry() {
        // The body holds one route, one leg and one walking step with an encoded polyline. Three
        // geometry points, with a middle latitude that is neither the start nor the end, show that
        // the geometry comes from the polyline rather than from the two endpoint locations.
        String answer = "{\"status\":\"OK\",\"routes\":[{\"summary\":\"A\",\"legs\":[{\"distance\":{\"text\":\"1 km\",\"value\":1000},"
                + "\"duration\":{\"text\":\"2 mins\",\"value\":120},\"start_location\":{\"lat\":38.5,\"lng\":-120.2},"
                + "\"end_location\":{\"lat\":43.252,\"lng\":-126.453},\"steps\":[{\"travel_mode\":\"WALKING\","
                + "\"distance\":{\"text\":\"1 km\",\"value\":1000},\"duration\":{\"text\":\"2 mins\",\"value\":120},"
                + "\"start_location\":{\"lat\":38.5,\"lng\":-120.2},\"end_location\":{\"lat\":43.252,\"lng\":-126.453},"
                + "\"polyline\":{\"points\":\"_p~iF~ps|U_ulLnnqC_mqNvxq`@\"}}]}]}]}";
        AtomicReference<MPRoute> route = new AtomicReference<>();
        AtomicReference<MIError> error = new AtomicReference<>();
        new DirectionsService("key", RuntimeEnvironment.getApplication())
                .testHandleResponse(answer, 200, (r, e) -> { route.set(r); error.set(e); });
        assertNull(error.get());
        MPRouteStep step = route.get().getLegs().get(0).getSteps().get(0);
        assertEquals(3, step.getGeometry().size());
        // The tolerance of 1e-5 degrees allows for the rounding of encoded coordinates.
        assertEquals(40.7, step.getGeometry().get(1).getLat(), 1e-5);
        assertEquals(-126.453, step.getGeometry().get(2).getLng(), 1e-5);
    }

    @Test
    public void directionsAnswerThatIsNotJsonGivesOneError() {
        List<MIError> errors = new ArrayList<>();
        // errors collects every callback, so a second callback for the same body would show in the
        // count.
        new DirectionsService("key", RuntimeEnvironment.getApplication())
                .testHandleResponse("<html>Sign in to the network</html>", 200, (r, e) -> errors.add(e));
        assertEquals(1, errors.size());
        // 3009 is the code expected for a body that cannot be read as JSON, even though the status
        // is 200.
        assertEquals(3009, errors.get(0).code);
    }

    @Test
    public void distanceMatrixAnswerGivesElements() {
        // There is one origin and two destinations. The first element is OK with 1000 m and 120 s,
        // and the second has status ZERO_RESULTS with no distance or duration.
        String answer = "{\"status\":\"OK\",\"origin_addresses\":[\"A\"],\"destination_addresses\":[\"B\",\"C\"],"
                + "\"rows\":[{\"elements\":[{\"status\":\"OK\",\"distance\":{\"text\":\"1 km\",\"value\":1000},"
                + "\"duration\":{\"text\":\"2 mins\",\"value\":120}},{\"status\":\"ZERO_RESULTS\"}]}]}";
        AtomicReference<MPDistanceMatrixResponse> result = new AtomicReference<>();
        AtomicReference<MIError> error = new AtomicReference<>();
        new DistanceMatrixService("key", RuntimeEnvironment.getApplication())
                .testHandleResponse(answer, 200, (r, e) -> { result.set(r); error.set(e); });
        assertNull(error.get());
        MPDistanceMatrixResponse.Row row = result.get().getRows().get(0);
        // The values are taken from the "value" fields (metres and seconds), not from the display
        // text.
        assertEquals(1000.0, row.getElements().get(0).getDistance(), 0);
        assertEquals(120.0, row.getElements().get(0).getDuration(), 0);
        // An element with no result reads as Double.MAX_VALUE for distance rather than 0.
        assertEquals(Double.MAX_VALUE, row.getElements().get(1).getDistance(), 0);
    }
}
