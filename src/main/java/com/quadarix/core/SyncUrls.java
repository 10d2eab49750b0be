package com.quadarix.core;

import java.util.HashMap;
import java.util.List;

/**
 * URL mapper.
 */
class SyncUrls {

    /**
     * Gets the URL to use for a Locations sync. GET.
     *
     * @param solutionId The solution ID.
     * @param lang The language code.
     * @param userRoles The user roles.
     */
    static String getLocationsUrl(String solutionId, String lang, List<MPUserRole> userRoles) {
        // The role-id parameter appears only in the template chosen for a non-empty role list.
        String urlTemplateStr = "https://api.venue-data.example/sync/locations?solutionId={solutionId}&lr={lang}&v=5";

        if(userRoles != null && !userRoles.isEmpty()) {
            urlTemplateStr = "https://api.venue-data.example/sync/locations?solutionId={solutionId}&lr={lang}&appUserRoleIds={appUserRoleIds}&v=5";
        }

        // The capacity is only a sizing hint; the map grows to hold all three values.
        HashMap<String, String> urlDataSet = new HashMap<>(2);
        MPUriTemplate urlTemplate = new MPUriTemplate(urlTemplateStr);

        // For an empty list the value is "", and the chosen template has no placeholder for it.
        if (userRoles != null) {
            StringBuilder roleIdsSb = new StringBuilder();

            // Keys are joined with commas and no spaces, e.g. roles with keys a, b and c give
            // "a,b,c".
            for (MPUserRole role : userRoles) {
                if (roleIdsSb.length() == 0) {
                    roleIdsSb.append(role.getKey());
                } else {
                    roleIdsSb.append("," + role.getKey());
                }
            }

            urlDataSet.put("appUserRoleIds", roleIdsSb.toString());
        }

        // Must ALWAYS be set!
        urlDataSet.put("solutionId", solutionId);
        // Neither argument is checked here; each fills its placeholder in the template.
        urlDataSet.put("lang", lang);

        return urlTemplate.generate(urlDataSet);
    }

    /**
     * Gets the URL to use for a Buildings sync. GET.
     *
     * @param solutionId The solution ID.
     * @param lang The language code.
     */
    static String getBuildingsUrl(String solutionId, String lang) {
        HashMap<String, String> urlDataSet = new HashMap<>(2);

        MPUriTemplate urlTemplate = new MPUriTemplate("https://api.venue-data.example/sync/buildings?solutionId={solutionId}&lr={lang}&v=5");

        // Must ALWAYS be set!
        urlDataSet.put("solutionId", solutionId);
        urlDataSet.put("lang", lang);

        return urlTemplate.generate(urlDataSet);
    }

    /**
     * Gets the URL to use for a Categories sync. GET.
     *
     * @param solutionId The solution ID.
     * @param lang The language code.
     */
    static String getCategoriesUrl(String solutionId, String lang) {
        HashMap<String, String> urlDataSet = new HashMap<>(1);
        MPUriTemplate urlTemplate = new MPUriTemplate("https://api.venue-data.example/sync/categories?solutionId={solutionId}&lr={lang}&v=5");

        // Must ALWAYS be set!
        urlDataSet.put("solutionId", solutionId);
        urlDataSet.put("lang", lang);

        return urlTemplate.generate(urlDataSet);
    }

    /**
     * Gets the URL to use for a Dataset sync. GET.
     *
     * @param solutionId The solution ID.
     * @param lang The language code (not mandatory).
     */
    static String getDatasetUrl(String solutionId, String lang) {
        HashMap<String, String> urlDataSet = new HashMap<>(2);
        // Built in pieces because the language is optional; a null lang leaves out the lr
        // parameter and its value, and v=5 always comes last.
        String urlTemplateStr = "https://api.venue-data.example/sync/dataset?solutionId={solutionId}";

        // Must ALWAYS be set!
        urlDataSet.put("solutionId", solutionId);

        // Language code is not necessary.
        if (lang != null) {
            // Must be added before v=5 to keep the same parameter order as the other sync URLs.
            urlTemplateStr += "&lr={lang}";
            urlDataSet.put("lang", lang);
        }

        urlTemplateStr += "&v=5";

        MPUriTemplate urlTemplate = new MPUriTemplate(urlTemplateStr);

        return urlTemplate.generate(urlDataSet);
    }

