package com.teldelor.demo.floorplan.mapsindoor

import com.teldelor.demo.tools.db.entity.common.StandEntity

/**
 * Pairs a stand with its account. A null account means none is known for the stand.
 */
data class StandAccountsHelper(
    val stand: StandEntity,
    val account: AccountLight?,
) {
    /** The stand's title, the id of its location on the indoor map. */
    val targetStand: String? get() = stand.title

    /** The accounts at the stand. */
    val accounts: List<AccountLight> get() = listOfNotNull(account)
}
