/*
 * TypeToken subclass giving Gson the UserSessionBasketEntity type for JSON conversion.
 */
package com.teldelor.demo.tools.json

import com.teldelor.demo.tools.db.entity.user.UserSessionBasketEntity
import com.google.gson.reflect.TypeToken

class CreateSessionBasketTypeToken : TypeToken<UserSessionBasketEntity>()
