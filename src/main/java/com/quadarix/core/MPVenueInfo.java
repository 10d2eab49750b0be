package com.quadarix.core;

import java.util.HashMap;

public class MPVenueInfo {

    @JsonKey.FieldAlias("name")
    String name;

    @JsonKey.FieldAlias("aliases")
    String[] aliases;

    @JsonKey.FieldAlias("language")
    String language;

    @JsonKey.FieldAlias("fields")
    HashMap<String, MPDataField> fields;


    public String[] getAliases() {
        return aliases;
    }

    /*
    Get the dataField
     */
    public MPDataField getField(String fieldname) {
        MPDataField field = null;
        if (fields != null && fieldname != null) {
            field = fields.get(fieldname);
        }
        return field;
    }


    /*
   Get all dataFields
    */
    public HashMap<String, MPDataField> getFields() {
        // Returns the map itself, so changes made through it alter this object. It can be null.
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
