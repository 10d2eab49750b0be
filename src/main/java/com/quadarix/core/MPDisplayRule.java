package com.quadarix.core;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Pair;

import com.quadarix.core.errors.MIError;

import java.lang.ref.WeakReference;
import java.util.Objects;

/**
 * The MPDisplayRule class holds the properties which decide how a position
 * object should be represented on the map.
 *
 * <p>Each property is looked up in the overridden values first, then in the
 * base rule and finally in the parent rule, if one is set.
 */

@SuppressWarnings("unused")
public class MPDisplayRule implements IDisplayRule {

    /**
     * Holds one icon source. Each constructor fills exactly one of url, bitmap, drawable or
     * resourceId, and tintColor is set only together with a drawable or resource id. updateIcon
     * checks the fields in the order bitmap, url, resourceId, drawable, and uses the first one
     * that is non-null.
     */
    static class IconSource {
        String url; Bitmap bitmap; Drawable drawable; Integer resourceId; Integer tintColor;
        IconSource(String url)                            { this.url = url; }
        IconSource(Bitmap bitmap)                         { this.bitmap = bitmap; }
        IconSource(Drawable drawable, int tintColor)      { this.drawable = drawable; this.tintColor = tintColor; }
        IconSource(int resourceId, int tintColor)         { this.resourceId = resourceId; this.tintColor = tintColor; }
    }

    /**
     * A single method reference is kept so that every icon request, whatever its source, reports
     * back to onIconResolved on this instance.
     */
    private final ImageCallback iconCallback = this::onIconResolved;
    /**
     * The lock is static, so it is shared by every MPDisplayRule. Icon requests and icon
     * resolutions on all rules are serialized through it, not just those of this instance.
     */
    private static final Object lock = new Object();
    /**
     * Only one waiting listener is kept. A second getIconAsync call made before the icon resolves
     * replaces the first, and the first is never called.
     */
    private OnResultAndDataReadyListener<Bitmap> pendingIconListener;

    private IconSource iconSource;
    private String     ruleId;

    private MPImmutableDisplayRule baseRule = new MPImmutableDisplayRule();
    private MPImmutableDisplayRule overrideRule = new MPImmutableDisplayRule();

    private WeakReference<MPDisplayRule> parentRef;
    /**
     * An empty string means no icon has resolved yet. getIconAsync relies on this to decide
     * whether to park the listener.
     */
    private String                       resolvedIconPath  = "";
    /**
     * An empty string means this rule has no resolved model of its own, and getResolvedModelPath
     * then asks the parent.
     */
    private String                       resolvedModelPath = "";

    /**
     * Constructor
     *
     * @param id           The id of the rule
     */
    public MPDisplayRule(String id) {
        this(id, null, null);
    }

    /**
     * Constructor
     *
     * @param id           The id of the rule
     * @param parentRef    Weak reference to the parent rule
     */
    public MPDisplayRule(String id, WeakReference<MPDisplayRule> parentRef) {
        this(id, parentRef, null);
    }

    /**
     * Constructor
     *
     * @param id           The id of the rule
     * @param options      MPDisplayRuleOptions provided by the integrator
     */
    public MPDisplayRule(String id, MPDisplayRuleOptions options) {
        this(id, null, options);
    }

    /**
     * Constructor
     *
     * @param id           The id of the rule
     * @param parentRef    Weak reference to the parent rule
     * @param options      MPDisplayRuleOptions provided by the integrator
     */
    public MPDisplayRule(String id, WeakReference<MPDisplayRule> parentRef, MPDisplayRuleOptions options) {

        // The parent is assigned before the options are applied, because applyOptions validates
        // and validation looks at parent values. With no parent set, validation always passes, so
        // the options cannot throw here.
        this.ruleId = id;
        this.parentRef = parentRef;
        if (options != null) {
            // Options run before the icon fallback so that an icon given in the options wins over
            // the URL from the rules.
            this.applyOptions(options);
        }
        // This is only reached when no options icon was given. The URL may be null, and then the
        // IconSource has every field null and updateIcon requests nothing.
        if (iconSource == null) {
            iconSource = new IconSource(getIconUrl());
            updateIcon();
        }
        // The model is loaded after the options so that model, width and height overrides from the
        // options are used.
        loadModel2D();
    }

    /**
     * The parent is held weakly. Once it has been collected, every getter stops inheriting from
     * it, and isValid returns true.
     */
    private boolean hasParent() {
        return parentRef != null && parentRef.get() != null;
    }

    /**
     * This throws IllegalArgumentException. Callers have already stored the new value, so the
     * invalid value remains in overrideRule after the throw.
     */
    private void validateOrThrow() {
        if (!this.isValid()) {
            throw new IllegalArgumentException(
                    LogMessageBuilder.start("Validation failed for display rule ")
                            .append(this.getId()).toString());
        }
    }

    /**
     * Changing the parent does not revalidate the rule and does not reload the icon or the model.
     * Values that were already resolved stay as they are.
     */
    void setParentRef(WeakReference<MPDisplayRule> parentRef) {
        this.parentRef = parentRef;
    }

    WeakReference<MPDisplayRule> getParentRef() {
        return parentRef;
    }

    /**
     * Starts an asynchronous icon request for the current source. The result arrives in
     * onIconResolved. When no icon size is set, bitmaps, resources and drawables use their own
     * sizes, while URLs use the app-wide default size.
     */
    private void updateIcon()  {
        synchronized (lock) {
            if (!Objects.isNull(iconSource)) {
                if (iconSource.bitmap != null) {
                    assert iconSource.bitmap != null;
                    // getIconWidthPx and getIconHeightPx need a non-null icon size, so every sized
                    // branch checks it first.
                    if (!Objects.isNull(getIconSize())) {
                        BitmapCache.getInstance().getScaledBitmapAsync(iconSource.bitmap, getIconWidthPx(), getIconHeightPx(), iconCallback);
                    } else {
                        BitmapCache.getInstance().getCachedBitmapAsync(iconSource.bitmap, iconCallback);
                    }
                } else if (iconSource.url != null) {
                    assert iconSource.url != null;
                    if (!Objects.isNull(getIconSize())) {
                        BitmapCache.getInstance().fetchImage(iconSource.url, getIconWidthPx(), getIconHeightPx(), 1, iconCallback);
                    } else {
                        // The default size is in dp and is converted to pixels, just like a
                        // rule-specific size.
                        MPIconSize defaultSize = UiConstants.defaultIconSize;
                        BitmapCache.getInstance().fetchImage(iconSource.url, DisplayScale.toDensityPixels(defaultSize.getWidth()), DisplayScale.toDensityPixels(defaultSize.getHeight()), 1, iconCallback);
                    }
                } else if (iconSource.resourceId != null) {
                    assert iconSource.resourceId != null;
                    assert iconSource.tintColor != null;
                    if (!Objects.isNull(getIconSize())) {
                        BitmapCache.getInstance().getRectBitmapAsync(iconSource.resourceId, iconSource.tintColor, getIconWidthPx(), getIconHeightPx(), iconCallback);
                    } else {
                        BitmapCache.getInstance().getGeneratedBitmapAsync(iconSource.resourceId, iconSource.tintColor, iconCallback);
                    }
                } else if (iconSource.drawable != null) {
                    assert iconSource.drawable != null;
                    assert iconSource.tintColor != null;
                    if (!Objects.isNull(getIconSize())) {
                        BitmapCache.getInstance().getSizedDrawableBitmapAsync(iconSource.drawable, iconSource.tintColor, getIconWidthPx(), getIconHeightPx(), iconCallback);
                    } else {
                        BitmapCache.getInstance().getDrawableBitmapAsync(iconSource.drawable, iconSource.tintColor, iconCallback);
                    }
                }
            }
        }
    }

