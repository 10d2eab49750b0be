/*
 * Rendering options for the map: selection display rule, projection, collision handling,
 * clustering and wall and extrusion opacity. Callers fill a Builder, whose build creates a new
 * config and copies each builder field into it through the package-level static apply methods.
 * Those same apply methods let package code change a config after it is built, while the public
 * side only has getters.
 */
package com.quadarix.core;

public class MPMapRendererConfig {
    private MPDisplayRule selectionDisplayRule;
    private MPIProjection projection;
    private MPCollisionHandling collisionHandling;
    private Boolean clusteringEnabled;
    private Double wallOpacity;
    private Double extrusionOpacity;

    public MPCollisionHandling getCollisionHandling() {
        return collisionHandling;
    }

    /**
     * Returns null when the builder never set it; the same holds for wall opacity, projection and
     * the selection rule.
     */
    public Double getExtrusionOpacity() {
        return this.extrusionOpacity;
    }

    public MPIProjection getProjection() {
        return projection;
    }

    public MPDisplayRule getSelectionDisplayRule() {
        return this.selectionDisplayRule;
    }

    public Double getWallOpacity() {
        return this.wallOpacity;
    }

    /**
     * Unboxes the Boolean field; through the Builder it is never null, since the builder default
     * is true and its setter takes a primitive.
     */
    public boolean isClusteringEnabled() {
        return clusteringEnabled;
    }

    /**
     * Builder for MPMapRendererConfig
     */
    public static class Builder {
        private MPDisplayRule selectionDisplayRule;
        private MPIProjection projection;
        /**
         * Unless changed, overlapping is allowed and clustering is on; the other builder fields
         * stay null until set.
         */
        private MPCollisionHandling collisionHandling = MPCollisionHandling.ALLOW_OVERLAP;
        private Boolean clusteringEnabled = true;
        private Double wallOpacity;
        private Double extrusionOpacity;

        public Builder setSelectionDisplayRule(MPDisplayRule displayRule) {
            this.selectionDisplayRule = displayRule;
            return this;
        }

        /**
         * Each call makes a fresh config from the builder's current values, so one builder can
         * produce several configs and later setter calls leave earlier ones unchanged. Each apply
         * call sets a separate field, so their order does not matter.
         */
        public MPMapRendererConfig build() {
            MPMapRendererConfig mapRendererConfig = new MPMapRendererConfig();

            MPMapRendererConfig.applyCollisionHandling(mapRendererConfig, this.collisionHandling);
            MPMapRendererConfig.applyProjection(mapRendererConfig, this.projection);
            MPMapRendererConfig.applyClusteringEnabled(mapRendererConfig, this.clusteringEnabled);
            MPMapRendererConfig.applySelectionDisplayRule(mapRendererConfig, this.selectionDisplayRule);
            MPMapRendererConfig.applyWallOpacity(mapRendererConfig, this.wallOpacity);
            MPMapRendererConfig.applyExtrusionOpacity(mapRendererConfig, this.extrusionOpacity);

            return mapRendererConfig;
        }

        public Builder setProjection(MPIProjection projection) {
            this.projection = projection;
            return this;
        }

        public Builder setCollisionHandling(MPCollisionHandling collisionHandling) {
            this.collisionHandling = collisionHandling;
            return this;
        }

        public Builder setClusteringEnabled(boolean clusteringEnabled) {
            this.clusteringEnabled = clusteringEnabled;
            return this;
        }

        public Builder setWallOpacity(Double wallOpacity) {
            this.wallOpacity = wallOpacity;
            return this;
        }

        public Builder setExtrusionOpacity(Double extrusionOpacity) {
            this.extrusionOpacity = extrusionOpacity;
            return this;
        }
    }

    /**
     * Package-level setters used by build; they write the field in place, so package code can
     * adjust an existing config.
     */
    static void applySelectionDisplayRule(MPMapRendererConfig config, MPDisplayRule displayRule) {
        config.selectionDisplayRule = displayRule;
    }

    static void applyProjection(MPMapRendererConfig config, MPIProjection projection) {
        config.projection = projection;
    }

    static void applyCollisionHandling(MPMapRendererConfig config, MPCollisionHandling collisionHandling) {
        config.collisionHandling = collisionHandling;
    }

    static void applyClusteringEnabled(MPMapRendererConfig config, Boolean clusteringEnabled) {
        config.clusteringEnabled = clusteringEnabled;
    }

    static void applyWallOpacity(MPMapRendererConfig config, Double wallOpacity) {
        config.wallOpacity = wallOpacity;
    }

    static void applyExtrusionOpacity(MPMapRendererConfig config, Double extrusionOpacity) {
        config.extrusionOpacity = extrusionOpacity;
    }
}
