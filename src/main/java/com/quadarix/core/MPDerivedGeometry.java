package com.quadarix.core;

/**
 * Plain data holder; any field not set stays null.
 */
public class MPDerivedGeometry {

    @bc.c_2("geodataType")
    String geodataType;

    @bc.c_2("type")
    String type;

    @bc.c_2("geodataId")
    String geodataId;

    @bc.c_2("geometry")
    MPGeometry geometry;
}
