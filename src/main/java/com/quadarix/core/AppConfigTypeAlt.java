package com.quadarix.core;

import com.google.gson.reflect.TypeToken;

class AppConfigTypeAlt extends TypeToken<MPAppConfig> {
    AppConfigTypeAlt(AppConfigLoader loader) {
    }
}
