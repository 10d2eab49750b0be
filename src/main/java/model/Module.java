package model;

import android.content.Context;

import app.service.ClockSync;

import net.pelvevik.android.core.SdkManager;

/**
 * A positioning module the app adds to the config; the core starts, feeds and stops it.
 */
public interface Module {

    String getName();

    /** Starts the module; returns null, or the reason it could not start. */
    String start(Context context, ClockSync clock, SdkManager sdk);

    void stop();

    void release();

    void pause();

    void resume();

    void refresh();

    void onUpdate(Payload payload, boolean local);

    ModuleData getLocation();
}
