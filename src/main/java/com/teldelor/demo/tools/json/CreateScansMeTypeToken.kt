/*
 * Gson TypeToken naming JsonScanMe as the target type for JSON conversion.
 */
package com.teldelor.demo.tools.json

import com.teldelor.demo.tools.json.model.JsonScanMe
import com.google.gson.reflect.TypeToken

class CreateScansMeTypeToken : TypeToken<JsonScanMe>()
