/*
 * Handed the clicked coordinate and a list of locations; returns a boolean to its caller.
 */
package com.quadarix.core;

import java.util.*;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.models.*;

public interface MPOnMapClickListener {
    boolean onMapClick(MPLatLng point, List<MPLocation> locations);
}
