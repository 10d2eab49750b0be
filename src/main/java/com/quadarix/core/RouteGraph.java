/*
 * Holds a routing graph read from JSON and answers lookups by node or edge index. A node row
 * stores two coordinates times 1e7, a third value, then attribute codes from position 3. An edge
 * stores its node indices and a row of attribute codes. Mapping tables turn codes into strings.
 * Each attribute's column is found on first use by scanning the property names. Restrictions
 * become index maps on demand, and the immutable-node string is parsed once into a bit set.
 */
package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

final class RouteGraph {

    @SerializedName("graphId")
    private String graphId;

    @SerializedName("nodeMapping")
    private KeyValueTable nodeMapping;

    @SerializedName("edgeMapping")
    private KeyValueTable edgeMapping;

    @SerializedName("flagMapping")
    private String [] flagMapping;

    @SerializedName("nodeData")
    private int[][] nodeData;

    @SerializedName("edgeData")
    private int[][][] edgeData;

    @SerializedName("graphArea")
    private MPPolygonGeometry graphArea;

    @SerializedName("nodeLabels")
    private LabelMap [] nodeLabels = null;

    @SerializedName("nodeAccess")
    RestrictionEntry [] nodeAccess = null;
    Map< Integer, List<String> > nodeRestrictions;

    @SerializedName("edgeAccess")
    RestrictionEntry [] edgeAccess = null;
    Map< Integer, List<String> > edgeRestrictions;

    @SerializedName("immutableNodes")
    private String immutableNodes;

    /**
     * Each attribute column is -1 until the matching index method has scanned the mapping. It
     * stays -1 if the mapping lacks that property.
     */
    private int nodeWaitTimeIndex = -1;

    private int edgeWaitTimeIndex = -1;

    private int distanceIndex = -1;

    private int contextIndex = -1;

    private int highwayIndex = -1;

    private int boundaryIndex = -1;

    private int barrierIndex = -1;

    /**
     * Set after the first parse attempt, so a bad string is not parsed again.
     */
    private boolean rangeParsed;

    /**
     * Bit i set means node i lies in an immutable range. Null when no valid ranges were parsed.
     */
    private BitSet rangeSet;

    void setEdgeData(int[][][] edgeData) {
        this.edgeData = edgeData;
    }

    /**
     * Needs a context property in the mapping. The edge's code at the context column picks the
     * matching context string, e.g. code 1 picks contexts[1].
     */
    String getEdgeContext(int index) {
        KeyValueTable mapping = edgeMapping;
        if(contextIndex < 0) {
            indexEdgeAttributes();
        }
        String [] contexts = mapping.getValuesAt(contextIndex);
        int [] trailingData = edgeData[index][1];
        int contextKey = 0;
        if(contextIndex < 0) {
            indexEdgeAttributes();
        }
        contextKey = trailingData[ contextIndex ];
        return contexts[ contextKey ];
    }

    int [][][] getEdgeData() {
        return edgeData;
    }

    final String getGraphId() {
        return graphId;
    }

    int[][] getNodeData() {
        return nodeData;
    }

