package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response wrapper; its fields are package-visible and bound through their JSON aliases.
 */
public class MPRouteResult {

    @SerializedName("status")
    String status;
    @SerializedName("error_message")
    String errorMessage;
    @SerializedName("geocoded_waypoints")
    List<MPGeocodedWaypoints> geocodedWaypoints;
    @SerializedName("routes")
    List<MPRoute> routes;

    /**
     * @hide
     */
    public MPRouteResult() {

    }

    /**
     * In case of an error, the message is printed here.
     * @return - A string representing the error message returned.
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * @return - The geocoded waypoints.
     */
    public List<MPGeocodedWaypoints> getGeocoded_waypoints() {
        return geocodedWaypoints;
    }

    /**
     * @return - Multiple routes can be returned. Most of the time only one route is present.
     */
    public List<MPRoute> getRoutes() {
        // Null until set by setRoutes or by binding. setRoutes stores the given list itself, not a
        // copy.
        return routes;
    }

    /**
     * Returns a status for the MPRouteResult
     * @return (status code) A string with status code information.
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param root_list_of_routes - list of routes to store the routes into.
     *
     * @hide
     */
    public void setRoutes(List<MPRoute> root_list_of_routes) {
        // Replaces the whole list reference; later changes to the caller's list show up here.
        this.routes = root_list_of_routes;
    }
}
