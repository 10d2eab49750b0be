package com.quadarix.core;

import com.quadarix.core.models.MPLatLng;

/**
 * Utility functions for performing fast spherical calculations.
 */
public final class MPFastSphericalUtils{

    private double lngScale; // Scale used for longitude calculations
    private double latScale; // Scale used for latitude calculations
    private final double unitScale; // The scale (metric/imperial)

    /**
     * The Unit of kilometers.
     */
    public final static double UNIT_KILOMETERS = 1.0;
    /**
     * The Unit of meters.
     */
    public final static double UNIT_METERS = UNIT_KILOMETERS * 1000;
    /**
     * The Unit of miles.
     */
    public final static double UNIT_MILES = UNIT_KILOMETERS * 0.621371192237334;
    /**
     * The Unit of nautical miles.
     */
    public final static double UNIT_NAUTICALMILES = UNIT_KILOMETERS * 0.5399568034557235;
    /**
     * The Unit of yards.
     */
    public final static double UNIT_YARDS = 1093.6132983377079;
    /**
     * The Unit of feet.
     */
    public final static double UNIT_FEET = 3280.839895013123;
    /**
     * The Unit of inches.
     */
    public final static double UNIT_INCHES = 39370.078740157485;

    /**
     * Create Fast Spherical Utilities which will be using the default (Metric) Unit of measure
     */
    public MPFastSphericalUtils() {
        // lngScale and latScale stay 0 here, so every distance and area is 0 and bearing returns 0
        // until updateReferenceLatitude is called.
        this.unitScale = UNIT_METERS;
    }

    public MPFastSphericalUtils(double latitude) {
        // Always meters; use the two-argument constructor for another unit.
        this.unitScale = UNIT_METERS;

        // f is cos(latitude), and f2 to f5 are the cosines of 2 to 5 times the latitude, built
        // with cos((n+1)x) = 2·cos x·cos nx − cos((n−1)x). Both scales are kilometres per degree
        // times unitScale. At latitude 0 every f term is 1, giving lngScale ≈ 111320.7 m and
        // latScale ≈ 110567.2 m per degree. At 60° (f = 0.5, f3 = −1) lngScale ≈ 55802 m.
        double f = Math.cos(latitude * (Math.PI / 180)), f2 = 2 * f * f - 1, f3 = 2 * f * f2 - f, f4 = 2 * f * f3 - f2, f5 = 2 * f * f4 - f3;

        this.lngScale = this.unitScale * (111.41513 * f - 0.09455 * f3 + 0.00012 * f5);
        this.latScale = this.unitScale * (111.13209 - 0.56605 * f2 + 0.0012 * f4);
    }

    public MPFastSphericalUtils(double latitude, double unitScale) {
        // unitScale multiplies kilometres, so pass one of the UNIT_ constants. Every result of
        // this instance is then in that unit, or its square for areas.
        this.unitScale = unitScale;

        // Same series as the one-argument constructor and updateReferenceLatitude; all three
        // copies must stay identical.
        double f = Math.cos(latitude * (Math.PI / 180)), f2 = 2 * f * f - 1, f3 = 2 * f * f2 - f, f4 = 2 * f * f3 - f2, f5 = 2 * f * f4 - f3;

        this.lngScale = unitScale * (111.41513 * f - 0.09455 * f3 + 0.00012 * f5);
        this.latScale = unitScale * (111.13209 - 0.56605 * f2 + 0.0012 * f4);
    }

