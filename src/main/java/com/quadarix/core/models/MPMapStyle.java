/*
 * A map style named by a folder and a display name, both set at construction and exposed only
 * through getters.
 */
package com.quadarix.core.models;

import java.util.*;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.*;

public class MPMapStyle {
    private String folder;
    private String displayName;

    public MPMapStyle(String folder, String displayName) {
        this.folder = folder;
        this.displayName = displayName;
    }

    public String getFolder() { return folder; }

    public String getDisplayName() { return displayName; }
}
