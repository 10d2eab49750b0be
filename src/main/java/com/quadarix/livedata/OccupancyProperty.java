package com.quadarix.livedata;

/**
 * The occupancy of a location: how many people are in it.
 */
public class OccupancyProperty {

    private final int noOfPeople;

    OccupancyProperty(int noOfPeople) { this.noOfPeople = noOfPeople; }

    public int getNoOfPeople() { return noOfPeople; }
}
