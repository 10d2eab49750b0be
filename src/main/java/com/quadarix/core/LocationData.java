/*
 * Holds one location record as Gson fills it from JSON, with each annotated field read from its
 * SerializedName key.
 */
package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * Location data class (model) representing the JSON structure for Location objects.
 */
class LocationData {

   /**
    * Field names follow the JSON keys given in each SerializedName.
    */
   @SerializedName(value = "name")
   String name;

   /**
    * Without an annotation, facet is matched by its field name.
    */
   String facet;

   @SerializedName(value = "aliases")
   String[] aliases;

   @SerializedName(value = "categories")
   HashMap<String, String> categories;

   @SerializedName(value = "floor")
   String floor;

   @SerializedName(value = "floorName")
   String floorName;

   @SerializedName(value = "building")
   String building;

   @SerializedName(value = "venue")
   String venue;

   @SerializedName(value = "displayRule")
   MPImmutableDisplayRule displayRule;

   @SerializedName(value = "type")
   String type;

   @SerializedName(value = "description")
   String description;

   @SerializedName(value = "externalId")
   String externalId;

   /**
    * Boxed Long, Boolean and Integer fields stay null when their key is missing, so an absent
    * value differs from zero or false.
    */
   @SerializedName(value = "activeFrom")
   Long activeFrom;

   @SerializedName(value = "activeTo")
   Long activeTo;

   @SerializedName(value = "contact")
   HashMap<String, MPDataField> contact;

   /**
    * The JSON key fields fills dataFields, whose name differs from the key.
    */
   @SerializedName(value = "fields")
   HashMap<String, MPDataField> dataFields;

   @SerializedName(value = "imageURL")
   String imageUrl;

   @SerializedName(value = "locationType")
   String locationType;

   @SerializedName(value = "anchor")
   MPPoint anchor;

   @SerializedName(value = "bookable")
   Boolean bookable;

   @SerializedName(value = "status")
   Integer status;

}
