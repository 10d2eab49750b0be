/*
 * Gson type token capturing MPAppConfig; the loader argument is ignored.
 */
package com.quadarix.core;

import com.google.gson.reflect.TypeToken;

class AppConfigTypeForString extends TypeToken<MPAppConfig> {
    AppConfigTypeForString(AppConfigLoader loader) {
    }
}
