/*
 * Builds the view-engine form of one location from the location and its display rule at a given
 * zoom level and floor index. The six-argument constructor copies the id, marker image, anchor and
 * geometry, then fills propertyData with marker, 2D model, polygon, icon and label settings. The
 * seven-argument constructor runs it first and then adds extrusion and wall geometry when the
 * solution enables them.
 */
package com.quadarix.core;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Pair;

import java.util.List;
import java.util.regex.Matcher;

/***
 * Represents a location to the view engine.
 */
public final class MPLocationViewModel
        extends MPViewModel {
    /**
     * Constant true, so the assertion check in the constructor never runs.
     */
    private static final boolean assertionsOff = true;

    /**
     * Constructor that also applies derived extrusion and wall geometries.
     */
    MPLocationViewModel(MPLocation location,
                        MPDisplayRule displayRule,
                        String source,
                        float zoomLevel,
                        int floorIndex,
                        boolean isSelected,
                        List<MPDerivedGeometry> derivedGeometry)
    {
        // Runs the base constructor first so propertyData exists before extrusion and wall fields
        // are written into it.
        this(location, displayRule, source, zoomLevel, floorIndex, isSelected);

        // -------------------  Extrusions & Walls
        if (!derivedGeometry.isEmpty()) {
            // Skips all derived geometry when there is no solution or neither 3D extrusions nor 3D
            // walls are enabled.
            if(QuadaRix.getSolution() != null && (QuadaRix.getSolution().is3DExtrusionsEnabled() ||
                    QuadaRix.getSolution().is3DWallsEnabled()))
            {

                // If several entries share a type, each visible one overwrites the previous, so
                // the last visible entry of each type wins.
                for (MPDerivedGeometry data : derivedGeometry) {

                    if (QuadaRix.getSolution().is3DExtrusionsEnabled()) {
                        if (data.type.equals("extrusion")) {
                            if (displayRule.isExtrusionVisible()) {
                                if (displayRule.isExtrusionVisibleAt(zoomLevel, floorIndex)) {
                                    propertyData.extrusionGeometry = data.geometry;
                                    propertyData.extrusionColor = displayRule.getExtrusionColor();
                                    propertyData.extrusionHeight = displayRule.getExtrusionHeight().floatValue();
                                    // An entry used as an extrusion skips the wall checks below.
                                    continue;
                                }
                            }
                        }
                    }

                    if (QuadaRix.getSolution().is3DWallsEnabled()) {
                        if (data.type.equals("wall")) {
                            if (displayRule.isWallVisible()) {
                                // The wall is applied only when the rule shows walls at all and
                                // also at this zoom level and floor.
                                if (displayRule.isWallVisibleAt(zoomLevel, floorIndex)) {
                                    propertyData.wallGeometry = data.geometry;
                                    propertyData.wallColor = displayRule.getWallColor();
                                    propertyData.wallHeight = displayRule.getWallHeight().floatValue();
                                }
                            }
                        }
                    }
                }
            }
        }
        // ------------------- Extrusions & Walls

    }



    /***
     * Constructor
     * For package use only.
     */
    MPLocationViewModel(MPLocation location, MPDisplayRule displayRule, String source, float zoomLevel, int floorIndex, boolean isSelected) {
        this.mId = location.getLocationId();

        this.mSource = source;

        // The pair holds the marker bitmap and the id string stored as iconId below.
        Pair<Bitmap, String> markerIcon = location.getMarkerIconPair();
        this.mImage = markerIcon.first;

        if (!assertionsOff && location.getLocationData() == null) throw new AssertionError();

        // A null location data throws here; without a stored anchor the location's point is used
        // instead.
        if (location.getLocationData().anchor != null)
            this.mAnchor = location.getLocationData().anchor;
        else
            this.mAnchor = location.getPoint();

        this.geometry = location.getGeometry();

        this.mIsSelected = isSelected;

        // Built from the location data first; every field set below overrides or adds to it.
        propertyData = new MPViewPropertyData(location.getLocationData());

        propertyData.displayRuleName = displayRule.getId();
        propertyData.markerVisibility = displayRule.isVisible();
        propertyData.iconId = markerIcon.second;

        // An empty resolved model path means the rule has no 2D model, so all model fields stay at
        // their defaults.
        boolean has2DModel = !displayRule.getResolvedModelPath().isEmpty();

        if (has2DModel) {
            propertyData.model2DVisibility = displayRule.isModel2DVisibleAt(zoomLevel, floorIndex);

            if (this.propertyData.model2DVisibility) {
                this.propertyData.has2DModelFlag = true;
                // Looks the model path up in the bitmap cache; the returned pair gives the image
                // and its id, and size fields are set only when the image is not null.
                Pair<Bitmap, String> m2dImg = BitmapCache.getInstance().getBitmapOrDefault(displayRule.getResolvedModelPath());
                this.mModel2DImage = m2dImg.first;
                propertyData.model2DImageId = m2dImg.second;
                if (this.mModel2DImage != null) {
                    propertyData.model2DWidthMeters = displayRule.getModel2DWidthMeters();
                    propertyData.model2DHeightMeters = displayRule.getModel2DHeightMeters();
                    propertyData.model2DBearing = displayRule.getModel2DBearing();
                    double scaleMarkersToFillScreen = 0.019d;
                    // Scale grows with model height and shrinks with image height and the cosine
                    // of latitude. Example: height 2 m, latitude 0, image 100 px tall, density 2
                    // gives 2 / (1 × 0.019 × 100) × 2 ≈ 2.105; at latitude 60 the cosine is 0.5,
                    // so the scale doubles.
                    propertyData.model2DScale = ((displayRule.getModel2DHeightMeters()) / ((Math.cos(Math.toRadians(mAnchor.getLat())) * scaleMarkersToFillScreen) * mModel2DImage.getHeight())) * Resources.getSystem().getDisplayMetrics().density;
                }
            }
        }

        propertyData.polygonVisibility = displayRule.isPolygonVisibleAt(zoomLevel, floorIndex);

        propertyData.hasPolygonFlag = displayRule.isPolygonVisible();
        // False only when both icon and label are hidden; otherwise true.
        propertyData.hasMarkerFlag = !displayRule.isIconVisible().booleanValue() && !displayRule.isLabelVisible().booleanValue() ? false : true;
        propertyData.strokeColor = displayRule.getPolygonStrokeColor();
        propertyData.strokeOpacity = displayRule.getPolygonStrokeOpacity().floatValue();
        propertyData.strokeWidth = displayRule.getPolygonStrokeWidth().floatValue();
        propertyData.fillColor = displayRule.getPolygonFillColor();
        propertyData.fillOpacity = displayRule.getPolygonFillOpacity().floatValue();
        propertyData.labelMaxWidth = displayRule.getLabelMaxWidth();

        if (location.getGeometry() != null) {
            // Larger areas get larger sort keys; locations without geometry keep the default.
            propertyData.sortKey = Math.round(location.getGeometry().getArea());
        }

        // Hides the icon when the rule never shows it, or when it is hidden at this zoom level and
        // floor and the location is not selected.
        if (!displayRule.isIconVisible() || (!displayRule.isIconVisibleAt(zoomLevel, floorIndex) && !isSelected))
            propertyData.iconOpacity = 0d;

        // A location that is itself marked selected never gets the marker flag, whatever the rule
        // says.
        if (location.isSelected)
            propertyData.hasMarkerFlag = false;


        if (displayRule.isLabelVisible() && displayRule.isLabelVisibleAt(zoomLevel, floorIndex)) {
            String label = displayRule.getLabel();

            if (label != null) {
                // quoteReplacement keeps any $ or backslash in the name literal; a null name or
                // external id replaces its placeholder with an empty string.
                propertyData.label = MPConstants.NAME_PLACEHOLDER_PATTERN.matcher(label).replaceAll(Matcher.quoteReplacement(propertyData.name != null ? propertyData.name : ""));
                propertyData.label = MPConstants.ROOM_OR_EXTERNAL_ID_PATTERN.matcher(propertyData.label).replaceAll(Matcher.quoteReplacement(location.getExternalId() != null ? location.getExternalId() : ""));
                // Left anchor when an icon can appear beside the label, center when the label
                // stands alone.
                if (displayRule.isIconVisibleAt(zoomLevel, floorIndex) || propertyData.iconOpacity != 0d) {
                    propertyData.labelAnchor = "left";
                } else {
                    propertyData.labelAnchor = "center";
                }
                if (displayRule.getLabelMaxWidth() != null) {
                    // Wrapping happens only when the rule sets a maximum label width; otherwise
                    // formattedLabel is not set.
                    propertyData.formattedLabel = TextWrapper.wrapText(propertyData.label, MPViewModel.sLabelTextSize, propertyData.labelMaxWidth);
                }
            }
        }
    }
}
