/*
 * Loads route graph data and rewrites each graph's edge data into two-vertex edges. The
 * constructor fixes the resource name from the base directory and version. setCallback starts load
 * on that name, and the base class decodes the file through decodeStream or decodeString into a
 * GraphSet of RouteGraph arrays. processResult then expands every vertex chain into consecutive
 * vertex pairs, each carrying the chain's weights with negatives set to 0. It writes the result
 * back into the graphs and always forwards the set and error to the caller's callback. writeCache
 * only moves the fetcher to a new version by recomputing the resource name.
 */
package com.quadarix.core;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.quadarix.core.errors.MIError;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class PolygonGroupFetcher extends LocationFetcher<GraphSet> {

    /**
     * Scratch storage indexed in the same order as the graphs: per group, a list of edges, each
     * edge a pair of [vertex ids] and [weights].
     */
    private final List<List<List<List<Integer>>>> polygonGroups;

    PolygonGroupFetcher(WeakReference contextRef, String baseDir, String version) {
        super(contextRef, baseDir, version);
        this.keyByVersion = false;
        // Error code reported by the base class for failures of this fetcher.
        this.errorCode    = 1023;

        // preemptively store the file name.
        resourceName  = SyncUrls.getGraphUrl(this.baseDir, this.version);
        polygonGroups = new ArrayList<>();
    }

    @Override
    protected void setCallback(ResultCallback<GraphSet> callback) {
        // The result is post-processed before the caller's callback sees it, so callers receive
        // graphs whose edge data has already been split into pairs.
        load(resourceName, (data, error) -> processResult(callback, data, error));
    }

    @Override
    protected GraphSet decodeStream(InputStream stream) throws IOException, JsonIOException, JsonSyntaxException {
        RouteGraph obj[] = MPJsonParser.parse(stream, new RouteGraphArrayType(this).getType());
        // A null parse result yields a null GraphSet, which processResult passes on untouched.
        return obj!=null? new GraphSet(obj):null;
    }

    @Override
    protected void writeCache(String version) {

        // Updating the version also recomputes the resource name, so the next load reads the graph
        // file for that version.
        this.version = version;

        // preemptively store the file name.
        this.resourceName = SyncUrls.getGraphUrl(baseDir, version);
    }

    private void processResult(ResultCallback callback, GraphSet groupSet, MIError error) {

        if( groupSet != null ) {

            // Cleared on every non-null result so list positions line up with graph positions in
            // the conversion loop below.
            polygonGroups.clear();
            RouteGraph groups[] = groupSet.getGraphs();
            if( groups != null && groups.length != 0 )
            {

                // turn edge data into a multi-array list of integers.
                for( RouteGraph group : groups ) {

                    // current group.
                    ArrayList< List<List<Integer>> > data = new ArrayList<>();

                    // add edge data.
                    for( int[][] edgeData : group.getEdgeData() ) {
                        int[] vertexIDs = edgeData[0];
                        int[] weightsAsInts = edgeData[1];
                        int vertexCount = vertexIDs.length;

                        // A chain of n vertices yields n-1 edges: ids [4,7,9] with weights [3,-1]
                        // become [4,7] and [7,9], each with weights [3,0]. A single-vertex chain
                        // yields no edge.
                        for( int vertexIdx=0; vertexIdx < (vertexCount-1); ++vertexIdx ) {

                            // prepare id pairs.
                            List<List<Integer>> edge = new ArrayList<>();
                            edge.add( Arrays.asList(vertexIDs[vertexIdx], vertexIDs[vertexIdx+1 ]) );
                            // Each edge gets its own copy of the whole weights array rather than a
                            // share of it.
                            List<Integer> weights = new ArrayList<> (weightsAsInts.length);
                            for(int w: weightsAsInts){
                                // negative weights are stored as 0
                                if(w<0) w=0;
                                weights.add(w);
                            }
                            edge.add( weights );
                            data.add( edge );

                        }
                    }
                    polygonGroups.add( data );
                }

                // convert them back.
                final int polygons = groups.length;
                // polygonGroups.get(groupIdx) matches groups[groupIdx] because the list was
                // cleared and filled one entry per graph in the same order.
                for( int groupIdx=0; groupIdx < polygons; ++groupIdx ) {
                    List<List<List<Integer>>> data = polygonGroups.get(groupIdx);
                    int edges = data.size();
                    // The second dimension is fixed at 2: slot 0 holds vertex ids and slot 1 holds
                    // weights, matching the layout read from getEdgeData.
                    int[][][] edgeData = new int[ edges ][ 2 ][ ];

                    for( int edgeIdx=0; edgeIdx < edges; ++edgeIdx ) {
                        List<Integer> vertexIDs = data.get(edgeIdx).get(0);
                        List<Integer> weights = data.get(edgeIdx).get(1);

                        edgeData[edgeIdx][0] = new int[ vertexIDs.size() ];
                        edgeData[edgeIdx][1] = new int[ weights.size() ];
                        int ii = 0;
                        for( Integer vertexId : vertexIDs ) {
                            edgeData[edgeIdx][0][ii] = vertexId;
                            ++ii;
                        }
                        int jj=0;
                        for(Integer w: weights){
                            edgeData[edgeIdx][1][jj] = w;
                            ++jj;
                        }
                    }
                    groups[ groupIdx ].setEdgeData( edgeData );

                }
            }
        }

        // Called even when decoding produced no set, so the caller always learns the outcome,
        // including the error.
        callback.onResult(groupSet, error);
    }

    @Override
    protected GraphSet decodeString(String fileData) throws IOException, JsonIOException, JsonSyntaxException {
        // The same parsing as decodeStream, for data already read into a string.
        RouteGraph[] obj = MPJsonParser.parse(fileData, new RouteGraphArrayTypeForString(this).getType());
        return obj!=null? new GraphSet(obj):null;

    }

}
