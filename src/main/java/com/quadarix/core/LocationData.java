package com.quadarix.core;

import java.util.HashMap;

/**
 * Location data class (model) representing the JSON structure for Location objects.
 */
class LocationData {

   /**
    * Field names follow the JSON keys given in each FieldAlias.
    */
   @JsonKey.FieldAlias(value = "name")
   String name;

   @JsonKey.FieldAlias(value = "aliases")
   String[] aliases;

   @JsonKey.FieldAlias(value = "categories")
   HashMap<String, String> categories;

   @JsonKey.FieldAlias(value = "floor")
   String floor;

   @JsonKey.FieldAlias(value = "floorName")
   String floorName;

   @JsonKey.FieldAlias(value = "building")
   String building;

   @JsonKey.FieldAlias(value = "venue")
   String venue;

   @JsonKey.FieldAlias(value = "displayRule")
   MPImmutableDisplayRule displayRule;

   @JsonKey.FieldAlias(value = "type")
   String type;

   @JsonKey.FieldAlias(value = "description")
   String description;

   @JsonKey.FieldAlias(value = "externalId")
   String externalId;

   /**
    * Boxed types can hold null, unlike long, boolean or int, so an unset value stays distinct from
    * 0 or false.
    */
   @JsonKey.FieldAlias(value = "activeFrom")
   Long activeFrom;

   @JsonKey.FieldAlias(value = "activeTo")
   Long activeTo;

   @JsonKey.FieldAlias(value = "contact")
   HashMap<String, MPDataField> contact;

   /**
    * The JSON key "fields" maps to dataFields, and "imageURL" to imageUrl.
    */
   @JsonKey.FieldAlias(value = "fields")
   HashMap<String, MPDataField> dataFields;

   @JsonKey.FieldAlias(value = "imageURL")
   String imageUrl;

   @JsonKey.FieldAlias(value = "locationType")
   String locationType;

   @JsonKey.FieldAlias(value = "anchor")
   MPPoint anchor;

   @JsonKey.FieldAlias(value = "bookable")
   Boolean bookable;

   @JsonKey.FieldAlias(value = "status")
   Integer status;

}
