package com.quadarix.core;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quadarix.core.models.IInfoWindowAdapter;
import com.quadarix.core.models.MPIMarker;

/**
 * Controller class for the QuadaRix default InfoWindow.
 */
public class MPDefaultInfoWindow extends IInfoWindowAdapter {

    public static final String TAG = "MPDefaultFloorSelector";

    /** InfoWindow type used to create a click anchor */
    public static final int INFOWINDOW_TYPE_LINK = 0;

    /** InfoWindow type used to create a normal click InfoWindow */
    public static final int INFOWINDOW_TYPE_NORMAL = 1;

    private final View infoWindowView;
    private final TextView titleView;

    /**
     * MPDefaultInfoWindow constructor
     *
     * @param context    The context in which the super class should operate
     * @param viewParent The ViewGroup which is the parent of the infowindow
     */
    public MPDefaultInfoWindow( Context context, ViewGroup viewParent ) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The parent supplies only layout parameters; the view is not attached to it.
        infoWindowView = inflater.inflate(R.layout.misdk_control_poi_infowindow, viewParent, false);

        // Width comes from the system display metrics rather than the given context, so it is the
        // full screen width.
        int infowindow_max_width = Resources.getSystem().getDisplayMetrics().widthPixels;

        titleView = infoWindowView.findViewById(R.id.info_title);
        // Divides before multiplying, so the limit rounds down to whole hundreds: 1080 px gives 10
        // * 60 = 600, not 648.
        titleView.setMaxWidth(((infowindow_max_width / 100) * 60)); // Set max to 60% of screen width
    }

    @Override
    public View getInfoWindow( MPIMarker marker ) {
        if (infoWindowView != null) {
            MPLocation l = QuadaRix.getLocationById(marker.getId());

            // The one view is reused for every marker, so an id with no location keeps the
            // previous title.
            if (l != null) {
                String title = l.getName();
                titleView.setText(title);
            }
        }
        return infoWindowView;
    }

    @Override
    public View getInfoContents( MPIMarker marker ) {
        return null;
    }
}
