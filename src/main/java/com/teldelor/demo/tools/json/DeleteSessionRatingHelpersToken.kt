/*
 * Captures List<DeleteSessionRatingHelper> so Gson keeps the element type that erasure drops.
 */
package com.teldelor.demo.tools.json

import com.teldelor.demo.tools.json.model.DeleteSessionRatingHelper
import com.google.gson.reflect.TypeToken

class DeleteSessionRatingHelpersToken : TypeToken<List<DeleteSessionRatingHelper>>()