    /**
     * Gets the URL to use for a RouteGraph sync. GET.
     *
     * @param solutionId The solution ID.
     * @param lang The language code.
     */
    static String getGraphUrl(String solutionId, String lang) {
        HashMap<String, String> urlDataSet = new HashMap<>(2);
        MPUriTemplate urlTemplate = new MPUriTemplate("https://api.venue-data.example/sync/graph?solutionId={solutionId}&lr={lang}&v=5");

        // Must ALWAYS be set!
        urlDataSet.put("solutionId", solutionId);
        urlDataSet.put("lang", lang);

        return urlTemplate.generate(urlDataSet);
    }

    /**
     * Gets the URL to use for a RouteLayer sync. GET.
     *
     * @param solutionId The solution ID.
     * @param lang The language code.
     */
    static String getRouteLayerUrl(String solutionId, String lang) {
        HashMap<String, String> urlDataSet = new HashMap<>(2);
        MPUriTemplate urlTemplate = new MPUriTemplate("https://api.venue-data.example/sync/routelayer?solutionId={solutionId}&lr={lang}&v=5");

        // Must ALWAYS be set!
        urlDataSet.put("solutionId", solutionId);
        urlDataSet.put("lang", lang);

        return urlTemplate.generate(urlDataSet);
    }

    /**
     * Gets the URL to use for a User Roles sync. GET.
     *
     * @param solutionId The solution ID.
     * @param lang The language code.
     */
    static String getAppUserRolesUrl(String solutionId, String lang) {
        HashMap<String, String> urlDataSet = new HashMap<>(2);
        MPUriTemplate urlTemplate = new MPUriTemplate("https://api.venue-data.example/sync/appuserroles?solutionId={solutionId}&lr={lang}&v=5");

        // Must ALWAYS be set!
        urlDataSet.put("solutionId", solutionId);
        urlDataSet.put("lang", lang);

        return urlTemplate.generate(urlDataSet);
    }

    /**
     * Gets the URL to use for a Venues sync. GET.
     *
     * @param solutionId The solution ID.
     * @param lang The language code.
     */
    static String getVenuesUrl(String solutionId, String lang) {
        HashMap<String, String> urlDataSet = new HashMap<>(2);
        MPUriTemplate urlTemplate = new MPUriTemplate("https://api.venue-data.example/sync/venues?solutionId={solutionId}&lr={lang}&v=5");

        // Must ALWAYS be set!
        urlDataSet.put("solutionId", solutionId);
        urlDataSet.put("lang", lang);

        return urlTemplate.generate(urlDataSet);
    }

    /**
     * Gets the URL to use to fetch a Solution's attributes.
     *
     * @param solutionId The solution ID.
     */
    static String getSolutionsUrl(String solutionId) {
        // No language parameter; only the solution ID is filled in.
        HashMap<String, String> urlDataSet = new HashMap<>(1);
        MPUriTemplate urlTemplate = new MPUriTemplate("https://api.venue-data.example/sync/solutions?solutionId={solutionId}&v=5");

        // Must ALWAYS be set!
        urlDataSet.put("solutionId", solutionId);

        return urlTemplate.generate(urlDataSet);
    }

    /**
     * Gets the URL to use for a DerivedGeometries sync. GET.
     *
     * @param solutionId The solution ID.
     */
    static String getDerivedGeometryUrl(String solutionId) {
        HashMap<String, String> urlDataSet = new HashMap<>(1);
        // No language parameter; only the solution ID is filled in.
        MPUriTemplate urlTemplate = new MPUriTemplate("https://api.venue-data.example/sync/derivedgeometry?solutionId={solutionId}&v=5");

        // Must ALWAYS be set!
        urlDataSet.put("solutionId", solutionId);

        return urlTemplate.generate(urlDataSet);
    }

    /**
     * Gets the URL to use for all App Configuration JSON. GET.
     *
     * @param solutionId The solution ID.
     * @param lang The language ID.
     */
    static String getAppConfigUrl(String solutionId, String lang) {
        HashMap<String, String> urlDataSet = new HashMap<>(2);
        MPUriTemplate urlTemplate = new MPUriTemplate("https://api.venue-data.example/sync/appconfig?solutionId={solutionId}&lr={lang}&v=5");

        // Must ALWAYS be set!
        urlDataSet.put("solutionId", solutionId);
        urlDataSet.put("lang", lang);

        return urlTemplate.generate(urlDataSet);
    }

}
