package com.quadarix.core;

import java.util.HashMap;

/**
 * Internal helper class for JSON parsing
 */
class LabelMap {
    /**
     * Filled from the JSON keys named in the aliases.
     */
    @JsonKey.FieldAlias("index")
    int index;

    @JsonKey.FieldAlias("labels")
    HashMap<String, String> labels;
}
