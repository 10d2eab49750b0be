/*
 * Requests a distance matrix for one venue from a fixed HTTPS endpoint and passes the parsed
 * result or an error to a listener. getMatrix fills a URI template with the venue, API key and
 * '%7C'-joined point lists, appends the user roles captured at construction, and queues the
 * download. handleMatrixResponse then parses the body and derives the error from the per-element
 * statuses.
 */
package com.quadarix.core;

import com.quadarix.core.errors.MIError;

import java.util.HashMap;
import java.util.List;

final class VenueDistanceMatrixService implements MPDistanceMatrixServiceInterface{
    private final String venueId;
    private final List<MPUserRole> userRoles;

    VenueDistanceMatrixService(String vId) {
        venueId = vId;
        // The role list is obtained once, when the service is built, and reused by every getMatrix
        // call.
        userRoles = QuadaRix.getAppliedUserRoles();
    }

    /**
     * Joins points with '|', written as its URL escape %7C (a bare '|' is no legal URL character, and
     * a strict server refuses the request), for example two points give "a%7Cb". The list must not
     * be empty, since element 0 is read unconditionally.
     */
    private String joinPoints(final List<MPPoint> points, final boolean useLatLng) {
        final StringBuilder sb = new StringBuilder();

        if (useLatLng) {
            MPPoint p = points.get(0);
            sb.append(FormatUtils.formatLatLng(p.getLat(), p.getLng()));
            for (int i = 1, s = points.size(); i < s; i++) {
                p = points.get(i);
                sb.append("%7C");
                sb.append(FormatUtils.formatLatLng(p.getLat(), p.getLng()));
            }
        } else {
            sb.append(points.get(0).getCoordinatesAsString());
            for (int i = 1, s = points.size(); i < s; i++) {
                sb.append("%7C");
                sb.append(points.get(i).getCoordinatesAsString());
            }
        }
        return sb.toString();
    }

    @Override
    public void getMatrix(final List<MPPoint> origins, final List<MPPoint> destinations, final OnDistanceMatrixResultListener listener, final boolean travelmode) {
        final MPUriTemplate tpl = new MPUriTemplate("https://api.indoor-routing.example/{solutionId}/api/distancematrix/{venue}?graphId={graphId}&origins={origins}&destinations={destinations}");

        final HashMap<String, String> map = new HashMap<>(10);

        map.put("venue", venueId);
        // The venue id fills both the path segment and graphId.
        map.put("graphId", venueId);

        
        // With travelmode false the two lists swap places, so the server receives the destinations
        // as origins and the origins as destinations.
        if (travelmode) {
            map.put("origins", joinPoints(origins, false));
            map.put("destinations", joinPoints(destinations, false));
        } else {
            map.put("origins", joinPoints(destinations, false));
            map.put("destinations", joinPoints(origins, false));
        }

        // The solutionId path segment is filled with the current API key.
        map.put("solutionId", QuadaRix.getCurrentApiKey());

        String url = tpl.generate(map);

        // Role keys are joined by commas and appended after template expansion: keys "a" and "b"
        // add "&appUserRoleIds=a,b". A null or empty list adds nothing.
        if (userRoles != null && userRoles.size() > 0) {
            final StringBuilder sb = new StringBuilder();
            sb.append(userRoles.get(0).getKey());
            for (int i = 1, s = userRoles.size(); i < s; i++) {
                sb.append(',');
                sb.append(userRoles.get(i).getKey());
            }
            url = url.concat("&appUserRoleIds=").concat(sb.toString());
        }

        final DownloadRequest.Builder builder = new DownloadRequest.Builder(url);
        final DownloadRequest req = builder.build();
        ScopingQueue.load(req, (request, json, httpStatusCode, httpErrorMessage) -> handleMatrixResponse(listener, request, json, httpStatusCode, httpErrorMessage));
    }

    private void handleMatrixResponse(OnDistanceMatrixResultListener listener, DownloadRequest req, String json, int httpStatusCode, String httpErrorMessage) {
        // This default stays for a status of 300 or more, an empty body, a body that fails to
        // parse, a non-OK matrix status, or no rows.
        MIError error = new MIError(3002);
        MPDistanceMatrixResponse matrix = null;

        if (httpStatusCode < 300 && json != null && !json.isEmpty()) {
            matrix = MPJsonParser.parse(json, MPDistanceMatrixResponse.class);
            // A parsed matrix whose status is not OK is still handed to the listener, together
            // with 3002.
            if (matrix != null && matrix.getStatus().equalsIgnoreCase("OK")) {
                final List<MPDistanceMatrixResponse.Row> rows = matrix.getRows();

                if (rows != null && rows.size() > 0) {
                    // Elements are counted across all rows, and one OK element is enough to clear
                    // the error. Two rows of three elements with only one OK give no error, six
                    // with none OK give 3006, and rows without elements also end in 3006.
                    int ok = 0, elements = 0;
                    for (MPDistanceMatrixResponse.Row r : rows) {
                        final List<MPDistanceMatrixResponse.DistanceMatrixElement> de = r.getElements();
                        if (de != null) {
                            for (MPDistanceMatrixResponse.DistanceMatrixElement d : de) {
                                elements++;
                                if (d.getStatus().equalsIgnoreCase("OK")) {
                                    ok++;
                                }
                            }
                        }
                    }
                    if (elements > 0 && ok > 0) {
                        error = null;
                    } else {
                        error = new MIError(3006);
                    }
                }
            }
        } else {
            matrix = null;
        }

        // Any 403 ends here whatever the body held, with no matrix passed on.
        if (httpStatusCode == 403) {
            listener.onDistanceMatrixResult(null, new MIError(100, 403));
        } else {
            listener.onDistanceMatrixResult(matrix, error);
        }
    }
}
