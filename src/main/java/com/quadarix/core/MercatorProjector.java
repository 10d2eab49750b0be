/*
 * Maps coordinates onto a square of side scale, with x growing eastward and y growing southward.
 */
package com.quadarix.core;

import com.quadarix.core.models.MPLatLng;

/*
 * Projects WGS84 coordinates into Mercator coordinates scaled by the given factor
 */
class MercatorProjector {
	final double scale;
	final double inverseScale;

	MercatorProjector(double scale) {
		if(scale == 0) 
			if ( MPDebugLog.isDeveloperMode() )
				throw new IllegalArgumentException("Error: parameter can't be zero");
		this.scale = scale;
		this.inverseScale = 1 / scale;
	}

	ProjectedPoint project(MPLatLng wgs84coordinate) {
		// Longitude 0 gives x 0.5 and longitude 180 gives x 1 before scaling. Latitude 0 gives y
		// 0.5, and northern latitudes give y below 0.5.
		double x = wgs84coordinate.getLng() * 0.002777777777777778 + .5;
		double sinLat = Math.sin( Math.toRadians( wgs84coordinate.getLat() ));
		double y = Math.log( (1 + sinLat)/(1 - sinLat) ) * 0.5 * -0.15915494309189535 + 0.5;

		return new ProjectedPoint( x * scale , y * scale );
	}
}
