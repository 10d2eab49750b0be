package com.renlevex.visiomoveessential;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/*
 * Stand-in for the map view of the native VisioMove renderer, which is not rebuilt: a plain View
 * that inflates where the layouts place it and draws nothing. A tap on a place (performPlaceClick,
 * with the id the engine finds under the finger) goes to the listener the screen registered. It
 * declares the range of map data versions that VMEMapDescriptor checks a map against.
 */
public class VMEMapView extends View {
    private static final String DATA_SDK_VERSION = "2.0";
    private static final String MIN_DATA_SDK_VERSION = "1.0";

    /** Hears the places tapped on the map. */
    public interface VMEMapListener {
        void mapDidSelectPlace(String placeID);
    }

    private VMEMapListener mapListener;

    public VMEMapView(Context context) {
        super(context);
    }

    public VMEMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMapListener(VMEMapListener listener) {
        mapListener = listener;
    }

    /** The tap on a place: hands the place's id to the registered listener. */
    public void performPlaceClick(String placeID) {
        if (mapListener != null) mapListener.mapDidSelectPlace(placeID);
    }

    /** Returns the newest map data version this view reads. */
    public static String getDataSDKVersion() {
        return DATA_SDK_VERSION;
    }

    /** Returns the oldest map data version this view still reads. */
    public static String getMinDataSDKVersion() {
        return MIN_DATA_SDK_VERSION;
    }
}
