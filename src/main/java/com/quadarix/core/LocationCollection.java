/*
 * Keeps a set of MPLocation objects keyed by location id and works out what changed each time new
 * Location data arrives. update converts the data and refreshes existing objects whose id is
 * already known. It collects unknown ones as added, records ids that have disappeared as deleted,
 * and then rebuilds the id map from the added and updated entries. The three result lists belong
 * to the collection and are cleared at the start of each update, so callers must read them before
 * the next call.
 */
package com.quadarix.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class LocationCollection {
    private List<MPLocation> mAddedLocations = new ArrayList<>();
    private final List<MPLocation> mUpdatedLocations= new ArrayList<>();
    private final List<String> mDeletedIds = new ArrayList<>();

    private final HashMap<String, MPLocation> locationsIdMap = new HashMap<>();

    LocationCollection() {
    }

    /**
     * With an empty map, as after the no-argument constructor, every incoming location is reported
     * as added.
     */
    void update(List<Location> newData) {
        mAddedLocations.clear();
        mDeletedIds.clear();
        mUpdatedLocations.clear();

        final List<MPLocation> newLocations = toMPLocations(newData);

        //loop over new data array and compare to locationsIdMap
        for (MPLocation newLocation: newLocations) {
            // Lookup is by id, so a known location keeps its existing MPLocation object and only
            // its contents change through copyFrom; anyone holding that object sees the new data.
            MPLocation localLocation = locationsIdMap.get(newLocation.getLocationId());

            if(localLocation != null) {
                    localLocation.copyFrom(newLocation);
                    mUpdatedLocations.add(localLocation);
            } else {
                //exists in new data, but not in local, mark as added
                mAddedLocations.add(newLocation);
            }
        }
        //entries of locationsIdMap that are missing from the new data are marked as deleted
        for (MPLocation loc : locationsIdMap.values()) {
           // Membership is checked with MPLocation.equals against the new and added lists. A
           // missing entry is recorded only by id, because the object itself drops out when the
           // map is rebuilt.
           if (!newLocations.contains(loc) && !mAddedLocations.contains(loc))
                mDeletedIds.add(loc.getLocationId());
        }

        //update locationsIdMap
        rebuildIdMap();
    }

    /**
     * The map is cleared first, so ids that are in neither list fall out of it. The deletion loop
     * in update reads the old map, so it has to run before this. If the added list repeats an id,
     * the later entry wins.
     */
    private void rebuildIdMap() {
        locationsIdMap.clear();
        for (MPLocation loc : mAddedLocations) {
            locationsIdMap.put(loc.getLocationId(), loc);
        }
        for (MPLocation loc : mUpdatedLocations) {
            locationsIdMap.put(loc.getLocationId(), loc);
        }
    }

    /**
     * Treats every initial location as added, so getAddedLocations returns the whole converted
     * list while the updated and deleted lists start empty.
     */
    LocationCollection(List<Location> dataLocations){
        final List<MPLocation> newLocations = toMPLocations(dataLocations);
        setAddedLocations(newLocations);
        rebuildIdMap();
    }

    private List<MPLocation> toMPLocations(List<Location> dataLocations) {
        // The empty-to-null resets are written onto the caller's Location objects themselves
        // before they are wrapped, so the input data is changed as well.
        ArrayList<MPLocation> ret = new ArrayList<>(dataLocations.size());
        for (Location loc : dataLocations) {

            //empty arrays, maps and strings in the properties are reset to null
            if (loc.data.aliases != null && loc.data.aliases.length == 0)
                loc.data.aliases = null;
            if (loc.data.categories != null && loc.data.categories.isEmpty())
                loc.data.categories = null;
            if (loc.data.description != null && loc.data.description.isEmpty())
                loc.data.description = null;
            if (loc.data.imageUrl != null && loc.data.imageUrl.isEmpty())
                loc.data.imageUrl = null;
            if (loc.data.contact != null && loc.data.contact.isEmpty())
                loc.data.contact = null;
            if (loc.data.dataFields != null && loc.data.dataFields.isEmpty())
                loc.data.dataFields = null;


            ret.add(new MPLocation(loc));

        }

        return ret;
    }

    /**
     * Returns the live internal list, whose contents change on the next update; the other two
     * getters do the same.
     */
    List<MPLocation> getAddedLocations() {
        return mAddedLocations;
    }

    List<MPLocation> getUpdatedLocations() {
        return mUpdatedLocations;
    }

    List<String> getDeletedIds() { return mDeletedIds; }

    @Override
    public String toString() {
        StringBuilder sb = LogMessageBuilder.of("LocationCollection{mAddedLocations=");
        sb.append(mAddedLocations).
                append(", mUpdatedLocations=").append(mUpdatedLocations).
                append(", mDeletedLocations=").append(mDeletedIds).
                append(", mLocationsIdMap=").append(locationsIdMap).
                append('}');
        return sb.toString();
    }

    private void setAddedLocations(List<MPLocation> newLocations) {
        mAddedLocations = newLocations;
    }
}
