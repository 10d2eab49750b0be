package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

import java.util.UUID;


/**
 * Display rule whose settings are all nullable, with null meaning "not set", so several rules can
 * be layered through Builder.mergeFrom. Fields are written only through the package-level static
 * setters, which the Builder uses.
 */
class MPImmutableDisplayRule implements IDisplayRule {

    /**
     * Boxed types let null stand for "unset": mergeFrom copies only non-null values, and the
     * getters pass null through unchanged.
     */
    @SerializedName("visible")
    private Boolean visible;

    @SerializedName("iconVisible")
    private Boolean iconVisible;

    @SerializedName("zoomFrom")
    private Float zoomFrom;

    @SerializedName("zoomTo")
    private Float zoomTo;

    @SerializedName("icon")
    private String icon;

    /**
     * The JSON key "imageSize" fills iconSize, so the key and the field name differ on purpose.
     */
    @SerializedName("imageSize")
    private MPIconSize iconSize;

    @SerializedName("labelVisible")
    private Boolean labelVisible;

    @SerializedName("label")
    private String label;

    @SerializedName("labelZoomFrom")
    private Float labelZoomFrom;

    @SerializedName("labelZoomTo")
    private Float labelZoomTo;

    @SerializedName("labelMaxWidth")
    private Integer labelMaxWidth;

    /**
     * Each sub-rule starts as a fresh empty instance, so a rule built without a sub-rule builder
     * still has a non-null style object.
     */
    @SerializedName("polygon")
    private ShapeStyle polygonRule = new ShapeStyle();

    @SerializedName("walls")
    private WallStyle wallRule = new WallStyle();

    @SerializedName("extrusion")
    private DisplayStyle extrusionRule = new DisplayStyle();

    @SerializedName("model3D")
    private Model3DStyle model3DRule = new Model3DStyle();

    @SerializedName("model2D")
    private ModelStyle model2DRule = new ModelStyle();

    /**
     * Every instance gets a random id. Builder.build() overwrites it with the builder's uuid,
     * which may be null.
     */
    private String uuid = UUID.randomUUID().toString();

    // Recreates any sub-rule that was left null, e.g. after deserialization
    void ensureSubRules() {
        if (polygonRule == null) {
            polygonRule = new ShapeStyle();
        }
        if (wallRule == null) {
            wallRule = new WallStyle();
        }
        if (extrusionRule == null) {
            extrusionRule = new DisplayStyle();
        }
        if (model3DRule == null) {
            model3DRule = new Model3DStyle();
        }
        if (model2DRule == null) {
            model2DRule = new ModelStyle();
        }
    }

    /**
     * These accessors return the stored sub-rule instance itself, so changes made through it show
     * up in this rule.
     */
    DisplayStyle getExtrusionRule() {
        return extrusionRule;
    }

    ModelStyle getModel2DRule() {
        return model2DRule;
    }

    String getUuid() {
        return uuid;
    }

    ShapeStyle getPolygonRule() {
        return polygonRule;
    }

    WallStyle getWallRule() {
        return wallRule;
    }

    @Override
    public String getExtrusionColor() {
        // Null-safe delegation: a missing sub-rule reads the same as an unset value. The other
        // sub-rule getters follow the same pattern.
        return extrusionRule != null ? extrusionRule.getColor() : null;
    }

    @Override
    public Float getExtrusionHeight() {
        return extrusionRule != null ? extrusionRule.getHeight() : null;
    }

    @Override
    public Float getExtrusionZoomFrom() {
        return extrusionRule != null ? extrusionRule.getZoomFrom() : null;
    }

    @Override
    public Float getExtrusionZoomTo() {
        return extrusionRule != null ? extrusionRule.getZoomTo() : null;
    }

    @Override
    public MPIconSize getIconSize() {
        return iconSize;
    }

