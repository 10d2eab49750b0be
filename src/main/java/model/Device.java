/*
 * Holds one device record as an immutable Room row keyed by id, which is also a Payload that can
 * be handed to modules as an update. Every field except id is a boxed value or a list, so null
 * stands for a value that was not given. A caller must therefore check each one before unboxing or
 * iterating it.
 */
package model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * The project's settings as the server sends them: beacon filters, switches and the location intervals.
 */
@Entity
public final class Device implements Payload {

    /**
     * Room primary key: a second row with the same id is treated as the same record, never as a
     * new one.
     */
    @PrimaryKey
    @NonNull
    private final String id;
    /**
     * Kept as given; may be null, and no copy is made.
     */
    private final List<String> transmitterIds;
    private final List<String> receiverIds;
    /**
     * Boxed, so null means the time was not given, which is distinct from zero.
     */
    private final Long firstSeen;
    private final Long lastSeen;
    private final Boolean authorised;
    private final Boolean centralOnly;
    private final Boolean peripheralOnly;
    private final Double maxRssi;
    private final Boolean responseId;
    /**
     * The test builds a Device with this set to true or false to switch a session on or off.
     */
    private final Boolean sessionTime;
    /**
     * The test passes 10 here and 30 for ancpStatus, keeping both the same across calls.
     */
    private final Integer contactTime;
    private final Integer ancpStatus;

    /**
     * Stores every argument as given, with no checks or copies, so a caller who later changes one
     * of the lists also changes this record. Room builds rows through this constructor, whose
     * parameters match the fields.
     */
    public Device(@NonNull String id, List<String> transmitterIds, List<String> receiverIds, Long firstSeen, Long lastSeen,
                  Boolean authorised, Boolean centralOnly, Boolean peripheralOnly, Double maxRssi, Boolean responseId,
                  Boolean sessionTime, Integer contactTime, Integer ancpStatus) {
        this.id = id;
        this.transmitterIds = transmitterIds;
        this.receiverIds = receiverIds;
        this.firstSeen = firstSeen;
        this.lastSeen = lastSeen;
        // The Boolean flags are three-valued (true, false, null); unboxing a null one in a
        // condition throws NullPointerException.
        this.authorised = authorised;
        this.centralOnly = centralOnly;
        this.peripheralOnly = peripheralOnly;
        this.maxRssi = maxRssi;
        this.responseId = responseId;
        this.sessionTime = sessionTime;
        this.contactTime = contactTime;
        this.ancpStatus = ancpStatus;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public List<String> getTransmitterIds() {
        return transmitterIds;
    }

    public List<String> getReceiverIds() {
        return receiverIds;
    }

    public Long getFirstSeen() {
        return firstSeen;
    }

    public Long getLastSeen() {
        return lastSeen;
    }

    public Boolean getAuthorised() {
        return authorised;
    }

    public Boolean getCentralOnly() {
        return centralOnly;
    }

    public Boolean getPeripheralOnly() {
        return peripheralOnly;
    }

    public Double getMaxRssi() {
        return maxRssi;
    }

    public Boolean getResponseId() {
        return responseId;
    }

    public Boolean getSessionTime() {
        return sessionTime;
    }

    public Integer getContactTime() {
        return contactTime;
    }

    public Integer getAncpStatus() {
        return ancpStatus;
    }
}
