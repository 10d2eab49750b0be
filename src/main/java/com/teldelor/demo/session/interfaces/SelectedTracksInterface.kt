/*
 * Contract for passing a set of selected category ids to an implementer.
 */
package com.teldelor.demo.session.interfaces

interface SelectedTracksInterface {
    fun setSelectedCategories(categories: Set<Long>)
}
