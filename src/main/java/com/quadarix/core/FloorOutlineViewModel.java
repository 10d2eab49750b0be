/*
 * Builds the view model that draws a floor outline for a location. Geometry and anchor come from
 * the floor, the image and icon id from the location's marker, and stroke and fill from the
 * display rule. The icon is set but hidden, so only the polygon and an optional label show.
 */
package com.quadarix.core;

import android.graphics.Bitmap;
import android.util.Pair;

import java.util.regex.Matcher;

class FloorOutlineViewModel extends MPViewModel{

    FloorOutlineViewModel(MPLocation location, MPDisplayRule displayRule, String mSource, float zoom, int integerZoom, String type, MPFloor floor){
        this.mId = "FLOORBUILDINGOUTLINE";
        this.mSource = mSource;
        // The pair holds the marker bitmap first and its icon id second; both are used below.
        Pair<Bitmap, String> markerIconPair = location.getMarkerIconPair();
        this.mImage = markerIconPair.first;
        this.mAnchor = floor.getPosition();
        this.geometry = floor.getGeometry();

        // Property data starts from the location's own data, which also supplies the name used in
        // the label.
        propertyData = new MPViewPropertyData(location.getLocationData());
        propertyData.displayRuleName = displayRule.getId();

        // Opacity zero and marker visibility off hide the icon. Both polygon flags follow the
        // rule's polygon visibility, and the sort key is zero.
        propertyData.iconOpacity = 0;
        propertyData.markerVisibility = false;
        propertyData.iconId = markerIconPair.second;
        propertyData.locationType = type;
        propertyData.polygonVisibility = displayRule.isPolygonVisible();
        propertyData.hasPolygonFlag = displayRule.isPolygonVisible();
        propertyData.strokeColor = displayRule.getPolygonStrokeColor();
        propertyData.strokeOpacity = displayRule.getPolygonStrokeOpacity();
        propertyData.strokeWidth = displayRule.getPolygonStrokeWidth();
        propertyData.fillColor = displayRule.getPolygonFillColor();
        propertyData.fillOpacity = displayRule.getPolygonFillOpacity();
        propertyData.sortKey = 0;

        // A label is set here only when the rule shows labels and shows them at this zoom as well.
        if(displayRule.isLabelVisible() && displayRule.isLabelVisibleAt(zoom, integerZoom)) {
            String labelTemplate = displayRule.getLabel();
            if(labelTemplate != null) {
                // The name placeholder is replaced first, then the external id in that result. A
                // null value becomes empty, and $ and \ in a value are quoted, so they stay as
                // they are.
                propertyData.label = MPConstants.NAME_PLACEHOLDER_PATTERN.matcher(labelTemplate).replaceAll(Matcher.quoteReplacement(propertyData.name == null ? "" : propertyData.name));
                propertyData.label = MPConstants.ROOM_OR_EXTERNAL_ID_PATTERN.matcher(propertyData.label).replaceAll(Matcher.quoteReplacement(location.getExternalId() != null ? location.getExternalId() : ""));
            }
        }
    }

}
