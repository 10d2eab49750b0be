/*
 * Callback given the marker whose info window was clicked; MPIMapProvider also takes it for
 * info-window close.
 */
package com.quadarix.core.models;

import java.util.*;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.*;

public interface MPOnInfoWindowClickListener {
    void onInfoWindowClick(MPIMarker marker);
}
