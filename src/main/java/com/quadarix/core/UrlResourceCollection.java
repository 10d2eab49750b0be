package com.quadarix.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Internal class:
 * @hide
 *
 * Models the resources to be downloaded.
 */
class UrlResourceCollection
{
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("totalEstimatedSize")
    private long totalEstimatedSize;

    @SerializedName("resources")
    private List<UrlResourceGroup> resources;

    /**
     * Gets the URL resource groups.
     *
     * @return List of the URL resource groups.
     */
    List<UrlResourceGroup> getResources() { return resources; }

    /**
     * Gets the total estimated data size of the items in the resource collection.
     *
     * @return The total estimated size.
     */
    long getTotalEstimatedSize() { return totalEstimatedSize; }

    /**
     * Finds a resource group in the collection.
     * @param type Resource group type {@link MPUrlResourceGroupType}.
     * @return The resource group.
     */
    UrlResourceGroup findResourceGroup(MPUrlResourceGroupType type) {
        // Returns the first group whose type matches, so later groups of the same type are never
        // reached. Requires resources to be non-null.
        for (UrlResourceGroup resourceGroup : resources) {
            if (resourceGroup.getType() == type) {
                return resourceGroup;
            }
        }
        // When no group has that type, callers get null rather than an exception.
        return null;
    }
}
