package com.teldelor.demo.participant.pagedlist

import com.teldelor.demo.models.config.Config

fun PersonPagedListViewModel.updateConfigSource(config: Config?) {
    // Only stores the config; the config collector rebuilds the recommendations after it.
    configSource = config
}
