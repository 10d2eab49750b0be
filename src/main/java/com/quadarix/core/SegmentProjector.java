package com.quadarix.core;

import com.quadarix.core.models.MPLatLng;

/**
 * Projects a Latitude/Longitude point onto a line segment in the Mercator projection
 */
class SegmentProjector {
    static MPLatLng closestPointOnSegment(MPLatLng p, MPLatLng p1, MPLatLng p2) {
        // Use Mercator project to have x,y coordinates

        MercatorProjector projector = new MercatorProjector( 1.0 );

        ProjectedPoint pp      = projector.project( p );
        ProjectedPoint p1p     = projector.project( p1 );
        ProjectedPoint p2p     = projector.project( p2 );

        double ddX = (p2p.x - p1p.x);
        double ddY = (p2p.y - p1p.y);
        // Coincident endpoints give a zero-length segment, and the division below would then be
        // zero by zero.
        if( ddX == 0 && ddY == 0 ) return p1;
        // Position of the perpendicular foot along p1→p2, from 0 at p1 to 1 at p2; e.g. p1p=(0,0),
        // p2p=(2,0), pp=(1,5) gives k=0.5.
        double k = ( pp.y * ddY + (pp.x * ddX - p1p.x * ddX) - p1p.y * ddY ) / (ddY * ddY + ddX * ddX);
        //If the point coordinates is below zero then clamp to zero
        if (k < 0) {
            k = 0;
        } else if (k > 1) {
            //If the point coordinate is greater than 1, then clamp to 1
            k = 1;
        }

        double pX = p1p.x + k * ddX;
        double pY = p1p.y + k * ddY;

        // Calculate from projected coordinates to Latitude/Longitude
        double y = 0.5 - (pY * projector.inverseScale);
        // Inverse Mercator latitude; y=0 (vertical middle) gives 0 degrees.
        double lat = 90 - Math.toDegrees(Math.atan(Math.exp(-y * (2 * Math.PI))) * 2);
        // pX*inverseScale of 0.5 gives longitude 0, of 0 gives -180.
        double lon = (pX * projector.inverseScale - 0.5) * 360;
        return new MPLatLng( lat, lon );
    }
}