    /**
     * Calculate the squared distance from a point to a line.
     *
     * @param px   the x-coordinate of the point
     * @param py   the y-coordinate of the point
     * @param ax   the x-coordinate of the first point on the line
     * @param ay   the y-coordinate of the first point on the line
     * @param bx   the x-coordinate of the second point on the line
     * @param by   the y-coordinate of the second point on the line
     * @return the squared distance between the point and the line connecting the points (ax, ay) and (bx, by)
     */
    public static double getSquaredDistanceToLine(double px, double py, double ax, double ay, double bx, double by) {
        // Works on raw coordinates with no latitude scaling, so the result is in squared degrees,
        // not in a distance unit.
        double x = ax;
        double y = ay;
        double dx = bx - x;
        double dy = by - y;

        // A zero-length segment skips the projection, which would divide by zero, and measures
        // straight to a.
        if (dx != 0 || dy != 0) {
            double t = ((px - x) * dx + (py - y) * dy) / (dx * dx + dy * dy);
            // t is the projection clamped to the segment: t ≤ 0 keeps a and t > 1 uses b, so this
            // is the distance to the segment, not to the infinite line. Example: p = (2,1), a =
            // (0,0), b = (1,0) gives t = 2, nearest point b, result 2.
            if (t > 1) {
                x = bx;
                y = by;
            } else if (t > 0) {
                x += dx * t;
                y += dy * t;
            }
        }

        dx = px - x;
        dy = py - y;

        return dx * dx + dy * dy;
    }

    /**
     * Calculate the squared distance from a point to a line.
     *
     * @param px   the point to test
     * @param ax   the first point on the line
     * @param bx   the second point on the line
     * @return the squared distance between the point and the line connecting the points ax and bx
     */
    public static double getSquaredDistanceToLine(MPPoint px, MPPoint ax, MPPoint bx) {
        // Longitude is passed as x and latitude as y.
        return getSquaredDistanceToLine(px.getLng(), px.getLat(), ax.getLng(), ax.getLat(), bx.getLng(), bx.getLat());
    }

    /**
     * Calculate the squared distance from a point to a line.
     *
     * @param px   the point to test
     * @param ax   the first point on the line
     * @param bx   the second point on the line
     * @return the squared distance between the point and the line connecting the points ax and bx
     */
    public static double getSquaredDistanceToLine(MPLatLng px, MPLatLng ax, MPLatLng bx) {
        return getSquaredDistanceToLine(px.getLng(), px.getLat(), ax.getLng(), ax.getLat(), bx.getLng(), bx.getLat());
    }

    /**
     * Square distance between two positions.
     * 
     * @param a  the first position
     * @param b  the second position
     * @return the square distance between two positions
     */
    public double sqrDistance(MPPoint a, MPPoint b) {
        // coordinates[0] is scaled as longitude and coordinates[1] as latitude.
        double dx = (a.coordinates[0] - b.coordinates[0]) * this.lngScale, dy = (a.coordinates[1] - b.coordinates[1]) * this.latScale;
        return dx * dx + dy * dy;
    }

    /**
     * Manhattan distance between two positions.
     * 
     * @param a  the first position
     * @param b  the second position
     * @return the Manhattan distance between two positions
     */
    public double manhattanDistance(MPLatLng a, MPLatLng b) {
        double dx = (a.getLng() - b.getLng()) * this.lngScale, dy = (a.getLat() - b.getLat()) * this.latScale;
        return Math.abs(dx) + Math.abs(dy);
    }

    /**
     * Square distance between two positions.
     * 
     * @param a  the first position
     * @param b  the second position
     * @return the square distance between two positions
     */
    public double sqrDistance(MPLatLng a, MPLatLng b) {
        double dx = (a.getLng() - b.getLng()) * this.lngScale, dy = (a.getLat() - b.getLat()) * this.latScale;
        return dx * dx + dy * dy;
    }

