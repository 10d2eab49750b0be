package com.renlevex.visiomoveessential.models;

/**
 * Represents the scene a position lies in.
 *
 * <p>A new context is the unknown (outside) scene; every such context is the same scene.</p>
 */
public class VMESceneContext {

    @Override
    public boolean equals(Object o) {
        return o instanceof VMESceneContext;
    }

    @Override
    public int hashCode() {
        return VMESceneContext.class.hashCode();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{outside}";
    }
}
