/*
 * Turns fused location fixes into measurements, hands each one to the SDK listener and the event
 * bus, and changes the update interval and priority according to how close the fix is to a
 * geofence. The caller must call setStatus, setConfig and setGeofences before start; start creates
 * the fused client and a LocationUpdateCallback, and that callback feeds onLocation on the main
 * looper. onLocation builds a MeasurementBuilder, converts its position to Earth-centred
 * coordinates, stores it as lastFix and calls updateMode. Each mode change removes the callback
 * and requests updates again, using the interval that status gives for the new mode.
 */
package app.location;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;

import app.service.ClockSync;
import app.service.MeasurementBuilder;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

import model.Device;
import model.LocationPoint;
import model.Region;

import events.EventBus;
import events.EventType;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.pelvevik.android.core.SdkManager;

public final class LocationEngine {
    private final Context context;
    private final ClockSync timeSource;
    private final EventBus eventSink;
    private final SdkManager listener;
    private FusedLocationProviderClient client;
    private LocationCallback callback;
    /**
     * The most recent measurement; stopTracking clears it and getLastFix returns it, so it is null
     * until the first accepted fix.
     */
    private MeasurementBuilder lastFix = null;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Sequence number given to each measurement; incrementCount wraps it to 0 after
     * Integer.MAX_VALUE so it never goes negative.
     */
    private int fixCount;
    /**
     * While this is null, onLocation drops every fix before building a measurement.
     */
    private Region config = null;
    /**
     * updateMode walks this list on every fix unless the mode is LOW_POWER, so it must be set
     * before the first fix; a null list would throw in the for-each.
     */
    private List<LocationPoint> geofences;
    /**
     * Supplies intervals in seconds: getContactTime for HIGH_ACCURACY and getAncpStatus for
     * BALANCED; it must be non-null before either mode requests updates.
     */
    private Device status;
    private TrackingMode mode = TrackingMode.IDLE;
    private boolean running = false;

    public LocationEngine(Context context, ClockSync timeSource, final EventBus eventSink, SdkManager listener) {
        this.context = context;
        this.timeSource = timeSource;
        this.eventSink = eventSink;
        this.listener = listener;
    }

