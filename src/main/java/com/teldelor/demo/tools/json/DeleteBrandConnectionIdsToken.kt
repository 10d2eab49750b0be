/*
 * Captures List<Long> for Gson, since a bare List class loses its element type.
 */
package com.teldelor.demo.tools.json

import com.google.gson.reflect.TypeToken

class DeleteBrandConnectionIdsToken : TypeToken<List<Long>>()
