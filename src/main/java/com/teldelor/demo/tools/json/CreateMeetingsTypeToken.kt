/*
 * Captures the UserMeetingEntity type as a Gson TypeToken for JSON conversion.
 */
package com.teldelor.demo.tools.json

import com.teldelor.demo.tools.db.entity.user.UserMeetingEntity
import com.google.gson.reflect.TypeToken

class CreateMeetingsTypeToken : TypeToken<UserMeetingEntity>()
