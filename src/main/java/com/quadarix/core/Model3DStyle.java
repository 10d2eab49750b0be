/*
 * Describes how a 3D model is shown: visibility, zoom range, model reference, rotation about three
 * axes and scale. The fields are boxed and mapped by Gson, so keys missing from the JSON stay
 * null, which mergeFrom treats as not set. createDefault gives a fully filled base. The builder
 * lays partial styles over a base with mergeFrom, and build then makes a fresh instance. The
 * fields are reached through static accessors that take the instance.
 */
package com.quadarix.core;

import com.google.gson.annotations.SerializedName;


class Model3DStyle {

    /**
     * A null here means the value was not given, which is different from false.
     */
    @SerializedName("visible")  private Boolean visible;
    @SerializedName("zoomFrom")  private Float zoomFrom;
    @SerializedName("zoomTo")  private Float zoomTo;
    @SerializedName("model")  private String model;
    @SerializedName("rotationX")  private Float rotationX;
    @SerializedName("rotationY")  private Float rotationY;
    @SerializedName("rotationZ")  private Float rotationZ;
    @SerializedName("scale")  private Float scale;

    /**
     * The static getters and setters take the instance as their first argument, so a null instance
     * throws NullPointerException.
     */
    static Boolean getVisible(Model3DStyle instance) {
        return instance.visible;
    }

    static Float getZoomFrom(Model3DStyle instance) {
        return instance.zoomFrom;
    }

    static Float getZoomTo(Model3DStyle instance) {
        return instance.zoomTo;
    }

    static String getModel(Model3DStyle instance) {
        return instance.model;
    }

    static Float getRotationX(Model3DStyle instance) {
        return instance.rotationX;
    }

    static Float getRotationY(Model3DStyle instance) {
        return instance.rotationY;
    }

    static Float getRotationZ(Model3DStyle instance) {
        return instance.rotationZ;
    }

    static Float getScale(Model3DStyle instance) {
        return instance.scale;
    }

    static void setVisible(Model3DStyle instance, Boolean val) {
        instance.visible = val;
    }

    static void setZoomFrom(Model3DStyle instance, Float val) {
        instance.zoomFrom = val;
    }

    static void setZoomTo(Model3DStyle instance, Float val) {
        instance.zoomTo = val;
    }

    static void setModel(Model3DStyle instance, String val) {
        instance.model = val;
    }

    static void setRotationX(Model3DStyle instance, Float val) {
        instance.rotationX = val;
    }

    static void setRotationY(Model3DStyle instance, Float val) {
        instance.rotationY = val;
    }

    static void setRotationZ(Model3DStyle instance, Float val) {
        instance.rotationZ = val;
    }

    static void setScale(Model3DStyle instance, Float val) {
        instance.scale = val;
    }

    /**
     * Sets zoom 16 to 99, no rotation and the shared default scale from UiConstants. The model
     * stays null, so a default style on its own names no model.
     */
    static Model3DStyle createDefault() {
        Model3DStyle result = new Model3DStyle();

        result.visible = true;
        result.zoomFrom = 16F;
        result.zoomTo = 99F;
        result.model = null;
        result.rotationX = 0.0f;
        result.rotationY = 0.0f;
        result.rotationZ = 0.0f;
        result.scale = UiConstants.DefaultFloats.defaultScale;

        return result;
    }

    /**
     * Holds the same nullable fields as Model3DStyle; the no-argument constructor leaves all of
     * them null.
     */
    static class Model3DStyleBuilder {

        private Boolean visible;
        private Float zoomFrom;
        private Float zoomTo;
        private String model;
        private Float rotationX;
        private Float rotationY;
        private Float rotationZ;
        private Float scale;

        Model3DStyleBuilder() {
        }

        /**
         * Copies every field of src, nulls included, as the starting point for later merges.
         */
        Model3DStyleBuilder(final Model3DStyle src) {
            visible = Model3DStyle.getVisible(src);
            zoomFrom = Model3DStyle.getZoomFrom(src);
            zoomTo = Model3DStyle.getZoomTo(src);
            model = Model3DStyle.getModel(src);
            rotationX = Model3DStyle.getRotationX(src);
            rotationY = Model3DStyle.getRotationY(src);
            rotationZ = Model3DStyle.getRotationZ(src);
            scale = Model3DStyle.getScale(src);
        }

        /**
         * Lays only the non-null fields of modelStyle over the builder; a null field leaves the
         * builder's value. For example, a builder copied from createDefault and merged with a
         * style that has only zoomFrom 18 ends with zoomFrom 18, while zoomTo 99 and the scale
         * stay. Merges apply in call order, so the last non-null value wins.
         */
        public Model3DStyleBuilder mergeFrom(Model3DStyle modelStyle) {
            Boolean v = Model3DStyle.getVisible(modelStyle);

            if (v != null)
                visible = v;

            Float f = Model3DStyle.getZoomFrom(modelStyle);
            if (f != null)
                this.zoomFrom = f;

            f = Model3DStyle.getZoomTo(modelStyle);
            if(f != null)
                this.zoomTo = f;

            String m = Model3DStyle.getModel(modelStyle);
            if(m != null)
                model = m;


            f = Model3DStyle.getRotationX(modelStyle);
            if (f != null)
                rotationX = f;

            f = Model3DStyle.getRotationY(modelStyle);
            if(f != null)
                this.rotationY = f;

            f = Model3DStyle.getRotationZ(modelStyle);
            if (f!=null)
                rotationZ = f;

            f = Model3DStyle.getScale(modelStyle);
            if (f != null)
                scale = f;

            return this;
        }

        /**
         * Each call creates a new instance, so later builder changes do not reach styles that were
         * already built.
         */
        public Model3DStyle build() {
            Model3DStyle instance = new Model3DStyle();
            Model3DStyle.setVisible(instance, visible);
            Model3DStyle.setZoomFrom(instance, zoomFrom);
            Model3DStyle.setZoomTo(instance, zoomTo);
            Model3DStyle.setModel(instance, model);
            Model3DStyle.setRotationX(instance, rotationX);
            Model3DStyle.setRotationY(instance, rotationY);
            Model3DStyle.setRotationZ(instance, rotationZ);
            Model3DStyle.setScale(instance, scale);

            return instance;
        }
    }
}
