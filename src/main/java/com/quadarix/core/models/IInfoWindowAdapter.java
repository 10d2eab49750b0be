/*
 * Base for adapters that build views for a marker's info window; the Android context given at
 * construction is kept for subclasses to create those views.
 */
package com.quadarix.core.models;

import java.util.*;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.*;
import android.view.View;

public abstract class IInfoWindowAdapter {
    protected final android.content.Context context;

    protected IInfoWindowAdapter(android.content.Context context) {
        this.context = context;
    }

    public abstract View getInfoWindow(MPIMarker marker);

    public abstract View getInfoContents(MPIMarker marker);
}
