/*
 * Gives Gson the full List<Long> type needed to read an id array.
 */
package com.teldelor.demo.tools.json

import com.google.gson.reflect.TypeToken

class CreateConnectionExtIdsToken : TypeToken<List<Long>>()
