/*
 * Supplies Gson with the UserNotificationEntity type through a TypeToken subclass.
 */
package com.teldelor.demo.tools.json

import com.teldelor.demo.tools.db.entity.user.UserNotificationEntity
import com.google.gson.reflect.TypeToken

class CreateNotificationTypeToken : TypeToken<UserNotificationEntity>()
