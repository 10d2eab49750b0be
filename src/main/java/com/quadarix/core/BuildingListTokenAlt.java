/*
 * A second Gson type token for ArrayList<MPBuilding>; its constructor ignores the loader passed
 * in.
 */
package com.quadarix.core;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class BuildingListTokenAlt extends TypeToken<ArrayList<MPBuilding>> {
    BuildingListTokenAlt(BuildingCollectionLoader aBuildingCollectionLoader) {}
}
