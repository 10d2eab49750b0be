/*
 * Holds the generic List<Long> type Gson needs to deserialize id arrays.
 */
package com.teldelor.demo.tools.json

import com.google.gson.reflect.TypeToken

class DeleteConnectionExtIdsToken : TypeToken<List<Long>>()
