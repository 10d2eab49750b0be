/*
 * Builds the map view model for a cluster from an MPLocation and its display rule. Each
 * constructor copies the id, anchor and geometry, then fills the property data used for rendering.
 * It fills the label from the rule's template only when the label is visible at the given zoom and
 * floor. One constructor derives a highlighted icon from the location's marker icon, and the other
 * uses a label image it is given.
 */
package com.quadarix.core;

import android.graphics.Bitmap;

import java.util.regex.Matcher;

/** @exclude 
 *MPClusterViewModel class
 **/
public final class MPClusterViewModel extends MPViewModel {

    MPClusterViewModel(MPLocation location, MPDisplayRule rule, String displayRuleId, float zoom, int floor, String locationType, int selectionHighlightColor) {
        mId = location.getLocationId();
        mSource = displayRuleId;
        // The icon is enlarged and tinted with the highlight colour before it is hashed, so iconId
        // identifies the tinted bitmap rather than the original marker icon.
        mImage = createClusterImage((Bitmap) location.getMarkerIconPair().first, selectionHighlightColor);
        mAnchor = location.getPoint();
        geometry = location.getGeometry();

        propertyData = new MPViewPropertyData(location.getLocationData());
        propertyData.displayRuleName = rule.getId();
        propertyData.markerVisibility = false;
        propertyData.iconId = BitmapCache.getInstance().computeHash(mImage);
        propertyData.locationType = locationType;

        // Only a location type of "cluster", in any letter case, sets the marker flag.
        if (locationType.equalsIgnoreCase("cluster")) {
            propertyData.hasMarkerFlag = true;
        }

        if (location.getGeometry() != null) {
            // The geometry area is rounded to the nearest whole number, so larger geometries get
            // larger sort keys; an area of 12.6 gives 13.
            propertyData.sortKey = Math.round(location.getGeometry().getArea());
        }

        // We create the label for the cluster - if any
        if (rule.isLabelVisible() && rule.isLabelVisibleAt(zoom, floor)) {
            String label = rule.getLabel();

            if (label != null) {
                propertyData.label = MPConstants.NAME_PLACEHOLDER_PATTERN.matcher(label).replaceAll(Matcher.quoteReplacement(this.propertyData.name == null ? "" : this.propertyData.name));
                propertyData.label = MPConstants.ROOM_OR_EXTERNAL_ID_PATTERN.matcher(this.propertyData.label).replaceAll(Matcher.quoteReplacement(location.getExternalId()!= null ? location.getExternalId() : ""));
            }
        }
    }

    private Bitmap createClusterImage(Bitmap iconImage, int selectionHighlightColor) {
        if (iconImage != null) {
            // Width and height are multiplied by 1.2 and truncated to int, so a 40x30 icon becomes
            // 48x36.
            iconImage = BitmapUtils.scaleBitmap(iconImage, iconImage.getWidth(), iconImage.getHeight(), (int) (iconImage.getWidth() * 1.2f), (int) (iconImage.getHeight() * 1.2f), false);
            return BitmapEffects.applyColor(iconImage, selectionHighlightColor);
        }
        // With no icon, a 1x1 ARGB bitmap is returned so that the constructor still has an image
        // to hash.
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
    }

    /**
     * Same steps as the other constructor, but the supplied label image is used as is and no
     * tinted icon is derived.
     */
    MPClusterViewModel(MPLocation location, MPDisplayRule rule, String displayRuleId, float zoom, int floor, String locationType, Bitmap labelImage) {
        mId = location.getLocationId();
        mSource = displayRuleId;
        mImage = labelImage;
        mAnchor = location.getPoint();
        geometry = location.getGeometry();

        propertyData = new MPViewPropertyData(location.getLocationData());
        propertyData.displayRuleName = rule.getId();
        propertyData.markerVisibility = false;
        propertyData.iconId = BitmapCache.getInstance().computeHash(mImage);
        propertyData.locationType = locationType;

        if (location.getGeometry() != null) {
            propertyData.sortKey = Math.round(location.getGeometry().getArea());
        }

        if (locationType.equalsIgnoreCase("cluster")) {
            propertyData.hasMarkerFlag = true;
        }

        // We create the label for the cluster - if any
        if (rule.isLabelVisible() && rule.isLabelVisibleAt(zoom, floor)) {
            String label = rule.getLabel();

            if (label != null) {
                propertyData.label = MPConstants.NAME_PLACEHOLDER_PATTERN.matcher(label).replaceAll(Matcher.quoteReplacement(this.propertyData.name == null ? "" : this.propertyData.name));
                propertyData.label = MPConstants.ROOM_OR_EXTERNAL_ID_PATTERN.matcher(this.propertyData.label).replaceAll(Matcher.quoteReplacement(location.getExternalId() != null ? location.getExternalId() : ""));
            }
        }
    }
}
