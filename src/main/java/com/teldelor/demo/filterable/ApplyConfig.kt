/*
 * Stores a new config as the source, then reruns the item-list flow handler.
 */
package com.teldelor.demo.filterable

import com.teldelor.demo.models.config.Config

fun FilterableViewModel<*>.applyConfig(config: Config) {
    configSource = config

    itemsListFlowHandler()
}
