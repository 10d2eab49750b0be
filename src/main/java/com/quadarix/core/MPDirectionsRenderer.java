/*
 * Draws one leg of a route at a time on the map and moves the camera to it. The current route and
 * leg index are kept in a RouteLegSelection. setRoute, nextLeg, previousLeg, selectLegIndex and
 * taps on the route markers each replace that selection, post a floor switch to the UI thread and
 * schedule an asynchronous draw. drawLeg runs off the UI thread and builds a start marker and an
 * optional end marker. The end marker comes either from the next leg's level-change action or from
 * a nearby location looked up on the location thread. drawLeg then posts the polyline, markers and
 * camera move to the UI thread. Floor updates from the map control also schedule a draw, but
 * without a camera move, and the draw clears the route whenever the shown floor is not the
 * selected leg's end floor.
 */
package com.quadarix.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.quadarix.core.models.MPLatLng;
import com.quadarix.core.models.MPLatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Renders {MPRoute} models positioning the camera and placing the
 * markers according to the user defined settings.
 */
@SuppressWarnings("unused")
public final class MPDirectionsRenderer {

    /**
     * Tags are written into the marker view models' property data. onRouteMarkerClicked maps the
     * start tag to previousLeg and the end tag to nextLeg.
     */
    public static final String ROUTE_START_TAG = "START_MARKER";
    public static final String ROUTE_END_TAG = "END_MARKER";

    /**
     * Parallel to actionIconResIds: the name at index j selects the icon at index j, and both
     * lookup loops index this array by actionIconResIds.length, so both arrays must keep the same
     * length and order. "steps" pairs with the stairs icon.
     */
    public static final String[] ACTION_NAMES = {"elevator", "escalator", "steps", "travelator", "ramp", "wheelchairlift", "wheelchairramp", "ladder"};
    private final int[] actionIconResIds = {
            R.drawable.misdk_level_elevator,
            R.drawable.misdk_level_escalator,
            R.drawable.misdk_level_stairs,
            R.drawable.misdk_level_travelator,
            R.drawable.misdk_level_ramp,
            R.drawable.misdk_level_wheelchairlift,
            R.drawable.misdk_level_wheelchairramp,
            R.drawable.misdk_level_ladder
    };

    private final MapControl mapControl;
    private final Context context;
    /**
     * Format with two positional arguments: the current leg's end floor name and the next leg's
     * end floor name.
     */
    private final String legLabelFormat;
    private final String nextLabel;
    private final Bitmap stepBitmap;
    private final MPIRouteRenderer routeRenderer;
    /**
     * Volatile because public methods replace it while drawLeg reads it on a background thread.
     */
    private volatile RouteLegSelection legSelection;
    private OnLegSelectedListener legSelectedListener;
    private int polylineColor;
    private int polylineBackgroundColor;
    /**
     * Follows contextualInfoSettings: it is true exactly when the last settings passed in were
     * non-null.
     */
    private boolean contextualInfoEnabled = false;
    private MPContextualInfoSettings contextualInfoSettings;

    // Presentation settings.
    private int polylineAnimationDuration = 6000;
    private boolean polylineAnimated = true;
    private boolean markersAnimated = true;

    private MPCameraViewFitMode cameraViewFitMode = MPCameraViewFitMode.FIRST_STEP_ALIGNED;
    private float cameraViewTilt = 0;
    private int cameraAnimationDuration = 1000;
    private boolean cameraAnimated = true;
    private MPDirectionsLabel label;

