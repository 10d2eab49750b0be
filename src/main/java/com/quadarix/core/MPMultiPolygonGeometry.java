/*
 * Holds a GeoJSON MultiPolygon as a nested coordinate array plus a bounding box, and answers hit
 * tests, squared edge distances, area, bounds and a mean position from them. Point queries first
 * reject anything outside the box, then walk each polygon, treating ring 0 as its outer boundary
 * and later rings as holes. Area, both bounds objects and the position are computed lazily and
 * kept until setBBox, setCoordinates or clearGeoJsonCache discards them, so changes to the arrays
 * must go through those setters. Serialization uses a Gson instance that wraps the geometry in a
 * GeoJSON Feature.
 */
package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.quadarix.core.models.MPLatLng;
import com.quadarix.core.models.MPLatLngBounds;
import com.mapspeople.micommon.MICoordinate;
import com.mapspeople.micommon.MICoordinateBounds;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MPMultiPolygonGeometry extends MPGeometry {

    /**
     * Read as [minLng, minLat, maxLng, maxLat] by the hit and distance tests; getArea, getBounds
     * and toString also index it directly, so it must hold four values before they run.
     */
    @SerializedName("bbox")
    protected double[] mBbox;

    /**
     * Each position is read as [longitude, latitude] by the bounds, position and distance code,
     * and ring 0 of each polygon is taken as the outer boundary.
     */
    @SerializedName("coordinates")
    protected double[][][][] mCoordinates; // [poly=0[ring=0[pos=0[x,y,(z)]]]]
    /**
     * Starts at reference latitude 0; every squaredDistanceToEdge call replaces it with an
     * instance for the query latitude, and getArea updates it to mBbox[1] before use.
     */
    private MPFastSphericalUtils sphericalUtils = new MPFastSphericalUtils(0);

    /**
     * -1 marks the area as not yet computed; clearGeoJsonCache sets it back to -1.
     */
    private float area;

    /**
     * Lazy caches for getLatLngBounds, getBounds and getPosition; each is rebuilt on first use
     * after clearGeoJsonCache nulls it.
     */
    private MPLatLngBounds latLngBounds;

    private MICoordinateBounds bounds;

    private MPPoint position;

    /**
     * area starts at -1 so the first getArea computes it; bbox and coordinates stay null until
     * set.
     */
    public MPMultiPolygonGeometry() {
        super();
        this.type = "MultiPolygon";
        this.iType = 5;
        this.area = -1.0f;
    }

    /**
     * Even-odd ray cast: each edge whose end latitudes lie on opposite sides of xClick flips the
     * result when yClick is below the edge's longitude at that latitude. j starts at the last
     * index, so the first edge tested is the closing one from the last position to the first, and
     * the straddle test guarantees xi != xj before dividing. Example: a square spanning 0 to 2 in
     * both axes and the point (1, 1): only the edges at longitude 0 and 2 straddle latitude 1,
     * only 2 exceeds 1, so one flip means inside.
     */
    private static boolean containsPointInRing(double xClick, double yClick, double[][] coords) {
        int j = coords.length - 1;
        boolean containsPoint = false;
        for (int i = 0, n = coords.length; i < n; j = i++) {
            // index 1 of a position holds the latitude, index 0 the longitude
            double xi = coords[i][1];
            double yi = coords[i][0];
            double xj = coords[j][1];
            double yj = coords[j][0];
            if (((xi > xClick) != (xj > xClick)) && (yClick < (xClick - xi) * (yj - yi) / (xj - xi) + yi)) {
                containsPoint = !containsPoint;
            }
        }
        return containsPoint;
    }

    /**
     * Corners are (mBbox[3], mBbox[2]), the max latitude and longitude, and (mBbox[1], mBbox[0]),
     * the min ones, each given latitude first.
     */
    final MICoordinateBounds getBounds() {
        if (bounds == null) {
            bounds = new MICoordinateBounds(new MICoordinate(mBbox[3], mBbox[2]), new MICoordinate(mBbox[1], mBbox[0]));
        }
        return bounds;
    }

    /**
     * Gets the area of the multipolygon.
     * If the computed area is not positive, 0.001 is reported.
     *
     * @return the area, at least 0.001.
     */
    @Override
    public float getArea() {
        if (area < 0) {
            // The reference latitude is set to mBbox[1], the box's minimum latitude, before the
            // whole coordinate array is passed to the helper; the result is cached until the next
            // cache clear.
            float localArea = (float) sphericalUtils.updateReferenceLatitude(mBbox[1]).area(mCoordinates);
            area = localArea <= 0 ? 0.001f : localArea;
        }
        return area;
    }

    public double[] getBBox() {
        return mBbox;
    }

    public double[][][][] getCoordinates() {
        return mCoordinates;
    }

    @Override
    protected Gson getGson() {
        // A new Gson is built on each call with the Feature adapter registered for this class, so
        // serialization goes through GeoJSONFeatureAdapter rather than plain field mapping.
        return new com.google.gson.GsonBuilder().registerTypeAdapter(MPMultiPolygonGeometry.class, new GeoJSONFeatureAdapter()).create();
    }

    public MPLatLngBounds getLatLngBounds() {
        if (latLngBounds == null) {
            // ±1000 lie beyond any valid degree value, so the first vertex replaces all four; with
            // no polygons they reach the builder unchanged. Example: outer-ring vertices (lng 10,
            // lat 55) and (lng 12, lat 56) give corners (55, 10) and (56, 12).
            double minLat = 1000;
            double maxLat = -1000;
            double minLon = 1000;
            double maxLon = -1000;
            for (int k = mCoordinates.length; --k >= 0; ) {
                // only looking at outer polygons (mCoordinates[k][0])
                for (double[] coord : mCoordinates[k][0]) {
                    double lng = coord[0];
                    double lat = coord[1];
                    if (lng < minLon) {
                        minLon = lng;
                    }
                    if (lng > maxLon) {
                        maxLon = lng;
                    }
                    if (lat < minLat) {
                        minLat = lat;
                    }
                    if (lat > maxLat) {
                        maxLat = lat;
                    }
                }
            }
            MPLatLngBounds.Builder boundsBuilder = new MPLatLngBounds.Builder();
            boundsBuilder.include(new MPLatLng(minLat, minLon));
            boundsBuilder.include(new MPLatLng(maxLat, maxLon));
            latLngBounds = boundsBuilder.build();
        }
        return latLngBounds;
    }

    /**
     * Returns the mean of all vertices of the outer rings of the MultiPolygon.
     *
     * @return MPPoint position
     */
    public MPPoint getPosition() {
        if (position == null) {
            // Sums over every outer-ring vertex and divides by the count, so a closing position
            // that repeats the first, as GeoJSON rings do, is counted twice. Example: ring
            // (0,0),(0,2),(2,2),(2,0),(0,0) sums to 4 on each axis over 5 vertices, giving (0.8,
            // 0.8) rather than the square's centre (1, 1). With no vertices len is 0 and both
            // means come out NaN.
            double latMean = 0;
            double lonMean = 0;
            double len = 0;
            for (int k = mCoordinates.length; --k >= 0; ) {
                for (double[] coord : mCoordinates[k][0]) {
                    len++;
                    latMean += coord[1];
                    lonMean += coord[0];
                }
            }
            double factor = 1.0 / len;
            position = new MPPoint(latMean * factor, lonMean * factor);
        }
        return position;
    }

    public float getSquaredDistanceToClosestEdge(MPLatLng latLng) {
        // Bounded variant: -1 when the point is outside the box, otherwise the quartered squared
        // distance to the nearest edge.
        return squaredDistanceToEdge(latLng.getLat(), latLng.getLng(), true);
    }

    @Override
    public boolean isInside(MPLatLng latLng) {
        return containsPoint(latLng.getLat(), latLng.getLng());
    }

    public void setBBox(double[] bbox) {
        mBbox = bbox;
        // Dropping the caches makes area, bounds and position follow the new box.
        clearGeoJsonCache();
    }

    public void setCoordinates(double[][][][] coordinates) {
        mCoordinates = coordinates;
        // Dropping the caches makes area, bounds and position follow the new coordinates.
        clearGeoJsonCache();
    }

    /**
     * Creates one polygon for each ring of the first polygon of the multipolygon. Inner rings are not excluded
     * from the outer ring.
     *
     * @return A list of MPPolygonGeometries.
     */
    public List<MPPolygonGeometry> toMPPolygonGeometries() {
        List<MPPolygonGeometry> polygons = new ArrayList<>();
        for (double[][] coords : mCoordinates[0]) {
            polygons.add(new MPPolygonGeometry(coords));
        }
        return polygons;
    }

    @Override
    public String toString() {
        if (MPDebugLog.isDeveloperMode()) {
            // Prints the cached area field without computing it, so -1.00 shows when getArea has
            // not run since the last cache clear.
            return String.format(Locale.ROOT, "BBOX: [%.4f, %.4f, %.4f, %.4f] / a: %.2f", mBbox[0], mBbox[1], mBbox[2], mBbox[3], area);
        } else {
            return super.toString();
        }
    }

    public float getSquaredDistanceToClosestEdge(MPPoint p) {
        return squaredDistanceToEdge(p.getLat(), p.getLng(), true);
    }

    public boolean isInside(MPPoint p) {
        return containsPoint(p.getLat(), p.getLng());
    }

    private boolean containsPoint(double latitude, double longitude) {
        // Box rejection before any ring test, using the [minLng, minLat, maxLng, maxLat] layout.
        if (latitude > mBbox[3] || latitude < mBbox[1] || longitude > mBbox[2] || longitude < mBbox[0]) {
            return false;
        }
        boolean inside = false;
        // Polygons are tried from last to first and the loop stops at the first whose outer ring
        // holds the point; a point inside one of its holes returns false at once, without trying
        // the remaining polygons.
        for (int k = mCoordinates.length; --k >= 0; ) // for each polygon
        {
            // Latitude goes in as xClick, matching containsPointInRing reading index 1 of each
            // position as x.
            inside = containsPointInRing(latitude, longitude, mCoordinates[k][0]);
            int ringNum = mCoordinates[k].length;
            if (inside && ringNum > 1) { // check inner rings if inside
                for (int r = 1; r < ringNum; r++) {
                    if (containsPointInRing(latitude, longitude, mCoordinates[k][r])) {
                        return false;
                    }
                }
            }
            if (inside) {
                break;
            }
        }
        return inside;
    }

    float squaredDistanceToEdgeUnbounded(MPLatLng latLng) {
        // Skips the box check, so a point outside the box still gets a distance instead of -1.
        return squaredDistanceToEdge(latLng.getLat(), latLng.getLng(), false);
    }

    private float squaredDistanceToEdge(double latitude, double longitude, boolean limitByBbox) {
        // -1 signals a point outside the box when limitByBbox is set.
        if (limitByBbox && (latitude > mBbox[3] || latitude < mBbox[1] || longitude > mBbox[2] || longitude < mBbox[0])) {
            return -1;
        }

        // Setting reference latitude for distance computation
        sphericalUtils = new MPFastSphericalUtils(latitude);

        int k;
        int i;
        int j;
        int ringCount;
        int edgeCount;
        double minDist = Double.MAX_VALUE;
        double fallBackMinDist = Double.MAX_VALUE;
        double dx, dy;
        double t;
        double x, y;
        double distance;
        boolean projectsInside = false;
        double[] vertex;
        double[] prevVertex;

        for (k = mCoordinates.length; --k >= 0; ) {
            for (j = 0, ringCount = mCoordinates[k].length; j < ringCount; j++) {
                for (i = 0, edgeCount = mCoordinates[k][j].length; i < edgeCount; i++) {
                    // Position i is paired with the one before it and position 0 with the last, so
                    // the closing edge of every ring, holes included, is measured.
                    vertex = mCoordinates[k][j][i];
                    prevVertex = mCoordinates[k][j][i > 0 ? i - 1 : edgeCount - 1];

                    // Project the point onto the edge between the two vertices
                    x = vertex[0];
                    y = vertex[1];
                    dx = prevVertex[0] - x;
                    dy = prevVertex[1] - y;

                    if ((dx != 0) || (dy != 0)) {
                        // Planar projection in degrees with longitude as x and latitude as y; t is
                        // 0 at vertex and 1 at prevVertex. Example: vertex (lng 0, lat 0),
                        // prevVertex (lng 2, lat 0) and point (lat 1, lng 1) give dx 2, dy 0, t =
                        // 2 / 4 = 0.5 and foot (lng 1, lat 0).
                        t = ((longitude - x) * dx + (latitude - y) * dy) / (dx * dx + dy * dy);
                        // A foot beyond either end is measured to the nearer end vertex of the
                        // edge.
                        if (t < 0) {
                            distance = sphericalUtils.sqrDistance(latitude, longitude, y, x) * .25f;
                        } else if (t > 1) {
                            distance = sphericalUtils.sqrDistance(latitude, longitude, prevVertex[1], prevVertex[0]) * .25f;
                        } else {
                            // At t == 0 the foot is vertex itself; y still holds vertex[1] from
                            // above, so only x is reset.
                            if (t == 0 || ((x == prevVertex[0]) && (y == prevVertex[1]))) {
                                x = vertex[0];
                            } else if (t == 1) {
                                x = prevVertex[0];
                                y = prevVertex[1];
                            } else {
                                x += t * dx;
                                y += t * dy;
                            }
                            // Every distance is scaled by the same 0.25, so the minimum found is
                            // unchanged and the result is a quarter of the helper's squared
                            // distance.
                            distance = sphericalUtils.sqrDistance(latitude, longitude, y, x) * .25f;
                        }
                    } else {
                        // A zero-length edge, as when a ring repeats its first position, has no
                        // direction to project onto, so the distance to its vertex is used; x and
                        // y still hold that vertex.
                        distance = sphericalUtils.sqrDistance(latitude, longitude, y, x) * .25f;
                    }

                    // distance >= 0 rejects negative and NaN results; projectsInside turns true
                    // for any accepted distance, whether from a foot on the edge or from an end
                    // vertex.
                    if (distance >= 0 && distance < minDist) {
                        projectsInside = true;
                        minDist = distance;
                    }
                }
            }
        }

        // Reached only when no edge gave an accepted distance; vertices alone are then scanned
        // with the same filter, and if nothing passes Double.MAX_VALUE is cast to float and
        // becomes positive infinity.
        if (!projectsInside) {
            // No projection fell onto an edge; use the nearest vertex instead.
            for (k = mCoordinates.length; --k >= 0; ) {
                for (j = 0, ringCount = mCoordinates[k].length; j < ringCount; j++) {
                    for (i = 0, edgeCount = mCoordinates[k][j].length; i < edgeCount; i++) {
                        vertex = mCoordinates[k][j][i];
                        distance = sphericalUtils.sqrDistance(latitude, longitude, vertex[1], vertex[0]) * .25f;
                        if (distance >= 0 && distance < fallBackMinDist) {
                            fallBackMinDist = distance;
                        }
                    }
                }
            }
            minDist = fallBackMinDist;
        }
        return (float) minDist;
    }

    @Override
    void clearGeoJsonCache() {
        super.clearGeoJsonCache();
        position = null;
        latLngBounds = null;
        bounds = null;
        area = -1.0f;
    }

    /**
     * Emits
     * {"type":"Feature","bbox":[...],"geometry":{"type":...,"coordinates":[...]},"properties":{}};
     * bbox is left out when null, every position keeps all its components including z, and
     * mCoordinates must be set.
     */
    private static class GeoJSONFeatureAdapter implements JsonSerializer<MPMultiPolygonGeometry> {
        @Override
        public JsonElement serialize(MPMultiPolygonGeometry src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject jsonFeature = new JsonObject();
            jsonFeature.addProperty("type", "Feature");
            if (src.mBbox != null) {
                JsonArray elementArray = new JsonArray(src.mBbox.length);
                for (double coord : src.mBbox) {
                    elementArray.add(coord);
                }
                jsonFeature.add("bbox", elementArray);
            }

            JsonObject geometryNode = new JsonObject();
            JsonObject properties = new JsonObject();
            geometryNode.addProperty("type", src.type);
            JsonArray polygons = new JsonArray();
            for (double[][][] polygon : src.mCoordinates) {
                JsonArray rings = new JsonArray();
                for (double[][] ring : polygon) {
                    JsonArray positions = new JsonArray();
                    for (double[] position : ring) {
                        JsonArray coords = new JsonArray();
                        for (double coord : position) {
                            coords.add(coord);
                        }
                        positions.add(coords);
                    }
                    rings.add(positions);
                }
                polygons.add(rings);
            }
            geometryNode.add("coordinates", polygons);
            jsonFeature.add("geometry", geometryNode);
            jsonFeature.add("properties", properties);
            return jsonFeature;
        }
    }
}
