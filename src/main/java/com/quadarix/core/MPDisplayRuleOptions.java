/*
 * Collects display-rule settings through chained setters, each returning this, and turns them into
 * an MPImmutableDisplayRule in buildRule. Rule-wide settings such as label, zoom, visibility and
 * icon size go straight into one rule builder. Polygon, wall, extrusion and 2D-model settings each
 * go into their own sub-builder, created on the first setter of that group. buildRule attaches
 * only the sub-builders that exist and then builds the rule, so groups never touched are left out.
 * The icon is kept apart in the package-visible icon field.
 */
package com.quadarix.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

@SuppressWarnings({"UnusedReturnValue", "unused"})
public class MPDisplayRuleOptions {

    // Receives the rule-wide settings directly and the group styles during buildRule.
    private final MPImmutableDisplayRule.Builder builder;
    // This and the next three sub-builders stay null until a setter of their group runs. A null
    // sub-builder means that group's style is not set on the rule.
    private ModelStyle.ModelStyleBuilder model2DBuilder; 
    private WallStyle.Builder wallBuilder; 
    private DisplayStyle.DisplayStyleBuilder extrusionBuilder; 
    private ShapeStyle.Builder polygonBuilder; 

    // Not passed to the rule builder by buildRule. Only setIcon(String) also sets an icon on the
    // builder. Each icon setter replaces whatever icon source an earlier one stored.
    MPDisplayRule.IconSource icon;

    public MPDisplayRuleOptions() {
        builder = new MPImmutableDisplayRule.Builder("");
    }

    // These ensure methods let every group setter work on first use without an explicit init call,
    // and keep later setters adding to the same sub-builder.
    private void ensureExtrusionBuilder() {
        if (extrusionBuilder == null) {
            this.extrusionBuilder = new DisplayStyle.DisplayStyleBuilder();
        }
    }

    private void ensureModel2DBuilder() {
        if (model2DBuilder == null) {
            this.model2DBuilder = new ModelStyle.ModelStyleBuilder();
        }
    }

    private void ensurePolygonBuilder() {
        if (polygonBuilder == null) {
            this.polygonBuilder = new ShapeStyle.Builder();
        }
    }

    private void ensureWallBuilder() {
        if (wallBuilder == null) {
            this.wallBuilder = new WallStyle.Builder();
        }
    }

    // Reuses the same builders on every call, so calling it again after more setters gives a rule
    // with the earlier settings plus the new ones.
    MPImmutableDisplayRule buildRule() {
        if (polygonBuilder != null) {
            builder.setPolygonDisplayRule(polygonBuilder.build());
        }
        if (wallBuilder != null) {
            builder.setWallDisplayRule(wallBuilder.build());
        }
        if (extrusionBuilder != null) {
            builder.setExtrusionDisplayRule(extrusionBuilder.build());
        }
        if (model2DBuilder != null) {
            builder.setModel2DDisplayRule(model2DBuilder.build());
        }

        return builder.build();
    }
    // The String and int overloads of each color setter write the same property. The int form is
    // first turned into a string with FormatUtils.toHexColor, and whichever runs last wins.
    public MPDisplayRuleOptions setExtrusionColor(String rgbaColor) {
        ensureExtrusionBuilder();
        extrusionBuilder.setColor(rgbaColor);
        return this;
    }

    public MPDisplayRuleOptions setExtrusionColor(int color) {
        ensureExtrusionBuilder();
        extrusionBuilder.setColor(FormatUtils.toHexColor(color));
        return this;
    }

    public MPDisplayRuleOptions setExtrusionHeight(float height) {
        ensureExtrusionBuilder();
        extrusionBuilder.setHeight(height);
        return this;
    }

    public MPDisplayRuleOptions setExtrusionVisible(boolean isVisible) {
        ensureExtrusionBuilder();
        extrusionBuilder.setVisible(isVisible);
        return this;
    }

    public MPDisplayRuleOptions setExtrusionZoomFrom(float zoom) {
        ensureExtrusionBuilder();
        extrusionBuilder.setZoomFrom(zoom);
        return this;
    }

