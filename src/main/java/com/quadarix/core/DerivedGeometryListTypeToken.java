/*
 * Wraps the generic type ArrayList<MPDerivedGeometry> in a Gson TypeToken, so JSON can be read
 * into that typed list despite erasure.
 */
package com.quadarix.core;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class DerivedGeometryListTypeToken extends TypeToken<ArrayList<MPDerivedGeometry>> {
    DerivedGeometryListTypeToken(LocationDataLoader parentInstance) {
        super();
    }
}
