/*
 * Wraps a style given as a JSON string, which is passed to MPIMapProvider.setMapStyle.
 */
package com.quadarix.core.models;

import java.util.*;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.*;

public class MPMapStyleOptions {
    private final String json;

    public MPMapStyleOptions(String json) { this.json = json; }

    public String getJson() { return json; }
}
