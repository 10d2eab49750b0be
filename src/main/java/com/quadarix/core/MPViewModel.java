package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

import android.graphics.Bitmap;
import android.graphics.Typeface;

import java.util.Objects;

public abstract class MPViewModel {

    /**
     * These label settings are static, so a change applies to every view model at once.
     */
    protected static Typeface sTypeface = Typeface.DEFAULT;
    protected static String sLabelColor = "#000000";
    protected static boolean sShowHalo = true;
    protected static int sLabelTextSize = 12; // 12 text size by default

    @SerializedName("id")
    protected String mId;

    @SerializedName("typeGeometry")
    protected MPGeometry geometry;

    @SerializedName("type")
    protected String type = "Feature";

    /**
     * The JSON "geometry" key fills the anchor point. The geometry field comes from
     * "typeGeometry".
     */
    @SerializedName("geometry")
    protected MPPoint mAnchor;

    @SerializedName("source")
    protected String mSource;

    @SerializedName("properties")
    protected MPViewPropertyData propertyData;

    protected boolean mIsSelected;

    protected Bitmap mImage;

    protected Bitmap mModel2DImage;

    /*
   Get the position of the marker as a MPPoint object
     */
    public MPPoint getAnchor() {
        return mAnchor;
    }

    public MPGeometry getGeometry() {
        return geometry;
    }

    /**
     * Requires propertyData to be set, as do the other getters that read through it.
     */
    public String getIconId() {
        return propertyData.iconId;
    }

    /*
    Get the id of the location
    */
    public String getId() {
        return mId;
    }

    public Bitmap getImage() {
        return mImage;
    }

    /**
     * Get the label text color as a hex color string
     * @return the hex-string of the text color
     */
    public String getLabelColor() {
        return sLabelColor;
    }

    /**
     * Get the label text size
     * @return the label text size
     */
    public int getLabelTextSize() {
        return sLabelTextSize;
    }


    public Typeface getLabelTypeface() {
        return sTypeface;
    }
    public Bitmap getModel2DImage() {
        return mModel2DImage;
    }

    public String getModel3DId() {
        return propertyData.model3DId;
    }

    public String getModel3DUri() {
        return propertyData.model3DUri;
    }

    public MPViewPropertyData getPropertyData() {
        return propertyData;
    }

    public String getSource() {
        return mSource;
    }

    public String getType() {
        return type;
    }

    /**
     * True if selected
     *
     * @return true or false
     */
    public boolean isSelected() {
        return mIsSelected;
    }

    /**
     * Check if label halo is enabled
     *
     * @return <code>true</code> if halo is enabled, otherwise <code>false</code>
     */
    public boolean isShowLabelHalo() {
        return sShowHalo;
    }

    /**
     * Equal only when the runtime classes match and the ids are equal. Other fields are ignored,
     * which is why hashCode uses only the id.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (obj == null || getClass() != obj.getClass())
            return false;

        MPViewModel o = (MPViewModel) obj;

        return this.mId.equals(o.mId);

    }

    @Override
    public int hashCode() {
        return Objects.hash(mId);
    }
}
