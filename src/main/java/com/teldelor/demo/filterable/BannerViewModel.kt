package com.teldelor.demo.filterable

import androidx.lifecycle.ViewModel

/**
 * Keeps the banner sponsor id, which clearSponsor hides and stashes and restoreSponsor brings
 * back.
 */
class BannerViewModel : ViewModel() {


    private var _bannerSponsorId: Long? = null
    var bannerSponsorId
        get() = _bannerSponsorId
        set(value) {
            _bannerSponsorId = value
        }

    private var _bannerSponsorIdCached: Long? = null

    fun clearSponsor() {
        // Clearing twice without restoring stashes null, so a later restore gives null.
        _bannerSponsorIdCached = _bannerSponsorId
        _bannerSponsorId = null
    }


    fun restoreSponsor() {
        _bannerSponsorId = _bannerSponsorIdCached
    }

}
