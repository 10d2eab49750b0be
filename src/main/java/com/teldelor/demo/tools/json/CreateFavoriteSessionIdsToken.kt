/*
 * TypeToken capturing List<Long>, letting Gson produce Long elements instead of defaults.
 */
package com.teldelor.demo.tools.json

import com.google.gson.reflect.TypeToken

class CreateFavoriteSessionIdsToken : TypeToken<List<Long>>()
