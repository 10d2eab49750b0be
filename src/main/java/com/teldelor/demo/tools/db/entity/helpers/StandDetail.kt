package com.teldelor.demo.tools.db.entity.helpers

import com.teldelor.demo.tools.db.entity.common.StandEntity

/**
 * A stand of an exhibitor as the floor plan's search shows it.
 */
data class StandDetail(val stand: StandEntity)
