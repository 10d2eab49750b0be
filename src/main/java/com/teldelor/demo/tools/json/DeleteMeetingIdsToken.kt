/*
 * Gives Gson the List<Long> type that erasure hides, for id array parsing.
 */
package com.teldelor.demo.tools.json

import com.google.gson.reflect.TypeToken

class DeleteMeetingIdsToken : TypeToken<List<Long>>()
