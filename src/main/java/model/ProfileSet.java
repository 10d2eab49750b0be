/*
 * Payload carrying a list of surfaces (Region), kept by reference without a copy.
 */
package model;

import java.util.List;

public final class ProfileSet implements Payload {

    private final List<Region> regions;

    public ProfileSet(List<Region> regions) {
        this.regions = regions;
    }

    public List<Region> getRegions() {
        return regions;
    }
}
