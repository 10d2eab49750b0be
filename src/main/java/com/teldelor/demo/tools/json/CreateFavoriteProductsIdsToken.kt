/*
 * Records List<Long> as a reified type for Gson to parse id arrays.
 */
package com.teldelor.demo.tools.json

import com.google.gson.reflect.TypeToken

class CreateFavoriteProductsIdsToken : TypeToken<List<Long>>()
