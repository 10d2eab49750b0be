/*
 * Preserves the List<Long> element type for Gson when reading an id array.
 */
package com.teldelor.demo.tools.json

import com.google.gson.reflect.TypeToken

class DeleteScansIdsToken : TypeToken<List<Long>>()
