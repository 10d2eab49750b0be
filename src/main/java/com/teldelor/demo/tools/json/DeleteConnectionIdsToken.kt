/*
 * Reified List<Long> type for Gson, via a TypeToken subclass, parsing id arrays.
 */
package com.teldelor.demo.tools.json

import com.google.gson.reflect.TypeToken

class DeleteConnectionIdsToken : TypeToken<List<Long>>()
