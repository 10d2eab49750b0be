/*
 * Gson type token that captures ArrayList<MPBuilding>; the constructor ignores its loader
 * argument.
 */
package com.quadarix.core;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class BuildingListToken extends TypeToken<ArrayList<MPBuilding>> {
    BuildingListToken(BuildingCollectionLoader aBuildingCollectionLoader) {}
}
