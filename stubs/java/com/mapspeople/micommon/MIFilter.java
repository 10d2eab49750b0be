package com.mapspeople.micommon;

import java.util.*;

/**
 * Stand-in for the native "micommon" library: the conditions a location must meet.
 * Empty lists, zero bounds and take 0 mean "no condition".
 */
public class MIFilter {
    final List<Integer> groups, locations, types, parents;
    final MICoordinateBounds bounds;
    final MIGeometry geometry;
    final int take, skip, depth;
    final MIFloatRange floorRange, zRange;
    final boolean ignoreSearchable, ignoreActiveToFrom;

    public MIFilter(List<Integer> groups, List<Integer> locations, List<Integer> types, MICoordinateBounds bounds,
                    MIGeometry geometry, List<Integer> parents, int take, int skip, MIFloatRange floorRange,
                    MIFloatRange zRange, int depth, boolean ignoreSearchable, boolean ignoreActiveToFrom) {
        this.groups = groups;
        this.locations = locations;
        this.types = types;
        this.bounds = bounds;
        this.geometry = geometry;
        this.parents = parents;
        this.take = take;
        this.skip = skip;
        this.floorRange = floorRange;
        this.zRange = zRange;
        this.depth = depth;
        this.ignoreSearchable = ignoreSearchable;
        this.ignoreActiveToFrom = ignoreActiveToFrom;
    }

    boolean accepts(MILocation l) {
        if (!ignoreSearchable && !l.statuses.contains(MILocationStatus.SEARCHABLE)) return false;
        if (!ignoreActiveToFrom && l.statuses.contains(MILocationStatus.FORCEINACTIVE)) return false;
        if (!locations.isEmpty() && !locations.contains(l.locationIndex)) return false;
        if (!types.isEmpty() && !types.contains(l.typeIndex)) return false;
        if (!parents.isEmpty() && !parents.contains(l.buildingIndex)) return false;
        if (!groups.isEmpty() && Collections.disjoint(groups, l.groups)) return false;
        if (!floorRange.contains(l.floorIndex)) return false;
        if (!bounds.isEmpty() && !bounds.contains(l.geometry.getPosition())) return false;
        return geometry.getBounds().isEmpty() || geometry.getBounds().intersects(l.geometry.getBounds());
    }
}
