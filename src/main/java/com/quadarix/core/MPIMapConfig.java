package com.quadarix.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;

import com.quadarix.core.models.IInfoWindowAdapter;
import com.quadarix.core.models.MPIMapProvider;

/**
 * Base abstract class for map configuration-management
 */
public abstract class MPIMapConfig {
    /**
     * Copied from the builder's mMap in iBuild(). It stays null unless a subclass assigned it
     * before that call.
     */
    protected MPIMapProvider mMap;

    // Builder-only initialized members
    private Activity context;
    private View mapView;
    /**
     * The Boolean options stay null when the matching builder setter was never called, so callers
     * must tolerate null as well as true and false.
     */
    private Boolean showFloorSelector;
    private MPFloorSelectorInterface floorSelector;
    private MPClusterIconAdapter clusterIconAdapter;
    private IInfoWindowAdapter infoWindowAdapter;
    private Boolean tileFadeInEnabled;
    private Boolean showInfoWindowOnClickedLocation;
    private Boolean showUserPosition;
    private Boolean showFontHalo;
    /**
     * This is a primitive, so it is 0 when setMapLabelTextSize() was never called.
     */
    private int fontTextSize;
    private Typeface fontTypeface;
    private String fontColor;

    /**
     * Instances are created only by subclasses. Values are filled in by Builder.iBuild().
     */
    protected MPIMapConfig() {
    }

    /**
     * Get a configured MPClusterIconAdapter
     * <p>
     * (Note: default is null.)
     *
     * @return the MPClusterIconAdapter to use for the clusters when zooming in the map.
     */
    public MPClusterIconAdapter getClusterIconAdapter() {
        return clusterIconAdapter;
    }

    /**
     * Configured Context
     */
    public Activity getContext() {
        return context;
    }

    /**
     * Get a configured MPFloorSelectorInterface
     * <p>
     * (Note: default is null.)
     *
     * @return the MPFloorSelectorInterface to use for the floor selector when zooming in the map.
     */
    public MPFloorSelectorInterface getFloorSelector() {
        return floorSelector;
    }

    /**
     * Get the font color of the label
     *
     * @return the baseline color as a Hex ARGB value e.g. #89898989
     */
    public String getFontColor() {
        // Returned as given to the builder. Nothing here checks its format.
        return fontColor;
    }

    /**
     * Get the label text size
     *
     * @return the size of the label text.
     */
    public int getFontTextSize() {
        return fontTextSize;
    }

    /**
     * Get the font Typeface of the label
     *
     * @return the Typeface of the label
     */
    public Typeface getFontTypeface() {
        return fontTypeface;
    }

    /**
     * Returns an adapter used to populate infoWindows for POIs
     * <p>
     * (Note: default is null.)
     *
     * @return Custom info window adapter to upgrade/change the InfoWindow appearance when clicked on POIs
     */
    public IInfoWindowAdapter getInfoWindowAdapter() {
        return infoWindowAdapter;
    }

    /**
     * Returns the MapProvider the MapControl is associated with.
     *
     * @return the MapProvider the MapControl is associated with.
     */
    public MPIMapProvider getMapProvider() {
        return mMap;
    }

    /**
     * Returns the map view associated with the control instance, if any
     *
     * @return the map view associated with the control instance, if any
     */
    public View getMapView() {
        return mapView;
    }

    /**
     * Whether to show floor selector or not when floors (floor plans) are available in the zoomed level view
     *
     * @return true if a floor selector should be available and displayed, otherwise false
     */
    public Boolean getShowFloorSelector() {
        // Unboxing this getter's result throws when the option was never set, because it is then
        // null.
        return showFloorSelector;
    }

    /**
     * Returns a boolean indicating if the map label font is surrounded by a halo.
     *
     * @return true if a halo should be used, otherwise false
     */
    public Boolean getShowFontHalo() {
        return showFontHalo;
    }

    /**
     * whether to show the InfoWindow related to a location clicked on the map, or only to InfoWindows on a POI marker
     *
     * @return true if InfoWindow should be shown when clicked on any map location, otherwise false
     */
    public Boolean getShowInfoWindowOnClickedLocation() {
        return showInfoWindowOnClickedLocation;
    }

    public Boolean getShowUserPosition() {
        return showUserPosition;
    }

    /**
     * Whether the floor plans (tile overlays) should be visible with a fade in effect or not.
     *
     * @return true if floor plans should fade in, otherwise false
     */
    public Boolean getTileFadeInEnabled() {
        return tileFadeInEnabled;
    }

    /**
     * Builder class for MPIMapConfig
     *
     * @noinspection unused
     */
    public abstract static class Builder {
        protected Activity mContext;
        protected View mMapView;
        protected MPIMapProvider mMap;
        private Boolean showFloorSelector;
        private MPFloorSelectorInterface floorSelector;
        private Boolean tileFadeInEnabled;
        private IInfoWindowAdapter infoWindowAdapter;
        private MPClusterIconAdapter clusterIconAdapter;
        private Boolean showInfoWindowOnClickedLocation;
        private Boolean showUserPosition;
        private Boolean showFontHalo;
        private int mapLabelTextSize;
        private Typeface mapLabelTypeface;
        private String mapLabelFontColor;