    private void onIconResolved(String resolvedPath, MIError error) {
        synchronized (lock) {
            if (Objects.isNull(error)) {
                this.resolvedIconPath = resolvedPath;
            }
            if (Objects.nonNull(pendingIconListener)) {
                // The field is cleared before the call below, because getIconAsync may park the
                // same listener again when no icon has resolved yet.
                OnResultAndDataReadyListener<Bitmap> listener = pendingIconListener;
                pendingIconListener = null;
                // Synchronized blocks are re-entrant, so calling getIconAsync while holding the
                // lock does not deadlock.
                getIconAsync(listener);
            }
        }
    }

    /**
     * Delivers the icon bitmap to the listener. If the icon has not been resolved yet,
     * the listener is kept and called once it is.
     * @param listener Receives the icon bitmap.
     */
    public void getIconAsync(OnResultAndDataReadyListener<Bitmap> listener) {
        synchronized (lock) {
            // The check and the parking happen under the lock, so that a resolution cannot land
            // between seeing an empty path and storing the listener.
            if (resolvedIconPath.isEmpty()) {
                pendingIconListener = listener;
                return;
            }
        }
        // This runs outside the lock and reads resolvedIconPath again. If the path changed in
        // between, the newer path is used.
        BitmapCache.getInstance().getBitmapAsync(resolvedIconPath, (pair, error) -> deliverIcon(listener, pair, error));
    }

    /**
     * The first element of the pair is taken to be the bitmap. The error is passed on unchanged.
     */
    private static void deliverIcon(OnResultAndDataReadyListener<Bitmap> listener, Pair<?, ?> pair, MIError error) {
        listener.onResult((Bitmap) pair.first, error);
    }

    String getResolvedIconPath() {
        return resolvedIconPath;
    }

    /**
     * Falls back to the parent only when this rule has no resolved model of its own. An empty
     * string means no model is available anywhere in the chain.
     */
    String getResolvedModelPath() {
        if (!resolvedModelPath.isEmpty()) {
            return resolvedModelPath;
        }
        return hasParent()
                ? parentRef.get().getResolvedModelPath()
                : "";
    }

    /**
     * A model is requested only when a non-empty model is set and both dimensions are positive.
     * The aspect ratio passed is width / height; for example, 4 m wide by 2 m high gives 2.0. When
     * a model is set, both dimensions must resolve to non-null values, because they are unboxed
     * into double.
     */
    private void loadModel2D() {
        if (Objects.nonNull(getModel2DModel()) && !getModel2DModel().isEmpty()) {
            ImageCallback callback = this::onModelResolved;
            double heightMeters = getModel2DHeightMeters();
            double widthMeters = getModel2DWidthMeters();
            if (heightMeters > 0 && widthMeters > 0) {
                BitmapCache.getInstance().fetchScaledImageAsync(getModel2DModel(), (widthMeters / heightMeters), callback, widthMeters, heightMeters);
            }
        }
    }

    /**
     * This is not synchronized, unlike onIconResolved. On error the previous model path is kept.
     */
    private void onModelResolved(String resolvedPath, MIError error) {
        if (Objects.isNull(error)) {
            this.resolvedModelPath = resolvedPath;
        }
    }

    MPDisplayRule(MPImmutableDisplayRule defaultDisplayRule) {
        this(defaultDisplayRule, null);
    }

    /**
     * Builds a rule on top of an immutable default rule. The id comes from that rule's uuid, and
     * since no options are involved, the icon always comes from the URL.
     */
    MPDisplayRule(MPImmutableDisplayRule defaultDisplayRule, WeakReference<MPDisplayRule> parentRef) {
        this.baseRule  = defaultDisplayRule;
        this.parentRef = parentRef;

        this.ruleId = defaultDisplayRule.getUuid();
        iconSource  = new IconSource(getIconUrl());
        updateIcon();
        loadModel2D();
    }

    /**
     * Applies a set of options to the inner overrideRule.
     *
     * @param options  MPDisplayRuleOptions object. All non-null inner variables will override the corresponding rule-properties
     * @throws IllegalArgumentException if not valid. See MPDisplayRule.isValid().
     */
    public void applyOptions(MPDisplayRuleOptions options) {
        // Merges the options into the current overrides rather than replacing them. Values that
        // are null in the options leave the existing overrides in place.
        overrideRule  = new MPImmutableDisplayRule.Builder(overrideRule)
                .mergeFrom(options.buildRule())
                .build();
        // An options icon replaces the current icon source and is requested right away, even if
        // the validation below then throws.
        if(Objects.nonNull(options.icon)) {
            iconSource = options.icon;
            updateIcon();
        }
        // Validation runs last, so on failure both the overrides and the icon from the options
        // stay applied.
        this.validateOrThrow();
    }

    /**
     * Clears all overridden values and reloads the icon and the 2D model.
     */
    public void reset() {
        // Only the overrides are cleared; baseRule and the parent stay. Any bitmap, drawable or
        // resource icon is dropped in favour of the base or parent URL.
        overrideRule = new MPImmutableDisplayRule();
        // resolvedIconPath and resolvedModelPath are not cleared. They keep their old values until
        // a new resolution succeeds, and stay as they are if there is nothing new to load.
        iconSource = new IconSource(getIconUrl());
        updateIcon();
        loadModel2D();
    }

    void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    /**
     * Gets the identifier of this MPDisplayRule object.
     */
    public String getId() {
        return this.ruleId;
    }

    /**
     * Gets the desired height of the extrusion
     * @return The extrusion height. If not set returns null. (FLOAT)
     */
    @Override
    public Float getExtrusionHeight() {
        // Every getter follows the same chain: the override value, then the base value, then the
        // parent's getter, recursively. A null at any level means "not set here".
        if (Objects.nonNull(overrideRule.getExtrusionRule().getHeight())) {
            return overrideRule.getExtrusionRule().getHeight();
        }
        if (Objects.nonNull(baseRule.getExtrusionRule().getHeight())) {
            return baseRule.getExtrusionRule().getHeight();
        }
        return hasParent()
                ? parentRef.get().getExtrusionHeight()
                : null;
    }

    /**
     * Set the desired height of the extrusion.
     * @param extrusionHeight The extrusion height.
     */
    public void setExtrusionHeight(Float extrusionHeight) {
        // Every setter rebuilds the immutable override and keeps its other values. Passing null
        // removes the override, so the value falls back to the base or parent again.
        overrideRule = new MPImmutableDisplayRule.Builder(overrideRule)
                .setExtrusionDisplayRule(new DisplayStyle.DisplayStyleBuilder(overrideRule.getExtrusionRule())
                .setHeight(extrusionHeight)
                .build())
                .build();
        this.validateOrThrow();
    }

    /**
     * Gets the desired color of the extrusion
     * @return Color as an hexadecimal string. If not set returns null. (STRING)
     */
    @Override
    public String getExtrusionColor() {
        if (Objects.nonNull(overrideRule.getExtrusionRule().getColor())) {
            return overrideRule.getExtrusionRule().getColor();
        }
        if (Objects.nonNull(baseRule.getExtrusionRule().getColor())) {
            return baseRule.getExtrusionRule().getColor();
        }
        return hasParent()
                ? parentRef.get().getExtrusionColor()
                : null;
    }

    /**
     * Set the desired color of the extrusion.
     * @param extrusionColor Color of extrusion.
     */
    public void setExtrusionColor(String extrusionColor) {
        overrideRule = new MPImmutableDisplayRule.Builder(overrideRule)
                .setExtrusionDisplayRule(new DisplayStyle.DisplayStyleBuilder(overrideRule.getExtrusionRule())
                .setColor(extrusionColor)
                .build())
                .build();
        this.validateOrThrow();
    }

