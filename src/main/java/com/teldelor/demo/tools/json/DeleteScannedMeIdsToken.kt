/*
 * Captures List<Long> as a Gson TypeToken for turning JSON arrays into ids.
 */
package com.teldelor.demo.tools.json

import com.google.gson.reflect.TypeToken

class DeleteScannedMeIdsToken : TypeToken<List<Long>>()
