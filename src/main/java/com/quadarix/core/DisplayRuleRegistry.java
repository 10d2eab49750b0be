package com.quadarix.core;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Holds the default, main, type, location and solution display rules.
 */
class DisplayRuleRegistry {

    /**
     * All rule maps are keyed in lower case with Locale.ROOT, so ids match case-insensitively on
     * any device locale.
     */
    private final HashMap<String, MPDisplayRule> typeRules      = new HashMap<>();
    private final HashMap<String, MPDisplayRule> locationRules  = new HashMap<>();

    private final MPDisplayRule defaultRule;
    private MPDisplayRule mainRule;

    private final HashMap<String, MPDisplayRule> solutionRules = new HashMap<>();

    /**
     * Main class constructor.
     */
    DisplayRuleRegistry(){

        //create a ImmutableDisplayRule with default values.
        MPImmutableDisplayRule defaultImmutableRule;
        // The default rule is the root of the parent chain: location, type, main, then default.
        defaultImmutableRule = new MPImmutableDisplayRule.Builder("default")
                .setVisible( true )
                .setIconVisible(true)
                .setZoomFrom(16f)
                .setZoomTo(99f)
                .setIcon( "https://cdn.example/cms/assets/icons/misc/default-marker.png?71488" )
                .setIconSize3( UiConstants.defaultIconSize )
                .setLabelVisible( true )
                .setLabel( "{{name}}" )
                .setLabelZoomFrom( 16f )
                .setLabelZoomTo( 99f )
                .setLabelMaxWidth(0)
                .setPolygonDisplayRule( ShapeStyle.createDefault() )
                .setWallDisplayRule( WallStyle.createDefault() )
                .setExtrusionDisplayRule( DisplayStyle.createDefault() )
                .setModel3DDisplayRule( Model3DStyle.createDefault() )
                .setModel2DDisplayRule( ModelStyle.createDefault() )
                .build();

        defaultRule = new MPDisplayRule( defaultImmutableRule );

    }

    MPDisplayRule getDefaultRule(){
        return defaultRule;
    }

    MPDisplayRule getMainRule(){
        return mainRule;
    }

    MPDisplayRule getSolutionRule( MPSolutionDisplayRule key ){
        // Solution rules are keyed by the enum constant's name.
        return solutionRules.get( key.name() );
    }

    /**
     * Finds the parent of a display rule previously set on a location.
     *
     * @param location The location to search for a display rule.
     *
     * @return An {@link MPDisplayRule} or {@code null} if such rule does not exist.
     */
    MPDisplayRule getLocationRule( MPLocation location ) {
        // Returns the parent of the stored rule, not the rule itself; findLocationRule returns the
        // rule. The parent is weakly held and may be null.
        if( locationRules.get( location.getLocationId().toLowerCase( Locale.ROOT ) ) != null ) {
            return locationRules.get( location.getLocationId().toLowerCase( Locale.ROOT ) ).getParentRef().get();
        }
        return null;
    }

    MPDisplayRule findLocationRule( MPLocation location ){
        return locationRules.get( location.getLocationId().toLowerCase( Locale.ROOT ) );
    }

    MPDisplayRule findRule( String key ) {

        final String ruleKey = key.toLowerCase( Locale.ROOT );

        // Find parent display rule; Return if found; Else find on type name
        if( locationRules.containsKey( ruleKey ) ){
            return locationRules.get( ruleKey );
        }
        else if( typeRules.containsKey( ruleKey ) ){
            return typeRules.get( ruleKey );
        }
        return null;
    }

    void removeLocationRule( String id ) {
        locationRules.remove( id.toLowerCase( Locale.ROOT ) );
    }

    /**
     * Sets a display rule to make a location use it.
     *
     * @param location The location which display rule must be set.
     * @param displayRule The display rule to be used.
     */
    boolean setLocationRule(MPLocation location, MPDisplayRule displayRule) {

        final String locationId = location.getLocationId();
        // An empty id is rejected and nothing is stored.
        if(locationId.isEmpty()){
            return false;
        }

        // Validate and set default parent
        WeakReference<MPDisplayRule> parentRef = displayRule.getParentRef();
        // A missing or cleared parent falls back to mainRule. Before initialize has run, mainRule
        // is still null.
        if( parentRef == null || parentRef.get() == null ) {
            parentRef = new WeakReference<>( mainRule );
            displayRule.setParentRef( parentRef );
        }

        locationRules.put(locationId.toLowerCase( Locale.ROOT ), displayRule );

        return true;
    }

