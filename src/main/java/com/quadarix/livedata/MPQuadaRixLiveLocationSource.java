package com.quadarix.livedata;

import android.content.Context;

import com.quadarix.core.MPQuadaRixLocationSource;

import java.lang.ref.WeakReference;

/**
 * The solution's own location source, whose locations also take live data updates.
 */
public class MPQuadaRixLiveLocationSource extends MPQuadaRixLocationSource {

    public MPQuadaRixLiveLocationSource(WeakReference<Context> context) {
        super(context);
    }
}
