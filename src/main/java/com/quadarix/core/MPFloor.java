package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

import com.quadarix.core.models.MPITileOverlay;
import com.quadarix.core.models.MPLatLng;
import com.quadarix.core.models.MPLatLngBounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A floor of a building, matched to JSON through the field aliases. Ordering by z-index is
 * available through compareTo(), and the floor's location is built lazily by buildLocation().
 */
public class MPFloor implements MPEntity
{
    public static final int DEFAULT_GROUND_FLOOR_INDEX = 0;
    /**
     * Sentinel for "no floor". Under compareTo() it sorts after every real z-index.
     */
    public static final int NO_FLOOR_INDEX = Integer.MAX_VALUE;

    /**
     * Floor Id.
     */
    @SerializedName( "id" )
    private String floorId;
    /**
     * Currently set style ID.
     */
    private String currentStyle;

    /**
     * The building ID that this floor belongs to.
     */
    private String buildingId;

    /**
     * The floor name.
     */
    @SerializedName( "name" )
    private String displayName;
    /**
     * The z-index of the floor.
     */
    private int zIndex;

    @SerializedName( "aliases" )
    private String[] floorAliases;

    @SerializedName( "status" )
    private Integer status;

    /**
     * Starts as an empty geometry, so getBounds() and getOutline() have an object to read before
     * any geometry is parsed.
     */
    @SerializedName( "geometry" )
    private MPMultiPolygonGeometry geometry = new MPMultiPolygonGeometry();

    private String buildingAdminId;

    /**
     * Floor tile overlay instance.
     */
    private MPITileOverlay tileOverlay;
    /**
     * Corresponding MPLocation instance for the floor.
     */
    private MPLocation location;

    /**
     * Cache for getOutlineAsLatLngList(). It is filled on first call and never cleared.
     */
    private List<List<List<MPLatLng>>> outlineLatLngs;

    /**
     * Instantiates a new MP floor.
     *
     * @param zIndex A zIndex of the Floor.
     * @param name A string with an arbitrary name that can be used to identify the floor.
     * @param buildingId A building ID. Ensures the assigning of the floor to a Building object.
     */
    public MPFloor( int zIndex, String name, String buildingId )
    {
        this.buildingId = buildingId;
        this.displayName = name;
        this.zIndex = zIndex;
    }

    /**
     * The location is built only once. Later calls return the same instance and ignore venueid,
     * even when a different venue is passed or floor fields have changed since.
     */
    final MPLocation buildLocation( String venueid )
    {
        if ( location == null )
        {
            MPLocation.Builder b = new MPLocation.Builder( floorId );
            MPLocation.Builder chained = b
                    .setName( displayName )
                    .setCategories( Collections.singletonList( "floor" ) )
                    .setVenue( venueid )
                    .setBuilding( buildingAdminId )
                    .setFloorIndex( zIndex );
            // The geometry is assigned directly on the location being built
            chained.location.geometry = geometry;
            chained.setLocationType( "floor" )
                    .setFloorIndex( zIndex )
                    .setStatus( status )
                    .setAliases( floorAliases );
            location = b.build();
        }
        return location;
    }

    /**
     * Compares MPFloor objects by their z-indexes.
     *
     * @param anotherFloor An MPFloor object.
     * @return Returns 0 if the specified MPFloor object has the same zIndex value; -1 if
     * specified MPFloor zindex is bigger than "this" MPFloor, and 1 otherwise.
     */
    public int compareTo( MPFloor anotherFloor )
    {
        final int thisz = this.zIndex;
        final int thatz = anotherFloor.getZIndex();
        // Explicit comparison instead of thisz - thatz, which would overflow. For example,
        // NO_FLOOR_INDEX minus -1 wraps to a negative value.
        return (thisz == thatz ? 0 : (thisz < thatz ? -1 : 1));
    }

    /**
     * @return Returns the bounding box of the floor
     */
    @Override
    public MPLatLngBounds getBounds()
    {
        return geometry.getLatLngBounds();
    }

    /**
     * @return The Building ID.
     */
    public String getBuildingId()
    {
        return buildingId;
    }

    /**
     * @return The current displayable style ID.
     */
    public String getCurrentStyle()
    {
        return currentStyle;
    }

