/*
 * Contract for handing exhibitor search text to a search screen.
 */
package com.teldelor.demo.floorplan.searchExhibitor

interface SearchExhibitorInterface {
    fun searchExhibitor(text: String)


}
