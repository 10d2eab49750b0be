/*
 * Holds the settings for contextual information in directions: a scope, lists of types and
 * categories, and a maximum distance. The constructor is package-private, so code outside the
 * package creates instances through the nested Builder. The Builder's build copies its current
 * values into a new instance.
 */
package com.quadarix.core;

import java.util.List;

public class MPContextualInfoSettings {
    private MPDirectionsContextualInfoScopeEnum contextualInfoScope;
    private List<String> types;
    private List<String> categories;
    private double maxDistance;

    MPContextualInfoSettings(){

    }

    public List<String> getCategories() {
        return categories;
    }

    public MPDirectionsContextualInfoScopeEnum getContextualInfoScope() {
        return contextualInfoScope;
    }

    public double getMaxDistance() {
        return maxDistance;
    }

    public List<String> getTypes() {
        return types;
    }

    public static class Builder {
        /**
         * These defaults apply when the setters are not called: scope ICON_NAME and a maximum
         * distance of 5.0. Types and categories stay null.
         */
        private MPDirectionsContextualInfoScopeEnum contextualInfoScope = MPDirectionsContextualInfoScopeEnum.ICON_NAME;
        private List<String> types;
        private List<String> categories;
        private double maxDistance = 5.0;

        public Builder(){

        }

        /**
         * The lists are assigned by reference, so changing a list after passing it to a setter
         * also changes what the built settings return.
         */
        public MPContextualInfoSettings build() {
            MPContextualInfoSettings instance = new MPContextualInfoSettings();
            instance.categories = categories;
            instance.types = types;
            instance.maxDistance = maxDistance;
            instance.contextualInfoScope = contextualInfoScope;
            return instance;
        }

        /**
         * Each setter returns this builder, so calls can be chained before build.
         */
        public Builder setCategories(List<String> categories) {
            this.categories = categories;
            return this;
        }

        public Builder setContextualInfoScope(MPDirectionsContextualInfoScopeEnum contextualInfoScope) {
            this.contextualInfoScope = contextualInfoScope;
            return this;
        }

        public Builder setMaxDistance(double maxDistance) {
            this.maxDistance = maxDistance;
            return this;
        }

        public Builder setTypes(List<String> types) {
            this.types = types;
            return this;
        }
    }
}
