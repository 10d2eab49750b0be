/*
 * Gson-mapped venue details (a name, aliases, a language and named data fields), read through
 * plain getters.
 */
package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class MPVenueInfo {

    @SerializedName("name")
    String name;

    @SerializedName("aliases")
    String[] aliases;

    @SerializedName("language")
    String language;

    @SerializedName("fields")
    HashMap<String, MPDataField> fields;


    public String[] getAliases() {
        return aliases;
    }

    /*
    Get the dataField
     */
    public MPDataField getField(String fieldname) {
        MPDataField field = null;
        // Returns null when the map is absent, the name is null or the key is missing, so callers
        // must check.
        if (fields != null && fieldname != null) {
            field = fields.get(fieldname);
        }
        return field;
    }


    /*
   Get all dataFields
    */
    public HashMap<String, MPDataField> getFields() {
        return fields;
    }

    /*
       Get the language of the venue
       */
    public String getLanguage() {
        return language;
    }

    /*
    Get the name of the venue
     */
    public String getName() {
        return name;
    }

}
