package com.renlevex.visiomoveessential.models;

import com.renlevex.visiomoveessential.VMEMapView;
import com.renlevex.visiomoveessential.internal.utils.VersionUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents map description parameters.
 *
 * <p>Extracts map parameters into a single object.</p>
 */
public class VMEMapDescriptor {
    /**
     * Local log tag
     */
    private final static String TAG = "VisioMoveEssential";

    /**
     * Map unique id
     */
    private String id = "";
    /**
     * Map name
     */
    private String name = "";
    /**
     * Map timetamp
     */
    private long timestamp = -1;
    /**
     * Map secret code
     */
    private int secretCode = 0;
    /**
     * Map expiry date
     */
    private String expiryDate = "";
    /**
     * Map sdkType
     */
    private String sdkType = "";
    /**
     * Map SDK Version
     */
    private String sdkVersion = "";
    /**
     * Map SDK's minimum version
     */
    private String sdkMinVersion = "";
    /**
     * Map zipfile
     */
    private String zipFile = "";
    /**
     * Map targets on a specific bundle's content.
     */
    private String target = "";

    /**
     * Parse a json object and extract map parameters from it.
     *
     * @param mapDescription The json object to parse.
     */
    public VMEMapDescriptor(JSONObject mapDescription) {
        // A null description leaves every field at its default: empty strings, timestamp -1,
        // secret code 0. isValid then fails because sdkType is not "move".
        if (mapDescription != null) {
            try {
                // Order matters. getString throws on a missing key and the catch ends parsing, so
                // every field after the first missing required key keeps its default. For example,
                // a missing "sdk_type" still sets name and id but not the rest.
                name = mapDescription.getString("name");
                // The id is the name with every "/" removed, so "a/b/" gives "ab".
                id = name.replace("/", "");
                sdkType = mapDescription.getString("sdk_type");
                sdkVersion = mapDescription.getString("sdk_version");
                sdkMinVersion = mapDescription.getString("sdk_min_version");
                // These optional keys never throw. optString gives "" when absent, so an absent
                // expiry date means no expiry.
                timestamp = mapDescription.optLong("timestamp", -1);
                expiryDate = mapDescription.optString("expiry_date");
                secretCode = mapDescription.optInt("secret_code", 0);
                zipFile = mapDescription.getString("zip_file");
                target = mapDescription.optString("target");

            } catch (JSONException e) {
                // Fields not yet parsed keep their default values
            }
        }
    }

    /**
     * Checks if the SDK type is "move".
     *
     * @return true if SDK type is "move", false otherwise.
     */
    private boolean isMoveSdk() {
        boolean passedSdkTest = true;

        // The match is exact and case-sensitive.
        if (!sdkType.equals("move")) {
            passedSdkTest = false;
        }

        return passedSdkTest;
    }

    /**
     * Checks if map SDK minimum is satisfied.
     *
     * @return true if satisfied, false otherwise (also when no minimum version is set).
     */
    private boolean isSdkMinSatisfied() {
        // Only a compare result of 1 is read as a minimum above our data SDK version. Equal or
        // lower minimums pass, and an empty minimum fails.
        if ((!sdkMinVersion.isEmpty())
                && (VersionUtils.compare(sdkMinVersion, VMEMapView.getDataSDKVersion())
                != 1)) {
            return true;
        }

        // Diagnostic message, built but never logged
        new StringBuilder().append("Map name ").append(name).append(" uses requires a minimum SDK of ")
                .append(sdkMinVersion).append(", which is greater than ours: ")
                .append(VMEMapView.getDataSDKVersion()).append(", update SDK");
        return false;
    }

    /**
     * Checks if map SDK is suppoerted.
     *
     * @return true if supported, false otherwise.
     */
    private boolean isSdkVersionSupported() {
        // An empty version fails. A compare result of -1 means older than the lowest data SDK
        // version we handle; equal or newer passes.
        if ((sdkVersion.isEmpty())
                || (VersionUtils.compare(sdkVersion, VMEMapView.getMinDataSDKVersion())
                == -1)) {
            // Diagnostic message, built but never logged
            new StringBuilder().append("Map name ").append(name).append(" targets an SDK of ")
                    .append(sdkVersion).append(", which is smaller than the minimum we can handle: ")
                    .append(VMEMapView.getMinDataSDKVersion()).append(", update Bundle.");
            return false;
        }

        return true;
    }