    /**
     * Set the desired color of the extrusion.
     * @see #setExtrusionColor(String)
     * @param extrusionColor RGB representation of the color of extrusion.
     */
    public void setExtrusionColor(int extrusionColor) {
        // Any alpha in the int is dropped; see toHexColor.
        setExtrusionColor(toHexColor(extrusionColor));
    }


    /**
     * Get the minimum zoom level at which the extrusion should appear.
     * @return The desired minimum zoom level at which the extrusion is visible. If not set returns null. (FLOAT)
     **/
    @Override
    public Float getExtrusionZoomFrom() {
        if (Objects.nonNull(overrideRule.getExtrusionRule().getZoomFrom())) {
            return overrideRule.getExtrusionRule().getZoomFrom();
        }
        if (Objects.nonNull(baseRule.getExtrusionRule().getZoomFrom())) {
            return baseRule.getExtrusionRule().getZoomFrom();
        }
        return hasParent()
                ? parentRef.get().getExtrusionZoomFrom()
                : null;
    }


    /**
     * Set the minimum zoom level at which the extrusion should appear.
     * @param extrusionZoomFrom Desired minimum zoom level at which the extrusion should appear.
     **/
    public void setExtrusionZoomFrom(Float extrusionZoomFrom) {
        overrideRule = new MPImmutableDisplayRule.Builder(overrideRule)
                .setExtrusionDisplayRule(new DisplayStyle.DisplayStyleBuilder(overrideRule.getExtrusionRule())
                .setZoomFrom(extrusionZoomFrom)
                .build())
                .build();
        this.validateOrThrow();
    }


    /**
     * Get the maximum zoom level at which the extrusion should appear.
     * @return The desired maximum zoom level at which the extrusion is visible. If not set returns null. (FLOAT)
     **/
    @Override
    public Float getExtrusionZoomTo() {
        if (Objects.nonNull(overrideRule.getExtrusionRule().getZoomTo())) {
            return overrideRule.getExtrusionRule().getZoomTo();
        }
        if (Objects.nonNull(baseRule.getExtrusionRule().getZoomTo())) {
            return baseRule.getExtrusionRule().getZoomTo();
        }
        return hasParent()
                ? parentRef.get().getExtrusionZoomTo()
                : null;
    }


    /**
     * Set the maximum zoom level at which the extrusion should appear.
     * @param extrusionZoomTo Desired maximum zoom level at which the extrusion should appear.
     **/
    @SuppressWarnings("SameReturnValue")
    public void setExtrusionZoomTo(Float extrusionZoomTo) {
        overrideRule = new MPImmutableDisplayRule.Builder(overrideRule)
                .setExtrusionDisplayRule(new DisplayStyle.DisplayStyleBuilder(overrideRule.getExtrusionRule())
                        .setZoomTo(extrusionZoomTo)
                        .build())
                .build();
        this.validateOrThrow();
    }


    /**
     * Get the minimum zoom level at which the icon should appear.
     * @return The desired minimum zoom level, which the icon is visible. If not set returns null (FLOAT).
     **/
    @Override
    public Float getZoomFrom() {
        if (Objects.nonNull(overrideRule.getZoomFrom())) {
            return overrideRule.getZoomFrom();
        }
        if (Objects.nonNull(baseRule.getZoomFrom())) {
            return baseRule.getZoomFrom();
        }
        return hasParent()
                ? parentRef.get().getZoomFrom()
                : null;
    }

    /**
     * Set the minimum zoom level at which the icon should appear.
     * @param zoomFrom Desired minimum zoom level at which the icon should appear.
     **/
    public void setZoomFrom(Float zoomFrom) {
        overrideRule = new MPImmutableDisplayRule.Builder(overrideRule)
                .setZoomFrom(zoomFrom)
                .build();
        this.validateOrThrow();
    }

    /**
     * Get the maximum zoom level at which the icon should appear.
     * @return The desired maximum zoom level, which the icon is visible. If not set returns null value (FLOAT).
     **/
    @Override
    public Float getZoomTo() {
        if (Objects.nonNull(overrideRule.getZoomTo())) {
            return overrideRule.getZoomTo();
        }
        if (Objects.nonNull(baseRule.getZoomTo())) {
            return baseRule.getZoomTo();
        }
        return hasParent()
                ? parentRef.get().getZoomTo()
                : null;
    }

    /**
     * Set the maximum zoom level at which the icon should appear.
     * @param zoomTo Desired maximum zoom level at which the icon should appear.
     **/
    @SuppressWarnings("SameReturnValue")
    public void setZoomTo(Float zoomTo) {
        overrideRule = new MPImmutableDisplayRule.Builder(overrideRule)
                .setZoomTo(zoomTo)
                .build();
        this.validateOrThrow();
    }

    /**
     * Get the minimum zoom level at which labels should appear.
     * @return The desired minimum zoom level, which labels are visible. If not set returns null (FLOAT).
     **/
    @Override
    public Float getLabelZoomFrom() {
        if (Objects.nonNull(overrideRule.getLabelZoomFrom())) {
            return overrideRule.getLabelZoomFrom();
        }
        if (Objects.nonNull(baseRule.getLabelZoomFrom())) {
            return baseRule.getLabelZoomFrom();
        }
        return hasParent()
                ? parentRef.get().getLabelZoomFrom()
                : null;
    }

    /**
     * Set the minimum zoom level at which labels should appear.
     * @param labelZoomFrom Desired minimum zoom level on which the labels should appear.
     **/
    @SuppressWarnings("SameReturnValue")
    public void setLabelZoomFrom(Float labelZoomFrom) {
        overrideRule = new MPImmutableDisplayRule.Builder(overrideRule)
                .setLabelZoomFrom(labelZoomFrom)
                .build();
        this.validateOrThrow();
    }

    /**
     * Get the maximum zoom level at which labels should appear.
     * @return The desired maximum zoom level, which labels are visible. If not set returns null (FLOAT).
     **/
    @Override
    public Float getLabelZoomTo() {
        if(Objects.nonNull(overrideRule.getLabelZoomTo())) {
            return overrideRule.getLabelZoomTo();
        }
        if(Objects.nonNull(baseRule.getLabelZoomTo())) {
            return baseRule.getLabelZoomTo();
        }
        return hasParent()
                ? parentRef.get().getLabelZoomTo()
                : null;
    }

    /**
     * Set the maximum zoom level at which labels should appear.
     * @param labelZoomTo Desired maximum zoom level on which the labels should appear.
     **/
    @SuppressWarnings("SameReturnValue")
    public void setLabelZoomTo(Float labelZoomTo) {
        overrideRule = new MPImmutableDisplayRule.Builder(overrideRule)
                .setLabelZoomTo(labelZoomTo)
                .build();
        this.validateOrThrow();
    }

    /**
     * Get the fill color of the polygon.
     * @return Fill color of the polygon as a hex color string. If not set returns null. (STRING)
     **/
    @Override
    public String getPolygonFillColor() {
        if (Objects.nonNull(overrideRule.getPolygonRule().getFillColor())) {
            return overrideRule.getPolygonRule().getFillColor();
        }
        if (Objects.nonNull(baseRule.getPolygonRule().getFillColor())) {
            return baseRule.getPolygonRule().getFillColor();
        }
        return hasParent()
                ? parentRef.get().getPolygonFillColor()
                : null;
    }

