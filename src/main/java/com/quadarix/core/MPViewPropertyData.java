/*
 * Carries a map feature's display properties, filled by Gson from the keys given in SerializedName
 * or partly copied from a LocationData. Field initializers set the defaults that survive a missing
 * key: markers, polygons and 2D models start hidden, the icon is fully opaque and the sort key is
 * 0. The marker, polygon and 2D-model flags and the marker tag are never set in this class.
 * hasMarker, hasPolygon and has2DModel therefore report whatever other code, or a JSON key with
 * the same name, put there.
 */
package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MPViewPropertyData {

    @SerializedName("markerVisibility")
    boolean markerVisibility = false;

    /**
     * Because it is boxed, an explicit JSON null leaves it null, so getSortKey can return null
     * rather than 0.
     */
    @SerializedName("sortKey")
    Integer sortKey = 0;

    @SerializedName("polygonVisibility")
    boolean polygonVisibility = false;

    @SerializedName("iconId")
    String iconId = "";

    @SerializedName("iconOpacity")
    double iconOpacity = 1.0;

    @SerializedName("model2DImageId")
    String model2DImageId = "";

    @SerializedName("model2DBearing")
    double model2DBearing = 0.0d;

    @SerializedName("model2DVisibility")
    boolean model2DVisibility = false;

    /**
     * This and the other numeric fields without initializers stay 0 when their key is absent.
     */
    @SerializedName("model2DScale")
    double model2DScale;

    @SerializedName("model2DWidthMeters")
    double model2DWidthMeters;

    @SerializedName("model2DHeightMeters")
    double model2DHeightMeters;

    /**
     * It has no SerializedName, so Gson still reads it from a key spelled like the field if one is
     * present.
     */
    boolean has2DModelFlag = false;

    @SerializedName("model3DId")
    String model3DId;

    @SerializedName("model3DUri")
    String model3DUri;

    @SerializedName("model3DRotation")
    List<Float> model3DRotation;

    @SerializedName("model3DScale")
    private List<Float> model3DScale;

    @SerializedName("extrusionGeometry")
    MPGeometry extrusionGeometry;

    @SerializedName("extrusionHeight")
    double extrusionHeight;

    @SerializedName("extrusionColor")
    String extrusionColor;

    @SerializedName("wallGeometry")
    MPGeometry wallGeometry;

    @SerializedName("wallHeight")
    double wallHeight;

    @SerializedName("wallColor")
    String wallColor;

    @SerializedName("labelMaxWidth")
    int labelMaxWidth;

    @SerializedName("labelAnchor")
    String labelAnchor;

    @SerializedName("formattedLabel")
    String formattedLabel;

    @SerializedName("label")
    String label;

    @SerializedName("strokeWidth")
    double strokeWidth;

    @SerializedName("strokeOpacity")
    double strokeOpacity;

    @SerializedName("strokeColor")
    String strokeColor;

    @SerializedName("fillOpacity")
    double fillOpacity;

    @SerializedName("fillColor")
    String fillColor;

    @SerializedName("displayRuleName")
    String displayRuleName;

    /** Tag a route marker carries, so a click on it can be told apart. */
    String markerTag;

    /**
     * Both flags map to keys named after the fields, like has2DModelFlag.
     */
    boolean hasMarkerFlag, hasPolygonFlag;

    @SerializedName("type")
    String type;

    @SerializedName("locationType")
    String locationType;

    @SerializedName("imageURL")
    String imageUrl;

    @SerializedName("name")
    String name;

    /**
     * Chaining to the no-argument constructor keeps every default; only the image URL, location
     * type, type and name come from the location data.
     */
    MPViewPropertyData(LocationData data) {
        this();
        imageUrl = data.imageUrl;
        locationType = data.locationType;
        type = data.type;
        name = data.name;
    }

    /**
     * Lets JSON deserialization run the field initializers, so absent keys keep their defaults.
     */
    private MPViewPropertyData() {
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
     * Reports marker visibility only; polygon and 2D-model visibility have their own getters.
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
     * Returns the 2D model scale, which is 0 when the key was absent.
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
