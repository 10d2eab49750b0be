/*
 * Groups derived geometries by geodataId once at construction, keeping input order within each id,
 * then answers lookups with a new list, so callers may change it without touching the index; an
 * unknown id gives an empty list.
 */
package com.quadarix.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

final class DerivedGeometryIndex {
    private final HashMap<String, List<MPDerivedGeometry>> geometriesByKey = new HashMap<>();

    DerivedGeometryIndex(List<MPDerivedGeometry> derivedGeometries) {
        // Map derivedGeometries to id
        for (MPDerivedGeometry d : derivedGeometries) {
            List<MPDerivedGeometry> list = geometriesByKey.get(d.geodataId);
            if (list != null) {
                // add
                list.add(d);
                geometriesByKey.put(d.geodataId, list);
            } else {
                // A mutable list is needed because later geometries with the same id are appended
                // to it.
                geometriesByKey.put(d.geodataId, new ArrayList<>(Collections.singletonList(d)));
            }
        }
    }

    List<MPDerivedGeometry> getGeometries(String locationId) {
        List<MPDerivedGeometry> all = new ArrayList<>();
        if (geometriesByKey.containsKey(locationId)) all.addAll(geometriesByKey.get(locationId));
        return all;
    }
}