    /**
     * Gives up quietly only when both permission checks fail, so one granted permission is enough.
     * Seconds become milliseconds and the fastest interval equals the interval, e.g. 900 gives
     * 900000 ms for both. client and callback must already exist, which start ensures.
     */
    private void requestUpdates(long intervalSeconds, int priority) {
        if (ContextCompat.checkSelfPermission(context, decodeXor(""))
                != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, decodeXor(""))
                != PackageManager.PERMISSION_GRANTED) {
            decodeXor("");
            decodeXor("");
            return;
        }
        LocationRequest request = LocationRequest.create()
                .setPriority(priority)
                .setInterval(intervalSeconds * 1000)
                .setFastestInterval(intervalSeconds * 1000);
        client.requestLocationUpdates(request, callback, Looper.getMainLooper());
    }

    /**
     * The accuracy radius falls into three buckets: up to 15 m gives 2, up to 100 m gives 1,
     * anything wider gives 0; for example 40 m gives 1.
     */
    final void onLocation(Location location) {
        if (config == null) {
            decodeXor("");
            decodeXor("");
            return;
        }
        int accuracy = 0;
        if (location.getAccuracy() <= 15) {
            accuracy = 2;
        } else if (location.getAccuracy() <= 100) {
            accuracy = 1;
        }
        MeasurementBuilder observation = new MeasurementBuilder(timeSource.convertNanosToTime(location.getElapsedRealtimeNanos()), location.getLatitude(), location.getLongitude(), this.config.getId(), accuracy, fixCount, decodeXor(""));
        // The measurement above took fixCount before this increment, so the first fix is numbered
        // 0.
        incrementCount();
        // Runs after construction and replaces the stored latitude and longitude with
        // Earth-centred x and y.
        convertToEcef(observation, location.getAltitude());
        if (this.config.getLevel() != null) {
            observation.setSampleCount(this.config.getLevel());
        }
        lastFix = observation;
        listener.onMeasurement(observation);
        this.eventSink.post(EventType.GEO_OBS);
        // Runs after the listener and bus are notified, so a mode switch never holds back the
        // current fix.
        updateMode(observation);
    }

    /**
     * LOW_POWER is kept whatever the position. Otherwise enter radii are checked first: inside any
     * enter radius gives BALANCED, else inside any exit radius gives HIGH_ACCURACY, else IDLE.
     * With enter 100 m and exit 500 m, a fix 300 m away gives HIGH_ACCURACY. The mode is changed
     * only when it differs, so updates are not registered again on every fix.
     */
    private void updateMode(MeasurementBuilder observation) {
        if (mode == TrackingMode.LOW_POWER) {
            return;
        }
        if (withinEnterRange(observation)) {
            if (this.mode != TrackingMode.BALANCED) {
                enterBalanced();
            }
        } else if (withinExitRange(observation)) {
            if (this.mode != TrackingMode.HIGH_ACCURACY) {
                enterHighAccuracy();
            }
        } else if (this.mode != TrackingMode.IDLE) {
            enterIdle();
        }
    }

    /**
     * Returns on the first geofence strictly inside its enter radius; an empty list returns false.
     */
    private boolean withinEnterRange(MeasurementBuilder observation) {
        for (LocationPoint point : this.geofences) {
            if (distanceMeters(observation, point.getLatitude(), point.getLongitude()) < point.getEnterRadius()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan as withinEnterRange but against each point's exit radius.
     */
    private boolean withinExitRange(MeasurementBuilder observation) {
        for (LocationPoint point : this.geofences) {
            if (distanceMeters(observation, point.getLatitude(), point.getLongitude()) < point.getExitRadius()) {
                return true;
            }
        }
        return false;
    }

    // Haversine great-circle distance, returned in metres
    private double distanceMeters(MeasurementBuilder from, double toLat, double toLon) {
        double deltaLat = toRadians(toLat - from.getAltitude());
        double deltaLon = toRadians(toLon - from.getAccuracy());
        double haversine = (Math.sin(deltaLat / 2.0) * Math.sin(deltaLat / 2.0))
                + (Math.cos(toRadians(from.getAltitude())) * Math.cos(toRadians(toLat))
                * Math.sin(deltaLon / 2.0) * Math.sin(deltaLon / 2.0));
        return Math.atan2(Math.sqrt(haversine), Math.sqrt(1.0 - haversine)) * 2.0 * 6371.0088 * 1000.0;
    }

    private double toRadians(double degrees) {
        return degrees * Math.PI / 180.0;
    }

    // Earth-centred x and y on the WGS84 ellipsoid; the constants are the squared equatorial and polar radii
    private void convertToEcef(MeasurementBuilder observation, double altitude) {
        double latRad = observation.getAltitude() / 180.0 * Math.PI;
        double lonRad = observation.getAccuracy() / 180.0 * Math.PI;
        double cosLat = Math.cos(latRad);
        double sinLat = Math.sin(latRad);
        double cosLon = Math.cos(lonRad);
        double sinLon = Math.sin(lonRad);
        double scaledCosLat = 4.0680631590769E13 * cosLat;
        double horizontal = altitude * cosLat
                + scaledCosLat / Math.sqrt(scaledCosLat * cosLat + 4.040829998466145E13 * sinLat * sinLat);

        observation.setLatitude(cosLon * horizontal);
        observation.setLongitude(sinLon * horizontal);
    }

    /**
     * Switches to BALANCED; updates are requested again only if start has already created a client
     * and callback.
     */
    public void pause() {
        this.running = false;
        enterBalanced();
    }

    /**
     * Removes any earlier callback first so a repeated start does not leave two registrations.
     * Every mode uses balanced priority here: HIGH_ACCURACY uses the contact interval, BALANCED
     * uses getAncpStatus, LOW_POWER uses 1 s and IDLE uses 900 s.
     */
    public void start() {
        if (client != null && callback != null) {
            client.removeLocationUpdates(callback);
        }
        client = LocationServices.getFusedLocationProviderClient(context);
        callback = new LocationUpdateCallback(this);
        int priority = Priority.PRIORITY_BALANCED_POWER_ACCURACY;
        switch (mode) {
            case HIGH_ACCURACY:
                requestUpdates(status.getContactTime(), priority);
                break;
            case BALANCED:
                requestUpdates(status.getAncpStatus(), priority);
                break;
            case LOW_POWER:
                requestUpdates(1, priority);
                break;
            default:
                requestUpdates(900, priority);
                break;
        }
    }

    /**
     * LOW_POWER means 1 s updates at high priority, and updateMode leaves that mode alone until
     * pause or stopTracking changes it.
     */
    public void resume() {
        running = true;
        enterLowPower();
    }

    /**
     * Rebuilds the client and callback, and reads the current status intervals again.
     */
    public void restart() {
        start();
    }

    public MeasurementBuilder getLastFix() {
        return lastFix;
    }

    /**
     * Sets callback to null, so the enter methods stop requesting updates until start runs again;
     * the mode goes back to IDLE.
     */
    public void stopTracking() {
        lastFix = null;
        mode = TrackingMode.IDLE;
        if (client != null && callback != null) {
            client.removeLocationUpdates(callback);
            callback = null;
        }
    }

    /**
     * Each enter method records the mode even without a client, so a later start uses that mode's
     * interval.
     */
    private void enterHighAccuracy() {
        mode = TrackingMode.HIGH_ACCURACY;
        if (client != null && callback != null) {
            client.removeLocationUpdates(callback);
            requestUpdates(status.getContactTime(), Priority.PRIORITY_HIGH_ACCURACY);
        }
    }

    /**
     * Requests high priority here, while start uses balanced priority for the same mode.
     */
    private void enterBalanced() {
        mode = TrackingMode.BALANCED;
        if (client != null && callback != null) {
            client.removeLocationUpdates(callback);
            requestUpdates(status.getAncpStatus(), Priority.PRIORITY_HIGH_ACCURACY);
        }
    }

    private void enterLowPower() {
        mode = TrackingMode.LOW_POWER;
        if (client != null && callback != null) {
            client.removeLocationUpdates(callback);
            requestUpdates(1, Priority.PRIORITY_HIGH_ACCURACY);
        }
    }

    private void enterIdle() {
        mode = TrackingMode.IDLE;
        if (client != null && callback != null) {
            client.removeLocationUpdates(callback);
            requestUpdates(900, Priority.PRIORITY_BALANCED_POWER_ACCURACY);
        }
    }

    public void setStatus(Device status) {
        this.status = status;
    }

    public void setConfig(Region config) {
        this.config = config;
    }

    public void setGeofences(List<LocationPoint> geofences) {
        this.geofences = geofences;
    }

    /**
     * Wraps to 0 rather than letting the increment overflow to a negative value.
     */
    private void incrementCount() {
        if (this.fixCount == Integer.MAX_VALUE) {
            this.fixCount = 0;
        } else {
            this.fixCount++;
        }
    }

    /**
     * XORs the characters in pairs from the end, so the last character always uses 0x75 and the
     * key at index 0 depends on the length; for length 3, indexes 2 and 0 use 0x75 and index 1
     * uses 0x7b. Running the method twice returns the input, an empty string gives an empty
     * string, and a non-String argument throws ClassCastException.
     */
    public static String decodeXor(Object encoded) {
        String encodedString = (String) encoded;
        char[] output = new char[encodedString.length()];

        // Keys alternate from the last character backwards: 0x75, then 0x7b
        int i = output.length - 1;
        while (i >= 0) {
            output[i] = (char) (encodedString.charAt(i) ^ 0x75);
            int previous = i - 1;
            if (previous < 0) {
                break;
            }
            output[previous] = (char) (encodedString.charAt(previous) ^ 0x7b);
            i = previous - 1;
        }

        return new String(output);
    }
}
