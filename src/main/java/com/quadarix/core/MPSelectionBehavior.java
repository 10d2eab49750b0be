package com.quadarix.core;

/**
 * Used to define the behavior of the map upon selecting a QuadaRix Point Of Interest
 *
 */
public class MPSelectionBehavior extends MPMapBehavior {

    boolean enableAngleChanges;
    boolean enableFloorChanges;

    /**
     * By default a selection behavior moves the camera to the selected object and shows its info window.
     */
    static public final MPSelectionBehavior DEFAULT =
            new MPSelectionBehavior(true, true, 500, true, true);

    /**
     * Private, so instances come only from DEFAULT or the Builder.
     */
    private MPSelectionBehavior(boolean moveCamera, boolean showInfoWindow, int animationDuration, boolean enableAngleChanges, boolean enableFloorChanges) {
        super();
        this.moveCamera = moveCamera;
        this.showInfoWindow = showInfoWindow;
        this.animationDuration = animationDuration;
        this.enableAngleChanges = enableAngleChanges;
        this.enableFloorChanges = enableFloorChanges;
    }

    /**
     * Used to create a MPSelectionBehavior object instance.
     */
    public static class Builder implements MPMapBehavior.Builder {

        private boolean enableAngleChanges;
        private boolean moveCamera;
        private int animationDuration;
        private boolean showInfoWindow;
        private boolean enableFloorChanges;

        /**
         * Constructor which takes the default settings of a selection behavior
         */
        public Builder() {
            // A new builder starts from DEFAULT: camera moves, info window shown, 500 ms
            // animation, angle and floor changes on. DEFAULT is initialised when the class loads,
            // before any builder can exist.
            enableAngleChanges = DEFAULT.enableAngleChanges;
            moveCamera = DEFAULT.moveCamera;
            animationDuration =  DEFAULT.animationDuration;
            showInfoWindow = DEFAULT.showInfoWindow;
            enableFloorChanges = DEFAULT.enableFloorChanges;
        }

        /**
         * Builds and returns a MPSelectionBehavior object
         * @return the newly built MPSelectionBehavior object
         */
        @Override
        public MPSelectionBehavior build() {
            // Each build creates a new instance; the builder can be reused.
            return new MPSelectionBehavior(moveCamera, showInfoWindow, animationDuration, enableAngleChanges, enableFloorChanges);
        }

        /**
         * Defines if floor changes are allowed.
         * @param angle allowed when true, not allowed when false
         * @return MPSelectionBehavior.Builder
         */
        @Override
        public MPSelectionBehavior.Builder setAllowFloorChange(boolean angle) {
            enableFloorChanges = angle;
            return this;
        }

        /**
         * Set the animation duration in milliseconds.
         * @param duration Duration in milliseconds
         * @return MPSelectionBehavior.Builder
         */
        @Override
        public MPSelectionBehavior.Builder setAnimationDuration(int duration) {
            // Stored without range checking.
            animationDuration = duration;
            return this;
        }

        /**
         * Determine is users viewport should move towards the selected target.
         * @param move when true the viewport will move otherwise the viewport will stay as is.
         * @return MPSelectionBehavior.Builder
         */
        @Override
        public MPSelectionBehavior.Builder setMoveCamera(boolean move) {
            moveCamera = move;
            return this;
        }

        /**
         * Determine if the Location info window should be visible or hidden.
         * @param show if true the info window will be shown otherwise hidden.
         * @return MPSelectionBehavior.Builder
         */
        @Override
        public MPSelectionBehavior.Builder setShowInfoWindow(boolean show) {
            showInfoWindow = show;
            return this;
        }

        /**
         * Defines if zoom to fit should be an option when selecting a location
         * @return the Builder for this selection behavior. Always returns "this"
         */
        @Override
        public MPSelectionBehavior.Builder setZoomToFit(boolean zoom) {
            enableAngleChanges = zoom;
            return this;
        }
    }
}