    /**
     * Set the fill color of the polygon.
     * @param polygonFillColor The color of the fill as a hex color string. (STRING).
     **/
    public void setPolygonFillColor(String polygonFillColor) {
        overrideRule = new MPImmutableDisplayRule.Builder(overrideRule)
                .setPolygonDisplayRule(new ShapeStyle.Builder(overrideRule.getPolygonRule())
                .setFillColor(polygonFillColor)
                .build())
                .build();
        this.validateOrThrow();
    }

    /**
     * Set the fill color of the polygon in RGB.
     * @see #setPolygonFillColor(String)
     * @param polygonFillColor RGB representation of the polygon fill color
     **/
    public void setPolygonFillColor(int polygonFillColor) {
        setPolygonFillColor(toHexColor(polygonFillColor));
    }

    /**
     * Get the fill opacity of the polygon.
     * @return The opacity of the fill of the polygon. If not set returns null. (FLOAT)
     **/
    @Override
    public Float getPolygonFillOpacity() {
        if (Objects.nonNull(overrideRule.getPolygonRule().getFillOpacity())) {
            return overrideRule.getPolygonRule().getFillOpacity();
        }
        if (Objects.nonNull(baseRule.getPolygonRule().getFillOpacity())) {
            return baseRule.getPolygonRule().getFillOpacity();
        }
        return hasParent()
                ? parentRef.get().getPolygonFillOpacity()
                : null;
    }

    /**
     * Set the fill opacity of the polygon.
     * @param polygonFillOpacity The opacity of the fill of the polygon. (FLOAT)
     **/
    public void setPolygonFillOpacity(Float polygonFillOpacity) {
        overrideRule = new MPImmutableDisplayRule.Builder(overrideRule)
                .setPolygonDisplayRule(new ShapeStyle.Builder(overrideRule.getPolygonRule())
                .setFillOpacity(polygonFillOpacity)
                .build())
                .build();
        this.validateOrThrow();
    }

    /**
     * Get the stroke color of the polygon.
     * @return Stroke color as a hex color string. If not set returns null. (STRING)
     **/
    @Override
    public String getPolygonStrokeColor() {
        if (Objects.nonNull(overrideRule.getPolygonRule().getStrokeColor())) {
            return overrideRule.getPolygonRule().getStrokeColor();
        }
        if (Objects.nonNull(baseRule.getPolygonRule().getStrokeColor())) {
            return baseRule.getPolygonRule().getStrokeColor();
        }
        return hasParent()
                ? parentRef.get().getPolygonStrokeColor()
                : null;
    }

    /**
     * Set the stroke color of the polygon.
     * @param polygonStrokeColor The color of the stroke as a hex color string. (STRING)
     **/
    public void setPolygonStrokeColor(String polygonStrokeColor) {
        overrideRule = new MPImmutableDisplayRule.Builder(overrideRule)
                .setPolygonDisplayRule(new ShapeStyle.Builder(overrideRule.getPolygonRule())
                .setStrokeColor(polygonStrokeColor)
                .build())
                .build();
        this.validateOrThrow();
    }

    /**
     * Set the stroke color of the polygon.
     * @param polygonStrokeColor The color of the stroke as RGB color values
     **/
    public void setPolygonStrokeColor(int polygonStrokeColor) {
        setPolygonStrokeColor(toHexColor(polygonStrokeColor));
    }

    /**
     * Get the stroke opacity of the polygon.
     * @return The opacity of the stroke of the polygon. If not set returns null. (FLOAT)
     **/
    @Override
    public Float getPolygonStrokeOpacity() {
        if (Objects.nonNull(overrideRule.getPolygonRule().getStrokeOpacity())) {
            return overrideRule.getPolygonRule().getStrokeOpacity();
        }
        if (Objects.nonNull(baseRule.getPolygonRule().getStrokeOpacity())) {
            return baseRule.getPolygonRule().getStrokeOpacity();
        }
        return hasParent()
                ? parentRef.get().getPolygonStrokeOpacity()
                : null;
    }

    /**
     * Set the stroke opacity of the polygon.
     * @param polygonStrokeOpacity The opacity of the stroke of the polygon. (FLOAT)
     **/
    public void setPolygonStrokeOpacity(Float polygonStrokeOpacity) {
        overrideRule = new MPImmutableDisplayRule.Builder(overrideRule)
                .setPolygonDisplayRule(new ShapeStyle.Builder(overrideRule.getPolygonRule())
                .setStrokeOpacity(polygonStrokeOpacity)
                .build())
                .build();
        this.validateOrThrow();
    }

    /**
     * Get the stroke width of the polygon.
     * @return The width of the stroke of the polygon. If not set returns null. (FLOAT)
     **/
    @Override
    public Float getPolygonStrokeWidth() {
        if (Objects.nonNull(overrideRule.getPolygonRule().getStrokeWidth())) {
            return overrideRule.getPolygonRule().getStrokeWidth();
        }
        if (Objects.nonNull(baseRule.getPolygonRule().getStrokeWidth())) {
            return baseRule.getPolygonRule().getStrokeWidth();
        }
        return hasParent()
                ? parentRef.get().getPolygonStrokeWidth()
                : null;
    }

    /**
     * Set the stroke width of the polygon.
     * @param polygonStrokeWidth The width of the stroke.
     **/
    public void setPolygonStrokeWidth(Float polygonStrokeWidth) {
        overrideRule = new MPImmutableDisplayRule.Builder(overrideRule)
                .setPolygonDisplayRule(new ShapeStyle.Builder(overrideRule.getPolygonRule())
                .setStrokeWidth(polygonStrokeWidth)
                .build())
                .build();
        this.validateOrThrow();
    }

    /**
     * Get the minimum zoom level at which the polygon should appear.
     * @return The desired minimum zoom level, which the polygon is visible. If not set returns null. (FLOAT)
     **/
    @Override
    public Float getPolygonZoomFrom() {
        if (Objects.nonNull(overrideRule.getPolygonRule().getZoomFrom())) {
            return overrideRule.getPolygonRule().getZoomFrom();
        }
        if (Objects.nonNull(baseRule.getPolygonRule().getZoomFrom())) {
            return baseRule.getPolygonRule().getZoomFrom();
        }
        return hasParent()
                ? parentRef.get().getPolygonZoomFrom()
                : null;
    }

    /**
     * Set the minimum zoom level at which the polygon should appear.
     * @param polygonZoomFrom Desired minimum zoom level on which the polygon should appear.
     **/
    public  void setPolygonZoomFrom(Float polygonZoomFrom) {
        overrideRule = new MPImmutableDisplayRule.Builder(overrideRule)
                .setPolygonDisplayRule(new ShapeStyle.Builder(overrideRule.getPolygonRule())
                .setZoomFrom(polygonZoomFrom)
                .build())
                .build();
        this.validateOrThrow();
    }

    /**
     * Get the maximum zoom level at which the polygon should appear.
     * @return The desired maximum zoom level, which the polygon is visible. If not set returns null. (FLOAT)
     **/
    @Override
    public Float getPolygonZoomTo() {
        if (Objects.nonNull(overrideRule.getPolygonRule().getZoomTo())) {
            return overrideRule.getPolygonRule().getZoomTo();
        }
        if (Objects.nonNull(baseRule.getPolygonRule().getZoomTo())) {
            return baseRule.getPolygonRule().getZoomTo();
        }
        return hasParent()
                ? parentRef.get().getPolygonZoomTo()
                : null;
    }

    /**
     * Set the maximum zoom level at which the polygon should appear.
     * @param polygonZoomTo Desired maximum zoom level on which the polygon should appear.
     **/
    public void setPolygonZoomTo(Float polygonZoomTo) {
        overrideRule = new MPImmutableDisplayRule.Builder(overrideRule)
                .setPolygonDisplayRule(new ShapeStyle.Builder(overrideRule.getPolygonRule())
                .setZoomTo(polygonZoomTo)
                .build())
                .build();
        this.validateOrThrow();
    }

