/*
 * Checks the map data and camera value types without a map view: a map descriptor built from JSON,
 * camera pitch, heading and distance ranges, place orientation, and position and segment values.
 * Each check builds values through the factory methods or constructors and compares them, so what
 * is tested is how those methods normalise their inputs.
 */
package com.renlevex.visiomoveessential.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VMEModelsTest {

    /**
     * Name, SDK type and zip file are fixed; only the two version strings and the expiry vary
     * between calls.
     */
    private static VMEMapDescriptor descriptor(String sdkVersion, String sdkMinVersion, String expiry)
            throws Exception {
        return new VMEMapDescriptor(new JSONObject().put("name", "maps/hall/")
                .put("sdk_type", "move").put("sdk_version", sdkVersion)
                .put("sdk_min_version", sdkMinVersion).put("zip_file", "hall.zip")
                .put("expiry_date", expiry));
    }

    @Test
    public void descriptorIsValidOnlyWithinTheDataVersionsAndBeforeExpiry() throws Exception {
        VMEMapDescriptor map = descriptor("1.5", "1.2", "2999/01/01");
        // The ID is the name with its slashes removed: "maps/hall/" gives "mapshall".
        assertEquals("mapshall", map.getID());
        assertEquals("hall.zip", map.getZipFile());
        assertTrue(map.isValid());
        assertTrue(descriptor("1.0", "2.0.0", "").isValid()); // both bounds are inclusive
        assertFalse(descriptor("1.5", "10.0", "").isValid()); // 10 is above 2, numerically
        assertFalse(descriptor("0.9", "1.2", "").isValid());
        // An expiry in the past, or one that does not parse in year/month/day form, makes the
        // descriptor invalid, while an empty expiry does not.
        assertFalse(descriptor("1.5", "1.2", "2000/01/01").isValid());
        assertFalse(descriptor("1.5", "1.2", "soon").isValid());
        // JSON holding only a name, with no versions or zip file, is invalid.
        assertFalse(new VMEMapDescriptor(new JSONObject().put("name", "hall")).isValid());
    }

    @Test
    public void cameraValuesAreClampedWrappedAndOrdered() {
        // Pitch is clamped to [-90, 0]: -120 equals -90 and 30 equals 0, while two values inside
        // the range stay distinct.
        assertTrue(VMECameraPitch.newPitch(-120).equals(VMECameraPitch.newPitch(-90)));
        assertTrue(VMECameraPitch.newPitch(30).equals(VMECameraPitch.newPitch(0)));
        assertFalse(VMECameraPitch.newPitch(-45).equals(VMECameraPitch.newPitch(-30)));
        // Heading wraps modulo 360: 370 equals 10 and -90 equals 270.
        assertTrue(VMECameraHeading.newHeading(370).equals(VMECameraHeading.newHeading(10)));
        assertTrue(VMECameraHeading.newHeading(-90).equals(VMECameraHeading.newHeading(270)));
        // Range bounds are put in order and clamped at zero: (50, -10) equals (0, 50), and (80,
        // 20) equals (20, 80).
        assertTrue(VMECameraDistanceRange.newRadiusRange(50, -10)
                .equals(VMECameraDistanceRange.newRadiusRange(0, 50)));
        assertTrue(VMECameraDistanceRange.newAltitudeRange(80, 20)
                .equals(VMECameraDistanceRange.newAltitudeRange(20, 80)));
        assertFalse(VMECameraDistanceRange.newCurrentAltitudeRange()
                .equals(VMECameraDistanceRange.newDefaultAltitudeRange()));
        // A fixed orientation wraps the same way as heading: -90 equals 270.
        assertEquals(VMEPlaceOrientation.newPlaceOrientationFixed(-90),
                VMEPlaceOrientation.newPlaceOrientationFixed(270));
    }

    @Test
    public void positionsMatchWithinToleranceAndSegmentsRound() {
        VMEPosition position = new VMEPosition(45.0, 5.0, 2.0);
        // Positions compare within a small tolerance: 1e-7 degrees of latitude apart counts as
        // equal, 1e-3 does not.
        assertEquals(position, new VMEPosition(45.0000001, 5.0, 2.0));
        assertFalse(position.equals(new VMEPosition(45.001, 5.0, 2.0)));
        VMESegment segment = new VMESegment(null, null, null, 12.5, 3.14159,
                Collections.singletonList(position));
        // Duration rounds to a whole number (12.5 gives 13), and length rounds to two decimals
        // (3.14159 gives 3.14).
        assertEquals(13.0, segment.getDuration(), 0);
        assertEquals(3.14, segment.getLength(), 0);
    }
}
