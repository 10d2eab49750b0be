package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 *   Internal class:
 *  Resource group configuration. Only used internally by the SDK.
 *  @hide
 */
class UrlResourceGroup
{
    @SerializedName("type")
    private MPUrlResourceGroupType type;

    @SerializedName("urls")
    private List<String> urls;

    @SerializedName("estimatedSize")
    private long estimatedSize;

    /**
     * Gets the estimated data size of the items contained in the resource group.
     *
     * @return Estimated data size.
     */
    public long getEstimatedSize() { return estimatedSize; }

    /**
     * Gets the type of resource group.
     * @return Resource group type.
     */
    MPUrlResourceGroupType getType() { return type; }

    /**
     * Gets the URLs included in the resource group.
     * @return List of URLs.
     */
    List<String> getUrls() {
        // The list is created on first access so callers never get null. Items added to the
        // returned list are kept in the group.
        if(urls ==null) urls = new ArrayList<>();
        return urls;
    }

    void addUrls(List<String> urls){
        if(this.urls==null) this.urls = new ArrayList<>();
        // Appends without removing duplicates. A null argument throws.
        this.urls.addAll(urls);
    }

}
