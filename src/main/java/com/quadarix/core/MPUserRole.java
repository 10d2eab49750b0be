package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;


/**
 * Class for specifying userroles.<p>
 * Each user can be assigned arbitrary roles which parallel the
 * permission requirements. These roles give the developers the power
 * to segment the market based on the identity of the user.
 */
public class MPUserRole {

    /**
     * Constructor
     *
     * @param pKey Identifier for this userRole.
     * @param pValue Human readable name of this userRole.
     */
    public MPUserRole(String pKey, String pValue) {
        // key and value are final and are set only here or through JSON using "id" and "name".
        this.key = pKey;
        this.value = pValue;
    }

    /**
     * Returns the unique identifier of this userRole.
     *
     * @return Unique identifier of this userRole.
     */
    public String getKey() {
        return key;
    }

    /**
     * Returns the human readable name of this userRole.
     *
     * @return Human readable name of this userRole.
     */
    public String getValue() {
        return value;
    }

    /**
     * Compares the value of this userRole with another userRole in a case independent way.
     * Spaces are treated as dashes
     *
     * @param pUserRole
     * @return true if the userRole's value is equal to this value
     */
    public boolean isEqualTo(MPUserRole pUserRole) {
        // A null pUserRole throws here. Only the String overload tolerates null.
        return isEqualTo(pUserRole.getValue());
    }

    /**
     * Compares the value of this userRole with another string in a case independent way.
     * Spaces are treated as dashes
     *
     * @param pUserRole String
     * @return true if the userRole's value is equal to this value
     */
    public boolean isEqualTo(String pUserRole) {
        boolean isEqual = false;

        if (pUserRole != null && value != null) {
            // Both sides are lowercased with Locale.ROOT and spaces become dashes, so "Staff
            // Member" equals "staff-member". If either value is null, the result is false.
            isEqual = value.toLowerCase(Locale.ROOT).replace(" ", "-").equalsIgnoreCase(pUserRole.toLowerCase(Locale.ROOT).replace(" ", "-"));
        }

        return isEqual;
    }

    @SerializedName("id")
    private final String key;

    @SerializedName("name")
    private final String value;
}
