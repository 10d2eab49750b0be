package com.quadarix.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.List;

import serialization.FieldAlias;

@SuppressWarnings( {"all"} )
final class RouteLayer {

  // With SOURCE retention the compiler discards this annotation, so it has no effect at runtime or
  // on deserialization.
  @Retention( RetentionPolicy.SOURCE)
  public @interface Type {
  }

  // FieldAlias maps each JSON key to its field. The key names must match the payload exactly, or
  // the field stays null.
  @SuppressWarnings("unused")
  @FieldAlias("id")
  private String id;

  @SuppressWarnings("unused")
  @FieldAlias("administrativeId")
  private String administrativeId;

  @SuppressWarnings("unused")
  @FieldAlias("venueId")
  private String venueId;

  @SuppressWarnings("unused")
  @FieldAlias("buildingId")
  private String buildingId;

  @SuppressWarnings("unused")
  @FieldAlias("roomIdList")
  private List<String> roomIds;

  @SuppressWarnings("unused")
  @FieldAlias("graphId")
  private String graphId;

  @SuppressWarnings("unused")
  @FieldAlias("geometry")
  private MPPolygonGeometry geometry;

  @RouteLayer.Type
  @FieldAlias("type")
  private Integer type;

  @SuppressWarnings("unused")
  @FieldAlias("context")
  private String context;

  @SuppressWarnings("unused")
  @FieldAlias("floorIndex")
  private Integer floorIndex;

  @SuppressWarnings("unused")
  @FieldAlias("fields")
  private HashMap<String, Object> fields;

  public MPPolygonGeometry getGeometry() {
    return geometry;
  }

  public List<String> getRoomIds() {
    return roomIds;
  }
}
