/*
 * Passes UserSessionBoughtEntity to Gson as a captured TypeToken for conversion.
 */
package com.teldelor.demo.tools.json

import com.teldelor.demo.tools.db.entity.user.UserSessionBoughtEntity
import com.google.gson.reflect.TypeToken

class CreateSessionBoughtTypeToken : TypeToken<UserSessionBoughtEntity>()
