package com.teldelor.demo.tools.db.entity.helpers

/**
 * A sector of a hall plan: the database holds no sector or hall table, a sector is one of the
 * stands (with its hall) that the plan selects.
 */
typealias SectorDetail = StandDetail
