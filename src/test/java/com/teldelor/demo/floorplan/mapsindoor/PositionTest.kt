/*
 * Sends one positioning measurement to PelveVikManager after the indoor map is open. It then reads
 * the resulting position back from a MapsPeopleManager.
 */
package com.teldelor.demo.floorplan.mapsindoor

import app.service.Measurement
import app.service.MeasurementBuilder
import com.teldelor.demo.app.EPApplication
import com.teldelor.demo.floorplan.openFromMenu
import com.teldelor.demo.launch.idleUntil
import com.teldelor.demo.tools.utils.floorplan.MapsPeopleManager
import com.teldelor.demo.tools.utils.floorplan.PelveVikManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PositionTest {
    /** A measurement built as the positioning SDK builds it reaches the map's position provider, which draws the blue dot from it. */
    @Test
    fun positioningMeasurementMovesThePositionOnTheIndoorMap() {
        openFromMenu<FloorPlanMIFragment>("Indoor map")
        // This manager is made before the measurement is sent and is only read from afterwards.
        val positions = MapsPeopleManager(EPApplication.epApp)
        // Latitude 59.91 and longitude 10.75 are what the asserts below expect back. sampleCount
        // is set to 2 on the builder.
        val measurement = Measurement(MeasurementBuilder(1L, 59.91, 10.75, "hall-1", 0, 0L, 0, "ble").apply { sampleCount = 2 })
        PelveVikManager(EPApplication.epApp).onMeasurement(measurement)

        idleUntil { positions.latestPosition != null }
        val dot = positions.latestPosition!!
        // The coordinates must come through unchanged, within 1e-9.
        assertEquals(59.91, dot.point.lat, 1e-9)
        assertEquals(10.75, dot.point.lng, 1e-9)
        assertEquals(2, dot.floorIndex)
    }
}
