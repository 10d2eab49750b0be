/*
 * Captures UserSessionRatingEntity as a Gson TypeToken for reading and writing JSON.
 */
package com.teldelor.demo.tools.json

import com.teldelor.demo.tools.db.entity.user.UserSessionRatingEntity
import com.google.gson.reflect.TypeToken

class CreateSessionRatingTypeToken : TypeToken<UserSessionRatingEntity>()