    /**
     * Gets the desired height of the wall
     * @return The wall height. If not set returns null. (FLOAT)
     **/
    @Override
    public Float getWallHeight() {
        if (Objects.nonNull(overrideRule.getWallRule().getHeight())) {
            return overrideRule.getWallRule().getHeight();
        }
        if (Objects.nonNull(baseRule.getWallRule().getHeight())) {
            return baseRule.getWallRule().getHeight();
        }
        return hasParent()
                ? parentRef.get().getWallHeight()
                : null;
    }

    /**
     * Set the desired height of the wall.
     * @param wallHeight The wall height.
     */
    public void setWallHeight(Float wallHeight) {
        overrideRule = new MPImmutableDisplayRule.Builder(overrideRule)
                .setWallDisplayRule(new WallStyle.Builder(overrideRule.getWallRule())
                .setHeight(wallHeight)
                .build())
                .build();
        this.validateOrThrow();
    }

    /**
     * Gets the desired color of the wall
     * @return Color as an hexadecimal string. If not set returns null. (STRING)
     **/
    @Override
    public String getWallColor() {
        if (Objects.nonNull(overrideRule.getWallRule().getColor())) {
            return overrideRule.getWallRule().getColor();
        }
        if (Objects.nonNull(baseRule.getWallRule().getColor())) {
            return baseRule.getWallRule().getColor();
        }
        return hasParent()
                ? parentRef.get().getWallColor()
                : null;
    }

    /**
     * Set the desired color of the wall.
     * @param wallColor Color of wall as a hex color string.
     **/
    public void setWallColor(String wallColor) {
        overrideRule = new MPImmutableDisplayRule.Builder(overrideRule)
                .setWallDisplayRule(new WallStyle.Builder(overrideRule.getWallRule())
                .setColor(wallColor)
                .build())
                .build();
        this.validateOrThrow();
    }

    /**
     * Set the desired RGB color of the wall.
     * @param wallColor RGB representation of the color of wall.
     **/
    public void setWallColor(int wallColor) {
        setWallColor(toHexColor(wallColor));
    }


    /**
     * Get the minimum zoom level at which the wall should appear.
     * @return The desired minimum zoom level, which the wall is visible. If not set returns null. (FLOAT)
     **/
    @Override
    public Float getWallZoomFrom() {
        if (Objects.nonNull(overrideRule.getWallRule().getZoomFrom())) {
            return overrideRule.getWallRule().getZoomFrom();
        }
        if (Objects.nonNull(baseRule.getWallRule().getZoomFrom())) {
            return baseRule.getWallRule().getZoomFrom();
        }
        return hasParent()
                ? parentRef.get().getWallZoomFrom()
                : null;
    }


    /**
     * Set the minimum zoom level at which the wall should appear.
     * @param wallZoomFrom Desired minimum zoom level at which the wall should appear.
     **/
    public void setWallZoomFrom(Float wallZoomFrom) {
        overrideRule = new MPImmutableDisplayRule.Builder(overrideRule)
                .setWallDisplayRule(new WallStyle.Builder(overrideRule.getWallRule())
                .setZoomFrom(wallZoomFrom)
                .build())
                .build();
        this.validateOrThrow();
    }


    /**
     * Get the maximum zoom level at which the wall should appear.
     * @return The desired maximum zoom level, which the wall is visible. If not set returns null. (FLOAT)
     **/
    @Override
    public Float getWallZoomTo() {
        if (Objects.nonNull(overrideRule.getWallRule().getZoomTo())) {
            return overrideRule.getWallRule().getZoomTo();
        }
        if (Objects.nonNull(baseRule.getWallRule().getZoomTo())) {
            return baseRule.getWallRule().getZoomTo();
        }
        return hasParent()
                ? parentRef.get().getWallZoomTo()
                : null;
    }


    /**
     * Set the maximum zoom level at which the wall should appear.
     * @param wallZoomTo Desired maximum zoom level at which the wall should appear.
     **/
    public void setWallZoomTo(Float wallZoomTo) {
        overrideRule = new MPImmutableDisplayRule.Builder(overrideRule)
                .setWallDisplayRule(new WallStyle.Builder(overrideRule.getWallRule())
                .setZoomTo(wallZoomTo)
                .build())
                .build();
        this.validateOrThrow();
    }


    /**
     * Checks whether the 2D model should be visible or not.
     * @return Visible state. If not set returns null. (BOOLEAN)
     **/
    @Override
    public Boolean isModel2DVisible() {
        if (Objects.nonNull(overrideRule.getModel2DRule().getVisible())) {
            return overrideRule.getModel2DRule().getVisible();
        }
        if (Objects.nonNull(baseRule.getModel2DRule().getVisible())) {
            return baseRule.getModel2DRule().getVisible();
        }
        return hasParent()
                ? parentRef.get().isModel2DVisible()
                : null;
    }


    /**
     * Set whether the 2D model should be visible or not.
     * @param modelVisible Visible state. (BOOLEAN)
     **/
    public void setModel2DVisible(Boolean modelVisible) {
        overrideRule = new MPImmutableDisplayRule.Builder(overrideRule)
                .setModel2DDisplayRule(new ModelStyle.ModelStyleBuilder(overrideRule.getModel2DRule())
                .setVisible(modelVisible)
                .build())
                .build();
        this.validateOrThrow();
    }


    /**
     * Get the minimum zoom level at which the 2D model should appear.
     * @return The desired minimum zoom level, at which the 2D model is visible. If not set returns null. (FLOAT)
     **/
    @Override
    public Float getModel2DZoomFrom() {
        if (Objects.nonNull(overrideRule.getModel2DRule().getZoomFrom())) {
            return overrideRule.getModel2DRule().getZoomFrom();
        }
        if (Objects.nonNull(baseRule.getModel2DRule().getZoomFrom())) {
            return baseRule.getModel2DRule().getZoomFrom();
        }
        return hasParent()
                ? parentRef.get().getModel2DZoomFrom()
                : null;
    }


    /**
     * Set the minimum zoom level at which the 2D model should appear.
     * @param model2DZoomFrom Desired minimum zoom level at which the 2D model should appear.
     **/
    public void setModel2DZoomFrom(Float model2DZoomFrom) {
        overrideRule = new MPImmutableDisplayRule.Builder(overrideRule)
                .setModel2DDisplayRule(new ModelStyle.ModelStyleBuilder(overrideRule.getModel2DRule())
                .setZoomFrom(model2DZoomFrom)
                .build())
                .build();
        this.validateOrThrow();
    }


    /**
     * Get the maximum zoom level at which the 2D model should appear.
     * @return The desired maximum zoom level, at which the 2D model is visible. If not set returns null. (FLOAT)
     **/
    @Override
    public Float getModel2DZoomTo() {
        if (Objects.nonNull(overrideRule.getModel2DRule().getZoomTo())) {
            return overrideRule.getModel2DRule().getZoomTo();
        }
        if (Objects.nonNull(baseRule.getModel2DRule().getZoomTo())) {
            return baseRule.getModel2DRule().getZoomTo();
        }
        return hasParent()
                ? parentRef.get().getModel2DZoomTo()
                : null;
    }


    /**
     * Set the maximum zoom level at which the 2D model should appear.
     * @param model2DZoomTo Desired maximum zoom level at which the 2D model should appear.
     **/
    public void setModel2DZoomTo(Float model2DZoomTo) {
        overrideRule = new MPImmutableDisplayRule.Builder(overrideRule)
                .setModel2DDisplayRule(new ModelStyle.ModelStyleBuilder(overrideRule.getModel2DRule())
                .setZoomTo(model2DZoomTo)
                .build())
                .build();
        this.validateOrThrow();
    }


