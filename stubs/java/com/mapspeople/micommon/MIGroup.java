package com.mapspeople.micommon;

import java.util.*;

/**
 * Stand-in for the native "micommon" library: a venue, building or category that locations belong to.
 */
public class MIGroup {
    private final int id;
    private final List<String> aliases;
    private final List<MITextProperty> properties;
    private final EnumSet<MILocationStatus> status;

    public MIGroup(int id, List<String> aliases, List<MITextProperty> properties, EnumSet<MILocationStatus> status) {
        this.id = id;
        this.aliases = aliases;
        this.properties = properties;
        this.status = status;
    }

    public int getId() { return id; }
}