    /**
     * Checks if map is not expired.
     *
     * @return true if not expired, false otherwise or if the expiry date cannot be parsed.
     */
    private boolean isNotExpired() {
        Date now = new Date();
        try {
            // The "yyyy/MM/dd" pattern reads a date as midnight at the start of that day in the
            // default time zone. The map therefore counts as expired from the first moment of its
            // expiry day.
            if (!expiryDate.isEmpty() && new SimpleDateFormat("yyyy/MM/dd")
                    .parse(expiryDate).before(now)) {
                // Diagnostic message, built but never logged
                new StringBuilder().append("Map name ").append(name).append(" has expired.  Expiry_date: ")
                        .append(expiryDate).append(" now: ").append(now);
                return false;
            }
        } catch (ParseException e) {
            // Text that does not fit the pattern makes the map invalid instead of letting it never
            // expire.
            return false;
        }
        return true;
    }

    /**
     * Returns <tt>true</tt> if this {@code VMEMapDescriptor}
     * is the same as the {@code o} argument.
     *
     * @param o the object to compare this {@code VMEMapDescriptor} against.
     * @return <tt>true</tt> if the {@code VMEMapDescriptor}
     * are equal, {@code false} otherwise.
     */
    public boolean equals(VMEMapDescriptor o) {
        // This is an overload, not an override of equals(Object), so collections still compare by
        // identity. o must not be null, since o.name is read at once.
        boolean equalityOk = true;
        equalityOk = equalityOk && name.equals(o.name);
        equalityOk = equalityOk && id.equals(o.id);
        equalityOk = equalityOk && sdkType.equals(o.sdkType);
        equalityOk = equalityOk && sdkVersion.equals(o.sdkVersion);
        equalityOk = equalityOk && sdkMinVersion.equals(o.sdkMinVersion);
        equalityOk = equalityOk && (timestamp == o.timestamp);
        equalityOk = equalityOk && expiryDate.equals(o.expiryDate);
        equalityOk = equalityOk && (secretCode == o.secretCode);
        equalityOk = equalityOk && zipFile.equals(o.zipFile);
        equalityOk = equalityOk && target.equals(o.target);

        return equalityOk;
    }

    /**
     * Returns map expiry date.
     *
     * @return map expiry date.
     */
    public String getExpiryDate() {
        return expiryDate;
    }

    /**
     * Returns map ID.
     *
     * @return map ID.
     */
    public String getID() {
        return id;
    }

    /**
     * Returns map name.
     *
     * @return map name.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns map SDK's minimum version.
     *
     * @return map SDK's minimum version.
     */
    public String getSDKMinVersion() {
        return sdkMinVersion;
    }

    /**
     * Returns map SDK type.
     *
     * @return map SDK type.
     */
    public String getSDKType() {
        return sdkType;
    }

    /**
     * Returns map SDK version.
     *
     * @return map SDK version.
     */
    public String getSDKVersion() {
        return sdkVersion;
    }

    /**
     * Returns map secret code.
     *
     * @return map secret code.
     */
    public int getSecretCode() {
        return secretCode;
    }

    /**
     * Returns map target on a specific bundle's content.
     *
     * @return map target.
     */
    public String getTarget() {
        return target;
    }

    /**
     * Returns map timestamp.
     *
     * @return map timestamp.
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Returns map zip file.
     *
     * @return map zip file.
     */
    public String getZipFile() {
        return zipFile;
    }

    /**
     * Returns map validity state.
     *
     * @return map validity state.
     */
    public boolean isValid() {
        // All four checks must pass. Evaluation stops at the first failure, so later checks do not
        // run for a map of another SDK type.
        return isMoveSdk() && isSdkMinSatisfied()
                && isSdkVersionSupported() && isNotExpired();
    }
}