    /**
     * Get the bearing of the 2D model
     * @return The desired bearing of the 2D model in degrees. If not set returns null. (DOUBLE)
     **/
    @Override
    public Double getModel2DBearing() {
        if (Objects.nonNull(overrideRule.getModel2DRule().getBearing())) {
            return overrideRule.getModel2DRule().getBearing();
        }
        if (Objects.nonNull(baseRule.getModel2DRule().getBearing())) {
            return baseRule.getModel2DRule().getBearing();
        }
        return hasParent()
                ? parentRef.get().getModel2DBearing()
                : null;
    }


    /**
     * Set the bearing of the 2D model
     * @param model2DBearing The bearing in degrees of the model.
     **/
    @SuppressWarnings("SameReturnValue")
    public void setModel2DBearing(Double model2DBearing) {

        overrideRule = new MPImmutableDisplayRule.Builder(overrideRule)
                .setModel2DDisplayRule(new ModelStyle.ModelStyleBuilder(overrideRule.getModel2DRule())
                .setBearing(model2DBearing)
                .build())
                .build();
        this.validateOrThrow();
    }


    /**
     * Get the height of the 2D model in meters.
     * @return The desired height of the 2D model in meters. If not set returns null. (DOUBLE)
     **/
    @Override
    public Double getModel2DHeightMeters() {
        if (Objects.nonNull(overrideRule.getModel2DRule().getHeightMeters())) {
            return overrideRule.getModel2DRule().getHeightMeters();
        }
        if (Objects.nonNull(baseRule.getModel2DRule().getHeightMeters())) {
            return baseRule.getModel2DRule().getHeightMeters();
        }
        return hasParent()
                ? parentRef.get().getModel2DHeightMeters()
                : null;
    }

    /**
     * Set the height of the 2D model.
     * @param model2DHeightMeters The height of the model in meters.
     **/
    @SuppressWarnings("SameReturnValue")
    public void setModel2DHeightMeters(Double model2DHeightMeters) {
        overrideRule = new MPImmutableDisplayRule.Builder(overrideRule)
                .setModel2DDisplayRule(new ModelStyle.ModelStyleBuilder(overrideRule.getModel2DRule())
                .setHeightMeters(model2DHeightMeters)
                .build())
                .build();
        this.validateOrThrow();
    }


    /**
     * Get the width of the 2D model in meters.
     * @return The desired width of the 2D model in meters. If not set returns null. (DOUBLE)
     **/
    @Override
    public Double getModel2DWidthMeters() {
        if (Objects.nonNull(overrideRule.getModel2DRule().getWidthMeters())) {
            return overrideRule.getModel2DRule().getWidthMeters();
        }
        if (Objects.nonNull(baseRule.getModel2DRule().getWidthMeters())) {
            return baseRule.getModel2DRule().getWidthMeters();
        }
        return hasParent()
                ? parentRef.get().getModel2DWidthMeters()
                : null;
    }

    /**
     * Set the width of the 2D model.
     * @param model2DWidthMeters The width of the model in meters.
     **/
    @SuppressWarnings("SameReturnValue")
    public void setModel2DWidthMeters(Double model2DWidthMeters) {
        overrideRule = new MPImmutableDisplayRule.Builder(overrideRule)
                .setModel2DDisplayRule(new ModelStyle.ModelStyleBuilder(overrideRule.getModel2DRule())
                .setWidthMeters(model2DWidthMeters)
                .build())
                .build();
        this.validateOrThrow();
    }


    /**
     * Checks whether the position should be visible or not in the form of an icon.
     * @return Visibility of Icon If property is not set returns null (BOOLEAN).
     **/
    @Override
    public Boolean isIconVisible() {
        if (Objects.nonNull(overrideRule.isIconVisible())) {
            return overrideRule.isIconVisible();
        }
        if (Objects.nonNull(baseRule.isIconVisible())) {
            return baseRule.isIconVisible();
        }
        return hasParent()
                ? parentRef.get().isIconVisible()
                : null;
    }

    /**
     * Sets whether the position should be visible or not in the form of an icon.
     * @param iconVisible Visibility of Icon (BOOLEAN).
     **/
    @SuppressWarnings("SameReturnValue")
    public void setIconVisible(Boolean iconVisible) {
        overrideRule = new MPImmutableDisplayRule.Builder(overrideRule)
                .setIconVisible(iconVisible)
                .build();
        this.validateOrThrow();
    }

    /**
     * Get the url for the icon.
     * @return Icon URL as a String (STRING).
     **/
    @Override
    public String getIconUrl() {
        if (Objects.nonNull(overrideRule.getIconUrl()))
            return overrideRule.getIconUrl();

        if (Objects.nonNull(baseRule.getIconUrl()))
            return baseRule.getIconUrl();

        return hasParent()
                ? parentRef.get().getIconUrl()
                : null;
    }

    /**
     * Set an icon from a URL.
     * @param iconUrl Icon URL as a String (STRING).
     **/
    public void setIcon(String iconUrl) {
        overrideRule = new MPImmutableDisplayRule.Builder(overrideRule)
                .setIcon(iconUrl)
                .build();
        // The source is rebuilt from getIconUrl rather than from the argument. A null argument
        // therefore falls back to the base or parent URL. Unlike the other setters, this does not
        // validate.
        iconSource = new IconSource(getIconUrl());
        updateIcon();
    }


    /**
     * Set an icon from a bitmap.
     * @param iconBitmap The Bitmap object with which to build the icon.
     **/
    public void setIcon(Bitmap iconBitmap) {
        // Bitmap, drawable and resource icons live only in iconSource and never in overrideRule,
        // so getIconUrl does not reflect them and reset discards them.
        this.iconSource = new IconSource(iconBitmap);
        updateIcon();

    }

    /**
     * Set an icon from a drawable and a tint color.
     * @param iconDrawable The Drawable object with which to build the icon.
     * @param tintColor Tint color for the image. In ARGB format.
     **/
    public void setIcon(Drawable iconDrawable, int tintColor) {
        iconSource = new IconSource(iconDrawable, tintColor);
        updateIcon();
    }

    /**
     * Set an icon from a drawable.
     * @param iconDrawable The Drawable object with which to build the icon.
     **/
    public void setIcon(Drawable iconDrawable) {
        // Passes 0 as the tint, the same as calling the two-argument form with 0.
        iconSource = new IconSource(iconDrawable, 0);
        updateIcon();
    }

    /**
     * Set an icon from a drawable and a tint color.
     * @param iconDrawable The Drawable object with which to build the icon.
     * @param tintColor Tint color for the image, as a color string.
     **/
    public void setIcon(Drawable iconDrawable, String tintColor) {
        // Color.parseColor throws IllegalArgumentException for an unknown color string. In that
        // case the current icon source is left unchanged.
        iconSource = new IconSource(iconDrawable, Color.parseColor(tintColor));
        updateIcon();
    }


    /**
     * Set an icon from a resource and a tint color.
     * @param iconResId the resource to use as a base-icon image.
     * @param tintColor Tint color for the image. In ARGB format.
     **/
    public void setIcon(int iconResId, int tintColor) {
        iconSource = new IconSource(iconResId, tintColor);
        updateIcon();
    }


    /**
     * Set an icon from a resource.
     * @param resourceId the resource to use as a base-icon image.
     **/
    public void setIcon(int resourceId) {
        iconSource = new IconSource(resourceId, 0);
        updateIcon();
    }


