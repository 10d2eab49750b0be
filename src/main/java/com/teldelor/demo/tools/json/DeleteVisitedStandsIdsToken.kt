/*
 * Captures List<Long> so Gson can turn a JSON id array into Longs.
 */
package com.teldelor.demo.tools.json

import com.google.gson.reflect.TypeToken

class DeleteVisitedStandsIdsToken : TypeToken<List<Long>>()
