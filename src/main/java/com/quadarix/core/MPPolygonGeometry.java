package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.quadarix.core.models.MPLatLng;
import com.quadarix.core.models.MPLatLngBounds;
import com.mapspeople.micommon.MICoordinate;
import com.mapspeople.micommon.MICoordinateBounds;
import com.mapspeople.micommon.MIPath;
import com.mapspeople.micommon.MIPolygon;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The MPPolygonGeometry class represents a GeoJSON-style polygon, which can hold multiple rings, and possibly holes.
 * Use the {@link MPPolygonGeometry#getCoordinates()} method to get a data structure containing different rings, where the first
 * ring is the outer boundary of the polygon, and any additional rings are holes. The coordinates for each point are stored with longitude in position array index 0,
 * and the latitude in array position 1.
 */
public class MPPolygonGeometry extends MPGeometry {

    /**
     * Read without null checks by containsPoint, getArea, getMIPolygon, getCoordinateBounds and
     * toString, so it must be set before any of them runs. Change it only through setBBox so the
     * derived caches are cleared.
     */
    @SerializedName("bbox")
    protected double[] mBbox; // [minLng, minLat, maxLng, maxLat]
    @SerializedName("coordinates")
    protected double[][][] mCoordinates;
    /**
     * A negative value means the area has not been computed yet. clearGeoJsonCache sets it back to
     * -1.
     */
    protected float mArea;
    /**
     * Shared mutable state: getArea and getMIPolygon set its reference latitude to the southern
     * bbox edge, and distance queries set it to the query latitude. Every use must call
     * updateReferenceLatitude first.
     */
    protected MPFastSphericalUtils mFastSphericalUtils = new MPFastSphericalUtils(0.0);

    private MPPoint position;

    private List<List<MPPoint>> points;

    private List<List<MPLatLng>> gmsPath;

    private MPLatLngBounds latLngBounds;

    private MICoordinateBounds coordinateBounds;
    private MIPolygon miPolygon;

    public MPPolygonGeometry() {
        type = "Polygon";
        iType = 4;
        mArea = -1.0f;
    }

    /**
     * Construct a polygon geometry defined by a single ring of coordinate points, where the
     * coordinate points should be double arrays with longitude in the first array position,
     * and latitude in the second array position.
     *
     * @param points the coordinates defining the polygon
     */
    MPPolygonGeometry(double[][] points) {
        this();
        // The single ring becomes the outer boundary with no holes. The array is wrapped, not
        // copied.
        mCoordinates = new double[][][]{points};
        setBBox(calculateBBox(mCoordinates));
    }

    /**
     * Only the outer ring is read, since holes lie inside it. Result order is [minLng, minLat,
     * maxLng, maxLat]; e.g. (lng,lat) points (10,50), (12,48), (11,52) give [10, 48, 12, 52].
     */
    private double[] calculateBBox(double[][][] coordinates) {

        List<MPLatLng> polygonPath = new ArrayList<>();

        for (double[] coordinate : coordinates[0]) {

            double lng = coordinate[0];
            double lat = coordinate[1];

            MPLatLng mpLatLng = new MPLatLng(lat, lng);
            polygonPath.add(mpLatLng);
        }

        double minLat = Double.MAX_VALUE;
        double minLng = Double.MAX_VALUE;
        // -Double.MAX_VALUE is used because Double.MIN_VALUE is the smallest positive double and
        // would break the max test for negative coordinates.
        double maxLat = -Double.MAX_VALUE;
        double maxLng = -Double.MAX_VALUE;

        for (MPLatLng coordinate : polygonPath) {

            // -- to get the correct bounds for an area we need to do four different comparisons and get the smallest and greatest values,
            // -- instead of just comparing the latitude and longitudes of the areas bounds.
            minLat = Math.min(minLat, coordinate.getLat());
            maxLat = Math.max(maxLat, coordinate.getLat());
            minLng = Math.min(minLng, coordinate.getLng());
            maxLng = Math.max(maxLng, coordinate.getLng());
        }

        MPLatLng sw = new MPLatLng(minLat, minLng);
        MPLatLng ne = new MPLatLng(maxLat, maxLng);

        MPLatLngBounds latLngBounds = new MPLatLngBounds(sw, ne);
        return new double[]{latLngBounds.getSouthWest().getLng(), latLngBounds.getSouthWest().getLat(), latLngBounds.getNorthEast().getLng(), latLngBounds.getNorthEast().getLat()};
    }

    final MICoordinateBounds getCoordinateBounds() {
        if (coordinateBounds == null) {
            // MICoordinate takes latitude first, so the north-east corner is (mBbox[3], mBbox[2]),
            // followed by the south-west corner (mBbox[1], mBbox[0]).
            coordinateBounds = new MICoordinateBounds(new MICoordinate(mBbox[3], mBbox[2]), new MICoordinate(mBbox[1], mBbox[0]));
        }

        return coordinateBounds;
    }

    MIPolygon getMIPolygon(){
        if(miPolygon == null) {
            MIPolygon miPolygon;

            double[][][] polygon_coordinates = this.getCoordinates();

            // -------------------------------------------------------------------------------
            // -- Generate outer and inner paths

            // Determine if we are CCW or CW winding of the ring
            boolean isClockwise = (float) mFastSphericalUtils.updateReferenceLatitude(mBbox[1]).area(mCoordinates) > 0f; // south

            MIPath outerPath = null;
            List<MIPath> inners = new ArrayList<>();

            int numCoord, ci;

            for (int r = 0, nr = polygon_coordinates.length; r < nr; ++r) {
                double[][] ring = polygon_coordinates[r];
                numCoord = ring.length;
                List<MICoordinate> innerCoordinates = new ArrayList<>(numCoord);
                double[] coord;

                if (isClockwise) {
                    // Walk the ring backwards to reverse its winding.
                    for (ci = numCoord; --ci >= 0; ) {
                        coord = ring[ci];
                        MICoordinate miCoordinate = new MICoordinate(coord[1], coord[0]);
                        innerCoordinates.add(miCoordinate);
                    }
                } else {
                    for (ci = 0; ci < numCoord; ++ci) {
                        coord = ring[ci];
                        MICoordinate miCoordinate = new MICoordinate(coord[1], coord[0]);
                        innerCoordinates.add(miCoordinate);
                    }
                }

                // Ring 0 is the outer boundary and every later ring is a hole.
                if (r > 0) {
                    inners.add(new MIPath(innerCoordinates));
                } else {
                    outerPath = new MIPath(innerCoordinates);
                }
            }

            // Built once and cached in the field.
            miPolygon = new MIPolygon(outerPath, inners);

            this.miPolygon = miPolygon;
        }
        return this.miPolygon;
    }

    @Override
    public float getArea() {
        if (mArea < 0) {
            float area = (float) mFastSphericalUtils.updateReferenceLatitude(mBbox[1]).area(mCoordinates); // south

            // Clamp areas to a small positive value
            if (area <= 0) {
                // The returned area is therefore always positive, and a zero or negative signed
                // area, as from the opposite winding, becomes 0.001. Because the value is
                // positive, the lazy check above is not repeated.
                area = 0.001f;
            }
            mArea = area;
        }
        return mArea;
    }

    public double[] getBBox() {
        return mBbox;
    }

    /**
     * Returns null while no bbox is set. Otherwise it returns a new boxed copy.
     */
    public List<Double> getBBoxAsList() {
        if (mBbox == null) {
            return null;
        }
        List<Double> list = new ArrayList<>(mBbox.length);
        for (double val : mBbox) {
            list.add(val);
        }
        return list;
    }

    public double[][][] getCoordinates() {
        return mCoordinates;
    }

    /**
     * @return Return a raw GoogleMaps path compatible data-structure
     */
    public List<List<MPLatLng>> getGMSPath() {
        // Built once and cached. Each [lng, lat] pair is swapped into MPLatLng(lat, lng).
        if (gmsPath == null) {
            gmsPath = new ArrayList<>(mCoordinates.length);
            for (double[][] ring : mCoordinates) {
                List<MPLatLng> path = new ArrayList<>(ring.length);

                for (double[] coord : ring) {
                    path.add(new MPLatLng(coord[1], coord[0]));
                }
                gmsPath.add(path);
            }
        }

        return gmsPath;
    }

    @Override
    protected Gson getGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Gson then writes this geometry as a GeoJSON Feature through the adapter below.
        gsonBuilder.registerTypeAdapter(MPPolygonGeometry.class, new GeoJSONFeatureAdapter());
        return gsonBuilder.create();
    }

    public MPLatLngBounds getLatLngBounds() {
        if (latLngBounds == null) {
            // Sentinels beyond any valid longitude or latitude. Only the outer ring is scanned; an
            // empty ring leaves min 1000 above max -1000.
            double minx = 1000,
                    miny = 1000,
                    maxx = -1000,
                    maxy = -1000;

            for (double[] coord : mCoordinates[0]) {
                double lng = coord[0];
                double lat = coord[1];

                if (lng < minx) {
                    minx = lng;
                }
                if (lng > maxx) {
                    maxx = lng;
                }
                if (lat < miny) {
                    miny = lat;
                }
                if (lat > maxy) {
                    maxy = lat;
                }
            }
            MPLatLngBounds.Builder builder = new MPLatLngBounds.Builder();
            builder.include(new MPLatLng(miny, minx));
            builder.include(new MPLatLng(maxy, maxx));
            latLngBounds = builder.build();
        }

        return latLngBounds;
    }

    public List<List<MPPoint>> getPoints() {
        if (points == null) {
            // Built once and cached, with lat and lng swapped into MPPoint order.
            points = new ArrayList<>(mCoordinates.length);
            for (double[][] ring : mCoordinates) {
                List<MPPoint> path = new ArrayList<>(ring.length);

                for (double[] coord : ring) {
                    path.add(new MPPoint(coord[1], coord[0]));
                }
                points.add(path);
            }
        }
        return points;
    }

    public MPPoint getPosition() {
        if (position == null) {
            // The position is the plain mean of the outer ring's vertices, not the area centroid.
            // A square (0,0),(2,0),(2,2),(0,2) gives (1,1), but repeating (0,0) as a closing point
            // gives (0.8,0.8). An empty ring returns null and is not cached.
            double[][] ring = mCoordinates[0]; // [lon, lat]

            if (ring == null || ring.length == 0) {
                return null;
            }

            double lat, lon, sumLon = 0.0, sumLat = 0.0;

            for (double[] point : ring) {
                sumLat += point[1];
                sumLon += point[0];
            }

            double scalingFactor = 1.0 / ring.length;

            lat = sumLat * scalingFactor;
            lon = sumLon * scalingFactor;
            position = new MPPoint(lat, lon);
        }
        return position;
    }

    /**
     * Get the squared euclidean distance from the point to the closest edge of the polygon.
     *
     * @param point The MPLatLng from which to measure to the closes edge.
     * @return The squared euclidean distance.
     */
    public float getSquaredDistanceToClosestEdge(MPLatLng point) {
        // Returns -1 when the point lies outside the bounding box.
        return computeSquaredDistanceToEdge(point.getLat(), point.getLng(), true);
    }

    /**
     * Determine if the given coordinate is inside the polygon.
     *
     * @param point The point to be tested for inclusion.
     * @return True if the point is inside the polygon area, false if not.
     */
    @Override
    public boolean isInside(MPLatLng point) {
        return containsPoint(point.getLat(), point.getLng());
    }

    public void setBBox(double[] bbox) {
        mBbox = bbox;
        // Setting the bbox invalidates every derived value that depends on it.
        clearGeoJsonCache();
    }

    public void setCoordinates(double[][][] coordinates) {
        mCoordinates = coordinates;
        clearGeoJsonCache();
    }

    @Override
    public String toString() {
        if (MPDebugLog.isDeveloperMode()) {
            // mArea is printed as stored, so it shows -1 until getArea has run.
            return String.format(Locale.ROOT, "BBOX: [%.4f, %.4f, %.4f, %.4f] / a: %.2f", mBbox[0], mBbox[1], mBbox[2], mBbox[3], mArea);
        }

        return super.toString();
    }

    /**
     * Get the squared euclidean distance from the point to the closest edge of the polygon.
     *
     * @param point The MPPoint from which to measure to the closes edge.
     * @return The squared euclidean distance.
     */
    public float getSquaredDistanceToClosestEdge(MPPoint point) {
        return computeSquaredDistanceToEdge(point.getLat(), point.getLng(), true);
    }

    /**
     * Determine if the given point is inside the polygon.
     *
     * @param point The point to be tested for inclusion.
     * @return True if the point is inside the polygon area, false if not.
     */
    public boolean isInside(MPPoint point) {
        return containsPoint(point.getLat(), point.getLng());
    }

    @Override
    void clearGeoJsonCache() {
        super.clearGeoJsonCache();
        position = null;
        points = null;
        gmsPath = null;
        latLngBounds = null;
        coordinateBounds = null;
        miPolygon = null;
        mArea = -1;
    }

    /**
     * Even-odd ray casting. j starts at the last vertex, so an unclosed ring is still closed.
     * Edges with equal latitudes fail the first test, so the division never has a zero
     * denominator.
     */
    private static boolean isInsideRing(double lat, double lon, double[][] polygon) {
        int i, j;
        boolean result = false;
        int nvert = polygon.length;

        for (i = 0, j = nvert - 1; i < nvert; j = i++) {
            double[] vi = polygon[i];
            double[] vj = polygon[j];

            double lat_i = vi[1];
            double lat_j = vj[1];
            double lng_i = vi[0];
            double lng_j = vj[0];

            if (((lat_i > lat) != (lat_j > lat)) && (lon < (lat - lat_i) * (lng_j - lng_i) / (lat_j - lat_i) + lng_i)) {
                result = !result;
            }
        }
        return result;
    }

    private boolean containsPoint(double lat, double lon) {
        // Fast rejection by the bounding box. Points exactly on the box edge still go on to the
        // ring test.
        if (lat > mBbox[3] || lat < mBbox[1] || lon > mBbox[2] || lon < mBbox[0]) {
            return false;
        }

        boolean result = false;

        // First check if the point is inside the first ring
        result = isInsideRing(lat, lon, mCoordinates[0]);
        int numrings = mCoordinates.length;
        // Holes are only checked once the point is known to be inside the outer ring.
        if (result && numrings > 1) {
            // If inside ring then make sure we are not inside any inner ring (hole)
            for (int r = 1; r < numrings; r++) {
                if (isInsideRing(lat, lon, mCoordinates[r])) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Returns the same squared value but skips the bbox test, so it never returns -1. With no
     * vertices at all, Double.MAX_VALUE casts to float infinity.
     */
    final float computeDistanceToEdge(MPLatLng mCoordinate) {
        return computeSquaredDistanceToEdge(mCoordinate.getLat(), mCoordinate.getLng(), false);
    }

    /**
     * Compute the shortest distance from a MPLatLng to any edge within the polygon.
     *
     * @param latitude           the latitude of the geo-location
     * @param longitude          the longitude of the geo-location
     * @param testWithinBoundary set true to only test coordinates within the polygon bounding box.
     * @return the squared geo-spatial distance to the polygon.
     */
    private float computeSquaredDistanceToEdge(double latitude, double longitude, boolean testWithinBoundary) {

        // With the boundary test on, -1 signals a point outside the bounding box.
        if (testWithinBoundary == true) {
            // -- Trivial case if not inside, return early
            if (latitude > mBbox[3] || latitude < mBbox[1] || longitude > mBbox[2] || longitude < mBbox[0]) {
                return -1.0f;
            }

        }
        // -- If not fully inside or outside, check each edge to see if we are close
        double minSqrDistance = Double.MAX_VALUE;
        double sqrDistance;
        boolean validPoint = false;

        // -- Return the distance of the closest polygon edge, so we check each edge
        double[][] ring;
        double coordA[], coordB[];
        double dx, dy, t, ax, ay;
        int a;

        double[][][] coords = mCoordinates;

        // The distance approximation is scaled for the query latitude.
        mFastSphericalUtils.updateReferenceLatitude(latitude);

        // -- We have to check all of the edges to get the closest.
        for (int ri = 0, nrings = coords.length; ri < nrings; ++ri) {
            ring = coords[ri];
            for (a = ring.length; --a >= 0; ) {
                coordA = ring[a];
                // Pairs each vertex with its predecessor, wrapping to the last vertex when a is 0,
                // so the closing edge is tested too.
                coordB = ring[(a > 0 ? a - 1 : ring.length - 1)];

                // Lat - Lng to vector
                ax = coordA[0];
                ay = coordA[1];
                dx = coordB[0] - ax;
                dy = coordB[1] - ay;

                // -- Projection of the point onto the edge, as a fraction of the edge length
                t = ((longitude - ax) * dx + (latitude - ay) * dy) / (dx * dx + dy * dy);
                // Projections that fall beyond either end of the segment are measured to the
                // nearer end vertex of the edge.
                if (t < 0) {
                    sqrDistance = mFastSphericalUtils.sqrDistance(latitude, longitude, coordA[1], coordA[0]) * 0.25;
                } else if (t > 1) {
                    sqrDistance = mFastSphericalUtils.sqrDistance(latitude, longitude, coordB[1], coordB[0]) * 0.25;
                } else {
                    // A zero-length edge makes t 0/0 = NaN. NaN passes the range test above, so
                    // this check measures to the vertex itself.
                    if (t == 0 || ((ax == coordB[0]) && (ay == coordB[1]))) {
                        ax = coordA[0];
                        ay = coordA[1];
                    } else if (t == 1) {
                        ax = coordB[0];
                        ay = coordB[1];
                    } else {
                        ax += t * dx;
                        ay += t * dy;
                    }

                    // -- Approximation, faster than a full trigonometric distance.
                    sqrDistance = (mFastSphericalUtils.sqrDistance(latitude, longitude, ay, ax) * 0.25);
                }

                if (sqrDistance >= 0 && sqrDistance < minSqrDistance) {
                    minSqrDistance = sqrDistance;
                    validPoint = true;
                }
            }
        }

        // -- In case no edge projection was valid, fall back to
        // -- checking the distance to all of the coordinate points.
        if (validPoint == false) {

            for (int ri = coords.length; --ri >= 0; ) {
                ring = coords[ri];

                for (a = ring.length; --a >= 0; ) {
                    coordA = ring[a];
                    // Uses the same 0.25 scaling as the edge distance, so both kinds of value can
                    // be compared with one minimum.
                    sqrDistance = mFastSphericalUtils.sqrDistance(latitude, longitude, coordA[1], coordA[0]) * 0.25;

                    if (sqrDistance >= 0 && sqrDistance < minSqrDistance) {
                        minSqrDistance = sqrDistance;
                    }
                }
            }
        }

        return (float) minSqrDistance;
    }


    /**
     * Serialize only. It writes a Feature with an optional bbox, the geometry type, every
     * coordinate component as stored ([lng, lat]), and an always-empty properties object.
     */
    private static class GeoJSONFeatureAdapter implements JsonSerializer<MPPolygonGeometry> {

        @Override
        public JsonElement serialize(final MPPolygonGeometry src, final Type typeOfSrc, final JsonSerializationContext context) {
            JsonObject root = new JsonObject();
            root.addProperty("type", "Feature");

            if (src.mBbox != null) {
                JsonArray bboxArr = new JsonArray(src.mBbox.length);
                for (double bpv : src.mBbox) {
                    bboxArr.add(bpv);
                }

                root.add("bbox", bboxArr);
            }

            JsonObject geometry = new JsonObject();
            JsonObject properties = new JsonObject();

            geometry.addProperty("type", src.type);

            JsonArray rings = new JsonArray();

            for (double[][] ring : src.mCoordinates) {
                JsonArray pointsArr = new JsonArray();
                for (double[] point : ring) {
                    JsonArray coordArr = new JsonArray();
                    for (double c : point) {
                        coordArr.add(c);
                    }

                    pointsArr.add(coordArr);
                }

                rings.add(pointsArr);
            }

            geometry.add("coordinates", rings);

            root.add("geometry", geometry);
            root.add("properties", properties);

            return root;
        }
    }

}
