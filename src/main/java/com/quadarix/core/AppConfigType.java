/*
 * Captures the generic type MPAppConfig as a Gson TypeToken for JSON decoding.
 */
package com.quadarix.core;

import com.google.gson.reflect.TypeToken;

class AppConfigType extends TypeToken<MPAppConfig> {
    AppConfigType(AppConfigLoader loader) {
    }
}