        /**
         * Context and view are held as given, and no check is made for null.
         */
        protected Builder(Activity ctx, View v) {
            mContext = ctx;
            mMapView = v;
        }

        /**
         * Subclasses create the provider here and are expected to store it in mMap before iBuild()
         * copies it.
         */
        protected abstract MPIMapProvider buildProvider();

        /**
         * Set a MPClusterIconAdapter to determine the icons used for the clusters when zooming in the map
         *
         * @param clusterIconAdapter the MPClusterIconAdapter to use for the clusters when zooming in the map
         * @return this builder.
         */
        public Builder setClusterIconAdapter(MPClusterIconAdapter clusterIconAdapter) {
            this.clusterIconAdapter = clusterIconAdapter;
            return this;
        }

        /**
         * Set a MPFloorSelectorInterface for the floor selector to be used when showing floors in the map.
         *
         * @param floorSelector the MPFloorSelectorInterface to use for the floor selector, when displaying floors.
         * @return this builder.
         */
        public Builder setFloorSelector(MPFloorSelectorInterface floorSelector) {
            this.floorSelector = floorSelector;
            return this;
        }

        /**
         * Sets an adapter used to populate infoWindows for POIs
         *
         * @param infoWindowAdapter to use with the MapProvider
         * @return this Builder
         */
        public Builder setInfoWindowAdapter(IInfoWindowAdapter infoWindowAdapter) {
            this.infoWindowAdapter = infoWindowAdapter;
            return this;
        }

        /**
         * Set the label text specifics for the map.
         *
         * @param fontTypeface the Typeface of the label
         * @param baseColor    the baseline color as a Hex ARGB value e.g. #8898D26
         * @param addBackdrop  whether the labels should be surrounded by a halo
         * @return this Builder
         */
        public Builder setMapLabelFont(Typeface fontTypeface, String baseColor, boolean addBackdrop) {
            // Also sets the halo flag, so this call decides showFontHalo, the only place the
            // builder sets it.
            mapLabelTypeface = fontTypeface;
            mapLabelFontColor = baseColor;
            showFontHalo = addBackdrop;
            return this;
        }

        /**
         * Set the label text size for the map
         *
         * @param textSize The size of the label text.
         * @return this Builder
         */
        public Builder setMapLabelTextSize(int textSize) {
            mapLabelTextSize = textSize;
            return this;
        }

        /**
         * Whether to show floor selector or not when floors (floor plans) are available in the zoomed level view
         *
         * @param show true if a floor selector should be available and displayed, otherwise false
         * @return this Builder
         */
        public Builder setShowFloorSelector(boolean show) {
            showFloorSelector = show;
            return this;
        }

        /**
         * whether to show the InfoWindow related to a location clicked on the map, or only to InfoWindows on a POI marker
         *
         * @param show true if InfoWindow should be shown when clicked on any map location, otherwise false
         * @return this Builder
         */
        public Builder setShowInfoWindowOnLocationClicked(boolean show) {
            showInfoWindowOnClickedLocation = show;
            return this;
        }

        /**
         * Set whether the user position should be visible on the map or not.
         *
         * @param show false if the position should be hidden. True otherwise.
         * @return this Builder
         */
        public Builder setShowUserPosition(boolean show) {
            this.showUserPosition = show;
            return this;
        }

        /**
         * Whether the floor plans (tile overlays) should be visible with a fade in effect or not.
         *
         * @param enabled true if floor plans should have a fade in effect, otherwise false
         * @return this Builder
         */
        public Builder setTileFadeInEnabled(boolean enabled) {
            tileFadeInEnabled = enabled;
            return this;
        }

        /**
         * Copies every builder field onto cfg. A new option must be copied here too, or it stays
         * at its default in the built config.
         */
        protected MPIMapConfig iBuild(MPIMapConfig cfg) {
            cfg.context = mContext;
            // Takes mMap as it stands at this moment, so the provider must already be assigned.
            cfg.mMap = mMap;
            cfg.mapView = mMapView;
            cfg.clusterIconAdapter = clusterIconAdapter;
            cfg.showFloorSelector = showFloorSelector;
            cfg.floorSelector = floorSelector;
            cfg.tileFadeInEnabled = tileFadeInEnabled;
            cfg.infoWindowAdapter = infoWindowAdapter;
            cfg.showInfoWindowOnClickedLocation = showInfoWindowOnClickedLocation;
            cfg.showUserPosition = showUserPosition;
            cfg.fontTypeface = mapLabelTypeface;
            cfg.fontColor = mapLabelFontColor;
            cfg.showFontHalo = showFontHalo;
            // Copied even when unset, which gives 0.
            cfg.fontTextSize = mapLabelTextSize;
            return cfg;
        }

        /**
         * Builds the MPIMapConfig instance built using the Builder.
         *
         * @return MPIMapConfig instance built using the Builder
         */
        public abstract MPIMapConfig build();
    }

}
