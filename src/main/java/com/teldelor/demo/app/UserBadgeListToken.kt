/*
 * Keeps the generic list element type so Gson can deserialize badge lists.
 */
package com.teldelor.demo.app

import com.teldelor.demo.models.badge.UserBadgeDescription
import com.google.gson.reflect.TypeToken

private class UserBadgeListToken : TypeToken<List<UserBadgeDescription>>()
