/*
 * Gson TypeToken capturing List<Long> for parsing a JSON array of ids.
 */
package com.teldelor.demo.tools.json

import com.google.gson.reflect.TypeToken

class DeleteBriefcaseMediaIdsToken : TypeToken<List<Long>>()
