package com.quadarix.core;

import com.google.gson.annotations.SerializedName;


/**
 * A wrapping class object for various general configuration data pertaining to the solution.
 */
public class MPSolutionConfig {
    @SerializedName("enableClustering")
    private Boolean enableClustering;

    @SerializedName("collisionHandling")
    private MPCollisionHandling collisionHandling;

    @SerializedName("mainDisplayRule")
    private MPImmutableDisplayRule mainDisplayRule;

    @SerializedName("settings3D")
    private MPSettings3D settings3D;

    /**
     * May be null; no default is applied here.
     */
    MPImmutableDisplayRule getMainDisplayRule(){
        return mainDisplayRule;
    }

    /**
     * Null resolves to the SolutionDefaults value; the public getter still returns the raw null.
     */
    MPCollisionHandling resolveCollisionHandling(){
        return collisionHandling == null ? SolutionDefaults.COLLISION_HANDLING : collisionHandling;
    }

    Boolean resolveEnableClustering(){
        // Null resolves to false; the public getter still returns the raw null.
        return enableClustering == null ? false : enableClustering;
    }

    /**
     * Retrieves the current collision handling for the MPSolution.
     *
     * @return The current setting as an enum.
     */
    public MPCollisionHandling getCollisionHandling() {
        return collisionHandling;
    }

    /**
     * Retrieves whether or not annotation clustering is enabled for the MPSolution.
     *
     * @return A boolean value representing the current annotation clustering setting for the MPSolution
     */
    public Boolean getEnableClustering() {
        return enableClustering;
    }

    /**
     * Retrieves the {@link MPSettings3D} object for the MPSolution.
     *
     * Is nullable in case settings3D is not defined for the MPSolution.
     *
     * @return The MPSettings3D object.
     */
    public MPSettings3D getSettings3D() {
        return settings3D;
    }

    /**
     * Sets how the MPSolution will handle annotation collisions.
     * @param collisionHandling The collision handling mode. Enum.
     */
    public void setCollisionHandling(MPCollisionHandling collisionHandling) {
        this.collisionHandling = collisionHandling;
    }

    /**
     * Sets whether or not annotation clustering will be enabled for the MPSolution.
     * @param enableClustering true to enable clustering.
     */
    public void setEnableClustering(boolean enableClustering) {
        // The primitive is boxed, so after this call the getter never returns null. No setter
        // restores null.
        this.enableClustering = enableClustering;
    }

}
