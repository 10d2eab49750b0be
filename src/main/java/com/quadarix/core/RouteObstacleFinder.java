package com.quadarix.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the obstacles layers based on the rooms for a list of waypoints of this Route Leg
 * Compares each room Id from the waypoints to the room Ids of each layer.
 * Returns an obstacle for each match.
 */
class RouteObstacleFinder   {

    /**
     * Array of layers
     */
    private final RouteLayer[] layers;

    RouteObstacleFinder(){
        layers = new RouteLayer[0];
    }

    RouteObstacleFinder( RouteLayer[] layers ) {
        this.layers = layers;
    }

    /**
     * Finds the obstacles for a given list of waypoints of a leg
     * @param roomsId list of room ids
     * @return list of obstacles
     */
    List<MPRouteObstacle> findObstacles( List<String> roomsId ) {
        ArrayList<MPRouteObstacle> obstacles = new ArrayList<>();
        MPRouteObstacle obstacle;
        // Produces one obstacle per matching layer and room id pair, so a repeated room id gives
        // repeated obstacles. With no layers the result is empty.
        for (RouteLayer layer : layers) {
            if (layer.getRoomIds() == null) {
                continue;
            }
            for ( String rId : roomsId ) {
                if (layer.getRoomIds().contains(rId)) {
                    obstacle = new MPRouteObstacle(layer);
                    obstacles.add( obstacle );
                }
            }
        }

        return obstacles;
    }

}
