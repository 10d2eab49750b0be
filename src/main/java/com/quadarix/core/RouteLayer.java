/*
 * Holds one route layer record read from JSON by Gson: ids tying it to a venue, building, room
 * list and graph, a polygon geometry, a type code, context, floor index and a free-form field map.
 * Only the geometry and the room ids have getters.
 */
package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.List;


@SuppressWarnings( {"all"} )
final class RouteLayer {

  // Marks the type field only. Its source retention drops it at compile time, so nothing checks
  // the value at runtime.
  @Retention( RetentionPolicy.SOURCE)
  public @interface Type {
  }

  // SerializedName maps each JSON key to its field. The key names must match the payload exactly, or
  // the field stays null.
  @SuppressWarnings("unused")
  @SerializedName("id")
  private String id;

  @SuppressWarnings("unused")
  @SerializedName("administrativeId")
  private String administrativeId;

  @SuppressWarnings("unused")
  @SerializedName("venueId")
  private String venueId;

  @SuppressWarnings("unused")
  @SerializedName("buildingId")
  private String buildingId;

  @SuppressWarnings("unused")
  @SerializedName("roomIdList")
  private List<String> roomIds;

  @SuppressWarnings("unused")
  @SerializedName("graphId")
  private String graphId;

  @SuppressWarnings("unused")
  @SerializedName("geometry")
  private MPPolygonGeometry geometry;

  // This is a boxed Integer, so a missing key leaves null rather than zero.
  @RouteLayer.Type
  @SerializedName("type")
  private Integer type;

  @SuppressWarnings("unused")
  @SerializedName("context")
  private String context;

  @SuppressWarnings("unused")
  @SerializedName("floorIndex")
  private Integer floorIndex;

  @SuppressWarnings("unused")
  @SerializedName("fields")
  private HashMap<String, Object> fields;

  public MPPolygonGeometry getGeometry() {
    return geometry;
  }

  public List<String> getRoomIds() {
    return roomIds;
  }
}
