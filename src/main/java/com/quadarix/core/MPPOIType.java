package com.quadarix.core;

import java.util.HashMap;

public class MPPOIType {

    @JsonKey.FieldAlias("name")
    String name;

    @JsonKey.FieldAlias("searchkeys")
    String[] searchKeys;

    @JsonKey.FieldAlias("displayRule")
    MPImmutableDisplayRule displayRule;

    @JsonKey.FieldAlias("translatedName")
    String translatedName;

    @JsonKey.FieldAlias("icon")
    String icon;

    @JsonKey.FieldAlias("fields")
    HashMap<String, MPDataField> fields;

    public MPImmutableDisplayRule getDisplayRule() {
        return displayRule;
    }

    public HashMap<String,MPDataField> getFields() {
        return fields;
    }

    public MPDataField getField(String name) {
        // Returns null when either the name or the field map is absent.
        if(fields!=null && name!=null) {
            return fields.get(name);
        } else {
            return null;
        }
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        // Lowercases on every call using the default locale. Throws NullPointerException when no
        // name was set.
        return name.toLowerCase();
    }

    public String[] getSearchKeys() {
        return searchKeys;
    }

    public String getTranslatedName() {
        return translatedName;
    }

    @Override
    public String toString() {
        return super.toString();
    }

}
