/*
 * Each call reads the current event's mapsPeople floor plan config, or null when any link is
 * missing.
 */
package com.teldelor.demo.floorplan.mapsindoor

import com.teldelor.demo.app.AppDelegate

private val PredefinedMapsPeopleConfig = { AppDelegate.instance.event?.config?.floorPlanConfig?.mapsPeople }