    /**
     * Builds the main rule, the type rules, the location rules and the solution rules,
     * then notifies the completion listener.
     */
    void initialize( MPImmutableDisplayRule mainDisplayRule, OnResultReadyListener completionListener ){

        // Fails unless the SDK is initialized, since the solution and locations are read below.
        SdkChecks.requireInitialized();

        // The main rule is parented by the default rule
        mainRule = new MPDisplayRule( mainDisplayRule, new WeakReference<>( defaultRule ) );
        mainRule.setRuleId( "main" );

        List<MPPOIType> types = null;

        MPSolution solution = QuadaRix.getInstance().getSolutionInternal();
        if( solution != null ){
            types = solution.getTypes();
        }

        if( types != null ) {
            //Create all POIType rules first
            for( MPPOIType poiType : types ){

                String typeName = poiType.getName().toLowerCase( Locale.ROOT );
                MPImmutableDisplayRule typeRule = poiType.getDisplayRule();
                // Sub-rules are ensured before the rule is wrapped and parented.
                typeRule.ensureSubRules();

                //(re)parent it, and we are good to go!
                MPDisplayRule rule = new MPDisplayRule( typeRule, new WeakReference<>( mainRule ) );
                typeRules.put( typeName, rule );
            }
        }

        List<MPLocation> locations = QuadaRix.getInstance().getLocationsInternal();

        if( locations != null &&  !locations.isEmpty() ) {
            MPDisplayRule typeRule;
            MPImmutableDisplayRule userDisplayRule;

            //Create all custom rules for locations
            for( MPLocation location : locations ) {
                userDisplayRule = (MPImmutableDisplayRule) location.getProperty("displayRule");
                // A location without its own rule gets an empty one, and buildings and venues get
                // a hidden one.
                if (userDisplayRule == null) {
                    userDisplayRule = new MPImmutableDisplayRule();

                    if (location.getBaseType() == MPLocationBaseType.BUILDING || location.getBaseType() == MPLocationBaseType.VENUE){
                        userDisplayRule = new MPImmutableDisplayRule.Builder(userDisplayRule).setVisible(false).build();
                    }
                }
                userDisplayRule.ensureSubRules();

                if( location.getType() != null && location.getType().isEmpty() == false) {
                    //Add to typeRule, first find parent id
                    typeRule = typeRules.get(location.getType().toLowerCase(Locale.ROOT));
                    // The assert is only checked when assertions are enabled. Otherwise an unknown
                    // type falls back to the main rule as parent.
                    assert typeRule != null;
                    if (typeRule == null) {
                        typeRule = mainRule;
                    }

                    //(re)parent it, and we are good to go!
                    locationRules.put(location.getLocationId().toLowerCase(Locale.ROOT), new MPDisplayRule(userDisplayRule, new WeakReference<>(typeRule)));
                }
                else {
                    //no type rule parent
                    locationRules.put(location.getLocationId().toLowerCase(Locale.ROOT), new MPDisplayRule(userDisplayRule, new WeakReference<>(mainRule)));
                }

            }

        }

        //Add hard coded elements! ( related to Polygons )

        addBuildingOutlineRule( new WeakReference<>(mainRule) );

        WeakReference<MPDisplayRule> parentRef = new WeakReference<>(mainRule);

        // The polygon only shows from zoom 15, although the enclosing rule starts at zoom 0.
        ShapeStyle selectionHighlightPolygonRule = new  ShapeStyle.Builder()
                .setZoomFrom( 15f )
                .setZoomTo( 99f )
                .setStrokeColor( "#43AAA0" )
                .setFillOpacity( 0.6f )
                .setVisible( true )
                .setStrokeWidth( 4.0f )
                .setStrokeOpacity( 1.0f )
                .setFillColor( "#EF6CCE" )
                .build();

        MPImmutableDisplayRule selectionHighlightImmutableRule = new MPImmutableDisplayRule.Builder( MPSolutionDisplayRule.SELECTION_HIGHLIGHT.name() )
                .setZoomFrom( 0f )
                .setZoomTo( 99f )
                .setPolygonDisplayRule( selectionHighlightPolygonRule )
                .build();

        MPDisplayRule selectionHighlight = new MPDisplayRule( selectionHighlightImmutableRule, parentRef );

        //Set the remaining solution rules
        solutionRules.put( MPSolutionDisplayRule.SELECTION_HIGHLIGHT.name(), selectionHighlight );

        // The position indicator is visible by default.
        addPositionIndicatorRule( new WeakReference<>(mainRule) , true );

        // The listener is called only after every rule map has been filled.
        if (completionListener != null)
            completionListener.onResultReady( null );

    }

    void addBuildingOutlineRule( WeakReference<MPDisplayRule> parentRef ){

        ShapeStyle buildingOutlinePolygonRule = new  ShapeStyle.Builder()
                .setStrokeColor( "#EF6CCE" )
                .setFillOpacity( 0.0f )
                .setVisible( true )
                .setZoomFrom( 17f )
                .setZoomTo( 22f )
                .setStrokeWidth( 10.0f )
                .setStrokeOpacity( 1.0f )
                .build();

        // No zoom range is set on this rule; only its polygon is limited to zoom 17 to 22.
        MPImmutableDisplayRule buildingOutlineImmutableRule = new MPImmutableDisplayRule.Builder( MPSolutionDisplayRule.BUILDING_OUTLINE.name() )
                .setPolygonDisplayRule( buildingOutlinePolygonRule )
                .build();

        MPDisplayRule buildingOutline = new MPDisplayRule( buildingOutlineImmutableRule, parentRef );

        //Set the remaining solution rules
        solutionRules.put( MPSolutionDisplayRule.BUILDING_OUTLINE.name(), buildingOutline );
    }

    void addPositionIndicatorRule( WeakReference<MPDisplayRule> parentRef, boolean isVisible ) {

        ShapeStyle positionIndicatorPolygonRule = new  ShapeStyle.Builder()
                .setFillColor( "#99A6FF" )
                .setStrokeColor( "#99A6FF" )
                .setFillOpacity(0.25f)
                .setStrokeOpacity(0.5f)
                .setVisible( isVisible )
                .build();

        MPImmutableDisplayRule positionIndicatorImmutableRule = new MPImmutableDisplayRule.Builder( MPSolutionDisplayRule.POSITION_INDICATOR.name() )
                .setVisible( isVisible )
                .setIconSize3( UiConstants.MyLocationResources.myLocationIconSize )
                .setPolygonDisplayRule( positionIndicatorPolygonRule )
                .build();

        MPDisplayRule positionIndicator = new MPDisplayRule( positionIndicatorImmutableRule, parentRef );

        // The icon is set after construction, on the mutable rule.
        positionIndicator.setIcon( UiConstants.MyLocationResources.myLocationIcon, 0 );

        //Set the position indicator solution rule:
        solutionRules.put( MPSolutionDisplayRule.POSITION_INDICATOR.name(), positionIndicator );
    }
}
