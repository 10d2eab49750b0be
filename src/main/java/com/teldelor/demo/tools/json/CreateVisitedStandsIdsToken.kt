/*
 * Preserves List<Long> at runtime so Gson reads an id array as Longs.
 */
package com.teldelor.demo.tools.json

import com.google.gson.reflect.TypeToken

class CreateVisitedStandsIdsToken : TypeToken<List<Long>>()
