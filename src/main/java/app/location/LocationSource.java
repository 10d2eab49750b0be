/*
 * Module wrapper that keeps the latest device status, the matching profile region and the geofence
 * list from payload updates, and keeps a LocationEngine in step with them. start creates the
 * engine, passes on whatever state has arrived so far, begins tracking only when the status has
 * its intervals and geofences exist, and subscribes a RefreshTrigger to every event type. onUpdate
 * later starts, restarts or stops the engine as status or geofences change, and getLocation
 * exposes the last fix.
 */
package app.location;

import android.content.Context;

import app.service.ClockSync;
import app.service.MeasurementBuilder;

import model.Device;
import model.LocationPoint;
import model.Module;
import model.ModuleData;
import model.Payload;
import model.ProfileSet;
import model.RegionBatch;
import model.Region;

import events.EventListener;
import events.EventType;
import events.Subscription;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.pelvevik.android.core.SdkManager;

public final class LocationSource implements Module{

    /**
     * Set in start; RefreshTrigger reads it to call refreshLocation.
     */
    SdkManager host;
    private Device status;
    /**
     * Starts as an empty list so the isEmpty checks work before any RegionBatch arrives.
     */
    private List<LocationPoint> geofences = Collections.emptyList();
    private Region config;
    private LocationEngine engine;

    /**
     * Between start and stop, onUpdate and the lifecycle methods act on the engine; outside that
     * window they only record state.
     */
    private boolean started;

    private EventListener createListener() {
        return new RefreshTrigger(this);
    }

    /**
     * Requires a non-null device, a session time that is true (checked for null before unboxing),
     * and both intervals that LocationEngine reads.
     */
    private boolean hasFix(Device device) {
        return device != null
                && device.getSessionTime() != null
                && device.getSessionTime()
                && device.getContactTime() != null
                && device.getAncpStatus() != null;
    }

    @Override
    public String getName() {
        return XorDecoder.decodeXor("");
    }

    @Override
    public String start(Context context, ClockSync timeSource, SdkManager listener) {
        host = listener;
        started = true;
        engine = new LocationEngine(context, timeSource, listener.getEventBus(), listener);
        if (status != null && hasFix(status)) {
            engine.setStatus(status);
        }
        if (geofences != null) {
            engine.setGeofences(geofences);
        }
        if (config != null) {
            engine.setConfig(config);
        }
        // Tracking begins only when intervals and at least one geofence are both present.
        if (hasFix(status) && !geofences.isEmpty()) {
            engine.start();
        }
        // Receives every event type; RefreshTrigger limits how often this leads to a host refresh.
        listener.getEventBus().subscribe(new Subscription(XorDecoder.decodeXor(""), EventType.all(), createListener()));
        return null;
    }

    @Override
    public void stop() {
        started = false;
        if (engine != null) {
            engine.stopTracking();
        }
    }

    @Override
    public void release() {
    }

    @Override
    public void onUpdate(Payload payload, boolean isFullUpdate) {
        // A status with intervals restarts the engine only if the previous status lacked them or
        // they changed. A status without them stops tracking. The status is stored in either case,
        // even before start.
        if (payload instanceof Device) {
            Device updatedStatus = (Device) payload;
            if (engine != null && started) {
                if (hasFix(updatedStatus)) {
                    // When hasFix(status) is true, both previous intervals are non-null, so
                    // intervalsChanged can call equals on them.
                    if (!hasFix(status) || intervalsChanged(status, updatedStatus)) {
                        engine.setStatus(updatedStatus);
                        if (!geofences.isEmpty()) {
                            engine.start();
                        }
                    }
                } else {
                    engine.stopTracking();
                }
            }
            status = updatedStatus;
            return;
        }
        if (payload instanceof ProfileSet) {
            // Every region whose name matches is assigned, so if several match, the last one wins.
            for (Region profile : ((ProfileSet) payload).getRegions()) {
                if (XorDecoder.decodeXor("").equalsIgnoreCase(profile.getName())) {
                    config = profile;

                    if (engine != null && started) {
                        engine.setConfig(profile);
                    }
                }
            }
        } else if (payload instanceof RegionBatch) {
            // The engine gets the new list before the field changes, so the isEmpty test below
            // checks the old list and tracking starts only when the list goes from empty to
            // non-empty.
            List<LocationPoint> updatedGeofences = ((RegionBatch) payload).getLocationPoints();
            if (engine != null && started) {
                engine.setGeofences(updatedGeofences);
                if (updatedGeofences.isEmpty()) {
                    engine.stopTracking();
                } else if (hasFix(status) && geofences.isEmpty()) {
                    engine.start();
                }
            }
            geofences = updatedGeofences;
        }
    }

    @Override
    public ModuleData getLocation() {
        if (engine != null) {
            MeasurementBuilder observation = engine.getLastFix();
            if (observation != null) {
                ModuleData locationData = new ModuleData();
                locationData.set(observation.getAltitude(), observation.getAccuracy(), observation.getTimestamp());
                return locationData;
            }
        }
        return null;
    }

    @Override
    public void refresh() {
        // Restarts only under the same conditions that start requires for tracking.
        if (this.started && this.engine != null && hasFix(status) && !geofences.isEmpty()) {
            this.engine.restart();
        }
    }

    @Override
    public void pause() {
        if (this.started && this.engine != null) {
            this.engine.pause();
        }
    }

    @Override
    public void resume() {
        if (this.started && this.engine != null) {
            this.engine.resume();
        }
    }

    // True when there was no previous status or one of its intervals changed
    private boolean intervalsChanged(Device previous, Device updated) {
        return previous == null
                || !updated.getContactTime().equals(previous.getContactTime())
                || !updated.getAncpStatus().equals(previous.getAncpStatus());
    }

    /**
     * Single thread on which RefreshTrigger runs host refreshes, off the thread that delivers the
     * event.
     */
    final ExecutorService executor = Executors.newSingleThreadExecutor();
}
