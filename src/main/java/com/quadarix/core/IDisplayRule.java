/*
 * A getter-only contract: implementations supply each display value and callers only read them.
 */
package com.quadarix.core;

/**
 * The values a display rule gives: visibility, zoom ranges, icon, label, polygon, wall,
 * extrusion and 2D model settings.
 */
interface IDisplayRule {

    /**
     * Boxed return types let an implementation return null, so callers must check before unboxing,
     * since unboxing null throws NullPointerException.
     */
    Boolean isExtrusionVisible();

    Boolean isIconVisible();

    Boolean isLabelVisible();

    Boolean isModel2DVisible();

    Boolean isPolygonVisible();

    Boolean isVisible();

    Boolean isWallVisible();

    Double getModel2DBearing();

    Double getModel2DHeightMeters();

    Double getModel2DWidthMeters();

    Float getExtrusionHeight();

    Float getExtrusionZoomFrom();

    Float getExtrusionZoomTo();

    Float getLabelZoomFrom();

    Float getLabelZoomTo();

    Float getModel2DZoomFrom();

    Float getModel2DZoomTo();

    Float getPolygonFillOpacity();

    Float getPolygonStrokeOpacity();

    Float getPolygonStrokeWidth();

    Float getPolygonZoomFrom();

    Float getPolygonZoomTo();

    Float getWallHeight();

    Float getWallZoomFrom();

    Float getWallZoomTo();

    /**
     * Zoom limits come as from/to pairs, one pair for the whole rule and one each for label,
     * polygon, wall, extrusion and 2D model.
     */
    Float getZoomFrom();

    Float getZoomTo();

    Integer getLabelMaxWidth();

    MPIconSize getIconSize();

    String getExtrusionColor();

    String getIconUrl();

    String getLabel();

    String getModel2DModel();

    String getPolygonFillColor();

    String getPolygonStrokeColor();

    String getWallColor();

    /**
     * Returns a primitive, so unlike the getters above it can never be null.
     */
    boolean isValid();
}