    /**
     * Set an icon from a resource and a tint color.
     * @param resourceId    the resource to use as a base-icon image.
     * @param tintColor     Tint color for the image, as a color string.
     **/
    public void setIcon(int resourceId, String tintColor) {
        iconSource = new IconSource(resourceId, Color.parseColor(tintColor));
        updateIcon();

    }

    /**
     * Gets the icon size.
     * @return Rectangular size of the icon. If not set returns null.
     **/
    @Override
    public MPIconSize getIconSize() {
        if (Objects.nonNull(overrideRule.getIconSize())) {
            return overrideRule.getIconSize();
        }
        if (Objects.nonNull(baseRule.getIconSize())) {
            return baseRule.getIconSize();
        }
        return hasParent()
                ? parentRef.get().getIconSize()
                : null;
    }

    /**
     * Sets the size of the displayed icon.
     * @param width Width of the icon.
     * @param height Height of the icon.
     **/
    public void setIconSize(int width, int height) {
        // The icon is requested at the new size before validation, so the request goes out even if
        // validation then throws.
        overrideRule = new MPImmutableDisplayRule.Builder(overrideRule)
                .setIconSize3(new MPIconSize(width, height))
                .build();
        updateIcon();
        this.validateOrThrow();
    }

    /**
     * Icon width converted to pixels.
     */
    Integer getIconWidthPx() {
        // Precondition: an icon size must resolve somewhere in the chain. The assert only runs
        // when assertions are enabled; otherwise a null size fails with a NullPointerException.
        MPIconSize size = getIconSize();
        assert size != null;
        return DisplayScale.toDensityPixels(size.getWidth());
    }

    /**
     * Icon height converted to pixels.
     */
    Integer getIconHeightPx() {
        MPIconSize size = getIconSize();
        assert size != null;
        return DisplayScale.toDensityPixels(size.getHeight());
    }
    /**
     * Check whether the extrusion should be visible or not.
     * @return The visible state of the extrusion (BOOLEAN).
     **/
    @Override
    public Boolean isExtrusionVisible() {
        if (Objects.nonNull(overrideRule.getExtrusionRule().getVisible())) {
            return overrideRule.getExtrusionRule().getVisible();
        }
        if (Objects.nonNull(baseRule.getExtrusionRule().getVisible())) {
            return baseRule.getExtrusionRule().getVisible();
        }
        return hasParent()
                ? parentRef.get().isExtrusionVisible()
                : null;
    }

    /**
     * Sets whether the extrusion should be visible or not.
     * @param extrusionVisible Visible state (BOOLEAN).
     **/
    public void setExtrusionVisible(Boolean extrusionVisible) {
        overrideRule = new MPImmutableDisplayRule.Builder(overrideRule)
                .setExtrusionDisplayRule(new DisplayStyle.DisplayStyleBuilder(overrideRule.getExtrusionRule())
                .setVisible(extrusionVisible)
                .build())
                .build();
        this.validateOrThrow();
    }

    /**
     * Check whether the polygon should be visible or not.
     * @return True if the polygon should be visible, otherwise false (BOOLEAN).
     **/
    @Override
    public Boolean isPolygonVisible() {
        if (Objects.nonNull(overrideRule.getPolygonRule().getVisible())) {
            return overrideRule.getPolygonRule().getVisible();
        }
        if (Objects.nonNull(baseRule.getPolygonRule().getVisible())) {
            return baseRule.getPolygonRule().getVisible();
        }
        return hasParent()
                ? parentRef.get().isPolygonVisible()
                : null;
    }

    /**
     * Sets whether the polygon should be visible or not.
     * @param polygonVisible True if the polygon should be visible, otherwise false (Boolean).
     **/
    public void setPolygonVisible(Boolean polygonVisible) {
        overrideRule = new MPImmutableDisplayRule.Builder(overrideRule)
                .setPolygonDisplayRule(new ShapeStyle.Builder(overrideRule.getPolygonRule())
                .setVisible(polygonVisible)
                .build())
                .build();
        this.validateOrThrow();
    }

    /**
     * Check whether the wall of this position should be visible or not.
     * @return The visible state of the wall. (BOOLEAN)
     **/
    @Override
    public Boolean isWallVisible() {
        if (Objects.nonNull(overrideRule.getWallRule().getVisible())) {
            return overrideRule.getWallRule().getVisible();
        }
        if (Objects.nonNull(baseRule.getWallRule().getVisible())) {
            return baseRule.getWallRule().getVisible();
        }
        return hasParent()
                ? parentRef.get().isWallVisible()
                : null;
    }

    /**
     * Sets whether the wall should be visible or not.
     * @param wallVisible The visible state of the wall (BOOLEAN).
     **/
    public void setWallVisible(Boolean wallVisible) {
        overrideRule = new MPImmutableDisplayRule.Builder(overrideRule)
                .setWallDisplayRule(new WallStyle.Builder(overrideRule.getWallRule())
                .setVisible(wallVisible)
                .build())
                .build();
        this.validateOrThrow();
    }

    /**
     * Gets the Label text of this position.
     * @return Label text. If not set returns null. (STRING)
     **/
    @Override
    public String getLabel() {
        if (Objects.nonNull(overrideRule.getLabel())) {
            return overrideRule.getLabel();
        }
        if (Objects.nonNull(baseRule.getLabel())) {
            return baseRule.getLabel();
        }
        return hasParent()
                ? parentRef.get().getLabel()
                : null;
    }


    /**
     * Sets the Label text for this position
     * @param label Custom Label text. (STRING)
     **/
    @SuppressWarnings("SameReturnValue")
    public void setLabel(String label) {
        overrideRule = new MPImmutableDisplayRule.Builder(overrideRule)
                .setLabel(label)
                .build();
        this.validateOrThrow();
    }

    /**
     * Checks whether a label for the given position object should be visible or not.
     * @return Visibility of the label text. If not set returns null (BOOLEAN)
     **/
    @Override
    public Boolean isLabelVisible() {
        if (Objects.nonNull(overrideRule.isLabelVisible())) {
            return overrideRule.isLabelVisible();
        }
        if (Objects.nonNull(baseRule.isLabelVisible())) {
            return baseRule.isLabelVisible();
        }
        return hasParent()
                ? parentRef.get().isLabelVisible()
                : null;
    }

    /**
     * Sets whether a label for the given position object should be visible or not.
     * @param labelVisible Visibility of the label text (BOOLEAN)
     **/
    @SuppressWarnings("SameReturnValue")
    public void setLabelVisible(Boolean labelVisible) {
        overrideRule = new MPImmutableDisplayRule.Builder(overrideRule)
                .setLabelVisible(labelVisible)
                .build();
        this.validateOrThrow();
    }

    /**
     * Gets the maximum width for the label of this position.
     * @return Integer value representing the maximum width (INTEGER).
     **/
    @Override
    public Integer getLabelMaxWidth() {
        if (Objects.nonNull(overrideRule.getLabelMaxWidth())) {
            return overrideRule.getLabelMaxWidth();
        }
        if (Objects.nonNull(baseRule.getLabelMaxWidth())) {
            return baseRule.getLabelMaxWidth();
        }
        return hasParent()
                ? parentRef.get().getLabelMaxWidth()
                : null;
    }

    /**
     * Sets the maximum width for the label of this position.
     * @param labelMaxWidth A non-negative integer that sets the maximum width (INTEGER).
     **/
    public void setLabelMaxWidth(Integer labelMaxWidth) {
        overrideRule = new MPImmutableDisplayRule.Builder(overrideRule)
                .setLabelMaxWidth(labelMaxWidth)
                .build();
        this.validateOrThrow();
    }