    @Override
    public String getIconUrl() {
        return icon;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public Integer getLabelMaxWidth() {
        return labelMaxWidth;
    }

    @Override
    public Float getLabelZoomFrom() {
        return labelZoomFrom;
    }

    @Override
    public Float getLabelZoomTo() {
        return labelZoomTo;
    }

    @Override
    public Double getModel2DBearing() {
        return model2DRule != null ? model2DRule.getBearing() : null;
    }

    @Override
    public Double getModel2DHeightMeters() {
        return model2DRule != null ? model2DRule.getHeightMeters() : null;
    }

    @Override
    public String getModel2DModel() {
        return model2DRule != null ? model2DRule.getModel() : null;
    }

    @Override
    public Double getModel2DWidthMeters() {
        return model2DRule != null ? model2DRule.getWidthMeters() : null;
    }

    @Override
    public Float getModel2DZoomFrom() {
        return model2DRule != null ? model2DRule.getZoomFrom() : null;
    }

    @Override
    public Float getModel2DZoomTo() {
        return model2DRule != null ? model2DRule.getZoomTo() : null;
    }

    @Override
    public String getPolygonFillColor() {
        return polygonRule != null ? polygonRule.getFillColor() : null;
    }

    @Override
    public Float getPolygonFillOpacity() {
        return polygonRule != null ? polygonRule.getFillOpacity() : null;
    }

    @Override
    public String getPolygonStrokeColor() {
        return polygonRule != null ? polygonRule.getStrokeColor() : null;
    }

    @Override
    public Float getPolygonStrokeOpacity() {
        return polygonRule != null ? polygonRule.getStrokeOpacity() : null;
    }

    @Override
    public Float getPolygonStrokeWidth() {
        return polygonRule != null ? polygonRule.getStrokeWidth() : null;
    }

    @Override
    public Float getPolygonZoomFrom() {
        return polygonRule != null ? polygonRule.getZoomFrom() : null;
    }

    @Override
    public Float getPolygonZoomTo() {
        return polygonRule != null ? polygonRule.getZoomTo() : null;
    }

    @Override
    public String getWallColor() {
        return wallRule != null ? wallRule.getColor() : null;
    }

    @Override
    public Float getWallHeight() {
        return wallRule != null ? wallRule.getHeight() : null;
    }

    @Override
    public Float getWallZoomFrom() {
        return wallRule != null ? wallRule.getZoomFrom() : null;
    }

    @Override
    public Float getWallZoomTo() {
        return wallRule != null ? wallRule.getZoomTo() : null;
    }

    @Override
    public Float getZoomFrom() {
        return zoomFrom;
    }

    @Override
    public Float getZoomTo() {
        return zoomTo;
    }

    @Override
    public Boolean isExtrusionVisible() {
        return extrusionRule != null ? extrusionRule.getVisible() : null;
    }

    @Override
    public Boolean isIconVisible() {
        return iconVisible;
    }

    @Override
    public Boolean isLabelVisible() {
        return labelVisible;
    }

    @Override
    public Boolean isModel2DVisible() {
        return model2DRule != null ? model2DRule.getVisible() : null;
    }

    @Override
    public Boolean isPolygonVisible() {
        return polygonRule != null ? polygonRule.getVisible() : null;
    }

    @Override
    public Boolean isVisible() {
        return visible;
    }

    /**
     * Always true; this class does no validation.
     */
    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public Boolean isWallVisible() {
        return wallRule != null ? wallRule.getVisible() : null;
    }

    /**
     * Collects values and produces a new rule. Scalar fields are copied as they are, including
     * nulls. A sub-rule is set only when its builder exists; otherwise the rule keeps its default
     * empty sub-rule.
     */
    public static class Builder {

        private final String uuid;

        private Boolean visible;

        private Boolean iconVisible;

        private Float zoomFrom;

        private Float zoomTo;

        private String icon;

        private MPIconSize iconSize;

        private Boolean labelVisible;

        private String label;

        private Float labelZoomFrom;

        private Float labelZoomTo;

        private Integer labelMaxWidth;

        private ShapeStyle.Builder polygonRule;

        private WallStyle.Builder wallRule;

        private DisplayStyle.DisplayStyleBuilder extrusionRule;

        private Model3DStyle.Model3DStyleBuilder model3DRule;

        private ModelStyle.ModelStyleBuilder model2DRule;

        /**
         * The uuid is fixed for the builder's lifetime and is stamped onto every rule it builds.
         */
        public Builder(String uuid) {
            this.uuid = uuid;
        }

        /**
         * Takes a ready MPIconSize, unlike setIconSize(int, int). Passing null clears the size.
         */
        Builder setIconSize3(MPIconSize iconSize) {
            this.iconSize = iconSize;
            return this;
        }

        public MPImmutableDisplayRule build() {
            MPImmutableDisplayRule rule = new MPImmutableDisplayRule();

            // This replaces the random id from the field initializer, so rules built from one
            // builder share its uuid.
            setUuid(rule, this.uuid);

            writeVisible(rule, visible);
            writeIconVisible(rule, iconVisible);
            writeZoomFrom(rule, zoomFrom);
            writeZoomTo(rule, zoomTo);
            writeIcon(rule, icon);
            writeIconSize(rule, iconSize);
            writeLabelVisible(rule, labelVisible);
            writeLabel(rule, label);
            writeLabelZoomFrom(rule, labelZoomFrom);
            writeLabelZoomTo(rule, labelZoomTo);
            writeLabelMaxWidth(rule, labelMaxWidth);

            // When no polygon builder was set, the rule keeps the empty ShapeStyle from its field
            // initializer.
            if (polygonRule != null) {
                setPolygonRule(rule, polygonRule.build());
            }
            
            if (wallRule != null) {
                setWallRule(rule, wallRule.build());
            }
            
            if (extrusionRule != null) {
                setExtrusionRule(rule, extrusionRule.build());
            }
            
            if (model3DRule != null) {
                setModel3DRule(rule, model3DRule.build());
            }
            
            if (model2DRule != null) {
                setModel2DRule(rule, model2DRule.build());
            }

            return rule;
        }

        /**
         * Set the display rule for the 3d extrusion of this location.
         *
         * @param displayRule the display style.
         * @return The builder, for Fluent APIs.
         */
        public Builder setExtrusionDisplayRule(DisplayStyle displayRule) {
            // Replaces any earlier extrusion builder, including one filled by mergeFrom or the
            // copy constructor.
            this.extrusionRule = new DisplayStyle.DisplayStyleBuilder(displayRule);
            return this;
        }

        /**
         * Set the url to the icon, if any, that should be used for this
         * location.
         *
         * @param icon The url to the icon.
         * @return The builder, for Fluent APIs.
         */
        public Builder setIcon(String icon) {
            this.icon = icon;
            return this;
        }

        /**
         * Overrides the default, automatic icon size for this location
         *
         * @param width  The desired width of the icon to be used.
         * @param height The desired height of the icon to be used.
         * @return The builder, for Fluent APIs.
         */
        public Builder setIconSize(int width, int height) {
            this.iconSize = new MPIconSize(width, height);
            return this;
        }

        /**
         * Set whether the icon for this location should be displayed.
         *
         * @param iconVisible The icon visibility.<ul>
         *                    <li>true means that it should be displayed
         *                    <li>false means that it should NOT be displayed
         *                    </ul>
         * @return The builder, for Fluent APIs.
         */
        public Builder setIconVisible(boolean iconVisible) {
            // The primitive parameter means the public setters can never store null. Only the copy
            // constructors and mergeFrom carry nulls over.
            this.iconVisible = iconVisible;
            return this;
        }

        /**
         * Set the label that should be used for this location.
         *
         * @param label The label.
         * @return The builder, for Fluent APIs.
         */
        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        /**
         * Set a maximum label width (in pixels).
         *
         * @param labelMaxWidth The width (in screen pixels).
         * @return The builder, for Fluent APIs.
         */
        public Builder setLabelMaxWidth(int labelMaxWidth) {
            this.labelMaxWidth = labelMaxWidth;
            return this;
        }

        /**
         * Set the visibility of the label for this location.
         *
         * @param labelVisible Whether the label should be visible.
         * @return The builder, for Fluent APIs.
         */
        public Builder setLabelVisible(boolean labelVisible) {
            this.labelVisible = labelVisible;
            return this;
        }

        /**
         * Set the zoom level specifying at which level the label should start
         * to be displayed.
         *
         * @param labelZoomFrom The zoom level at which the label should be visible.
         * @return The builder, for Fluent APIs.
         */
        public Builder setLabelZoomFrom(float labelZoomFrom) {
            this.labelZoomFrom = labelZoomFrom;
            return this;
        }

        /**
         * Set the zoom level specifying up to which level the label should be
         * displayed.
         *
         * @param labelZoomTo The zoom level up to which the label should be visible.
         * @return The builder, for Fluent APIs.
         */
        public Builder setLabelZoomTo(float labelZoomTo) {
            this.labelZoomTo = labelZoomTo;
            return this;
        }

        /**
         * Set the display rule for any 2d model representing this location.
         *
         * @param displayRule the display style.
         * @return The builder, for Fluent APIs.
         */
        public Builder setModel2DDisplayRule(ModelStyle displayRule) {
            this.model2DRule = new ModelStyle.ModelStyleBuilder(displayRule);
            return this;
        }

        /**
         * Set the display rule for any polygon shape representing this
         * location.
         *
         * @param displayRule the display style.
         * @return The builder, for Fluent APIs.
         */
        public Builder setPolygonDisplayRule(ShapeStyle displayRule) {
            this.polygonRule = new ShapeStyle.Builder(displayRule);
            return this;
        }

        public Builder setVisible(boolean visible) {
            this.visible = Boolean.valueOf(visible);
            return this;
        }

        /**
         * Set the display rule for any wall shape representing this location.
         *
         * @param displayRule the display style.
         * @return The builder, for Fluent APIs.
         */
        public Builder setWallDisplayRule(WallStyle displayRule) {
            this.wallRule = new WallStyle.Builder(displayRule);
            return this;
        }

        /**
         * Set the zoom level specifying at which level the icon should start to
         * be displayed.
         *
         * @param zoomFrom The zoom level at which the icon should be visible.
         * @return The builder, for Fluent APIs.
         */
        public Builder setZoomFrom(float zoomFrom) {
            this.zoomFrom = zoomFrom;
            return this;
        }

        /**
         * Set the zoom level specifying up to which level the icon should be
         * displayed.
         *
         * @param zoomTo The zoom level up to which the icon should be visible.
         * @return The builder, for Fluent APIs.
         */
        public Builder setZoomTo(float zoomTo) {
            this.zoomTo = zoomTo;
            return this;
        }

        /**
         * Sets the display rule for an associated 3D model.
         *
         * @param displayRule The display rule.
         * @return The builder, for Fluent APIs.
         */
        Builder setModel3DDisplayRule(Model3DStyle displayRule) {
            this.model3DRule = new Model3DStyle.Model3DStyleBuilder(displayRule);
            return this;
        }

        /**
         * Copies base and keeps its uuid. Use Builder(String, MPImmutableDisplayRule) to give the
         * copy a different id.
         */
        Builder(MPImmutableDisplayRule rule) {
            this(readUuid(rule), rule);
        }

        /**
         * Layers candidate over the current values: a non-null candidate value wins and a null one
         * leaves the builder's value alone. For example, with builder zoomFrom 18 and a candidate
         * having zoomFrom null and zoomTo 22, zoomFrom stays 18 and zoomTo becomes 22. Calling it
         * again lets the later candidate win. candidate must not be null.
         */
        Builder mergeFrom(MPImmutableDisplayRule candidate) {
            Boolean candidateVisible = readVisible(candidate);
            if (candidateVisible != null) {
                visible = candidateVisible;
            }
            Boolean candidateIconVisible = readIconVisible(candidate);
            if (candidateIconVisible != null) {
                iconVisible = candidateIconVisible;
            }
            Float candidateZoomFrom = readZoomFrom(candidate);
            if (candidateZoomFrom != null) {
                zoomFrom = candidateZoomFrom;
            }
            Float candidateZoomTo = readZoomTo(candidate);
            if (candidateZoomTo != null) {
                zoomTo = candidateZoomTo;
            }
            String candidateIcon = readIcon(candidate);
            if (candidateIcon != null) {
                icon = candidateIcon;
            }
            MPIconSize candidateIconSize = readIconSize(candidate);
            if (candidateIconSize != null) {
                iconSize = candidateIconSize;
            }
            Boolean candidateLabelVisible = readLabelVisible(candidate);
            if (candidateLabelVisible != null) {
                labelVisible = candidateLabelVisible;
            }
            String candidateLabel = readLabel(candidate);
            if (candidateLabel != null) {
                label = candidateLabel;
            }
            Float candidateLabelZoomFrom = readLabelZoomFrom(candidate);
            if (candidateLabelZoomFrom != null) {
                labelZoomFrom = candidateLabelZoomFrom;
            }
            Float candidateLabelZoomTo = readLabelZoomTo(candidate);
            if (candidateLabelZoomTo != null) {
                labelZoomTo = candidateLabelZoomTo;
            }
            Integer candidateLabelMaxWidth = readLabelMaxWidth(candidate);
            if (candidateLabelMaxWidth != null) {
                labelMaxWidth = candidateLabelMaxWidth;
            }
            // Merge the candidate's polygon rule
            if (polygonRule == null) {
                // Creating an empty builder first gives the merge a target. After any mergeFrom
                // all five sub-rule builders exist, so build() replaces every default sub-rule.
                polygonRule = new ShapeStyle.Builder();
            }
            polygonRule.mergeFrom(readPolygonRule(candidate));

            // Merge the candidate's wall rule
            if (wallRule == null) {
                wallRule = new WallStyle.Builder();
            }
            wallRule.merge(readWallRule(candidate));

            // Merge the candidate's extrusion rule
            if (extrusionRule == null) {
                extrusionRule = new DisplayStyle.DisplayStyleBuilder();
            }
            extrusionRule.merge(readExtrusionRule(candidate));

            // Merge the candidate's 3D model rule
            if (model3DRule == null) {
                model3DRule = new Model3DStyle.Model3DStyleBuilder();
            }
            model3DRule.mergeFrom(readModel3DRule(candidate));

            // Merge the candidate's 2D model rule
            if (model2DRule == null) {
                model2DRule = new ModelStyle.ModelStyleBuilder();
            }
            model2DRule.mergeFrom(readModel2DRule(candidate));
            return this;
        }

        /**
         * Copies every field of base, nulls included; base must not be null. The uuid comes from
         * the argument, not from base. Sub-rule builders wrap base's own sub-rule instances, and a
         * null sub-rule leaves its builder null, so build() falls back to the default.
         */
        public Builder(String uuid, MPImmutableDisplayRule base) {
            this.uuid = uuid;
            visible = readVisible(base);
            iconVisible = readIconVisible(base);
            zoomFrom = readZoomFrom(base);
            zoomTo = readZoomTo(base);

            icon = readIcon(base);
            iconSize = readIconSize(base);

            labelVisible = readLabelVisible(base);
            label = readLabel(base);
            labelZoomFrom = readLabelZoomFrom(base);
            labelZoomTo = readLabelZoomTo(base);
            labelMaxWidth = readLabelMaxWidth(base);

            ShapeStyle polygonRule = readPolygonRule(base);
            if (polygonRule != null) {
                this.polygonRule = new ShapeStyle.Builder(polygonRule);
            }
            WallStyle wallRule = readWallRule(base);
            if (wallRule != null) {
                this.wallRule = new WallStyle.Builder(wallRule);
            }
            DisplayStyle extrusionRule = readExtrusionRule(base);
            if (extrusionRule != null) {
                this.extrusionRule = new DisplayStyle.DisplayStyleBuilder(extrusionRule);
            }
            Model3DStyle model3DRule = readModel3DRule(base);
            if (model3DRule != null) {
                this.model3DRule = new Model3DStyle.Model3DStyleBuilder(model3DRule);
            }
            ModelStyle model2DRule = readModel2DRule(base);
            if (model2DRule != null) {
                this.model2DRule = new ModelStyle.ModelStyleBuilder(model2DRule);
            }

        }
    }

    /**
     * Package-level static accessors give the Builder direct field access. They assign without any
     * checks.
     */
    static void writeLabelZoomFrom(MPImmutableDisplayRule x, Float value) {
        x.labelZoomFrom = value;
    }

    static void writeLabelZoomTo(MPImmutableDisplayRule x, Float value) {
        x.labelZoomTo = value;
    }

    static void writeLabelMaxWidth(MPImmutableDisplayRule x, Integer value) {
        x.labelMaxWidth = value;
    }

    static void setPolygonRule(MPImmutableDisplayRule x, ShapeStyle value) {
        x.polygonRule = value;
    }

    static void setWallRule(MPImmutableDisplayRule x, WallStyle value) {
        x.wallRule = value;
    }

    static void setExtrusionRule(MPImmutableDisplayRule x, DisplayStyle value) {
        x.extrusionRule = value;
    }

    static void setModel3DRule(MPImmutableDisplayRule x, Model3DStyle value) {
        x.model3DRule = value;
    }

    static void setModel2DRule(MPImmutableDisplayRule x, ModelStyle value) {
        x.model2DRule = value;
    }

    static String readUuid(MPImmutableDisplayRule x) {
        return x.uuid;
    }

    static Boolean readVisible(MPImmutableDisplayRule x) {
        return x.visible;
    }

    static Boolean readIconVisible(MPImmutableDisplayRule x) {
        return x.iconVisible;
    }

    static Float readZoomFrom(MPImmutableDisplayRule x) {
        return x.zoomFrom;
    }

    static Float readZoomTo(MPImmutableDisplayRule x) {
        return x.zoomTo;
    }

    static String readIcon(MPImmutableDisplayRule x) {
        return x.icon;
    }

    static MPIconSize readIconSize(MPImmutableDisplayRule x) {
        return x.iconSize;
    }

    static Boolean readLabelVisible(MPImmutableDisplayRule x) {
        return x.labelVisible;
    }

    static String readLabel(MPImmutableDisplayRule x) {
        return x.label;
    }

    static Float readLabelZoomFrom(MPImmutableDisplayRule x) {
        return x.labelZoomFrom;
    }

    static Float readLabelZoomTo(MPImmutableDisplayRule x) {
        return x.labelZoomTo;
    }

    static Integer readLabelMaxWidth(MPImmutableDisplayRule x) {
        return x.labelMaxWidth;
    }

    /**
     * Returns the live sub-rule, not a copy.
     */
    static ShapeStyle readPolygonRule(MPImmutableDisplayRule x) {
        return x.polygonRule;
    }

    static WallStyle readWallRule(MPImmutableDisplayRule x) {
        return x.wallRule;
    }

    static DisplayStyle readExtrusionRule(MPImmutableDisplayRule x) {
        return x.extrusionRule;
    }

    static Model3DStyle readModel3DRule(MPImmutableDisplayRule x) {
        return x.model3DRule;
    }

    static ModelStyle readModel2DRule(MPImmutableDisplayRule x) {
        return x.model2DRule;
    }

    static void setUuid(MPImmutableDisplayRule x, String value) {
        x.uuid = value;
    }

    static void writeVisible(MPImmutableDisplayRule x, Boolean value) {
        x.visible = value;
    }

    static void writeIconVisible(MPImmutableDisplayRule x, Boolean value) {
        x.iconVisible = value;
    }

    static void writeZoomFrom(MPImmutableDisplayRule x, Float value) {
        x.zoomFrom = value;
    }

    static void writeZoomTo(MPImmutableDisplayRule x, Float value) {
        x.zoomTo = value;
    }

    static void writeIcon(MPImmutableDisplayRule x, String value) {
        x.icon = value;
    }

    static void writeIconSize(MPImmutableDisplayRule x, MPIconSize value) {
        x.iconSize = value;
    }

    static void writeLabelVisible(MPImmutableDisplayRule x, Boolean value) {
        x.labelVisible = value;
    }

    static void writeLabel(MPImmutableDisplayRule x, String value) {
        x.label = value;
    }
}
