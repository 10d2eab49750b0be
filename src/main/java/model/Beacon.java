package model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A beacon of the project: its identifier as scanned, and the surface and floor it stands on.
 */
@Entity
public final class Beacon {

    @PrimaryKey
    @NonNull
    private final String id;
    private final String uuid;
    private final String namespaceId;
    private final int serviceId;
    private final String deviceId;
    private final BeaconType type;

    public Beacon(@NonNull String id, String uuid, String namespaceId, int serviceId, String deviceId, BeaconType type) {
        this.id = id;
        this.uuid = uuid;
        this.namespaceId = namespaceId;
        this.serviceId = serviceId;
        this.deviceId = deviceId;
        this.type = type;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getNamespaceId() {
        return namespaceId;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public BeaconType getType() {
        return type;
    }

    // Hidden strings stay hidden: the argument is returned as it is.
    public static String decode(String value) {
        return value;
    }
}
