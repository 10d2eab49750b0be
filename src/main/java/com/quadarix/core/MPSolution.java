package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

import android.text.TextUtils;


import java.util.HashMap;
import java.util.List;

/**
 * A QuadaRix map is defined by a MPSolution, which enables multi tenancy.
 */
public class MPSolution {

    @SerializedName("solutionConfig")
    private MPSolutionConfig solutionConfig;

    @SerializedName("id")
    private String id;

    @SerializedName("customerId")
    private String customerId;

    @SerializedName("name")
    private String name;

    @SerializedName("defaultLanguage")
    private String defaultLanguage;

    @SerializedName("availableLanguages")
    private List<String> availableLanguages;

    @SerializedName("types")
    private List<MPPOIType> types;

    @SerializedName("mapClientUrl")
    private String mapClientUrl;

    @SerializedName("locationTemplate")
    private String locationTemplate;

    @SerializedName("modules")
    private List<String> modules;

    @SerializedName("expirationDate")
    private String expirationDate;

    @SerializedName("implementationType")
    private String implementationType;

    @SerializedName("whitelabel")
    private boolean whitelabel;

    @SerializedName("minimumVersion")
    private int minimumVersion;

    @SerializedName("positionProviderConfigs")
    private PositioningConfig positionProviderConfigs;

    /**
     * Package-private; fields are filled through their SerializedName names.
     */
    MPSolution() {
    }

    /**
     * A null language returns false. The match is the exact string via List.contains, and
     * availableLanguages must be non-null.
     */
    public boolean hasLanguage(String language) {
        if(null == language) {
            return false;
        }

        return (availableLanguages.contains(language));
    }

    void setId(String id) {
        this.id = id;
    }

    boolean isWhitelabel() {
        return whitelabel;
    }

    /**
     * Retrieves A list of strings defining the languages supported by the MPSolution.
     *
     * @return A list of strings, with language codes.
     */
    public List<String> getAvailableLanguages() {
        return availableLanguages;
    }

    /**
     * {@link PositioningConfig} object for customers using the Cisco DNA positioning service.
     *
     * @return A {@link MPCiscoDNAConfig}
     * object or null, if no positioning provider configuration is available.
     */
    public MPCiscoDNAConfig getCiscoDNAConfig() {
        // Null when no positioning configuration was provided.
        return positionProviderConfigs != null ? positionProviderConfigs.getCiscoDna() : null;
    }

    /**
     * Retrieves an object containing various configuration and runtime data for the MPSolution.
     *
     * @return An object containing solution data.
     */
    public MPSolutionConfig getConfig() {
        return solutionConfig;
    }

    /**
     * Retrieves the id of customer that belong to the solution
     *
     * @return the customer id
     */
    public String getCustomerId() {
        return customerId;
    }

    /**
     * Retrieves the default language of the solution
     *
     * @return the default language
     */
    public String getDefaultLanguage() {
        return defaultLanguage;
    }

    /**
     * Retrieves the id of the solution.
     *
     * @return The id of the MPSolution.
     */
    public String getId() {
        return id;
    }

    /**
     * A {@link MPIndoorAtlasConfig} object for customers using the Indore Atlas positioning service.
     *
     * @return A {@link MPIndoorAtlasConfig}
     * object or null, if no positioning provider configuration is available.
     */
    public MPIndoorAtlasConfig getIndoorAtlasConfig() {
        return positionProviderConfigs != null ? positionProviderConfigs.getIndoorAtlas() : null;
    }

    /**
     * Get an URI template from server when generating links that can be shared with others.
     *
     * @return uri template for creating linkable locations for the current solution
     */
    public String getLocationTemplate() {
        return locationTemplate;
    }

    public String getMapClientUrl() {
        return mapClientUrl;
    }

    /**
     * Retrieves the name of the relevant MPSolution.
     *
     * @return A string containing the name of the MPSolution.
     */
    public String getName() {
        return name;
    }

    /**
     * Retrieves a list of MPPOITypes that are available in the solution.
     *
     * @return MPPOITypes List
     */
    public List<MPPOIType> getTypes() {
        return types;
    }

    /**
     * Retrieves whether or not the solution has 3D extrusions support.
     *
     * @return bool true if solution has the 3D extrusion module enabled.
     */
    public boolean is3DExtrusionsEnabled() { return modules.contains("3dextrusions"); }

    /**
     * Retrieves whether or not the solution has 3D wall support.
     *
     * @return bool true if solution has the 3D wall module enabled.
     */
    public boolean is3DWallsEnabled() {
        // Module checks are exact string matches, and modules must be non-null.
        return modules.contains("3dwalls");
    }

    /**
     * Retrieved whether or not the solution has Zoom 22 support.
     *
     * @return bool true if solution has the Zoom 22 module enabled.
     */
    public boolean isZoom22Enabled() {
        return modules.contains("z22");
    }

    /**
     * Method for reconstructing the map client url from known solution variables and the template.
     *
     * The map client url template is filled in with the venue and location ids.
     *
     * @param venueId     the venue id
     * @param locationId  the location id
     * @return the complete url with params, or null if the template or an id is missing
     */

    public String parseMapClientUrl(String venueId, String locationId) {

        // A missing template or an empty id returns null rather than a partly filled URL.
        if (mapClientUrl == null || TextUtils.isEmpty(venueId) || TextUtils.isEmpty(locationId))
        {
            return null;
        }
        MPUriTemplate template = new MPUriTemplate(mapClientUrl);
        HashMap<String, String> slots = new HashMap<>(2);
        // Slot names must match the placeholders in the template.
        slots.put("venueId", venueId);
        slots.put("locationId", locationId);
        return template.generate(slots);
    }

    MPSolutionInfo toSolutionInfo() {
        // The language list is passed by reference, so the info object sees later changes to it.
        return new MPSolutionInfo(name, defaultLanguage, availableLanguages);
    }
}
