/*
 * Gson TypeToken capturing List<Long> for reading a JSON array of ids.
 */
package com.teldelor.demo.tools.json

import com.google.gson.reflect.TypeToken

class DeleteUserNotificationIdsToken : TypeToken<List<Long>>()
