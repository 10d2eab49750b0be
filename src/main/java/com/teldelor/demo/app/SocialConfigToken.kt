/*
 * Captures the SocialConfig type so Gson can deserialize it by type.
 */
package com.teldelor.demo.app

import com.teldelor.demo.social.model.SocialConfig
import com.google.gson.reflect.TypeToken

private class SocialConfigToken : TypeToken<SocialConfig>()
