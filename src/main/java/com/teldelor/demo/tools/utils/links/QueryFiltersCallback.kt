/*
 * A filters callback whose invoke ignores the list it receives.
 */
package com.teldelor.demo.tools.utils.links

internal object QueryFiltersCallback : (List<QueryFilter>) -> Unit {
    override fun invoke(filters: List<QueryFilter>) {
    }
}
