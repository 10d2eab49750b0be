/*
 * Holds map reaction settings: floor changes, info window, camera movement, zoom to fit and
 * animation duration, meant to be filled through the nested Builder interface with chained
 * setters.
 */
package com.quadarix.core;

class MPMapBehavior {

    boolean allowFloorChange;
    boolean showInfoWindow;
    int animationDuration;
    boolean moveCamera;
    boolean zoomToFit;

    /**
     * The builder for the MPMapBehavior.
     */
    public interface Builder {
        Builder setAnimationDuration(int duration);

        Builder setAllowFloorChange(boolean allowFloorChange);

        Builder setShowInfoWindow(boolean show);

        Builder setMoveCamera(boolean moveCamera);

        Builder setZoomToFit(boolean zoomToFit);

        /**
         * Returns the built MPMapBehavior.
         *
         * @return built MPMapBehavior
         */
        MPMapBehavior build();
    }
}