    /**
     * Returns the raw wait-time code from the edge's attribute row, with no mapping lookup.
     */
    int getEdgeWaitTime(int edgeIndex) {
        int [] trailingData = edgeData[edgeIndex][1];
        if(edgeWaitTimeIndex < 0) {
            indexEdgeAttributes();
        }
        return trailingData[ edgeWaitTimeIndex ];
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    String getNodeBarrier(int nodeId) {
        KeyValueTable mapping = nodeMapping;
        if(barrierIndex < 0) {
            indexNodeAttributes();
        }
        String [] barriers = mapping.getValuesAt( barrierIndex );
        // An empty value list means there are no barrier names, giving an empty string. Otherwise
        // the node's code, stored at the barrier column plus 3, indexes the list.
        if(barriers.length > 0) {
            if(barrierIndex < 0) {
                indexNodeAttributes();
            }
            return barriers[ nodeData[nodeId][ barrierIndex + 3] ];
        }

        return "";
    }

    int getNodeBoundaryCode(int nodeIndex) {
        // Returns the raw code; getNodeBoundaryName maps the same code to its name.
        return nodeData[nodeIndex][3 + getBoundaryIndex()];
    }

    String getNodeBoundaryName(int nodeIndex) {
         KeyValueTable mapping = nodeMapping;
         String [] boundaries = mapping.getValuesAt( getBoundaryIndex() );
         if(boundaries.length > 0) {
             return boundaries[ nodeData[nodeIndex][ 3 + getBoundaryIndex() ] ];
         }

        return "";
    }

    MPRouteCoordinate getNodeCoordinate(int index) {
        int [] node = nodeData[index];
        // Stored integers are scaled by 1e-7, e.g. 557000000 gives 55.7. The third value is passed
        // on unscaled.
        return new MPRouteCoordinate( node[0] * 1e-7, node[1] * 1e-7, node[2] );
    }

    HashMap<String, String> getNodeLabels(final int index) {
        LabelMap [] ll = nodeLabels;
        if(ll == null) {return null;}
        // Linear search where the first entry with this index wins. Null means no entry matches or
        // there are no labels.
        for (LabelMap l : ll) {
            if (l.index == index) {
                return l.labels;
            }
        }
        return null;
    }

    List<String> getNodeRestrictions(int index) {
        RestrictionEntry [] restrictions = nodeAccess;
        if( restrictions == null ) {return null;}

        // Built once and cached in nodeRestrictions. An empty access list gives null on every
        // call.
        if( nodeRestrictions == null )
        {
            nodeRestrictions = buildRestrictionMap( restrictions );
        }

        if(nodeRestrictions == null) {return null;}

        return nodeRestrictions.get(index);
    }

    int getNodeWaitTime(final int nodeId) {
        int [] node = nodeData[nodeId];
        if(nodeWaitTimeIndex < 0) {
            indexNodeAttributes();
        }
        return node[nodeWaitTimeIndex + 3];
    }

    boolean containsPoint(MPPoint geoPoint) {

        // A missing or empty graph area counts as not containing the point.
        if(graphArea != null && graphArea.mCoordinates.length > 0) {
            return graphArea.isInside(geoPoint);
        }
        return false;
    }

    float getEdgeDistance(int index) {
        int[] trailingData = edgeData[index][1];
        if(distanceIndex < 0) {
            indexEdgeAttributes();
        }
        // The stored integer is scaled by 0.001, e.g. 2500 gives 2.5.
        return trailingData[ distanceIndex ] * 0.001f;
    }

    String getEdgeHighway(int edgeIndex) {
        KeyValueTable mapping = edgeMapping;
        if(highwayIndex < 0) {
            indexEdgeAttributes();
        }
        String [] highways = mapping.getValuesAt(highwayIndex);
        int [] trailingData = edgeData[edgeIndex][1];
        int highwayKey = 0;
        if(highwayIndex < 0) {
            indexEdgeAttributes();
        }
        // Same lookup as getEdgeContext, using the highway column.
        highwayKey = trailingData[ highwayIndex ];
        return highways[ highwayKey ];
    }

    int [] getEdgeNodes(int index) {
        // Element 0 of an edge holds its node indices, element 1 its attribute codes.
        return edgeData[index][0];
    }

    Map< Integer, List<String> > buildRestrictionMap(RestrictionEntry [] list)
    {
        if(list == null || list.length < 1) {return null;}

        HashMap<Integer, List<String>> map = new HashMap<>(list.length);
        for (RestrictionEntry entry:
             list) {
            // A later entry with the same index replaces an earlier one.
            map.put(entry.index, entry.restrictions);
        }

        return map;
    }

    private void indexEdgeAttributes() {
        String [] properties = edgeMapping.getProperties();
        int propertiesCount = properties.length;
        // Unknown property names are skipped; a repeated name keeps its last position.
        for( int i = 0; i < propertiesCount; i++) {
            String property = properties[i];
            switch ( property ) {
                case "distance":
                    distanceIndex = i;
                    break;
                case "waittime":
                    edgeWaitTimeIndex = i;
                    break;
                case "highway":
                    highwayIndex = i;
                    break;
                case "context":
                    contextIndex = i;
                    break;
                default:
                    break;
            }
        }
    }

    boolean isNodeAllowed(final int nodeId, final List<String> params) {
        // The nodeRestrictions field is used only after getNodeRestrictions has filled it;
        // otherwise the map is rebuilt for each call.
        return isAllowed(nodeAccess, nodeRestrictions, nodeId, params);
    }

    private boolean isAllowed(RestrictionEntry[] list, Map< Integer, List<String> > restrictions, final int nodeId, final List<String> params) {

        // No access list, or no entry for this index, means not allowed. An entry is allowed
        // unless a param appears in its list. With restrictions [staff], params [staff] give
        // false, while [visitor] or null give true.
        if(list == null) {return false;}
        if( restrictions == null ) {
            // This assigns only the parameter, so the built map is not kept in the caller's field.
            restrictions = buildRestrictionMap( list );
        }

        if(restrictions == null) {return false;}

        List<String> nodeRestrictions = restrictions.get(nodeId);

        if(nodeRestrictions != null) {
            if( params != null ) {
                for (String p :
                        params) {
                    if ( nodeRestrictions.contains(p)) {
                        return false;
                    }
                }
            }
            return true;
        }

        return false;
    }

    private int getBoundaryIndex() {
        if(boundaryIndex < 0) {
            indexNodeAttributes();
        }
        return boundaryIndex;
    }

    private void indexNodeAttributes() {
        String [] properties = nodeMapping.getProperties();
        int propertiesCount = properties.length;
        for( int i = 0; i < propertiesCount; i++) {
            String property = properties[i];
            switch ( property ) {
                case "boundary":
                    boundaryIndex = i;
                    break;
                case "barrier":
                    barrierIndex = i;
                    break;
                case "waittime":
                    nodeWaitTimeIndex = i;
                    break;
                default:
                    break;
            }
        }
    }

    boolean isOutsideRanges(final int index) {
        // immutableNodes is a comma separated list of single indices and "from-to" ranges
        if(rangeSet == null && immutableNodes != null && !rangeParsed ) {
            // Each token is one index or a from-to pair, and every index it covers is set. Parsing
            // stops at the first bad token. Examples are 5-2 (reversed), 3- (split drops the empty
            // part, so the dash check catches it) and 1-2-3, which leaves both bounds at -1.
            BitSet rangeData = new BitSet();
            int rangeItems = -1;
            try {
                StringTokenizer tok = new StringTokenizer(immutableNodes, ",");
                int parsedItems = 0;
                while( tok.hasMoreTokens() && parsedItems >= 0 ) {
                    String str = tok.nextToken();
                    String[] range = str.split("-");
                    int ll = -1;
                    int rr = -1;
                    switch (range.length) {
                        case 1:
                            ll = Integer.parseInt(range[0]);
                            rr = ll;
                            break;
                        case 2:
                            ll = Integer.parseInt(range[0]);
                            rr = Integer.parseInt(range[1]);
                            break;
                    }

                    if (ll < 0 || ll > rr || str.endsWith("-")) {
                        parsedItems = -1;
                        break;
                    }

                    parsedItems++;
                    while( ll <= rr ) {
                        rangeData.set(ll++);
                    }
                }
                rangeItems = parsedItems;

            } catch (Exception e) {
                MPDebugLog.LogE("p0", "Really, REALLY disappointed in your rangeString: " + immutableNodes);
            }

            // After a failed or stopped parse, rangeSet stays null, so the method returns false
            // for every index. The list 0-3,7 sets bits 0 to 3 and 7, making 5 outside and 2 not.
            // An empty string yields an empty set, so every index is outside.
            if ((rangeItems != 0 || !immutableNodes.isEmpty()) && (rangeItems <= 0 || immutableNodes.isEmpty())) {
                rangeSet = null;
            } else {
                rangeSet = rangeData;
            }
            rangeParsed = true;
        }
        return (rangeSet != null) ? !rangeSet.get(index) : false;
    }

    boolean isEdgeAllowed(final int edgeId, final List<String> params) {
        // Same rule as isNodeAllowed, applied to edgeAccess and the edgeRestrictions field.
        return isAllowed(edgeAccess, edgeRestrictions, edgeId, params);
    }

    boolean hasImmutableNodes() {
        return immutableNodes != null;
    }
}
