/*
 * Single-method callback handed a list of locations in one call.
 */
package com.quadarix.core;

import java.util.List;

public interface OnWillUpdateLocationsOnMap {

    void willUpdateLocationsOnMap(List<MPLocation> locations);
}
