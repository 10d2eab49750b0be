/*
 * Holds two positioning-provider settings objects that Gson fills from configuration JSON, exposed
 * through package-private getters.
 */
package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

class PositioningConfig
{
    @SerializedName("ciscodna")
    private MPCiscoDNAConfig ciscoDna;

    @SerializedName("indooratlas3")
    private MPIndoorAtlasConfig indoorAtlas;

    MPCiscoDNAConfig getCiscoDna() {
        return ciscoDna;
    }

    MPIndoorAtlasConfig getIndoorAtlas() { return indoorAtlas; }
}
