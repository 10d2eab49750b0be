/*
 * Describes a model placed on the map: visibility, zoom range, model reference, width and height
 * in meters, and bearing. The fields are nullable boxed values mapped by Gson, so missing JSON
 * keys stay null and mean not set. createDefault supplies a complete base. ModelStyleBuilder
 * copies a base, lays partial styles over it with mergeFrom, can change fields with its setters,
 * and build produces a new instance. Values are read through instance getters or through static
 * accessors that take the instance.
 */
package com.quadarix.core;

import com.google.gson.annotations.SerializedName;


class ModelStyle {
    /**
     * A style parsed from JSON can have any of these fields null, and the instance getters return
     * them unchanged, so callers must handle null.
     */
    @SerializedName("visible") private Boolean visible;
    @SerializedName("zoomFrom")  private Float zoomFrom;
    @SerializedName("zoomTo") private Float zoomTo;
    @SerializedName("model") private String model;
    @SerializedName("widthMeters") private Double widthMeters;
    @SerializedName("heightMeters") private Double heightMeters;
    @SerializedName("bearing") private Double bearing;

    //region GET
    Double getBearing() {
        return bearing;
    }

    Double getHeightMeters() {
        return heightMeters;
    }

    String getModel() {
        return model;
    }

    Double getWidthMeters() {
        return widthMeters;
    }

    Float getZoomFrom() {
        return zoomFrom;
    }

    Float getZoomTo() {
        return zoomTo;
    }

    Boolean getVisible() {
        return visible;
    }

    /**
     * These are the static counterparts used by the builder; a null instance throws
     * NullPointerException.
     */
    static Boolean getVisible(ModelStyle instance) {
        return instance.visible;
    }

    static Float getZoomFrom(ModelStyle instance) {
        return instance.zoomFrom;
    }
    static Float getZoomTo(ModelStyle instance) {
        return instance.zoomTo;
    }
    static String getModel(ModelStyle instance) {
        return instance.model;
    }
    static Double getWidthMeters(ModelStyle instance) {
        return instance.widthMeters;
    }
    static Double getHeightMeters(ModelStyle instance) {
        return instance.heightMeters;
    }
    static Double getBearing(ModelStyle instance) {
        return instance.bearing;
    }
    //endregion

    //region set
    static void setVisible(ModelStyle instance, Boolean val) {
        // The static setters accept null, which puts a field back to not set.
        instance.visible = val ;
    }
    static void setZoomFrom(ModelStyle instance, Float val) { instance.zoomFrom = val; }
    static void setZoomTo(ModelStyle instance, Float val) { instance.zoomTo = val; }
    static void setModel(ModelStyle instance, String val) { instance.model = val; }
    static void setWidthMeters(ModelStyle instance, Double val) { instance.widthMeters = val; }
    static void setHeightMeters(ModelStyle instance, Double val) { instance.heightMeters = val; }
    static void setBearing(ModelStyle instance, Double val) {instance.bearing = val; }
    //endregion

    static ModelStyle createDefault() {
        // Sets zoom 16 to 22, zero width, height and bearing, and no model.
        ModelStyle instance = new ModelStyle();
        instance.visible = true;
        instance.zoomFrom = 16F;
        instance.zoomTo = 22F;
        instance.model = null;
        instance.widthMeters = 0.0d;
        instance.heightMeters = 0.0d;
        instance.bearing = 0.0d;
        return instance;
    }


    /**
     * Starts empty with the no-argument constructor, or as a full copy of the given style.
     */
    static class ModelStyleBuilder {
        private Boolean visible;
        private Float zoomFrom;
        private Float zoomTo;
        private String model;
        private Double widthMeters;
        private Double heightMeters;
        private Double bearing;

        ModelStyleBuilder() {
        }

        ModelStyleBuilder(ModelStyle modelStyle) {
            visible = ModelStyle.getVisible(modelStyle);
            zoomFrom = ModelStyle.getZoomFrom(modelStyle);
            zoomTo = ModelStyle.getZoomTo(modelStyle);
            model = ModelStyle.getModel(modelStyle);
            widthMeters = ModelStyle.getWidthMeters(modelStyle);
            heightMeters = ModelStyle.getHeightMeters(modelStyle);
            bearing =  ModelStyle.getBearing(modelStyle);
        }

        /**
         * Only the non-null fields of the argument replace current values. For example, a default
         * base merged with a style that carries only bearing 90 keeps zoom 16 to 22 and gets
         * bearing 90.
         */
        ModelStyleBuilder mergeFrom(ModelStyle modelStyle) {
            Boolean v = ModelStyle.getVisible(modelStyle);

            if (v != null)
                visible = v;

            Float f = ModelStyle.getZoomFrom(modelStyle);
            if (f != null)
                this.zoomFrom = f;

            f = ModelStyle.getZoomTo(modelStyle);
            if (f != null)
                this.zoomTo = f;

            String m = ModelStyle.getModel(modelStyle);
            if(m != null) {
                model = m;
            }

            Double d = ModelStyle.getWidthMeters(modelStyle);
            if (d != null)
                widthMeters = d;

            d = ModelStyle.getHeightMeters(modelStyle);
            if (d != null)
                heightMeters = d;

            d = ModelStyle.getBearing(modelStyle);
            if (d != null)
                this.bearing = d;

            return this;
        }

        /**
         * The primitive setters autobox, so they always store a value; setModel is the only setter
         * that can store null.
         */
        ModelStyleBuilder setVisible(boolean visible) {
            this.visible = visible;
            return this;
        }

        ModelStyleBuilder setZoomFrom(float zoomFrom) {
            this.zoomFrom = zoomFrom;
            return this;
        }

        ModelStyleBuilder setWidthMeters(double widthMeters) {
            this.widthMeters = widthMeters;
            return this;
        }

        ModelStyleBuilder setZoomTo(float zoomTo) {
            this.zoomTo = zoomTo;
            return this;
        }

        ModelStyleBuilder setHeightMeters(double heightMeters) {
            this.heightMeters = heightMeters;
            return this;
        }

        ModelStyleBuilder setModel(String model) {
            this.model = model;
            return this;
        }

        ModelStyleBuilder setBearing(double bearing) {
            this.bearing = bearing;
            return this;
        }

        /**
         * Each call returns a new instance built from the builder's current values.
         */
        ModelStyle build() {
            ModelStyle instance = new ModelStyle();
            ModelStyle.setVisible(instance, visible);
            ModelStyle.setZoomFrom(instance, zoomFrom);
            ModelStyle.setZoomTo(instance, zoomTo);
            ModelStyle.setModel(instance, model);
            ModelStyle.setWidthMeters(instance, widthMeters);
            ModelStyle.setHeightMeters(instance, heightMeters);
            ModelStyle.setBearing(instance, bearing);
            return instance;
        }
    }
}