    /**
     * Creates a new MPDirectionsRender object.
     *
     * @param mapControl A valid map control object.
     */
    public MPDirectionsRenderer(MapControl mapControl) {
        this.mapControl = mapControl;
        context = mapControl.getActivity();
        // If the level string were "Level", formatting with "1" and "2" gives "Level 1 -> Level
        // 2".
        legLabelFormat = context.getString(R.string.misdk_level) + " %1$s -> " +
                context.getString(R.string.misdk_level) + " %2$s";
        nextLabel = context.getString(R.string.misdk_next);

        polylineColor = ContextCompat.getColor(context, R.color.misdk_directionsLegColor);
        polylineBackgroundColor = ContextCompat.getColor(context, R.color.misdk_directionsBackgroundLegColor);

        // Every floor change schedules a redraw without a camera move. drawLeg then either draws
        // the selected leg or clears it, depending on whether the new floor is that leg's end
        // floor.
        mapControl.addOnFloorUpdateListener((MPBuilding building, int zIndex) -> {
            onFloorUpdate(building, zIndex);
        });

        // A 20 dp square step icon, used as the start marker of every leg.
        stepBitmap = BitmapUtils.createBitmapFromResource(R.drawable.misdk_step, 0, DisplayScale.toDensityPixels(20), DisplayScale.toDensityPixels(20), false, true);
        label = new MPDirectionsLabel.Builder().build();

        // Without a map provider, routeRenderer stays null and every drawing and clearing call is
        // skipped. Leg selection and listener callbacks still work.
        if (mapControl.getMapProvider() != null) {
            routeRenderer = mapControl.getMapProvider().getRouteRenderer();
            routeRenderer.setOnRouteMarkerClickedListener((String id) -> {
                onRouteMarkerClicked(id);
            });
        } else {
            routeRenderer = null;
        }
    }

    private void onFloorUpdate(MPBuilding building, int zIndex) {
        scheduleLegDraw(zIndex, false);
    }

    /**
     * This and the next three handlers all select the end floor of the current selection. They
     * read legSelection when the UI thread runs them, not when they are posted, so they use
     * whatever selection is newest at that moment.
     */
    private void onPreviousLegFloor() {
        mapControl.selectFloor(legSelection.getFloorIndex());
    }

    private void onSelectLegFloor() {
        mapControl.selectFloor(legSelection.getFloorIndex());
    }

    private void onNextLegFloor() {
        mapControl.selectFloor(legSelection.getFloorIndex());
    }

    private void onRouteSetFloor() {
        mapControl.selectFloor(legSelection.getFloorIndex());
    }

    /**
     * Clears the current route on the map.
     */
    public void clear() {
        // Hiding the selection makes any pending or later drawLeg clear instead of draw. Any later
        // leg change builds a new selection, which starts visible, so the route is shown again.
        if (legSelection != null) {
            legSelection.setVisible(false);
        }
        if (routeRenderer != null) {
            ThreadManager.postUi(routeRenderer::clear);
        }
    }

    public int getSelectedLegFloorIndex() {
        if (legSelection != null)
            return legSelection.getFloorIndex();
        // Integer.MAX_VALUE is the sentinel returned when no route has been set.
        return Integer.MAX_VALUE;
    }

    /**
     * Moves directions view to the next route leg.
     */
    public void nextLeg() {
        if (legSelection != null) {
            MPRoute route = legSelection.getRoute();
            // Clamped at the last leg: with 3 legs and index 2, min(3, 2) keeps 2. The leg is
            // still redrawn and the listener is still notified.
            legSelection = new RouteLegSelection(route, Math.min(legSelection.getLegIndex() + 1, route.getLegs().size() - 1));
            ThreadManager.postUi(() -> onNextLegFloor());
            // The floor switch on the UI thread and this background draw are not ordered against
            // each other. If the draw runs while another floor is still shown, it clears the
            // route, and the floor update that follows schedules the draw again.
            scheduleLegDraw(legSelection.getFloorIndex(), true);

            if (legSelectedListener != null) {
                legSelectedListener.onLegSelected(legSelection.getLegIndex());
            }
        }
    }

    /**
     * Moves directions view to the previous route leg.
     */
    public void previousLeg() {
        if (legSelection != null) {
            // Clamped at 0, so calling this on the first leg redraws leg 0 again.
            legSelection = new RouteLegSelection(legSelection.getRoute(), Math.max(legSelection.getLegIndex() - 1, 0));
            ThreadManager.postUi(() -> onPreviousLegFloor());
            scheduleLegDraw(legSelection.getFloorIndex(), true);

            if (legSelectedListener != null) {
                legSelectedListener.onLegSelected(legSelection.getLegIndex());
            }
        }
    }

