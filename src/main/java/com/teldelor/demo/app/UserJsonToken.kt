/*
 * Captures the nested User.UserJson type so Gson can deserialize it by type.
 */
package com.teldelor.demo.app

import com.teldelor.demo.models.User
import com.google.gson.reflect.TypeToken

private class UserJsonToken : TypeToken<User.UserJson>()
