package com.quadarix.core;

/**
 * View settings of one MapControl: the current map padding, whether the watermark shows and
 * whether a clicked location opens its info window.
 */
class MapPadding {

    private final MapControl mapControl;
    private MapPaddingEvent padding = new MapPaddingEvent(0, 0, 0, 0);
    private boolean enabled = true;
    private boolean infoWindowOnClick = true;

    MapPadding(MapControl mapControl) {
        this.mapControl = mapControl;
    }

    void dispatch(MapPaddingEvent event) {
        padding = event;
    }

    MapPaddingEvent getPadding() { return padding; }

    void setEnabled(boolean enabled) { this.enabled = enabled; }

    boolean isEnabled() { return enabled; }

    void setInfoWindowOnClick(boolean show) { infoWindowOnClick = show; }

    boolean showInfoWindowOnClick() { return infoWindowOnClick; }
}
