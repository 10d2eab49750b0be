package com.quadarix.core;

import com.google.gson.annotations.SerializedName;


/**
 * Defines menu meta data for a location category.
 * Menu info holds a category key, a name, a menu image URL and an icon URL.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class MPMenuInfo {
    // Each field is filled from the JSON key named in its SerializedName, independent of the field
    // name.
    @SerializedName("name")
    private String name;

    @SerializedName("categoryKey")
    private String categoryKey;

    @SerializedName("iconUrl")
    private String iconUrl;

    @SerializedName("menuImageUrl")
    private String menuImageUrl;

    /**
     * Returns the category key
     *
     * @return menu information category key
     */
    public String getCategoryKey() {
        return categoryKey;
    }


    /**
     * Retrieves the menu icon URL if set.
     * If not set null is returned.
     *
     * @return url for loading the menu icon.
     */
    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * Retrieves the menu image URL if set.
     * If not set null is returned.
     *
     * @return url for loading the menu image.
     */
    public String getMenuImageUrl() {
        return menuImageUrl;
    }

    /**
     *  Retrieves the menu item name.
     * @return menu item name.
     */
    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // Gives Object's identity-based text, so field values never appear in the output.
        return super.toString();
    }
}
