/*
 * Captures List<Long> as a Gson TypeToken, so a JSON id array deserializes to Longs.
 */
package com.teldelor.demo.tools.json

import com.google.gson.reflect.TypeToken

class CreateBrandConnectionIdsToken : TypeToken<List<Long>>()
