package com.quadarix.core;

/**
 * The type Filter behavior.
 */
public class MPFilterBehavior extends MPMapBehavior {

    /**
     * The constant DEFAULT.
     */
    public static final MPFilterBehavior DEFAULT = new MPFilterBehavior(false, false, 0, false,true);

    /**
     * Private: instances come only from DEFAULT or Builder.build. The fields set here are
     * inherited from MPMapBehavior.
     */
    private MPFilterBehavior(boolean moveCamera, boolean showInfoWindow, int animationDuration, boolean allowFloorChange,boolean zoomToFit) {
        this.moveCamera = moveCamera;
        this.showInfoWindow = showInfoWindow;
        this.animationDuration = animationDuration;
        this.allowFloorChange = allowFloorChange;
        this.zoomToFit = zoomToFit;
    }

    /**
     * The type Builder.
     */
    public static class Builder implements MPMapBehavior.Builder {
        /**
         * Every option starts from DEFAULT, so any option left unset keeps the DEFAULT value: no
         * camera move, no info window, duration 0, no floor change and zoom to fit on.
         */
        private boolean moveCamera = DEFAULT.moveCamera;
        private boolean showInfoWindow = DEFAULT.showInfoWindow;
        private int animationDuration = DEFAULT.animationDuration;
        private boolean allowFloorChange = DEFAULT.allowFloorChange;
        private boolean zoomToFit = DEFAULT.zoomToFit;

        /**
         * Instantiates a new Builder.
         */
        public Builder() {
        }

        /**
         * Build mp filter behavior.
         *
         * @return the mp filter behavior
         */
        @Override
        public MPFilterBehavior build() {
            // Each call returns a new instance from the current values, so one builder can produce
            // several behaviors. Later setter calls do not alter behaviors already built.
            return new MPFilterBehavior(moveCamera, showInfoWindow, animationDuration, allowFloorChange, zoomToFit);
        }

        /**
         * Sets move camera.
         *
         * @param moveCamera the move camera
         * @return the builder
         */
        @Override
        public MPFilterBehavior.Builder setMoveCamera(boolean moveCamera) {
            this.moveCamera = moveCamera;
            return this;
        }

        /**
         * Sets show info window.
         *
         * @param showInfoWindow the show info window
         * @return the builder
         */
        @Override
        public MPFilterBehavior.Builder setShowInfoWindow(boolean showInfoWindow) {
            this.showInfoWindow = showInfoWindow;
            return this;
        }

        /**
         * Sets animation duration.
         *
         * @param animationDuration the animation duration
         * @return the builder
         */
        @Override
        public MPFilterBehavior.Builder setAnimationDuration(int animationDuration) {
            this.animationDuration = animationDuration;
            return this;
        }

        /**
         * Sets allow floor change.
         *
         * @param allowFloorChange the allow floor change
         * @return the builder
         */
        @Override
        public MPFilterBehavior.Builder setAllowFloorChange(boolean allowFloorChange) {
            this.allowFloorChange = allowFloorChange;
            return this;
        }

        @Override
        public MPFilterBehavior.Builder setZoomToFit(boolean zoomToFit) {
            this.zoomToFit = zoomToFit;
            return this;
        }
    }

}