    /**
     * Move the directions view to the next or previous leg.
     *
     * @param legIndex The leg to be selected.
     * @throws IllegalStateException
     */
    public void selectLegIndex(int legIndex) throws IllegalStateException {
        // Needs a prior setRoute, because the route is read from the current selection. An
        // out-of-range index is handled by the RouteLegSelection constructor, which throws in
        // developer mode and otherwise clamps.
        legSelection = new RouteLegSelection(this.legSelection.getRoute(), legIndex);

        ThreadManager.postUi(() -> onSelectLegFloor());
        scheduleLegDraw(legSelection.getFloorIndex(), true);
        if (legSelectedListener != null) {
            legSelectedListener.onLegSelected(legSelection.getLegIndex());
        }
    }

    /**
     * Enables the polyline animations.
     *
     * @param animPolyline        A boolean value indicating if the
     *                            polyline is animated.
     * @param animateMarkers      A boolean value indicating if the
     *                            markers placed are animated.
     * @param polylineAnimDuration The duration of a single polyline segment animation.
     */
    public void setAnimatedPolyline(boolean animPolyline, boolean animateMarkers, int polylineAnimDuration) {
        this.polylineAnimated = animPolyline;
        this.markersAnimated = animateMarkers;
        this.polylineAnimationDuration = polylineAnimDuration;
    }

    /**
     * Sets the camera animation duration.
     *
     * @param duration The time in milliseconds it takes for the camera
     *                 animation to finish.
     */
    public void setCameraAnimationDuration(int duration) {
        // A zero or negative duration turns off camera animation, and the duration is still
        // stored.
        cameraAnimated = duration > 0;
        cameraAnimationDuration = duration;
    }

    /**
     * Sets the route view mode.
     *
     * @param fit The desired mode.
     */
    public void setCameraViewFitMode(MPCameraViewFitMode fit) {
        cameraViewFitMode = fit;
    }

    /**
     * Sets the camera tilt.
     *
     * @param tilt The desired tilt.
     */
    public void setCameraViewTilt(float tilt) {
        cameraViewTilt = tilt;
    }

    /**
     * Defines the information displayed on the directions markers.
     *
     * @param label The custom directions label object.
     */
    public void setLabel(MPDirectionsLabel label) {
        this.label = label;
    }

    /**
     * Defines a listener that is called on route leg selection.
     *
     * @param legSelectedListener The listener object.
     */
    public void setOnLegSelectedListener(OnLegSelectedListener legSelectedListener) {
        this.legSelectedListener = legSelectedListener;
    }

    /**
     * Defines the color settings used when drawing the
     * route polyline.
     *
     * @param modulationColor The color used for drawing the route polyline.
     * @param outlineColor    The color used for drawing the route polyline outline.
     */
    public void setPolylineColors(int modulationColor, int outlineColor) {
        this.polylineColor = modulationColor;
        this.polylineBackgroundColor = outlineColor;
    }

    /**
     * Sets a route to be drawn onto the map.
     *
     * @param route A MPRoute object.
     * @throws IllegalStateException
     */
    public void setRoute(MPRoute route) throws IllegalStateException {
        // Starts at leg 0. A null route makes the constructor throw before the assignment, so the
        // previous selection is left in place. No leg-selected callback is sent here.
        legSelection = new RouteLegSelection(route, 0);

        ThreadManager.postUi(() -> onRouteSetFloor());
        scheduleLegDraw(legSelection.getFloorIndex(), true);
    }

    /**
     * Specifies that the contents of nearby locations should be used when adding information to the MPDirectins markers on each leg.
     *
     * @param mpContextualInfoSettings The settings for the contextual information markers.
     */
    public void useContentOfNearbyLocations(MPContextualInfoSettings mpContextualInfoSettings) {
        this.contextualInfoSettings = mpContextualInfoSettings;
        // Passing null switches drawLeg back to the action-icon end markers.
        contextualInfoEnabled = mpContextualInfoSettings != null;
    }

