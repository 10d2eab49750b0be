/*
 * Ignores the collector it is given and returns Unit.
 */
package com.teldelor.demo.barcode.editcontact

import kotlinx.coroutines.flow.FlowCollector

class FlowSink {
    suspend operator fun invoke(collector: FlowCollector<Any>) = Unit
}
