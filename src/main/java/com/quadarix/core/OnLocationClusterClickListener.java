/*
 * Told the position and member locations of a clicked cluster; returns a boolean to its caller.
 */
package com.quadarix.core;

import java.util.*;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.models.*;

public interface OnLocationClusterClickListener {
    boolean onLocationClusterClick(MPLatLng position, List<MPLocation> locations);
}
