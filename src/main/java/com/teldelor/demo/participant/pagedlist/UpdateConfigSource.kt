package com.teldelor.demo.participant.pagedlist

import com.teldelor.demo.models.config.Config

fun PersonPagedListViewModel.updateConfigSource(config: Config?) {
    // Only stores the config; nothing is rebuilt until another update triggers it.
    configSource = config
}
