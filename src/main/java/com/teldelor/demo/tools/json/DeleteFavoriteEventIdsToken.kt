/*
 * Captures List<Long> so Gson yields Long values when parsing an id array.
 */
package com.teldelor.demo.tools.json

import com.google.gson.reflect.TypeToken

class DeleteFavoriteEventIdsToken : TypeToken<List<Long>>()