    /**
     * @return Returns the floor's name.
     */
    public String getDisplayName()
    {
        return displayName;
    }

    public String[] getFloorAliases()
    {
        return floorAliases;
    }

    /**
     * @return Returns the floor Id.
     */
    public String getFloorId()
    {
        return floorId;
    }

    public MPMultiPolygonGeometry getGeometry()
    {
        return geometry;
    }

    /**
     * Returns the geometry's own coordinate array, not a copy, so changes to it show through in
     * the geometry.
     */
    public double[][][][] getOutline()
    {
        return geometry.mCoordinates;
    }

    public List<List<List<MPLatLng>>> getOutlineAsLatLngList()
    {
        if ( outlineLatLngs == null )
        {
            final double[][][][] outline = geometry.mCoordinates;
            outlineLatLngs = new ArrayList<>( outline.length );

            // Walks the polygons from last to first, so list index 0 holds the last polygon of
            // mCoordinates. Rings and points inside each polygon keep their order.
            for ( int i = outline.length; --i >= 0; )
            {
                double[][][] polygon = outline[i];
                List<List<MPLatLng>> polygonList = new ArrayList<>( polygon.length );

                for ( double[][] ring : polygon )
                {
                    List<MPLatLng> linear = new ArrayList<>( ring.length );
                    for ( double[] c : ring )
                    {
                        // c = {longitude, latitude} - [x, y]
                        linear.add( new MPLatLng( c[ 1 ], c[ 0 ] ) );
                    }
                    polygonList.add( linear );
                }
                outlineLatLngs.add( polygonList );
            }
        }
        return outlineLatLngs;
    }

    /**
     * @return Returns the position of the floor's location, set to this floor's z-index.
     */
    @Override
    public MPPoint getPosition()
    {
        // Needs buildLocation() to have run first, since location is null until then. The floor
        // index is set on the point that the location returns.
        MPPoint pos = location.getPosition();
        pos.setFloorIndex( zIndex );
        return pos;
    }

    public MPITileOverlay getTileOverlay()
    {
        return tileOverlay;
    }

    /**
     * @return Returns the floor's zIndex.
     */
    public int getZIndex()
    {
        return zIndex;
    }

    /**
     * @return True if the floor's tile overlay is set and visible, false otherwise.
     */
    public boolean isVisible()
    {
        // With no tile overlay set, the floor counts as hidden.
        return tileOverlay != null ? tileOverlay.isVisible() : false;
    }

    @Override
    public boolean isPoint()
    {
        return false;
    }

    /**
     * Set building that the floor itself refers to, which is defined by the building administration id
     *
     * @param buildingDomainId the id of the Building in the administration
     */
    protected void setBuildingAdminID( String buildingDomainId )
    {
        buildingAdminId = buildingDomainId;
    }

    /**
     * Set BuildingId value.
     *
     * @param buildingId BuildingId value.
     */
    public void setBuildingId( String buildingId )
    {
        this.buildingId = buildingId;
    }

    /**
     * @param currentStyle The currently set style ID.
     */
    public void setCurrentStyle( String currentStyle )
    {
        this.currentStyle = currentStyle;
    }

    /**
     * Replaces the overlay and the style ID together, so currentStyle names the style of the
     * overlay now held.
     */
    public void setOverlay( String styleName, MPITileOverlay mpTileOverlay )
    {
        tileOverlay = mpTileOverlay;
        setCurrentStyle( styleName );
    }

    /**
     * @param visible Set true to make the floor's tile overlay visible, false to make it hidden.
     */
    public void setVisible( boolean visible )
    {
        // Without an overlay this does nothing, and isVisible() stays false.
        if ( tileOverlay != null )
        {
            tileOverlay.setVisible( visible );
        }
    }

    /**
     * Sets the floor z-index.
     *
     * @param zIndex the new z-index. Example: -1, 0, 1... etc.
     */
    public void setZIndex( int zIndex )
    {
        this.zIndex = zIndex;
    }

    @Override
    public String toString()
    {
        if ( MPDebugLog.isDeveloperMode() )
        {
            return "Floor{" +
                    ", buildingId='" + buildingId + '\'' +
                    "displayName='" + getDisplayName() + '\'' +
                    ", zIndex=" + getZIndex() +
                    '}';
        }
        return super.toString();
    }

}
