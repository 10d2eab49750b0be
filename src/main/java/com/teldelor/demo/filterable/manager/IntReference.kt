package com.teldelor.demo.filterable.manager

/**
 * A counter handed from one filter group to the next, so each group can take the next section.
 */
class IntReference(var value: Int)
