/*
 * Wraps a raw Location record and its LocationData as a map entity that answers property,
 * geometry, status and marker queries, and turns itself into an MILocation for the search layer.
 * Both constructors store the raw record, take its geometry and call applyData, which parses the
 * floor string and picks up the display rule key; getters then read locationData and return null,
 * empty or zero values when it is absent. Extra marker layers live in iconStack, guarded by its
 * own monitor, and are combined with the display rule icon on demand. Live updates are kept per
 * domain type, and a position update moves the anchor and floor. toMILocation copies index and
 * sortIndex as they stand, so those should be assigned before conversion.
 */
package com.quadarix.core;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.Pair;

import com.quadarix.core.models.MPLatLngBounds;
import com.quadarix.livedata.LiveUpdate;
import com.mapspeople.micommon.MIBaseType;
import com.mapspeople.micommon.MICoordinate;
import com.mapspeople.micommon.MICoordinateBounds;
import com.mapspeople.micommon.MIGeometry;
import com.mapspeople.micommon.MILocation;
import com.mapspeople.micommon.MILocationStatus;
import com.mapspeople.micommon.MITextProperty;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class MPLocation implements MPEntity
{
    boolean isSelected = false;
    boolean isVisible = false;

    /**
     * Order in which toMILocation emits text properties: the name, then externalId when non-empty,
     * then each data field with a non-empty value under its lowercased key.
     */
    private static final String[] textPropertyKeys = {"name", "externalId", "fields"};
    /**
     * Shared by every instance in isWithinActivePeriod: the last millisecond clock reading and
     * that reading in whole seconds, so the division is redone only when the clock has moved.
     */
    private static long lastCheckMillis = 0;
    private static long cachedSeconds = 0;
    /**
     * Set from the display rule's UUID in applyData, or replaced by the key copied from a Builder
     * made from an existing location.
     */
    String displayRuleKey;
    /**
     * Extra marker layers, newest at the head since push adds there; every change and every copy
     * happens while synchronized on the deque itself.
     */
    private final Deque<BitmapLayer> iconStack = new ArrayDeque<>();
    private boolean infoWindowShown = false;
    /**
     * Point resolved by the latest getPoint call; when geometry is null, getPoint returns a copy
     * of whatever was last stored here.
     */
    private MPPoint cachedPoint;
    /**
     * Integer.MAX_VALUE means no floor was given; getPoint's fallback point maps that to floor 0.
     */
    private int floorIndex = Integer.MAX_VALUE;
    /**
     * Keyed by the update's domain type; setLiveUpdate keeps only the newest update per key.
     */
    private final HashMap<String, LiveUpdate> liveUpdates = new HashMap<>();
    private final String locationId;
    private Location rawLocation;
    private LocationData locationData;
    private MPGeometry geometry;

    /**
     * Stays -1 until setIndex or a Builder from an existing location assigns it; toMILocation uses
     * it as this location's own index and as the last fallback for the parent index.
     */
    private int index = -1;
    private int sortIndex;

    /**
     * Stores the raw record and copies its id and geometry; applyData then derives floorIndex and
     * displayRuleKey, so location.getData() must not be null.
     */
    MPLocation( Location location ) {
        rawLocation = location;
        locationId = location.getId();
        geometry = location.getGeometry();
        applyData( location.getData() );
    }

    /**
     * Fresh origin coordinate used for the placeholder geometry in toMILocation.
     */
    private static MICoordinate zeroCoordinate() {
        return new MICoordinate( 0.0, 0.0 );
    }

    /**
     * Compares the new layer against a snapshot so bitmap hashing runs outside the lock. No hash
     * match and no alignment match pushes the icon on top. Any alignment match replaces that
     * layer, with the new icon pushed at the head, even when the bitmaps also matched. A hash
     * match with no alignment match leaves the stack unchanged.
     */
    void addIconIfNew( BitmapLayer icon ) {
        Deque<BitmapLayer> localStack;
        // Copy under the lock so other threads can push or remove while this method hashes
        // bitmaps.
        synchronized( iconStack ) {
            localStack = new ArrayDeque<>( iconStack );
        }

        boolean isIconAdded = false;
        boolean isMatchingAlign = false;

        BitmapLayer matchingMarkerIcon = null;

        while( !localStack.isEmpty() ) {
            BitmapLayer currentIcon = localStack.pop();
            BitmapCache bitmapCache = BitmapCache.getInstance();
            Bitmap bitmap = currentIcon.getBitmap();
            Bitmap iconBitmap = icon.getBitmap();
            // Bitmaps are compared by their BitmapCache hash, not by reference, so two separate
            // but identical bitmaps count as already added.
            if( bitmapCache.computeHash( bitmap ).equals( bitmapCache.computeHash( iconBitmap ) ) ) {
                isIconAdded = true;
            }

            // Only the last match survives the loop; since pop walks head to tail, that is the
            // oldest layer with this alignment.
            if( currentIcon.getAlign().equals( icon.getAlign() ) ) {
                isMatchingAlign = true;
                matchingMarkerIcon = currentIcon;
            }
        }

        if( !isIconAdded && !isMatchingAlign ) {
            synchronized( iconStack ) {
                iconStack.push( icon );
            }
        }
        else if( isMatchingAlign ) {
            synchronized( iconStack ) {
                // Checked again under the lock because the stack may have changed since the
                // snapshot; if the matched layer is gone, nothing is replaced or added.
                if( iconStack.contains( matchingMarkerIcon ) ) {
                    iconStack.removeFirstOccurrence( matchingMarkerIcon );
                    iconStack.push( icon );
                }
            }
        }
    }

    /**
     * With no extra layers it returns BitmapCache's bitmap for the display rule's resolved icon
     * path, using an empty path when no rule applies. Otherwise the display rule icon is put at
     * the head of a copy of the stack, and BitmapCache composes all the layers into one result.
     */
    Pair<Bitmap, String> getMarkerIconPair() {
        if( iconStack.isEmpty() ) {
            String path = "";
            // The display rule lookup is skipped while the shared display rule reference is unset,
            // which leaves the path empty.
            MPDisplayRule displayRule = QuadaRix.getInstance().getDisplayRulesRef().get() != null ? QuadaRix.getDisplayRule( this ) : null;
            if( displayRule != null ) {
                path = displayRule.getResolvedIconPath();
            }

            return BitmapCache.getInstance().getBitmapOrDefault( path );
        }
        else {
            Deque<BitmapLayer> iconStackCopy;

            synchronized( iconStack ) {
                // Composition works on a copy so the lock is not held while bitmaps are combined.
                iconStackCopy = new ArrayDeque<>( iconStack );
            }

            String path = "";
            MPDisplayRule displayRule = QuadaRix.getInstance().getDisplayRulesRef().get() != null ? QuadaRix.getDisplayRule( this ) : null;
            if( displayRule != null ) {
                path = displayRule.getResolvedIconPath();
            }

            // Added to the copy only, so the stored stack never holds the display rule icon and
            // repeated calls do not stack it up.
            iconStackCopy.addFirst( new BitmapLayer( path, new PointF( 0f, 0f ) ) );

            return BitmapCache.getInstance().composeBitmapStack( iconStackCopy );
        }
    }

    int getIndex() {
        return index;
    }

    void setIndex( int index ) {
        this.index = index;
    }

    final LocationData getLocationData() {
        return locationData;
    }

    /**
     * Identity is the location id alone; geometry, data and live updates are ignored, which
     * matches hashCode.
     */
    @Override
    public boolean equals( Object o ) {
        if( this == o ) {
            return true;
        }
        if( ( o == null ) || ( getClass() != o.getClass() ) ) {
            return false;
        }
        MPLocation location = (MPLocation) o;
        return locationId.equals( location.locationId );
    }

    /**
     * Active needs both a status with bit 0 set (or no status) and a current time inside the
     * active period. For example, status 2 is inactive outright, while status 3 depends on the
     * period check.
     */
    boolean isStatusActive() {
        // A missing status counts as active; only a status with bit 0 cleared makes the location inactive
        if( ( locationData != null ) && ( locationData.status != null ) && ( ( locationData.status & 1 ) == 0 ) ) {
            return false;
        }

        return isWithinActivePeriod( this );
    }

    /**
     * The Builder stores null rather than an empty array, so callers should expect null when there
     * are no aliases.
     */
    public String[] getAliases() {
        return locationData != null ? locationData.aliases : null;
    }

    /**
     * Unknown type strings and missing data both fall back to POI.
     */
    public MPLocationBaseType getBaseType() {
        if( ( locationData != null ) && ( locationData.locationType != null ) ) {
            switch( locationData.locationType ) {
                case "building": return MPLocationBaseType.BUILDING;
                case "area": return MPLocationBaseType.AREA;
                case "room": return MPLocationBaseType.ROOM;
                case "asset": return MPLocationBaseType.ASSET;
                case "venue": return MPLocationBaseType.VENUE;
                case "floor": return MPLocationBaseType.FLOOR;
                case "poi":
                default: return MPLocationBaseType.POI;
            }
        }
        return MPLocationBaseType.POI;
    }

    @Override
    public MPLatLngBounds getBounds() {
        if( geometry instanceof MPPolygonGeometry ) {
            return ( (MPPolygonGeometry) this.geometry ).getLatLngBounds();
        }
        else if( geometry instanceof MPMultiPolygonGeometry ) {
            return ( (MPMultiPolygonGeometry) this.geometry ).getLatLngBounds();
        }
        else {
            return new MPLatLngBounds( getPosition().getLatLng(), getPosition().getLatLng() );
        }
    }

    public String getBuildingName() {
        return locationData != null ? locationData.building : null;
    }

    /**
     * Category names are the map's keys and the values are ignored; the order follows HashMap
     * iteration. Returns null, not an empty array, when there are no categories.
     */
    public String[] getCategories() {
        String[] categories = null;
        if( locationData != null && locationData.categories != null && !locationData.categories.isEmpty() ) {
            categories = locationData.categories.keySet().toArray( new String[0] );
        }
        return categories;
    }

    public String getDescription() {
        return locationData != null ? locationData.description : null;
    }

    public String getExternalId() {
        return locationData != null ? locationData.externalId : null;
    }

    /**
     * Integer.MAX_VALUE when the floor string was missing or empty.
     */
    public int getFloorIndex() {
        return floorIndex;
    }

    public String getFloorName() {
        return locationData != null ? locationData.floorName : null;
    }

    public MPGeometry getGeometry() {
        return geometry;
    }

    public String getImageURL() {
        return locationData != null ? locationData.imageUrl : null;
    }

    /**
     * Unknown domain types, including null, give null.
     */
    public LiveUpdate getLiveUpdate( String domainType ) {
        return liveUpdates.containsKey( domainType ) ? liveUpdates.get( domainType ) : null;
    }

    public HashMap<String, LiveUpdate> getLiveUpdates() {
        return liveUpdates;
    }

    public Object getLiveValueForKey( String domainType, String key ) {
        LiveUpdate liveUpdate = getLiveUpdate( domainType );
        return liveUpdate != null ? liveUpdate.getLiveValueForKey( key ) : null;
    }

    public String getLocationId() {
        return locationId;
    }

    /**
     * Runs the full marker composition through getMarkerIconPair and keeps only the bitmap.
     */
    public Bitmap getMarkerBitmap() {
        return getMarkerIconPair().first;
    }

    /**
     * Turns each two-character backslash-n sequence into a real line break. With no data it
     * returns an empty string, but it returns null when data exists without a name.
     */
    public String getName() {
        if( locationData != null ) {
            return locationData.name != null ? locationData.name.replace( "\\n", "\n" ) : null;
        }
        else {
            return "";
        }
    }

    /**
     * Resolves a representative point. Type 0 uses the geometry itself, and types 4 and 5 use the
     * anchor when present, else the polygon's own position; every resolved point gets the current
     * floor index written into it. Unknown types and unresolved polygons throw in developer mode
     * and otherwise clear cachedPoint. A new MPPoint is built for every result.
     */
    public MPPoint getPoint() {
        if( geometry != null ) {
            boolean invalidGeometry = false;
            switch( geometry.iType ) {
                case 0: // point
                    // The geometry object itself is stored, so setFloorIndex changes the
                    // location's geometry too.
                    cachedPoint = (MPPoint) geometry;
                    cachedPoint.setFloorIndex( getFloorIndex() );
                    break;
                case 4: // polygon
                    if( ( locationData != null ) && ( locationData.anchor != null ) ) {
                        // The anchor takes precedence over the position computed from the polygon.
                        cachedPoint = locationData.anchor;
                        cachedPoint.setFloorIndex( getFloorIndex() );
                    }
                    else if( locationData != null ) {
                        MPPoint point = ( (MPPolygonGeometry) geometry ).getPosition();
                        if( point != null ) {
                            cachedPoint = point;
                            cachedPoint.setFloorIndex( getFloorIndex() );
                        }
                        else {
                            invalidGeometry = true;
                        }
                    }
                    else {
                        // With no data there is no anchor either, and the polygon case counts as
                        // invalid even if the polygon could supply a position.
                        invalidGeometry = true;
                    }
                    break;
                case 5: // multipolygon
                    if( ( locationData != null ) && ( locationData.anchor != null ) ) {
                        cachedPoint = locationData.anchor;
                        cachedPoint.setFloorIndex( getFloorIndex() );
                    }
                    else if( locationData != null ) {
                        MPPoint point = ( (MPMultiPolygonGeometry) geometry ).getPosition();
                        if( point != null ) {
                            cachedPoint = point;
                            cachedPoint.setFloorIndex( getFloorIndex() );
                        }
                        else {
                            invalidGeometry = true;
                        }
                    }
                    else {
                        invalidGeometry = true;
                    }
                    break;
                default:
                    if( MPDebugLog.isDeveloperMode() ) {
                        throw new IllegalArgumentException( MPDebugLog.GENERAL_TAG + "updateCachedGeometry() ERROR: Unknown geometry type " + this.geometry.iType );
                    }
                    invalidGeometry = true;
            }

            if( invalidGeometry ) {
                if( MPDebugLog.isDeveloperMode() ) {
                    throw new IllegalArgumentException( MPDebugLog.GENERAL_TAG + "updateCachedGeometry() ERROR - MPLocation w/id " + this.getLocationId() );
                }
                // Cleared so a point resolved from earlier state is not returned.
                cachedPoint = null;
            }
        }

        // Example: with no usable point and floorIndex at Integer.MAX_VALUE the result is (0,0) on
        // floor 0; with floorIndex 2 it is (0,0) on floor 2.
        return cachedPoint != null ? new MPPoint( cachedPoint ) : new MPPoint( 0.0, 0.0, ( getFloorIndex() == Integer.MAX_VALUE ) ? 0.0 : getFloorIndex() );
    }

    @Override
    public MPPoint getPosition() {
        if( ( locationData != null ) && ( locationData.anchor != null ) ) {
            return locationData.anchor;
        }
        else {
            return new MPPoint( 0.0, 0.0 );
        }
    }

    /**
     * Known keys map straight to LocationData fields, and roomId is another name for externalId.
     * Any other key is looked up in dataFields and yields that field's value. Keys found nowhere
     * return null and are logged in developer mode. With no data at all, every key returns null.
     */
    public Object getProperty( String propertyName ) {
        if( locationData != null ) {
            switch( propertyName ) {
                case "name":
                    return locationData.name;
                case "description":
                    return locationData.description;
                case "locationType":
                    return locationData.locationType;
                case "type":
                    return locationData.type;
                case "building":
                    return locationData.building;
                case "floor":
                    return locationData.floor;
                case "floorName":
                    return locationData.floorName;
                case "venue":
                    return locationData.venue;
                case "activeFrom":
                    return locationData.activeFrom;
                case "activeTo":
                    return locationData.activeTo;
                case "aliases":
                    return locationData.aliases;
                case "imageURL":
                    return locationData.imageUrl;
                case "roomId":
                case "externalId":
                    return locationData.externalId;
                case "status":
                    return locationData.status;
                case "anchor":
                    return locationData.anchor;
                case "bookable":
                    return locationData.bookable;
                case "contact":
                    return locationData.contact;
                case "categories":
                    return locationData.categories;
                case "fields":
                    return locationData.dataFields;
                case "displayRule":
                    return locationData.displayRule;
                default:
                    // A data field whose key matches a built-in key such as name is never reached
                    // here, since the switch handles those keys first.
                    if( ( locationData.dataFields != null ) && locationData.dataFields.containsKey( propertyName ) ) {
                        // Fails with NullPointerException when the key is present but maps to a
                        // null entry.
                        Objects.requireNonNull( locationData.dataFields.get( propertyName ) );
                        return locationData.dataFields.get( propertyName ).getValue();
                    }
                    else if( MPDebugLog.isDeveloperMode() ) {
                        MPDebugLog.LogW( "MPLocation", "getProperty( " + propertyName + " ) -> Unknown property key" );
                    }
            }
        }
        return null;
    }

    public String getType() {
        return locationData != null ? locationData.type : null;
    }

    public String getVenue() {
        return locationData != null ? locationData.venue : null;
    }

    @Override
    public int hashCode() {
        return Objects.hash( this.locationId );
    }

    /**
     * A missing bookable flag counts as false.
     */
    public boolean isBookable() {
        return ( locationData != null ) && ( ( locationData.bookable != null ) && ( locationData.bookable ) );
    }

    @SuppressWarnings( "unused" )
    final void setInfoWindowShown( boolean shown, boolean isShown ) {
        this.infoWindowShown = isShown;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    @Override
    public boolean isPoint() {
        return geometry instanceof MPPoint;
    }

    /**
     * Null updates and updates without a domain type are dropped. An update replaces the stored
     * one unless the stored timestamp is strictly newer: with a stored 100, a new 100 replaces it
     * and a new 99 is ignored. For the position domain, floorIndex always follows the update,
     * while the anchor is set only when data exists.
     */
    public void setLiveUpdate( LiveUpdate update ) {
        if( update == null ) {
            return;
        }
        String domainType = update.getDomainType();
        if( domainType == null ) {
            return;
        }
        // Ignore updates older than the one already stored for this domain type
        LiveUpdate existingUpdate = liveUpdates.get( domainType );
        if( existingUpdate != null && existingUpdate.getLastModifiedTimestamp() > update.getLastModifiedTimestamp() ) {
            return;
        }
        liveUpdates.put( domainType, update );
        if( domainType.equals( "position" ) ) {
            MPPoint point = update.getPositionProperty().getPoint();
            if( getFloorIndex() != update.getPositionProperty().getFloorIndex() ) {
                floorIndex = update.getPositionProperty().getFloorIndex();
            }
            if( locationData != null ) {
                locationData.anchor = point;
            }
        }
    }

    /**
     * Creates empty LocationData when none exists so the anchor has a home. The geometry is left
     * alone, so polygon locations pick up the new anchor in getPoint, while a point geometry still
     * reports its own coordinates.
     */
    public void setPosition( MPPoint position ) {
        if( locationData == null ) {
            locationData = new LocationData();
        }
        locationData.anchor = position;
    }

    public void showInfoWindow( boolean show ) {
        this.infoWindowShown = show;
    }

    /**
     * Builds the search record from this location's data with help from the location manager,
     * which maps the building, venue, category and type names to indexes. The result's center
     * comes from getPoint, and its bounds come from the geometry's own shape. this.geometry must
     * not be null here, since its type is read directly.
     */
    final MILocation toMILocation( LocationManager locationManager ) {
        String language = QuadaRix.getLanguage();
        int locationIndex = this.index;
        ArrayList<MITextProperty> tps = new ArrayList<>( textPropertyKeys.length );
        for( String propertyName : textPropertyKeys ) {
            switch( propertyName ) {
                case "name":
                    tps.add( new MITextProperty( language, propertyName, this.getName() ) );
                    break;
                case "externalId":
                    String externalId = this.getExternalId();
                    // Empty external ids are left out, while the name is always added, even when
                    // it is null.
                    if( externalId != null && !TextUtils.isEmpty( externalId ) ) {
                        tps.add( new MITextProperty( language, propertyName, externalId ) );
                    }
                    break;
                case "fields":
                    if( locationData != null ) {
                        HashMap<String, MPDataField> fields = locationData.dataFields;
                        if( fields != null && !fields.isEmpty() ) {
                            for( Map.Entry<String, MPDataField> field : fields.entrySet() )
                            {
                                String fieldValue = field.getValue().getValue();
                                String fieldKey = field.getKey();
                                if( !fieldValue.isEmpty() ) {
                                    // Field keys are lowercased before use; for example, a key of
                                    // "Floor Area" is emitted as "floor area".
                                    fieldKey = fieldKey.toLowerCase();
                                    tps.add( new MITextProperty( language, fieldKey, fieldValue ) );
                                }
                            }
                        }
                    }
                    break;
            }
        }
        MPLocation buildingLocation = null;
        MPBuildingCollection buildingCollection = QuadaRix.getInstance().getBuildingCollection();
        String buildingName = getBuildingName();
        // The building name is matched as an admin id, then turned into a location through the
        // manager; buildingIndex is -1 if any step finds nothing.
        if( buildingCollection != null && buildingName != null ) {
            MPBuilding buildingForCurrentLocation = buildingCollection.getBuildingByAdminId( buildingName );
            if( buildingForCurrentLocation != null ) {
                buildingLocation = locationManager.getLocationById( buildingForCurrentLocation.getId() );
            }
        }

        int buildingIndex = buildingLocation != null ? buildingLocation.index : -1;

        int venueIndex = -1;
        MPVenueCollection venueCollection = QuadaRix.getInstance().getVenueCollection();
        String venueName = getVenue();
        if( venueCollection != null && venueName != null ) {
            MPVenue venueForCurrentLocation = venueCollection.getVenueByName( venueName );
            MPLocation venueLocation = null;
            if( venueForCurrentLocation != null ) {
                venueLocation = locationManager.getLocationById( venueForCurrentLocation.getId() );
            }
            venueIndex = venueLocation != null ? venueLocation.index : -1;
        }

        // Fallback order for the parent index is building, then venue, then this location's own
        // index. For example, with no building match and a venue index of 7 the result is 7; with
        // neither, it is this.index.
        if( buildingIndex == -1 ) {
            buildingIndex = venueIndex != -1 ? venueIndex : this.index;
        }

        String[] aliases = getAliases();
        ArrayList<String> aliasList = ( aliases == null ) ? new ArrayList<>( 0 ) : new ArrayList<>( aliases.length );
        if( aliases != null ) {
            Collections.addAll( aliasList, aliases );
        }

        ArrayList<Integer> venueTypeList;
        // Each category key becomes an index through indexOfVenueName; empty keys and names the
        // manager does not know are skipped, so the list can be shorter than the category map.
        if( ( locationData != null ) && ( locationData.categories != null ) && !locationData.categories.isEmpty() ) {
            venueTypeList = new ArrayList<>( locationData.categories.size() );
            for( Map.Entry<String, String> category : locationData.categories.entrySet() ) {
                String venueTypeName = category.getKey();
                if( !TextUtils.isEmpty( venueTypeName ) ) {
                    int venueTypeIndex = locationManager.indexOfVenueName( venueTypeName );
                    if( venueTypeIndex != -1 ) {
                        venueTypeList.add( venueTypeIndex );
                    }
                }
            }
        }
        else {
            venueTypeList = new ArrayList<>( 0 );
        }

        // ACTIVE comes from isStatusActive, FORCEINACTIVE from being outside the active period,
        // and SEARCHABLE from bit 1 or a missing status. For example, status 3 inside the period
        // gives ACTIVE and SEARCHABLE, while status 1 after activeTo gives only FORCEINACTIVE.
        // SEARCHABLE is never set without data.
        EnumSet<MILocationStatus> statuses = EnumSet.noneOf( MILocationStatus.class );
        if( isStatusActive() ) {
            statuses.add( MILocationStatus.ACTIVE );
        }
        if( !isWithinActivePeriod( this ) ) {
            statuses.add( MILocationStatus.FORCEINACTIVE );
        }
        // A missing status counts as searchable
        if( ( locationData != null ) && ( ( locationData.status == null ) || ( ( locationData.status & 2 ) != 0 ) ) ) {
            statuses.add( MILocationStatus.SEARCHABLE );
        }

        // Same mapping as getBaseType, with unknown strings leaving POI.
        MIBaseType baseType = MIBaseType.POI;
        if( ( locationData != null ) && ( locationData.locationType != null ) ) {
            switch( locationData.locationType ) {
                case "building":
                    baseType = MIBaseType.BUILDING;
                    break;
                case "floor":
                    baseType = MIBaseType.FLOOR;
                    break;
                case "poi":
                    baseType = MIBaseType.POI;
                    break;
                case "area":
                    baseType = MIBaseType.AREA;
                    break;
                case "room":
                    baseType = MIBaseType.ROOM;
                    break;
                case "asset":
                    baseType = MIBaseType.ASSET;
                    break;
                case "venue":
                    baseType = MIBaseType.VENUE;
                    break;
            }
        }

        MPPoint position = getPoint();
        MIGeometry geometry;
        switch( this.geometry.getIType() ) {
            case 0: // point
                geometry = new MIGeometry( position.getMICoordinate(), ( (MPPoint) this.geometry ).getMICoordinateBounds() );
                break;
            case 4: // polygon
                geometry = new MIGeometry( position.getMICoordinate(), ( (MPPolygonGeometry) this.geometry ).getCoordinateBounds() );
                break;
            case 5: // multipolygon
                geometry = new MIGeometry( position.getMICoordinate(), ( (MPMultiPolygonGeometry) this.geometry ).getBounds() );
                break;
            default:
                // Any other geometry type gets a zero-size box at the origin.
                geometry = new MIGeometry( zeroCoordinate(), new MICoordinateBounds( zeroCoordinate(), zeroCoordinate() ) );
                break;
        }

        // The floor is passed on only for locations with a non-empty building, and others get 0. A
        // building with no floor passes Integer.MAX_VALUE as a float.
        boolean hasBuilding = ( locationData != null && locationData.building != null && !TextUtils.isEmpty( locationData.building ) );
        float floorIndex = hasBuilding ? (float) this.floorIndex : 0;

        int poiTypeIndex = locationManager.findPoiTypeIndex( getType() );
        int sortOrder = this.sortIndex;

        // Snapping is allowed only for locations with a non-empty building name.
        boolean canBeSnapped = getBuildingName() != null && getBuildingName() != null && !getBuildingName().isEmpty();

        return new MILocation( locationIndex, buildingIndex, aliasList, venueTypeList, statuses, baseType, tps, geometry, floorIndex, poiTypeIndex, sortOrder, canBeSnapped );
    }

    /**
     * Drops the geometry's GeoJSON cache and the resolved point but keeps the geometry, so
     * getPoint can resolve the point again later.
     */
    final void releaseGeometry() {
        if( geometry != null ) {
            geometry.clearGeoJsonCache();
        }
        cachedPoint = null;
    }

    /**
     * Sets up like the public constructor, using the Builder's raw record. The display rule key,
     * index and sortIndex come from the builder only when it was made from an existing location;
     * otherwise index stays -1 and sortIndex 0.
     */
    private MPLocation( MPLocation.Builder builder, boolean sortOrdered ) {
        rawLocation = builder.location;
        locationId = rawLocation.getId();
        geometry = rawLocation.getGeometry();
        applyData( rawLocation.getData() );

        if( sortOrdered ) {
            // This runs after applyData, so the copied key replaces any key applyData derived,
            // even with null.
            displayRuleKey = builder.displayRuleKey;
            index = builder.index;
            sortIndex = builder.sortIndex;
        }
    }

    void setSortIndex( int sortIndex ) {
        this.sortIndex = sortIndex;
    }

    /**
     * Takes over another location's raw record and geometry, but keeps this object's id,
     * locationData, floorIndex, index and live updates. Clearing cachedPoint drops the point
     * resolved from the old geometry.
     */
    void copyFrom( MPLocation fromLocation ) {
        cachedPoint = null;
        rawLocation = fromLocation.rawLocation;
        geometry = fromLocation.getGeometry();
    }

    @Override
    public String toString() {
        if( MPDebugLog.isDeveloperMode() ) {
            Location data = rawLocation;
            return data != null ? data.toString() : super.toString();
        }
        return super.toString();
    }

    /**
     * Fills a raw Location through putProperty, then build() wraps it in an MPLocation.
     * fromExisting decides whether build also carries over the display rule key and both indexes.
     */
    public static final class Builder
    {
        String displayRuleKey = null;
        Location location;
        int index;
        int sortIndex;
        boolean fromExisting;

        /**
         * putProperty writes into location.data, so a new Location must come with its data object
         * already made.
         */
        Builder() {
            location = new Location();
        }

        /**
         * toMILocation reads bit 0 of this value as active and bit 1 as searchable.
         */
        Builder setStatus( Integer status ) {
            putProperty( "status", status );
            return this;
        }

        public MPLocation build() {
            return new MPLocation( this, fromExisting );
        }

        /**
         * isWithinActivePeriod compares this with the current time in whole seconds, so it must be
         * given in seconds.
         */
        public Builder setActiveFrom( long timeStamp ) {
            putProperty( "activeFrom", timeStamp );
            return this;
        }

        public Builder setActiveTo( long timeStamp ) {
            putProperty( "activeTo", timeStamp );
            return this;
        }

        /**
         * An empty array is stored as null.
         */
        public Builder setAliases( String[] aliases ) {
            putProperty( "aliases", aliases );
            return this;
        }

        public Builder setBuilding( String buildingKey ) {
            putProperty( "building", buildingKey );
            return this;
        }

        /**
         * Each name becomes a key with an empty value. Duplicates collapse into one key, and an
         * empty list ends up stored as null.
         */
        public Builder setCategories( List<String> cats ) {
            HashMap<String, String> categories = new HashMap<>( 4 );
            for( String cat : cats ) {
                categories.put( cat, "" );
            }
            putProperty( "categories", categories );
            return this;
        }

        public Builder setDescription( String description ) {
            putProperty( "description", description );
            return this;
        }

        public Builder setExternalId( String externalId ) {
            putProperty( "externalId", externalId );
            return this;
        }

        public Builder setFields( HashMap<String, MPDataField> fields ) {
            putProperty( "fields", fields );
            return this;
        }

        /**
         * Stored as a decimal string that applyData parses back with Integer.parseInt; for
         * example, 3 is stored as "3".
         */
        public Builder setFloorIndex( int value ) {
            putProperty( "floor", "" + value );
            return this;
        }

        public Builder setFloorName( String name ) {
            putProperty( "floorName", name );
            return this;
        }

        public Builder setGeometry( MPPoint geometry ) {
            // Only latitude and longitude are copied into a new point; the anchor is left
            // unchanged.
            this.location.geometry = new MPPoint( geometry.getLat(), geometry.getLng() );
            return this;
        }

        /**
         * Recognized types are stored as given; any other type is passed to SdkChecks in developer
         * mode and then stored as poi.
         */
        public Builder setLocationType( String type ) {
            switch( type ) {
                case "building":
                case "floor":
                case "poi":
                case "area":
                case "room":
                case "asset":
                case "venue":
                    putProperty( "locationType", type );
                    break;
                default:
                    if( MPDebugLog.isDeveloperMode() ) {
                        SdkChecks.checkArgument( false, "Unknown locationType: " + type );
                    }
                    putProperty( "locationType", "poi" );
                    break;
            }
            return this;
        }

        public Builder setName( String name ) {
            putProperty( "name", name );
            return this;
        }

        /**
         * Sets the anchor to the given point and the geometry to a new point at the same
         * coordinates.
         */
        public Builder setPosition( MPPoint position ) {
            putProperty( "anchor", position );
            this.location.geometry = new MPPoint( position.getLat(), position.getLng() );
            return this;
        }

        public Builder setType( String type ) {
            putProperty( "type", type );
            return this;
        }

        public Builder setVenue( String venueName ) {
            putProperty( "venue", venueName );
            return this;
        }

        /**
         * Single place that maps string keys onto LocationData fields, casting the value to each
         * field's type. A value of the wrong type throws ClassCastException, and an unknown key
         * throws IllegalStateException. A null name is stored as an empty string.
         */
        private void putProperty( String key, @SuppressWarnings( "rawtypes" ) Object value ) {
            switch( key ) {
                case "name":
                    location.data.name = value != null ? value.toString() : "";
                    break;
                case "description":
                    location.data.description = (String) value;
                    break;
                case "building":
                    location.data.building = (String) value;
                    break;
                case "floor":
                    location.data.floor = (String) value;
                    break;
                case "floorName":
                    location.data.floorName = (String) value;
                    break;
                case "venue":
                    location.data.venue = (String) value;
                    break;
                case "activeFrom":
                    location.data.activeFrom = (Long) value;
                    break;
                case "activeTo":
                    location.data.activeTo = (Long) value;
                    break;
                case "aliases":
                    if( value != null ) {
                        String[] data = (String[]) value;
                        if( data.length > 0 ) {
                            location.data.aliases = data;
                        }
                        else {
                            location.data.aliases = null;
                        }
                    }
                    else {
                        location.data.aliases = null;
                    }
                    break;
                case "imageURL":
                    location.data.imageUrl = (String) value;
                    break;
                case "locationType":
                    location.data.locationType = (String) value;
                    break;
                case "type":
                    location.data.type = (String) value;
                    break;
                case "externalId":
                    location.data.externalId = (String) value;
                    break;
                case "status":
                    location.data.status = (Integer) value;
                    break;
                case "categories":
                    // Values that are not maps and empty maps both store null, so categories set
                    // here are either null or non-empty.
                    if( value instanceof HashMap<?, ?> ) {
                        HashMap<?, ?> data = (HashMap<?, ?>) value;
                        if( data.size() > 0 ) {
                            location.data.categories = (HashMap<String, String>) data;
                        }
                        else {
                            location.data.categories = null;
                        }
                    }
                    else {
                        location.data.categories = null;
                    }
                    break;
                case "fields":
                    if( value instanceof HashMap<?, ?> ) {
                        HashMap<?, ?> data = (HashMap<?, ?>) value;
                        if( data.size() > 0 ) {
                            location.data.dataFields = (HashMap<String, MPDataField>) data;
                        }
                        else {
                            location.data.dataFields = null;
                        }
                    }
                    else {
                        location.data.dataFields = null;
                    }
                    break;
                case "anchor":
                    location.data.anchor = (MPPoint) value;
                    break;
                case "displayRule":
                    location.data.displayRule = (MPImmutableDisplayRule) value;
                    break;
                default:
                    throw new IllegalStateException( "Unexpected value: " + key );
            }
        }

        /**
         * The polygon is stored by reference, while the point setters build new points from the
         * coordinates.
         */
        public Builder setGeometry( MPPolygonGeometry geometry ) {
            this.location.geometry = geometry;
            return this;
        }

        public Builder setPosition( double lat, double lng ) {
            putProperty( "anchor", new MPPoint( lat, lng ) );
            this.location.geometry = new MPPoint( lat, lng );
            return this;
        }

        /**
         * A null or empty id is replaced by a random one, and new locations start with type poi.
         */
        public Builder( String locId ) {
            this();
            this.location.id = ( locId == null || TextUtils.isEmpty( locId ) ) ? FormatUtils.createRandomId() : locId;
            putProperty( "locationType", "poi" );
        }

        /**
         * Skips this(), so no new Location is made; the existing raw record is reused, and setters
         * on this builder write into the record the original location also holds.
         */
        public Builder( MPLocation existingLocation ) {
            fromExisting = true;
            copyFromLocation( existingLocation );
        }

        private void copyFromLocation( MPLocation fromLocation ) {
            this.location = getRawLocation( fromLocation );
            this.displayRuleKey = fromLocation.displayRuleKey;
            this.index = MPLocation.indexOf( fromLocation );
            this.sortIndex = MPLocation.sortIndexOf( fromLocation );
        }
    }

    /**
     * Needs non-null data. The floor string is parsed as a decimal int, so a non-numeric floor
     * throws NumberFormatException; "2" gives 2, while null or "" gives Integer.MAX_VALUE. With no
     * display rule, displayRuleKey keeps its previous value.
     */
    private void applyData( LocationData locationData ) {
        this.locationData = locationData;
        floorIndex = ( this.locationData.floor != null && !TextUtils.isEmpty( this.locationData.floor ) ) ? Integer.parseInt( this.locationData.floor ) : Integer.MAX_VALUE;

        MPImmutableDisplayRule displayRuleToApply = this.locationData.displayRule;
        if( displayRuleToApply != null ) {
            displayRuleKey = displayRuleToApply.getUuid();
        }
    }

    /**
     * Null bounds are open, and both bounds are inclusive in seconds: the location is outside only
     * when from is after now or to is before now. For example, with now at 1000, from 1000 and to
     * 1000 count as within.
     */
    private static boolean isWithinActivePeriod( MPLocation location ) {
        Long from = location.locationData != null ? location.locationData.activeFrom : null;
        Long to = location.locationData != null ? location.locationData.activeTo : null;
        boolean isWithin = true;

        // Recompute the cached seconds only when the millisecond time has changed
        long newTime = System.currentTimeMillis();
        if( lastCheckMillis != newTime ) {
            lastCheckMillis = newTime;
            cachedSeconds = newTime / 1000;
        }

        long currentTimestamp = cachedSeconds;
        if( from != null && from > currentTimestamp ) {
            isWithin = false;
        }
        else if( to != null && to < currentTimestamp ) {
            isWithin = false;
        }

        return isWithin;
    }

    /**
     * Static accessors let Builder.copyFromLocation read another instance's private index, sort
     * index and raw record.
     */
    static int indexOf( MPLocation location ) {
        return location.index;
    }

    static int sortIndexOf( MPLocation location ) {
        return location.sortIndex;
    }

    static Location getRawLocation( MPLocation location ) {
        return location.rawLocation;
    }
}
