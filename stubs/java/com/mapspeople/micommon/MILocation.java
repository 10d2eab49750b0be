package com.mapspeople.micommon;

import java.util.*;

/**
 * Stand-in for the native "micommon" library: the searchable view of one location.
 */
public class MILocation {
    final int locationIndex;
    final int buildingIndex;
    final List<String> aliases;
    final List<Integer> groups;
    final EnumSet<MILocationStatus> statuses;
    final MIBaseType baseType;
    final List<MITextProperty> properties;
    final MIGeometry geometry;
    final float floorIndex;
    final int typeIndex;
    final int sortOrder;
    final boolean canBeSnapped;

    public MILocation(int locationIndex, int buildingIndex, List<String> aliases, List<Integer> groups,
                      EnumSet<MILocationStatus> statuses, MIBaseType baseType, List<MITextProperty> properties,
                      MIGeometry geometry, float floorIndex, int typeIndex, int sortOrder, boolean canBeSnapped) {
        this.locationIndex = locationIndex;
        this.buildingIndex = buildingIndex;
        this.aliases = aliases;
        this.groups = groups;
        this.statuses = statuses;
        this.baseType = baseType;
        this.properties = properties;
        this.geometry = geometry;
        this.floorIndex = floorIndex;
        this.typeIndex = typeIndex;
        this.sortOrder = sortOrder;
        this.canBeSnapped = canBeSnapped;
    }

    public int getLocationIndex() { return locationIndex; }

    @Override
    public boolean equals(Object o) {
        return o instanceof MILocation && ((MILocation) o).locationIndex == locationIndex;
    }

    @Override
    public int hashCode() { return locationIndex; }
}
