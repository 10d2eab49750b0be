/*
 * Contract that a map backend fulfils for the SDK: selecting and deselecting locations, clearing,
 * padding, tile overlays, styles, and the click, info-window and camera listeners. It also hands
 * out the helpers that work on top of the map: the camera operator, position presenter, route
 * renderer, and the directions and distance matrix services. setViewModels passes in the view
 * models and render configuration that the backend draws.
 */
package com.quadarix.core.models;

import java.util.*;
import com.quadarix.core.errors.MIError;
import com.quadarix.core.*;
import android.view.View;

public interface MPIMapProvider {
    void selectLocation(String locationId, boolean animate, MPLocationViewModel locationViewModel);

    void deselectLocation();

    void clear();

    void setPadding(int left, int top, int right, int bottom);

    void destroyMap(View mapView);

    MPITileOverlay addTileOverlay(MPTileOverlayOptions options);

    void setOnMarkerClickListener(MPOnMarkerClickListener listener);

    void setOnMapClickListener(IOnMapClickListener listener);

    void setOnInfoWindowCloseListener(MPOnInfoWindowClickListener listener);

    void setOnInfoWindowClickListener(MPOnInfoWindowClickListener listener);

    void setInfoWindowAdapter(IInfoWindowAdapter infoWindowAdapter);

    MPIPositionPresenter getPositionPresenter();

    MPDirectionsServiceExternalInterface getDirectionsService();

    MPDistanceMatrixServiceInterface getDistanceMatrixService();

    void setOnCameraEventListener(MPCameraEventListener listener);

    void setOnGroundoverlayClickListener(MPOnGroundoverlayClickListener listener);

    MPICameraOperator getCameraOperator();

    boolean setMapStyle(MPMapStyleOptions mapStyleOptions);

    MPIRouteRenderer getRouteRenderer();

    void setViewModels(List<MPViewModel> locationViewModels, MPMapRendererConfig config);
}