    /**
     * Distance between two positions.
     *
     * @param a  the first position
     * @param b  the second position
     * @return the distance between two positions
     */
    public double distance(MPLatLng a, MPLatLng b) {
        // Flat-plane approximation using the scales of the reference latitude, so accuracy drops
        // as points move away from it. The result is in the unit set by unitScale.
        double dx = (a.getLng() - b.getLng()) * this.lngScale, dy = (a.getLat() - b.getLat()) * this.latScale;
        return Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Square distance between two coordinates.
     * 
     * @param ax  the latitude of the first coordinates
     * @param ay  the longitude of the first coordinates
     * @param bx  the latitude of the second coordinates
     * @param by  the longitude of the second coordinates
     * @return the square distance between two coordinates
     */
    public double sqrDistance(double ax, double ay, double bx, double by) {
        // ax and bx are latitudes and ay and by are longitudes, which is why ay − by takes
        // lngScale.
        double dx = (ay - by) * this.lngScale;
        double dy = (ax - bx) * this.latScale;
        return dx * dx + dy * dy;
    }

    /**
     * Distance between to two coordinates.
     * 
     * @param ax  the latitude of the first coordinates
     * @param ay  the longitude of the first coordinates
     * @param bx  the latitude of the second coordinates
     * @param by  the longitude of the second coordinates
     * @return the distance between to two coordinates
     */
    public double distance(double ax, double ay, double bx, double by) {
        double dx = (ay - by) * this.lngScale;
        double dy = (ax - bx) * this.latScale;
        return Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * A rough approximation of the area of a (closed) polygon (Shoelace formula).
     * Note: Not yet taught how surface calculations must account for a ring to be area-subtracted (hole) from the main ring (island).
     *       Please take that into consideration, as we might have users passing polygons rings with holes.
     *       
     * @param polygon a polygon - Note: counting on the polygon-specific winding-direction for rings is a bit "sketchy"
     * @return an approximation of the area of a (closed) polygon in m², assuming the correct winding-direction of the rings
     *         (meaning rings are wound with hole-surface excluded from main-ring)
     */
    public double area(double[][][][] polygon){
        // polygon[x] is one polygon: its ring 0 counts positive and every later ring is negated.
        // All polygons add into one sum, and only the total takes Math.abs. A hole is therefore
        // subtracted only when its winding matches its outer ring's.
        double sum = 0;
        int xLen = polygon.length;

        for (int x=xLen; --x >= 0; ){
            double[][][] yMat = polygon[x];
            int yLen = yMat.length;

            for (int y=0; y < yLen; y++) {
                double[][] ring = yMat[y];
                // j starts at the last vertex so that the closing edge is included. A ring that
                // repeats its first point adds a zero-width term, and an empty ring adds nothing.
                int j = ring.length - 1;

                for (int i=0, len = ring.length; i < len; j=i++){
                    double dx = (ring[i][0]-ring[j][0]);
                    // Shoelace term per edge. Example: the unit square (0,0),(1,0),(1,1),(0,1)
                    // sums to −2, so the area is |−2|·0.5 = 1 square degree, which is then scaled
                    // by lngScale·latScale.
                    sum += (ring[i][1] + ring[j][1]) * dx * ((y > 0 ? -1 : 1));
                }
            }
        }

        return Math.abs(sum) * 0.5 * this.lngScale * this.latScale;
    }
    
    /**
     * A rough approximation of the area of a (closed) polygon (Shoelace formula)
     * <p>
     * Note: Not yet taught how surface calculations must account for a ring to be area-subtracted (hole) from the main ring (island).
     * @see #area(double[][][][])
     *       
     * @param rings a multiple rings that make a polygon, where the order defines the type of ring - the first ring is the main-ring (island), and the unlimited following rings are holes with their areas subtracted
     *              (disregards the current winding-direction of each ring - calculates the area 'as if' the winding-direction is 'counter-clockwise' = 'EPSG:4326')
     *              
     * @return an approximation of the area of a (closed) polygon in m²
     */
    // Use this method when we want to account for the order of rings (meaning that the first ring is the 'main' ring, and the following rings are holes)
    public double area(double[][][] rings){
        // Same sum over a single polygon: rings[0] is the outer ring and later rings are negated,
        // so the same winding condition applies to holes.
        int xLen = rings.length;

        double sum = 0;

        for(int x=0; x < xLen; x++){
            double[][] ring = rings[x];
            int yLen = ring.length;

            for(int y=0, j=yLen-1; y < yLen; j=y++){
                double dx = (ring[y][0]-ring[j][0]);
                sum += (ring[y][1] + ring[j][1]) * dx * (x>0 ? -1 : 1);
            }
        }

        return Math.abs(sum) * 0.5 * this.lngScale * this.latScale;
    }

    /**
     * Get the surface area of a rectangle made by two coordinates (closed-ring/simple polygon).
     * This method is created for speed and approximations.
     * The result is more precise close to the reference latitude (lower bbox size = more precise calculations).
     * The surface area is reported in meter².
     *
     * @param bboxNE  The NorthEast corner of the bounding-box.
     * @param bboxSW  The SouthWest corner of the bounding-box.
     *
     * @return  The surface area of the rectangle formed by the two given corners
     */
    public double area(MPLatLng bboxNE, MPLatLng bboxSW){
        // Corners are stored as [lat, lng]. Swapping both axes only flips the sign of the shoelace
        // sum, which Math.abs removes. The area is in the squared unit of unitScale, so it is m²
        // only with meters.
        final double[][] ring = new double[][]{
                new double[]{ bboxSW.getLat(), bboxNE.getLng() },
                new double[]{ bboxSW.getLat(), bboxSW.getLng() },
                new double[]{ bboxNE.getLat(), bboxSW.getLng() },
                new double[]{ bboxNE.getLat(), bboxNE.getLng() },
            };

        double sum = 0;

        for (int y = 0, j = ring.length - 1; y < ring.length; j = y++) {
            double dx = (ring[y][0] - ring[j][0]);
            sum += (ring[y][1] + ring[j][1]) * dx;
        }

        return Math.abs(sum) * 0.5 * this.lngScale * this.latScale;
    }

    /**
     * Returns the bearing from the first point to the second point, in degrees. The bearing is expressed as a degrees between
     * positive 180° (N) and negative 180° (S), where 0 degrees represents the North direction.
     */
    public double bearing(MPLatLng a, MPLatLng b)
    {
        double dx = (b.getLng() - a.getLng()) * this.lngScale, dy = (b.getLat() - a.getLat()) * this.latScale;
        // Offsets under 1.0E-4 in the instance unit (0.1 mm with meters) count as the same point
        // and return 0 rather than an unstable angle.
        if (Math.abs(dx) < 1.0E-4 && Math.abs(dy) < 1.0E-4)
        {
            return 0.0;
        }

        // atan2 gets the east offset first, so 0° is north and 90° is east; for example, dx > 0
        // with dy = 0 gives 90.
        double angle = Math.atan2(dx, dy) * (180 / Math.PI);

        return angle <= 180 ? angle : angle - 360;
    }
    
    /**
     * Keep a reference latitude and use that instead of latitude for all points when doing calculations. This can
     * be used in cases where latitude of all points used are approximately the same.
     * 
     *
     * @param referenceLatitude the reference latitude
     * @return this object
     */
    public MPFastSphericalUtils updateReferenceLatitude(double referenceLatitude){
        // Changes this instance in place, so every holder of it sees the new scales. The unit
        // chosen at construction is kept.
        double f = Math.cos(referenceLatitude * (Math.PI / 180)), f2 = 2 * f * f - 1, f3 = 2 * f * f2 - f, f4 = 2 * f * f3 - f2, f5 = 2 * f * f4 - f3;

        this.lngScale = this.unitScale * (111.41513 * f - 0.09455 * f3 + 0.00012 * f5);
        this.latScale = this.unitScale * (111.13209 - 0.56605 * f2 + 0.0012 * f4);

        return this;
    }

    /**
     * Returns a new MPLatLng point which is the point at lon/lat along the line between 2 points, 0.0 - 1.0 being
     * the whole way (ie 0.25 returns a point close to first arg)
     * @param first   first point
     * @param second  second point
     * @param lon     the fraction of the way from first to second
     * @return   a new MPLatLng point
     */
    public static MPLatLng interpolate(MPLatLng first, MPLatLng second, double lon) {
        // Linear in degrees: lon 0 returns first, 1 returns second and 0.25 a quarter of the way.
        // Values outside 0..1 extrapolate along the same line.
        double diffx = second.getLng() - first.getLng();
        double diffy = second.getLat() - first.getLat();

        return new MPLatLng(first.getLat() + lon * diffy, first.getLng() + lon * diffx);
    }
}