    public MPDisplayRuleOptions setExtrusionZoomTo(float zoom) {
        ensureExtrusionBuilder();
        extrusionBuilder.setZoomTo(zoom);
        return this;
    }

    // Stores the string both on the rule builder and as the icon source.
    public MPDisplayRuleOptions setIcon(String icon) {
        builder.setIcon(icon);
        this.icon = new MPDisplayRule.IconSource(icon);
        return this;
    }

    // Passes 0 as the tint argument, the same value the other untinted drawable overload uses.
    public MPDisplayRuleOptions setIcon(int drawableResourceId) {
        this.icon = new MPDisplayRule.IconSource(drawableResourceId, 0);
        return this;
    }

    public MPDisplayRuleOptions setIcon(Drawable iconDrawable) {
        this.icon = new MPDisplayRule.IconSource(iconDrawable, 0);
        return this;
    }

    public MPDisplayRuleOptions setIcon(Drawable iconDrawable, int tintColor) {
        this.icon = new MPDisplayRule.IconSource(iconDrawable, tintColor);
        return this;
    }

    public MPDisplayRuleOptions setIcon(Drawable iconDrawable, String cssColorSting) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. That
        // happens before the assignment, so the previous icon source stays.
        int tintColor = android.graphics.Color.parseColor(cssColorSting);
        this.icon = new MPDisplayRule.IconSource(iconDrawable, tintColor);
        return this;
    }

    public MPDisplayRuleOptions setIcon(int drawableResourceId, int tintColor) {
        this.icon = new MPDisplayRule.IconSource(drawableResourceId, tintColor);
        return this;
    }

    public MPDisplayRuleOptions setIcon(int drawableResourceId, String cssColorSting) {
        int tintColor = android.graphics.Color.parseColor(cssColorSting);
        this.icon = new MPDisplayRule.IconSource(drawableResourceId, tintColor);
        return this;
    }

    public MPDisplayRuleOptions setIcon(Bitmap bitmap) {
        this.icon = new MPDisplayRule.IconSource(bitmap);
        return this;
    }

    public MPDisplayRuleOptions setIconSize(int widthPx, int heightPx) {
        // Width and height are wrapped into one MPIconSize, replacing any earlier size.
        builder.setIconSize3(new MPIconSize(widthPx, heightPx));
        return this;
    }

    public MPDisplayRuleOptions setIconVisible(boolean isVisible) {
        builder.setIconVisible(isVisible);
        return this;
    }

    public MPDisplayRuleOptions setLabel(String label) {
        builder.setLabel(label);
        return this;
    }

    public MPDisplayRuleOptions setLabelMaxWidth(int maxWidth) {
        builder.setLabelMaxWidth(maxWidth);
        return this;
    }

    public MPDisplayRuleOptions setLabelVisible(boolean isVisible) {
        builder.setLabelVisible(isVisible);
        return this;
    }

    public MPDisplayRuleOptions setLabelZoomFrom(float zoom) {
        builder.setLabelZoomFrom(zoom);
        return this;
    }

    public MPDisplayRuleOptions setLabelZoomTo(float zoom) {
        builder.setLabelZoomTo(zoom);
        return this;
    }

    public MPDisplayRuleOptions setModel2DBearing(double bearing) {
        ensureModel2DBuilder();
        model2DBuilder.setBearing(bearing);
        return this;
    }

    public MPDisplayRuleOptions setModel2DHeightMeters(double height) {
        ensureModel2DBuilder();
        model2DBuilder.setHeightMeters(height);
        return this;
    }

    public MPDisplayRuleOptions setModel2DModel(String modelUrl) {
        ensureModel2DBuilder();
        model2DBuilder.setModel(modelUrl);
        return this;
    }

    public MPDisplayRuleOptions setModel2DVisible(boolean isVisible) {
        ensureModel2DBuilder();
        model2DBuilder.setVisible(isVisible);
        return this;
    }

    public MPDisplayRuleOptions setModel2DWidthMeters(double width) {
        ensureModel2DBuilder();
        model2DBuilder.setWidthMeters(width);
        return this;
    }

    public MPDisplayRuleOptions setModel2DZoomFrom(float zoom) {
        ensureModel2DBuilder();
        model2DBuilder.setZoomFrom(zoom);
        return this;
    }

    public MPDisplayRuleOptions setModel2DZoomTo(float zoom) {
        ensureModel2DBuilder();
        model2DBuilder.setZoomTo(zoom);
        return this;
    }

    public MPDisplayRuleOptions setPolygonFillColor(String rgbaColor) {
        ensurePolygonBuilder();
        polygonBuilder.setFillColor(rgbaColor);
        return this;
    }

    public MPDisplayRuleOptions setPolygonFillColor(int color) {
        ensurePolygonBuilder();
        polygonBuilder.setFillColor(FormatUtils.toHexColor(color));
        return this;
    }

    public MPDisplayRuleOptions setPolygonFillOpacity(float opacity) {
        ensurePolygonBuilder();
        polygonBuilder.setFillOpacity(opacity);
        return this;
    }

    public MPDisplayRuleOptions setPolygonStrokeColor(String rgbaColor) {
        ensurePolygonBuilder();
        polygonBuilder.setStrokeColor(rgbaColor);
        return this;
    }

    public MPDisplayRuleOptions setPolygonStrokeColor(int color) {
        ensurePolygonBuilder();
        polygonBuilder.setStrokeColor(FormatUtils.toHexColor(color));
        return this;
    }

    public MPDisplayRuleOptions setPolygonStrokeOpacity(float opacity) {
        ensurePolygonBuilder();
        polygonBuilder.setStrokeOpacity(opacity);
        return this;
    }

    public MPDisplayRuleOptions setPolygonStrokeWidth(float strokeWidth) {
        ensurePolygonBuilder();
        polygonBuilder.setStrokeWidth(strokeWidth);
        return this;
    }

    public MPDisplayRuleOptions setPolygonVisible(boolean isVisible) {
        ensurePolygonBuilder();
        polygonBuilder.setVisible(isVisible);
        return this;
    }

    public MPDisplayRuleOptions setPolygonZoomFrom(float zoom) {
        ensurePolygonBuilder();
        polygonBuilder.setZoomFrom(zoom);
        return this;
    }

    public MPDisplayRuleOptions setPolygonZoomTo(float zoom) {
        ensurePolygonBuilder();
        polygonBuilder.setZoomTo(zoom);
        return this;
    }

    // Applies to the whole rule, separate from the per-group visibility setters such as
    // setPolygonVisible.
    public MPDisplayRuleOptions setVisible(boolean isVisible) {
        builder.setVisible(isVisible);
        return this;
    }

    public MPDisplayRuleOptions setWallColor(String rgbaColor) {
        ensureWallBuilder();
        wallBuilder.setColor(rgbaColor);
        return this;
    }

    public MPDisplayRuleOptions setWallColor(int color) {
        ensureWallBuilder();
        wallBuilder.setColor(FormatUtils.toHexColor(color));
        return this;
    }

    public MPDisplayRuleOptions setWallHeight(float height) {
        ensureWallBuilder();
        wallBuilder.setHeight(height);
        return this;
    }

    public MPDisplayRuleOptions setWallVisible(boolean isVisible) {
        ensureWallBuilder();
        wallBuilder.setVisible(isVisible);
        return this;
    }

    public MPDisplayRuleOptions setWallZoomFrom(float zoom) {
        ensureWallBuilder();
        wallBuilder.setZoomFrom(zoom);
        return this;
    }

    public MPDisplayRuleOptions setWallZoomTo(float zoom) {
        ensureWallBuilder();
        wallBuilder.setZoomTo(zoom);
        return this;
    }

    // Rule-wide zoom range. Each group has its own ZoomFrom and ZoomTo setters that write to its
    // sub-builder instead.
    public MPDisplayRuleOptions setZoomFrom(float zoom) {
        builder.setZoomFrom(zoom);
        return this;
    }

    public MPDisplayRuleOptions setZoomTo(float zoom) {
        builder.setZoomTo(zoom);
        return this;
    }
}
