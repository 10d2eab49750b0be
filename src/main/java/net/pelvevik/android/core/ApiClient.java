/*
 * Wraps one shared OkHttp client to call a JSON HTTP API on behalf of a single app id. Every
 * request first gets a token from the login source, and when the call returns it passes a response
 * header and the measured round-trip time to the clock sync. The download methods turn a 200
 * response that has a body into model objects, or into a token string; on any other outcome they
 * log and return null. The upload methods add the device's API key before each entry and the app
 * id after it, then post the entries in arrays of at most batchSize. fetchConfig rewrites three
 * enable flags, and one of them gates both uploads, so each config fetch decides whether later
 * uploads run.
 */
package net.pelvevik.android.core;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.util.Log;

import app.service.CloudLogin;
import app.service.ClockSync;
import app.service.Heartbeat;

import model.Beacon;
import model.BeaconType;
import model.Device;
import model.EventRecord;
import model.LocationPoint;
import model.Region;
import model.Strings;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ApiClient {
    /**
     * Used to reach system services and to read the device API key from the settings store.
     */
    private final Context context;
    private final CloudLogin tokenProvider;
    private final String appId;
    /**
     * Receives the header and elapsed time from every GET and POST, and supplies the current time
     * stamped into each Heartbeat.
     */
    private final ClockSync metrics;
    private final SettingsStore deviceIdentity;

    /**
     * Static, so every instance shares one client and its connection pool; it is built once in the
     * static initializer.
     */
    private static final OkHttpClient httpClient;
    private static final MediaType jsonMediaType;
    /**
     * Largest number of entries in one upload array; for example, 1200 entries go out as arrays of
     * 500, 500 and 200.
     */
    private static final int batchSize = 500;

    /**
     * All three enable flags start true, so uploads run until a successful fetchConfig turns them
     * off.
     */
    ApiClient(Context context, CloudLogin source, String appKey,
              ClockSync session, SettingsStore deviceInfo) {
        this.context = context;
        scanEnabled = true;
        beaconEnabled = true;
        uploadEnabled = true;
        appId = appKey;
        metrics = session;
        deviceIdentity = deviceInfo;
        tokenProvider = source;
    }

    /** Returns the BSSID of the connected access point, or null if it cannot be read. */
    private String readBssid() {
        // Any exception while getting the Wi-Fi service or its connection info is logged and
        // turned into null, so callers only test for null.
        try {
            final WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(CloudLogin.xorDecode(""));
            final WifiInfo info = wifiManager.getConnectionInfo();
            return info.getBSSID();
        } catch (Exception ex) {
            Log.e(Strings.decode(""), CloudLogin.xorDecode(""), ex);
            return null;
        }
    }

    /** Authenticated GET to the cloud API; passes a response header and the round-trip time to the clock sync. */
    private Response doGet(String path) throws IOException {
        // If the provider yields no token, no request is sent and null is returned; every caller
        // checks for null before reading the status code.
        String token = tokenProvider.awaitToken();
        if (token == null) {
            return null;
        }
        // The full URL is a fixed prefix followed by the caller's path, and the token travels in a
        // request header.
        Request.Builder request = new Request.Builder().url(new StringBuilder().insert(0, Strings.decode("")).append(path).toString()).header(CloudLogin.xorDecode(""), token);
        // elapsedRealtime is monotonic, so a change of the wall clock during the call cannot
        // distort the measured round trip.
        long started = SystemClock.elapsedRealtime();
        Response response = httpClient.newCall(request.build()).execute();
        long elapsed = SystemClock.elapsedRealtime() - started;
        String timeHeader = response.header(Strings.decode(""));
        // Runs for every response, whatever its status code, so failed calls also feed the clock
        // sync.
        metrics.syncTo(timeHeader, elapsed);
        // Ownership of the open response passes to the caller, who must close it.
        return response;
    }

    /** Authenticated POST helper for JSON payloads. */
    private Response doPost(String path, JSONObject body) throws IOException {
        String token = tokenProvider.awaitToken();
        if (token == null) {
            return null;
        }
        // The JSON object is serialised with toString and sent with the shared JSON media type as
        // the POST body.
        Request request = new Request.Builder().url(new StringBuilder().insert(0, CloudLogin.xorDecode("")).append(path).toString()).header(Strings.decode(""), token).post(RequestBody.create(body.toString(), jsonMediaType)).build();
        long started = SystemClock.elapsedRealtime();
        Response response = httpClient.newCall(request).execute();
        long elapsed = SystemClock.elapsedRealtime() - started;
        String timeHeader = response.header(CloudLogin.xorDecode(""));
        metrics.syncTo(timeHeader, elapsed);

        return response;
    }

    /** Upload a named JSON array chunk to the specified endpoint path. */
    private boolean sendBatch(String endpoint, JSONArray items) {
        // Stays false unless the reply is a 200 with a body, so a null response, another status,
        // or any exception all yield false.
        boolean ok = false;
        Response response = null;
        try {
            JSONObject wrapper = new JSONObject();
            // The entries are wrapped under one key in a single object rather than posted as a
            // bare array.
            wrapper.put(Strings.decode(""), items);
            response = doPost(endpoint, wrapper);
            if (response != null && response.code() == 200 && response.body() != null) {
                ok = true;
            } else {
                Log.e(CloudLogin.xorDecode(""), new StringBuilder().insert(0, Strings.decode("")).append(endpoint).toString());
            }
        } catch (Exception ex) {
            Log.e(CloudLogin.xorDecode(""), new StringBuilder().insert(0, Strings.decode("")).append(endpoint).toString(), ex);
        } finally {
            // The finally block closes the response on every path, including when an exception is
            // thrown after doPost has returned.
            if (response != null) {
                response.close();
            }
        }
        return ok;
    }

    /** Download beacon list; maps to Beacon models, skipping entries of unknown type or with missing fields. */
    public List<Beacon> fetchBeacons() {
        try {
            Response response = doGet(Strings.decode(""));
            if (response != null && response.code() == 200 && response.body() != null) {
                // string() reads the whole body, which is why the response can be closed right
                // after parsing.
                JSONArray list = new JSONArray(response.body().string());
                response.close();
                List<Beacon> result = new ArrayList<>();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject item = list.getJSONObject(i);
                    // The type name is read from a nested object only when the outer key exists;
                    // otherwise it is null.
                    String extraKey = item.has(CloudLogin.xorDecode("")) ? item.getJSONObject(Strings.decode("")).getString(CloudLogin.xorDecode("")) : null;
                    BeaconType type;
                    try {
                        // A null name makes valueOf throw NullPointerException, which defaults the
                        // type to IBEACON; an unrecognised name throws IllegalArgumentException,
                        // and that entry is skipped.
                        type = BeaconType.valueOf(extraKey);
                    } catch (IllegalArgumentException iae) {
                        Strings.decode("");
                        CloudLogin.xorDecode("");
                        continue;
                    } catch (NullPointerException npe) {
                        Strings.decode("");
                        CloudLogin.xorDecode("");
                        type = BeaconType.IBEACON;
                    }
                    Beacon beacon;
                    try {
                        // A missing nested field throws JSONException and skips only this entry. A
                        // fourth field that is not numeric throws NumberFormatException instead,
                        // which reaches the outer catch and makes the whole call return null.
                        beacon = new Beacon(item.getJSONObject(Strings.decode("")).getString(CloudLogin.xorDecode("")), item.getJSONObject(Strings.decode("")).getString(CloudLogin.xorDecode("")), item.getJSONObject(Strings.decode("")).getString(CloudLogin.xorDecode("")), Integer.parseInt(item.getJSONObject(Strings.decode("")).getString(CloudLogin.xorDecode(""))), item.getJSONObject(Strings.decode("")).getString(CloudLogin.xorDecode("")), type);
                    } catch (JSONException je) {
                        Strings.decode("");
                        CloudLogin.xorDecode("");
                        continue;
                    }
                    result.add(beacon);
                }
                return result;
            }
            // Reached for a null response, a status other than 200, or a missing body.
            Log.e(CloudLogin.xorDecode(""), Strings.decode(""));
            if (response != null) {
                response.close();
            }
        } catch (Exception ex) {
            // Any exception, including a body that is not a JSON array, gives null rather than a
            // partial list.
            Log.e(CloudLogin.xorDecode(""), Strings.decode(""), ex);
        }
        return null;
    }

    /** Fetch location points; returns list or null on error. */
    public List<LocationPoint> fetchLocations() {
        try {
            Response response = doGet(Strings.decode(""));
            if (response != null && response.code() == 200 && response.body() != null) {
                JSONObject root = new JSONObject(response.body().string());
                // The points sit in an array inside the root object, not at the top level.
                JSONArray list = root.getJSONArray(CloudLogin.xorDecode(""));
                response.close();
                List<LocationPoint> output = new ArrayList<>();
                for (int i = 0; i < list.length(); i++) {
                    JSONObject obj = list.getJSONObject(i);
                    // Each point is tagged with this client's app id; a field that is missing or
                    // mistyped throws and fails the whole fetch.
                    output.add(new LocationPoint(obj.getString(Strings.decode("")), appId, obj.getDouble(CloudLogin.xorDecode("")), obj.getDouble(Strings.decode("")), obj.getInt(CloudLogin.xorDecode("")), obj.getInt(Strings.decode(""))));
                }
                return output;
            }
            Log.e(CloudLogin.xorDecode(""), Strings.decode(""));
            if (response != null) {
                response.close();
            }
        } catch (Exception ex) {
            Log.e(Strings.decode(""), CloudLogin.xorDecode(""), ex);
        }
        return null;
    }

    /** Upload observations in batches of batchSize entries, each prefixed with the device key and suffixed with the app id. */
    public void uploadObservations(List<Strings> observations) {
        // Only fetchConfig can clear this flag, so uploads run until a config says otherwise.
        if (!uploadEnabled) {
            return;
        }
        // The key is read once per call and reused for every entry.
        String key = deviceIdentity.getApiKey(context);
        JSONArray buffer = new JSONArray();
        int count = 0;
        Iterator<Strings> iterator = observations.iterator();
        label50:
        while (true) {
            if (iterator.hasNext()) {
                Strings observation = iterator.next();
                // Each entry is the key, a separator, the observation's toString(), another
                // separator, then the app id.
                String record = new StringBuilder().insert(0, key).append(Strings.decode("")).append(observation).append(CloudLogin.xorDecode("")).append(appId).toString();
                buffer.put(record);
                count++;
                // The buffer is sent only when it reaches batchSize; for example, entry 500
                // triggers a send, resets the count to 0 and starts a fresh array.
                if (count != batchSize) {
                    continue label50;
                }
                count = 0;
                sendBatch(Strings.decode(""), buffer);
                buffer = new JSONArray();
                continue label50;
            }
            // When the iterator runs out, the remaining buffer is sent; for 1001 observations that
            // is a last array of 1 after two of 500.
            sendBatch(CloudLogin.xorDecode(""), buffer);
            return;
        }
    }

    /** Register device and return the flags and interval sent back by the server. */
    public Heartbeat registerClient() {
        try {
            JSONObject body = new JSONObject();
            String deviceKey = deviceIdentity.getApiKey(context);
            body.put(Strings.decode(""), deviceKey);
            // The access point's BSSID is added only when it can be read; otherwise the body
            // carries the device key alone.
            String bssid = readBssid();
            if (bssid != null) {
                body.put(CloudLogin.xorDecode(""), bssid);
            }
            Response response = doPost(Strings.decode(""), body);
            if (response != null && response.code() == 200 && response.body() != null) {
                JSONObject data = new JSONObject(response.body().string());
                // getBoolean throws JSONException if a flag is missing, and the catch below turns
                // that into null.
                boolean scanOn = data.getBoolean(CloudLogin.xorDecode(""));
                boolean beaconOn = data.getBoolean(Strings.decode(""));
                // The Heartbeat combines the server's integer interval, both flags and the clock
                // sync's current time.
                return new Heartbeat(data.getInt(CloudLogin.xorDecode("")), scanOn, beaconOn, metrics.currentTime());
            }
            Log.e(CloudLogin.xorDecode(""), Strings.decode(""));
            if (response != null) {
                response.close();
            }
        } catch (IOException | JSONException ex) {
            Log.e(Strings.decode(""), CloudLogin.xorDecode(""), ex);
        }
        return null;
    }

    /** Retrieve the full device configuration; null on transport/parse errors. */
    public Device fetchConfig() {
        try {
            Response response = doGet(CloudLogin.xorDecode(""));
            if (response != null && response.code() == 200 && response.body() != null) {
                JSONObject body = new JSONObject(response.body().string());
                response.close();

                // The whitelist is optional; without it both id lists stay empty and the fields
                // derived from the whitelist become null.
                JSONObject whitelist = body.has(Strings.decode("")) ? body.getJSONObject(CloudLogin.xorDecode("")) : null;

                JSONArray iosList = null;
                if (whitelist != null && whitelist.has(Strings.decode(""))) {
                    iosList = whitelist.getJSONArray(CloudLogin.xorDecode(""));
                }
                // Both id lists are never null, only possibly empty, whatever the server sends.
                List<String> iosIds = new ArrayList<>();

                if (iosList != null) {
                    for (int k = 0; k < iosList.length(); k++) {
                        iosIds.add(iosList.getString(k));
                    }
                }

                JSONArray androidList = null;
                if (whitelist != null && whitelist.has(Strings.decode(""))) {
                    androidList = whitelist.getJSONArray(CloudLogin.xorDecode(""));
                }
                List<String> androidIds = new ArrayList<>();

                if (androidList != null) {
                    for (int k = 0; k < androidList.length(); k++) {
                        androidIds.add(androidList.getString(k));
                    }
                }

                // Unlike the whitelist, the stats object is required; if it is absent, the catch
                // below makes the call return null.
                JSONObject stats = body.getJSONObject(Strings.decode(""));
                boolean collecting = stats.getBoolean(CloudLogin.xorDecode(""));

                // Optional booleans become null when their key is absent, and the two nested
                // integers are read only when collecting is true; otherwise they are null.
                Device config = new Device(appId, iosIds, androidIds, whitelist == null ? null : whitelist.getLong(Strings.decode("")), whitelist == null ? null : whitelist.getLong(CloudLogin.xorDecode("")), body.has(Strings.decode("")) ? body.getBoolean(CloudLogin.xorDecode("")) : null, body.has(Strings.decode("")) ? body.getBoolean(CloudLogin.xorDecode("")) : null, body.has(Strings.decode("")) ? body.getBoolean(CloudLogin.xorDecode("")) : null, whitelist != null && whitelist.has(Strings.decode("")) ? whitelist.getDouble(CloudLogin.xorDecode("")) : null, body.getBoolean(Strings.decode("")), collecting, collecting ? stats.getJSONObject(CloudLogin.xorDecode("")).getInt(Strings.decode("")) : null, collecting ? stats.getJSONObject(CloudLogin.xorDecode("")).getInt(Strings.decode("")) : null);
                // A null setting counts as enabled. For example, a missing value leaves the flag
                // true and an explicit false clears it.
                scanEnabled = config.getAuthorised() == null || config.getAuthorised();
                beaconEnabled = config.getCentralOnly() == null || config.getCentralOnly();
                // This flag gates uploadObservations and uploadEvents.
                uploadEnabled = config.getPeripheralOnly() == null || config.getPeripheralOnly();
                return config;
            }
            Log.e(Strings.decode(""), CloudLogin.xorDecode(""));
            if (response != null) {
                response.close();
            }
        } catch (Exception ex) {
            Log.e(Strings.decode(""), CloudLogin.xorDecode(""), ex);
        }
        return null;
    }

    /** Request an auth token for the given credentials. */
    public String requestToken(String projectKey, String clientIdValue, String clientSecretValue) {
        // The token stays null on every failure path, so callers only need a null check.
        JSONObject params = new JSONObject();
        String token;
        token = null;
        try {
            // A fixed name and value pair goes first, then the project key and the two client
            // credentials under their own keys.
            params.put(Strings.decode(""), CloudLogin.xorDecode(""));
            params.put(Strings.decode(""), projectKey);
            params.put(CloudLogin.xorDecode(""), clientIdValue);
            params.put(Strings.decode(""), clientSecretValue);
            Response response = doPost(CloudLogin.xorDecode(""), params);
            if (response != null && response.code() == 200 && response.body() != null) {
                JSONObject payload = new JSONObject(response.body().string());
                // A reply without the token key throws JSONException, which is caught and leaves
                // the result null.
                token = payload.getString(CloudLogin.xorDecode(""));
                response.close();
            } else {
                Log.e(Strings.decode(""), "");
                if (response != null) {
                    response.close();
                }
            }
        } catch (Exception ex) {
            Log.e(Strings.decode(""), "", ex);
        }
        return token;
    }

    /** Download the region list; maps to Region models. */
    public List<Region> fetchSensorReports() {
        try {
            Response response = doGet(CloudLogin.xorDecode(""));
            if (response != null && response.code() == 200 && response.body() != null) {
                // The regions come back as a top-level JSON array, unlike the location points.
                JSONArray reportsRaw = new JSONArray(response.body().string());
                response.close();
                List<Region> regions = new ArrayList<>();
                for (int i = 0; i < reportsRaw.length(); i++) {
                    JSONObject entry = reportsRaw.getJSONObject(i);
                    String id = entry.getJSONObject(Strings.decode("")).getString(CloudLogin.xorDecode(""));
                    String title = entry.getJSONObject(Strings.decode("")).getString(CloudLogin.xorDecode(""));

                    // Each coordinate is sent as a string inside a nested object and parsed to
                    // double; an absent key defaults to 0.0.
                    double lat = entry.has(Strings.decode("")) ? Double.parseDouble(entry.getJSONObject(CloudLogin.xorDecode("")).getString(Strings.decode(""))) : 0.0;
                    double lng = entry.has(CloudLogin.xorDecode("")) ? Double.parseDouble(entry.getJSONObject(Strings.decode("")).getString(CloudLogin.xorDecode(""))) : 0.0;
                    Integer floor = entry.has(Strings.decode("")) ? Integer.parseInt(entry.getJSONObject(CloudLogin.xorDecode("")).getString(Strings.decode(""))) : null;
                    // The flag is true only when the key exists and its nested value is true.
                    boolean circle = entry.has(CloudLogin.xorDecode("")) && entry.getJSONObject(Strings.decode("")).getBoolean(CloudLogin.xorDecode(""));
                    // These two values default to 1.0 when absent, not to 0.0 like the centre
                    // coordinates.
                    double aLat = entry.has(Strings.decode("")) ? Double.parseDouble(entry.getJSONObject(CloudLogin.xorDecode("")).getString(Strings.decode(""))) : 1.0D;
                    double aLng = entry.has(CloudLogin.xorDecode("")) ? Double.parseDouble(entry.getJSONObject(Strings.decode("")).getString(CloudLogin.xorDecode(""))) : 1.0D;
                    String building = entry.has(Strings.decode("")) ? entry.getJSONObject(CloudLogin.xorDecode("")).getString(Strings.decode("")) : CloudLogin.xorDecode("");
                    // The floor range and the optional points stay null when absent, so the Region
                    // can tell "not given" from zero.
                    Integer floorFrom = entry.has(Strings.decode("")) ? Integer.parseInt(entry.getJSONObject(CloudLogin.xorDecode("")).getString(Strings.decode(""))) : null;
                    Integer floorTo = entry.has(CloudLogin.xorDecode("")) ? Integer.parseInt(entry.getJSONObject(Strings.decode("")).getString(CloudLogin.xorDecode(""))) : null;
                    Double cLat = entry.has(Strings.decode("")) ? Double.parseDouble(entry.getJSONObject(CloudLogin.xorDecode("")).getString(Strings.decode(""))) : null;
                    Double cLng = entry.has(CloudLogin.xorDecode("")) ? Double.parseDouble(entry.getJSONObject(Strings.decode("")).getString(CloudLogin.xorDecode(""))) : null;
                    Double nwLat = entry.has(Strings.decode("")) ? Double.parseDouble(entry.getJSONObject(CloudLogin.xorDecode("")).getString(Strings.decode(""))) : null;
                    Double nwLng = entry.has(CloudLogin.xorDecode("")) ? Double.parseDouble(entry.getJSONObject(Strings.decode("")).getString(CloudLogin.xorDecode(""))) : null;

                    // Every region is tagged with this client's app id; any parse failure ends the
                    // whole fetch with null.
                    Region region = new Region(id, title, lat, lng, appId, floor, circle, aLat, aLng, building, floorFrom, floorTo, cLat, cLng, nwLat, nwLng);
                    regions.add(region);
                }
                return regions;
            }
            Log.e(Strings.decode(""), CloudLogin.xorDecode(""));
            if (response != null) {
                response.close();
            }
        } catch (Exception ex) {
            Log.e(Strings.decode(""), CloudLogin.xorDecode(""), ex);
        }
        return null;
    }

    /** Upload event records in chunks of batchSize entries to limit payload size. */
    public void uploadEvents(List<EventRecord> triplets) {
        // Uses the same flag as uploadObservations, so one config setting stops both uploads.
        if (!uploadEnabled) {
            return;
        }
        String key = deviceIdentity.getApiKey(context);
        JSONArray chunk = new JSONArray();
        int index = 0;
        Iterator<EventRecord> iterator = triplets.iterator();
        label47:
        while (true) {
            if (iterator.hasNext()) {
                EventRecord record = iterator.next();
                // The record's toString() goes between the device key and the app id, just as each
                // observation does.
                String encoded = new StringBuilder().insert(0, key).append(Strings.decode("")).append(record).append(CloudLogin.xorDecode("")).append(appId).toString();
                chunk.put(encoded);
                index++;
                if (index != batchSize) {
                    continue label47;
                }
                index = 0;
                sendBatch(Strings.decode(""), chunk);
                chunk = new JSONArray();
                continue label47;
            }
            sendBatch(CloudLogin.xorDecode(""), chunk);
            return;
        }
    }

    /** Posts the identifier pair to two endpoints; returns true only if both accept it. */
    public boolean reportDeviceLink(String identifier, String platform) {
        // With no stored key, nothing is sent and the method returns false at once.
        String key = deviceIdentity.getApiKey(context);
        if (key == null || key.equalsIgnoreCase("")) {
            Log.e(Strings.decode(""), CloudLogin.xorDecode(""));
            return false;
        }
        boolean crowdOk = false;
        boolean connectOk = false;
        try {
            JSONObject crowd = new JSONObject();
            crowd.put(Strings.decode(""), appId);
            crowd.put(CloudLogin.xorDecode(""), key);
            crowd.put(Strings.decode(""), identifier);
            crowd.put(CloudLogin.xorDecode(""), platform);
            Response response = doPost(Strings.decode(""), crowd);
            // Here a 200 status is enough; the body is not checked, unlike in sendBatch.
            if (response != null && response.code() == 200) {
                crowdOk = true;
            } else {
                // The response object itself is appended to the log message, or "null" when no
                // request was sent.
                Log.e(CloudLogin.xorDecode(""), new StringBuilder().insert(0, Strings.decode("")).append(response).toString());
                crowdOk = false;
            }
            if (response != null) {
                response.close();
            }

            JSONObject connect = new JSONObject();
            // The second endpoint gets a single string made by joining the key, identifier,
            // platform and app id with separators.
            connect.put(CloudLogin.xorDecode(""), new StringBuilder().insert(0, key).append(Strings.decode("")).append(identifier).append(CloudLogin.xorDecode("")).append(platform).append(Strings.decode("")).append(appId).toString());
            // The second post is sent even if the first failed, so both endpoints are tried on
            // each call.
            Response response2 = doPost(CloudLogin.xorDecode(""), connect);
            if (response2 != null && response2.code() == 200) {
                connectOk = true;
            } else {
                Log.e(Strings.decode(""), new StringBuilder().insert(0, CloudLogin.xorDecode("")).append(response2).toString());
                connectOk = false;
            }
            if (response2 != null) {
                response2.close();
            }
        } catch (JSONException je) {
            Log.e(Strings.decode(""), CloudLogin.xorDecode(""), je);
        } catch (IOException ioe) {
            Log.e(Strings.decode(""), CloudLogin.xorDecode(""), ioe);
        }
        // An exception skips any remaining post and leaves at least one flag false, so the result
        // is true only when both posts returned 200.
        return crowdOk && connectOk;
    }

    /**
     * Kept as state on the instance: set to true by the constructor and rewritten by each
     * successful fetchConfig.
     */
    private boolean scanEnabled;
    private boolean beaconEnabled;
    private boolean uploadEnabled;

    static {
        // Built once when the class loads and shared by every instance, along with the JSON media
        // type below.
        httpClient = new OkHttpClient.Builder().build();
        jsonMediaType = MediaType.get(Strings.decode(""));
    }
}
