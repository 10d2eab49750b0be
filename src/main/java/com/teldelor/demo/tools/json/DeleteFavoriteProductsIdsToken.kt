/*
 * TypeToken subclass recording List<Long> for Gson to read id lists correctly.
 */
package com.teldelor.demo.tools.json

import com.google.gson.reflect.TypeToken

class DeleteFavoriteProductsIdsToken : TypeToken<List<Long>>()
