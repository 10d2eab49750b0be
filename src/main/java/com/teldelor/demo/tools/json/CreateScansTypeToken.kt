/*
 * Captures UserScanPojo as a TypeToken so Gson can map JSON onto it.
 */
package com.teldelor.demo.tools.json

import com.teldelor.demo.tools.db.pojo.UserScanPojo
import com.google.gson.reflect.TypeToken

class CreateScansTypeToken : TypeToken<UserScanPojo>()
