package com.quadarix.core;

/**
 * Provider settings read from the "ciscodna" and "indooratlas3" JSON keys.
 */
class PositioningConfig
{
    @JsonKey.FieldAlias("ciscodna")
    private MPCiscoDNAConfig ciscoDna;

    @JsonKey.FieldAlias("indooratlas3")
    private MPIndoorAtlasConfig indoorAtlas;

    MPCiscoDNAConfig getCiscoDna() {
        return ciscoDna;
    }

    MPIndoorAtlasConfig getIndoorAtlas() { return indoorAtlas; }
}