    private void onRouteMarkerClicked(String id) {
        // Ids other than the two route tags are ignored.
        switch (id) {
            case ROUTE_START_TAG:
                previousLeg();
                break;
            case ROUTE_END_TAG:
                nextLeg();
                break;
            default:
                break;
        }
    }

    private void scheduleLegDraw(int floorIndex, boolean animate) {
        // The floor index is captured now. drawLeg compares it against the selection at run time,
        // so a draw scheduled for an outdated floor clears the route instead.
        ThreadManager.executeAsync(() -> drawLeg(floorIndex, animate));
    }

    private void drawLeg(int floorIndex, boolean animate) {
        // Reads the volatile field once, so the whole pass uses one selection even if another
        // thread replaces it meanwhile.
        RouteLegSelection selection = legSelection;
        if (selection == null || !selection.isVisible() || floorIndex != selection.getFloorIndex()) {
            if (routeRenderer != null) {
                ThreadManager.postUi(routeRenderer::clear);
            }
            return;
        }

        MPRouteLeg leg = selection.getRoute().getLegs().get(selection.getLegIndex());
        MPLatLng start = leg.getStartLocation().getLatLng();
        MPViewModel startViewModel = new ImageViewModel(new MPPoint(start), stepBitmap);
        startViewModel.propertyData.markerTag = ROUTE_START_TAG;

        MPLatLng end = leg.getEndLocation().getLatLng();

        // A one-element array lets the location-thread lambda hand its result back to this thread.
        MPViewModel[] endViewModel = {null};

        if (contextualInfoEnabled) {
            // Blocks this background thread until resolveContextualModel counts down, so
            // endViewModel is filled before it is read.
            CountDownLatch latch = new CountDownLatch(1);
            ThreadManager.postLocation(() -> resolveContextualModel(selection, endViewModel, latch));

            try {
                latch.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else if (selection.getLegIndex() != (selection.getRoute().getLegs().size() - 1)) {
            MPRouteLeg nextLeg = selection.getRoute().getLegs().get(selection.getLegIndex() + 1);
            // The action is the highway value of the next leg's first step, matched
            // case-insensitively against ACTION_NAMES.
            String action = nextLeg.getSteps().get(0).getHighway();

            // Find an icon to match the action required in next leg
            for (int j = 0; j < actionIconResIds.length; j++) {
                if (action.equalsIgnoreCase(ACTION_NAMES[j])) {
                    endViewModel[0] = createLabeledMarker(loadIconBitmap(actionIconResIds[j]), new MPPoint(end),
                            formatLegLabel(leg.getEndFloorName(),  nextLeg.getEndFloorName()));
                    break;
                }
            }

            // When no action name matches, the label's "general" icon is used if it has one,
            // otherwise the step drawable. In both cases the text is the localized "next" string.
            if (endViewModel[0] == null) {
                if (label.hasIcon("general")) {
                    endViewModel[0] = createLabeledMarker(label.getIcon("general"), new MPPoint(end), nextLabel);
                } else {
                    endViewModel[0] = createLabeledMarker(loadIconBitmap(R.drawable.misdk_step), new MPPoint(end), nextLabel);
                }
            }
        }

        MPViewModel endModel = endViewModel[0];
        if (endModel != null) {
            endModel.propertyData.markerTag = ROUTE_END_TAG;
        }

        // Map objects are only touched on the UI thread. start and end are built here and handed
        // over complete.
        ThreadManager.postUi(() -> drawRouteLeg(leg, startViewModel, endModel, animate));
    }

    /**
     * Runs on the location thread and always finishes by counting down the latch. The selection is
     * the one drawLeg read, and the settings are read once, so one pass uses a single selection
     * and settings.
     */
    private void resolveContextualModel(RouteLegSelection selection, MPViewModel[] outModel, final CountDownLatch latch) {
        MPContextualInfoSettings settings = contextualInfoSettings;

        // The query and the bounds below are both centred on the selected leg's end point.
        final MPQuery query = new MPQuery.Builder().setNear(selection.getLeg().getEndPoint()).build();

        MPPoint p = selection.getLeg().getEndPoint();

        ArrayList<MPLatLng> boundsPoints = new ArrayList<>();
        // Points at maxDistance to the north, east, south and west span a box around the end
        // point. Its corners lie farther than maxDistance, which is why the nearest result is
        // checked against the distance again below.
        boundsPoints.add(GeoUtils.destinationPoint(p.getLatLng(), settings.getMaxDistance(), 0));
        boundsPoints.add(GeoUtils.destinationPoint(p.getLatLng(), settings.getMaxDistance(), 90));
        boundsPoints.add(GeoUtils.destinationPoint(p.getLatLng(), settings.getMaxDistance(), 180));
        boundsPoints.add(GeoUtils.destinationPoint(p.getLatLng(), settings.getMaxDistance(), 270));
        MPLatLngBounds.Builder bb = new MPLatLngBounds.Builder();
        for (MPLatLng b : boundsPoints) {
            bb.include(b);
        }

        MPMapExtend bounds = new MPMapExtend(bb.build());

        // Limits results to the configured types and categories, the end point's floor, and the
        // box.
        final MPFilter filter = new MPFilter.Builder().setTypes(settings.getTypes())
                .setCategories(settings.getCategories())
                .setFloorIndex(selection.getLeg().getEndPoint().getFloorIndex())
                .setMapExtend(bounds)
                .build();

        // A synchronous query, which is why this method runs on the location thread while drawLeg
        // waits.
        List<MPLocation> locations = QuadaRix.getInstance().getLocationService().queryLocations(query, filter);
        String action = null;
        String legLabel = null;
        String floorLabel = null;
        int iconRes = -1;

        // On the last leg there is no next leg, so action stays null and floorLabel stays null.
        if (selection.getNextLeg() != null) {
            action = selection.getNextLeg().getSteps().get(0).getHighway();
        }

        //If there is an action in the step set the label and find the icon
        if (action != null) {
            for (int i = 0; i < actionIconResIds.length; i++) {
                if (action.equalsIgnoreCase(ACTION_NAMES[i])) {
                    legLabel = formatLegLabel(selection.getLeg().getEndFloorName(), selection.getNextLeg().getEndFloorName());
                    floorLabel = selection.getLeg().getEndFloorName();
                    iconRes = actionIconResIds[i];
                    break;
                }
            }
        }

        if (!locations.isEmpty()) {
            // Sorts the returned list in place, nearest first.
            List<MPLocation> sorted = sortByDistance(locations, p);
            MPLocation nearest = sorted.get(0);
            Bitmap icon = nearest.getMarkerBitmap();
            // The nearest location is used only if it is strictly closer than maxDistance and has
            // a marker bitmap. Otherwise the action fallback below applies.
            if (nearest.getPoint().distanceTo(new MPPoint(p)) < settings.getMaxDistance() && icon != null) {

                // ICON uses the location's bitmap with the level-change or "next" text. NAME uses
                // the action icon, or the step icon, with the location's name. ICON_NAME uses both
                // the location's bitmap and its name.
                switch (settings.getContextualInfoScope()) {
                    case ICON:
                        outModel[0] = floorLabel != null ?
                                createLabeledMarker(icon, new MPPoint(p.getLatLng()), legLabel) :
                                createLabeledMarker(icon, new MPPoint(p.getLatLng()), nextLabel);
                        latch.countDown();
                        return;
                    case NAME:
                        outModel[0] = floorLabel != null ?
                                createLabeledMarker(loadIconBitmap(iconRes), new MPPoint(p.getLatLng()), nearest.getName()) :
                                createLabeledMarker(loadIconBitmap(R.drawable.misdk_step), new MPPoint(p.getLatLng()), nearest.getName());
                        latch.countDown();
                        return;
                    case ICON_NAME:
                        outModel[0] = createLabeledMarker(icon, new MPPoint(p.getLatLng()), nearest.getName());
                        latch.countDown();
                        return;
                }
            }
        }

        // Fallback: only a leg followed by a known action gets an end marker here. Otherwise
        // outModel stays null and the leg is drawn without one.
        if (floorLabel != null) {
            outModel[0] = createLabeledMarker(loadIconBitmap(iconRes), new MPPoint(p.getLatLng()), legLabel);
        }
        latch.countDown();
    }

    private void drawRouteLeg(MPRouteLeg leg, MPViewModel start, MPViewModel end, boolean shouldMoveCamera) {
        if (routeRenderer != null) {
            routeRenderer.apply(leg.getPoints(), polylineBackgroundColor,
                    polylineColor, 8, 5,
                    polylineAnimated,
                    markersAnimated, polylineAnimationDuration,
                    start, end);
            // The camera moves only for leg-selection changes, not for floor updates. The map's
            // current padding is passed so the leg is fitted inside the unpadded area.
            if (shouldMoveCamera) {
                MapPaddingEvent pad = mapControl.getPaddingController().getPadding();
                routeRenderer.moveCamera(leg.getPoints(), cameraAnimated, cameraAnimationDuration,
                        cameraViewTilt, cameraViewFitMode, pad.getLeft(), pad.getTop(), pad.getRight(), pad.getBottom());
            }
        }
    }

    private String formatLegLabel(String floorLabel, String nextFloorLabel) {
        // Fills legLabelFormat: for end floors "1" and "2" it gives the "… 1 -> … 2" text.
        return String.format(this.legLabelFormat, floorLabel, nextFloorLabel);
    }

    /**
     * Builds a pill-shaped bitmap: the icon on the left, scaled to a 21 dp square, then the text,
     * then a round right end. Example at density 2 with 60 px of text: the icon is 42 px and the
     * width is 42 + 60 + 21 = 123. The rectangle runs from x 21 to x 102, and a circle of radius
     * 21 centred at x 102 rounds the end. The text starts at x 52.5.
     */
    private MPViewModel createLabeledMarker(Bitmap icon, MPPoint position, String label) {
        int textSize = DisplayScale.toDensityPixels(11);
        int imgHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 21, context.getResources().getDisplayMetrics());
        int imgWidth = imgHeight;
        icon = Bitmap.createScaledBitmap(icon, imgWidth, imgHeight, false);

        TextPaint text = new TextPaint();
        text.setTextSize(textSize);
        text.setColor(this.label.getTextColor());
        int textWidth = (int) text.measureText(label);
        float textHeight = icon.getHeight();
        float totalWidth = icon.getWidth() + textWidth + (textHeight / 2);

        Paint pill = new Paint();
        pill.setColor(this.label.getBackgroundColor());
        
        Bitmap bmp = Bitmap.createBitmap((int) totalWidth, (int) textHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        // The pill starts at the icon's horizontal centre, so the icon, drawn after it, covers its
        // left edge.
        canvas.drawRect(icon.getWidth() / 2.0f, 0.0f, totalWidth - textHeight / 2, textHeight, pill);
        canvas.drawCircle(totalWidth - (textHeight / 2), textHeight / 2, textHeight / 2, pill);
        canvas.drawBitmap(icon, 0, 0, new Paint());
        // The baseline is set halfway between the bitmap height and the rounded text size minus
        // its descent, which centres the text vertically.
        canvas.drawText(label, icon.getWidth() + (textHeight / 4), (textHeight + Math.round((float) textSize - text.descent())) / 2, text);
        return new ImageViewModel(position, bmp);
    }

    /**
     * Rasterizes a drawable at its intrinsic size. It returns null only when getDrawable returns
     * null.
     */
    private Bitmap loadIconBitmap(int iconRes) {
        Bitmap icon = null;

        Drawable iconDrawable = ContextCompat.getDrawable(context, iconRes);
        if (iconDrawable != null) {
            // mutate() gives this drawable its own state, so setBounds here does not change other
            // users of the same resource.
            iconDrawable = iconDrawable.mutate();
            icon = Bitmap.createBitmap(iconDrawable.getIntrinsicWidth(),
                    iconDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(icon);

            iconDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            iconDrawable.draw(canvas);
        }

        return icon;
    }

    private List<MPLocation> sortByDistance(List<MPLocation> list, final MPPoint origin) {
        // Sorts the given list in place and returns that same list.
        Collections.sort(list, ((MPLocation t, MPLocation t1) -> {
            return compareDistance(origin, t, t1);
        }));

        return list;
    }

    /**
     * Orders locations by ascending distance of their point from origin.
     */
    private static int compareDistance(MPPoint origin, MPLocation t, MPLocation t1) {
        double dist1 = t.getPoint().distanceTo(origin);
        double dist2 = t1.getPoint().distanceTo(origin);
        return Double.compare(dist1, dist2);
    }

    /**
     * Holds a route and a valid leg index that never change. Only the visibility flag can change,
     * and clear is what sets it.
     */
    private static final class RouteLegSelection {
        private final MPRoute route;
        private final int legIndex;
        private boolean visible = true;

        /**
         * A null route always throws. An out-of-range index throws only in developer mode.
         * Otherwise it is logged and clamped: negative becomes 0, and too large becomes the last
         * leg, so with 3 legs index 5 becomes 2.
         */
        RouteLegSelection(MPRoute route, int legIndex) throws IllegalStateException {
            if (route == null) {
                this.route = null;
                throw new IllegalStateException("Invalid route selection! Route is null!");
            }

            boolean isValidLegIndex = isValidLegIndex(route, legIndex);

            if (!isValidLegIndex) {
                // Throw exception when in dev-mode.
                if (MPDebugLog.isDeveloperMode()) {
                    throw new IllegalStateException("Invalid route selection! Selected leg index is out of bounds!");
                }
                MPDebugLog.LogE("MPDirectionsRenderer", "Invalid route selection! Selected leg index is out of bounds!");

                if (legIndex < 0) {
                    this.legIndex = 0;
                } else {
                    this.legIndex = route.getLegs().size() - 1;
                }
                this.route = route;
            } else {
                this.route = route;
                this.legIndex = legIndex;
            }
        }

        boolean isVisible() {
            return visible;
        }

        MPRoute getRoute() {
            return route;
        }

        int getFloorIndex() {
            // The floor is the z index of the leg's end location, cast to int. The floor handlers
            // and the floor match in drawLeg both use it.
            return (int) route.getLegs().get(legIndex).getEndLocation().getZIndex();
        }

        int getLegIndex() {
            return legIndex;
        }

        /**
         * Returns the leg this selection refers to.
         *
         * @return The selected leg.
         */
        MPRouteLeg getLeg() {
            return route.getLegs().get(legIndex);
        }

        /**
         * Returns the leg that is next to the leg this selection refers to.
         *
         * @return The following leg or null if the current leg is last.
         */
        MPRouteLeg getNextLeg() {
            if (route.getLegs().size() > legIndex + 1) {
                return route.getLegs().get(legIndex + 1);
            }
            return null;
        }

        void setVisible(boolean visible) {
            this.visible = visible;
        }

        /**
         * Two selections are equal when they refer to the same route object and the same leg
         * index. Visibility is ignored.
         */
        @Override
        public boolean equals(Object other) {
            if (other instanceof RouteLegSelection) {
                RouteLegSelection rhs = (RouteLegSelection) other;
                return route == rhs.route && legIndex == rhs.legIndex;
            }
            return false;
        }

        private boolean isValidLegIndex(MPRoute route, int selectedLegIndex) {
            // Valid exactly when 0 ≤ index ≤ legs.size() − 1.
            return !(route.getLegs().size() - 1 < selectedLegIndex || selectedLegIndex < 0);
        }
    }
}
