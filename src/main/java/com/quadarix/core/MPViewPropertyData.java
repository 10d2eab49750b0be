package com.quadarix.core;

import java.util.List;

/**
 * Display properties of a view model as read from JSON. Keys that are absent keep the defaults
 * below, so markers, polygons and 2D models start hidden, icons fully opaque and the sort key 0.
 */
public class MPViewPropertyData {

    @JsonKey.FieldAlias("markerVisibility")
    boolean markerVisibility = false;

    @JsonKey.FieldAlias("sortKey")
    Integer sortKey = 0;

    @JsonKey.FieldAlias("polygonVisibility")
    boolean polygonVisibility = false;

    @JsonKey.FieldAlias("iconId")
    String iconId = "";

    @JsonKey.FieldAlias("iconOpacity")
    double iconOpacity = 1.0;

    @JsonKey.FieldAlias("model2DImageId")
    String model2DImageId = "";

    @JsonKey.FieldAlias("model2DBearing")
    double model2DBearing = 0.0d;

    @JsonKey.FieldAlias("model2DVisibility")
    boolean model2DVisibility = false;

    /**
     * These have no declared default, so they read 0.0 when the JSON omits them.
     */
    @JsonKey.FieldAlias("model2DScale")
    double model2DScale;

    @JsonKey.FieldAlias("model2DWidthMeters")
    double model2DWidthMeters;

    @JsonKey.FieldAlias("model2DHeightMeters")
    double model2DHeightMeters;

    /**
     * Not mapped from JSON; it stays false unless set from code in this package.
     */
    boolean has2DModelFlag = false;

    @JsonKey.FieldAlias("model3DId")
    String model3DId;

    @JsonKey.FieldAlias("model3DUri")
    String model3DUri;

    @JsonKey.FieldAlias("model3DRotation")
    List<Float> model3DRotation;

    @JsonKey.FieldAlias("model3DScale")
    private List<Float> model3DScale;

    @JsonKey.FieldAlias("extrusionGeometry")
    MPGeometry extrusionGeometry;

    @JsonKey.FieldAlias("extrusionHeight")
    double extrusionHeight;

    @JsonKey.FieldAlias("extrusionColor")
    String extrusionColor;

    @JsonKey.FieldAlias("wallGeometry")
    MPGeometry wallGeometry;

    @JsonKey.FieldAlias("wallHeight")
    double wallHeight;

    @JsonKey.FieldAlias("wallColor")
    String wallColor;

    @JsonKey.FieldAlias("labelMaxWidth")
    int labelMaxWidth;

    @JsonKey.FieldAlias("labelAnchor")
    String labelAnchor;

    @JsonKey.FieldAlias("formattedLabel")
    String formattedLabel;

    @JsonKey.FieldAlias("label")
    String label;

    @JsonKey.FieldAlias("strokeWidth")
    double strokeWidth;

    @JsonKey.FieldAlias("strokeOpacity")
    double strokeOpacity;

    @JsonKey.FieldAlias("strokeColor")
    String strokeColor;

    @JsonKey.FieldAlias("fillOpacity")
    double fillOpacity;

    @JsonKey.FieldAlias("fillColor")
    String fillColor;

    @JsonKey.FieldAlias("displayRuleName")
    String displayRuleName;

    /**
     * Also not mapped from JSON; both stay false until set from code.
     */
    boolean hasMarkerFlag, hasPolygonFlag;

    @JsonKey.FieldAlias("type")
    String type;

    @JsonKey.FieldAlias("locationType")
    String locationType;

    @JsonKey.FieldAlias("imageURL")
    String imageUrl;

    @JsonKey.FieldAlias("name")
    String name;

    /**
     * Copies only these four values. Everything else keeps its declared default until JSON fills
     * it.
     */
    MPViewPropertyData(LocationData data) {
        imageUrl = data.imageUrl;
        locationType = data.locationType;
        type = data.type;
        name = data.name;
    }

    public boolean has2DModel() {
        return has2DModelFlag;
    }

    public boolean has3DModel() {
        return false;
    }

    public boolean hasMarker() {
        return hasMarkerFlag;
    }

    public boolean hasPolygon() {
        return hasPolygonFlag;
    }

    public boolean isModel2DVisibility() {
        return model2DVisibility;
    }

    public boolean isPolygonVisible() {
        return polygonVisibility;
    }

    /**
     * Reports marker visibility only. Polygon visibility is read separately through
     * isPolygonVisible.
     */
    public boolean isVisible() {
        return markerVisibility;
    }

    public String getDisplayRuleName() {
        return displayRuleName;
    }

    public String getExtrusionColor() {
        return extrusionColor;
    }

    public MPGeometry getExtrusionGeometry() {
        return extrusionGeometry;
    }

    public double getExtrusionHeight() {
        return extrusionHeight;
    }

    public String getFillColor() {
        return fillColor;
    }

    public double getFillOpacity() {
        return fillOpacity;
    }

    public String getFormattedLabel() {
        return formattedLabel;
    }

    public double getIconOpacity() {
        return iconOpacity;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLabel() {
        return label;
    }

    public int getLabelMaxWidth() {
        return labelMaxWidth;
    }

    public String getLocationType() {
        return locationType;
    }

    public double getModel2DBearing() {
        return model2DBearing;
    }

    public double getModel2DHeightMeters() {
        return model2DHeightMeters;
    }

    public String getModel2DImageId() {
        return model2DImageId;
    }

    public double getModel2DWidthMeters() {
        return model2DWidthMeters;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns model2DScale, which is 0.0 when the JSON gave no value.
     */
    public double getScale() {
        return model2DScale;
    }

    public Integer getSortKey() {
        return sortKey;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public double getStrokeOpacity() {
        return strokeOpacity;
    }

    public double getStrokeWidth() {
        return strokeWidth;
    }

    public String getType() {
        return type;
    }

    public String getWallColor() {
        return wallColor;
    }

    public MPGeometry getWallGeometry() {
        return wallGeometry;
    }

    public double getWallHeight() {
        return wallHeight;
    }
}
