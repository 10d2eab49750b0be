package com.quadarix.core;

import com.google.gson.reflect.TypeToken;

// Type token for MPDataSet
class DataSetTypeToken extends TypeToken<MPDataSet> {
    /**
     * Ignores its owner argument. The captured type is always MPDataSet.
     */
    DataSetTypeToken(DataSetLoader owner) { }
}