    /**
     * Checks whether this position should be visible or not.
     * @return The visible state. If not set returns null. (Boolean)
     **/
    @Override
    public Boolean isVisible() {
        if (Objects.nonNull(overrideRule.isVisible())) {
            return overrideRule.isVisible();
        }
        if (Objects.nonNull(baseRule.isVisible())) {
            return baseRule.isVisible();
        }
        return hasParent()
                ? parentRef.get().isVisible()
                : null;
    }

    /**
     * Sets the visibility of this position.
     * @param visible Visible state (BOOLEAN).
     **/
    @SuppressWarnings("SameReturnValue")
    public void setVisible(Boolean visible) {
        overrideRule = new MPImmutableDisplayRule.Builder(overrideRule)
                .setVisible(visible)
                .build();
        this.validateOrThrow();
    }


    /**
     * Checks whether the extrusion should be visible or not at a given zoom level.
     * @return The visible state of the extrusion. (BOOLEAN)
     **/
    final boolean isExtrusionVisibleAt(float zoom, int venueIndoorZoom) {
        // Zoom limits are relative to the venue's indoor zoom, and a negative indoor zoom counts
        // as 0. For example, zoom 18.5 with indoor zoom 17 is compared as 1.5 against the from and
        // to limits, and both limits are inclusive. Every limit and flag used here is unboxed, so
        // each must resolve to a non-null value.
        venueIndoorZoom = Math.max(0, venueIndoorZoom);
        return isVisible()
                && (zoom - venueIndoorZoom) >= getExtrusionZoomFrom()
                && (zoom - venueIndoorZoom) <= getExtrusionZoomTo()
                && isExtrusionVisible();
    }

    /**
     * Checks whether the icon of this position should be visible or not at a given zoom level
     * @return The visible state of the icon. (BOOLEAN)
     **/
    final boolean isIconVisibleAt(float zoom, int venueIndoorZoom) {
        venueIndoorZoom = Math.max(0, venueIndoorZoom);
        // Unlike the extrusion, model and wall checks, this one ignores isVisible;
        // isIconOrLabelVisibleAt adds that check.
        return (zoom - venueIndoorZoom) >= getZoomFrom()
                && (zoom - venueIndoorZoom) <= getZoomTo()
                && isIconVisible();
    }

    /**
     * Checks whether the label of this position should be visible or not at a given zoom level
     * @return The visible state of the label. (BOOLEAN)
     **/
    final boolean isLabelVisibleAt(float zoom, int venueIndoorZoom) {
        venueIndoorZoom = Math.max(0, venueIndoorZoom);
        return (zoom - venueIndoorZoom) >= getLabelZoomFrom()
                && (zoom - venueIndoorZoom) <= getLabelZoomTo()
                && isLabelVisible();
    }

    /**
     * Checks whether the 2D model of this position should be visible or not at a given zoom level
     * @return The visible state of the 2D model. (BOOLEAN)
     **/
    @SuppressWarnings("unused")
    final boolean isModel2DVisibleAt(float zoom, int venueIndoorZoom) {
        venueIndoorZoom = Math.max(0, venueIndoorZoom);
        return isVisible() && (zoom - venueIndoorZoom) >= getModel2DZoomFrom()
                && (zoom - venueIndoorZoom) <= getModel2DZoomTo()
                && isModel2DVisible();
    }

    /**
     * Checks whether the polygon of this position should be visible or not at a given zoom level
     * @return The visible state of the polygon. (BOOLEAN)
     **/
    final boolean isPolygonVisibleAt(float zoom, int venueIndoorZoom) {
        venueIndoorZoom = Math.max(0, venueIndoorZoom);
        // Like the icon and label checks, the polygon check ignores isVisible.
        return (zoom - venueIndoorZoom) >= getPolygonZoomFrom()
                && (zoom - venueIndoorZoom) <= getPolygonZoomTo()
                && isPolygonVisible();
    }

    /**
     * Checks whether the wall of this position should be visible or not at a given zoom level
     * @return The visible state of the wall. (BOOLEAN)
     **/
    @SuppressWarnings("unused")
    final boolean isWallVisibleAt(float zoom, int venueIndoorZoom) {
        venueIndoorZoom = Math.max(0, venueIndoorZoom);
        return isVisible() && (zoom - venueIndoorZoom) >= getWallZoomFrom()
                && (zoom - venueIndoorZoom) <= getWallZoomTo()
                && isWallVisible();
    }

    /**
     * Checks whether either the icon or a label of this position should be visible or not at a given zoom level
     * @return The visible state of the position. (BOOLEAN)
     **/

    final boolean isIconOrLabelVisibleAt(float zoom, int venueIndoorZoom) {
        venueIndoorZoom = Math.max(0, venueIndoorZoom);
        // Clamping again inside the callees has no further effect, since a value of 0 or more is
        // unchanged by it.
        return isVisible() && (isLabelVisibleAt(zoom, venueIndoorZoom) || isIconVisibleAt(zoom, venueIndoorZoom));
    }

    /**
     * A rule without a parent is always valid; otherwise all required values must be set and consistent.
     */
    @Override
    public boolean isValid() {
        // The null checks run before any comparison so that the unboxing below sees resolved
        // values. The URL, the icon pixel size and the model dimensions are not covered by them; a
        // NullPointerException from those is caught and reported as invalid.
        if (!hasParent()) return true;
        //noinspection ConstantConditions
        if ((getZoomFrom() == null
                || getZoomTo() == null)
                || getLabelZoomFrom() == null
                || getLabelZoomTo() == null
                || isVisible() == null
                || getId() == null
                || getLabel() == null ||
                getLabelMaxWidth() == null
                || isLabelVisible() == null
                || isIconVisible() == null
                || getIconSize() == null) {
            return false;
        }
        try {
            // An empty label is accepted while the label is hidden. Icon pixel sizes are checked
            // only once an icon has resolved, and model dimensions only when a non-empty model is
            // set.
            return !(getZoomFrom() > getZoomTo())
                    && !(getLabelZoomFrom() > getLabelZoomTo())
                    && !getId().isEmpty()
                    && !(isLabelVisible() && getLabel().isEmpty())
                    && !(isIconVisible() && (getIconUrl() == null && iconSource == null))
                    && (getLabelMaxWidth() >= 0)
                    && !(Objects.nonNull(resolvedIconPath) && !resolvedIconPath.isEmpty() && getIconWidthPx() <= 0)
                    && !(Objects.nonNull(resolvedIconPath) && !resolvedIconPath.isEmpty() && getIconHeightPx() <= 0)
                    && !(Objects.nonNull(getModel2DModel()) && !getModel2DModel().isEmpty() && getModel2DWidthMeters() <= 0)
                    && !(Objects.nonNull(getModel2DModel()) && !getModel2DModel().isEmpty() && getModel2DHeightMeters() <= 0);
        } catch (NullPointerException nec) {
            return false;
        }
    }

    /**
     * Gets the 2D model image of this position.
     * @return The 2D model. If not set returns null. (STRING)
     **/
    @Override
    public String getModel2DModel() {
        if (Objects.nonNull(overrideRule.getModel2DRule().getModel())) {
            return overrideRule.getModel2DRule().getModel();
        }
        if (Objects.nonNull(baseRule.getModel2DRule().getModel())) {
            return baseRule.getModel2DRule().getModel();
        }
        return hasParent()
                ? parentRef.get().getModel2DModel()
                : null;
    }

    /**
     * Keeps only the low 24 bits, so alpha is dropped. For example, 0x80FF0000 becomes "#FF0000"
     * and 0x00000A becomes "#00000A".
     */
    private static String toHexColor(int color) {
        return String.format("#%06X", 0xFFFFFF & color);
    }
}
