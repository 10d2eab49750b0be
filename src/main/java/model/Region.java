/*
 * One surface stored as an immutable Room row keyed by id. The x, y and enabled fields are
 * primitives and always hold a value. All other values except id and the strings are boxed and may
 * be null, and the four bounds form the solver-to-map transform.
 */
package model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A surface (floor plan) of the project: its place, floor, scale and the transform from solver to map coordinates.
 */
@Entity
public final class Region {

    @PrimaryKey
    @NonNull
    private final String id;
    private final String name;
    private final double x;
    private final double y;
    private final String uuid;
    /**
     * May be null when no floor is given, so it must be checked before unboxing.
     */
    private final Integer level;
    /**
     * A primitive flag, so it defaults to false and can never be null. The test builds its config
     * Region with false.
     */
    private final boolean enabled;
    private final Double width;
    private final Double height;
    private final String type;
    private final Integer major;
    private final Integer minor;
    /**
     * The four bounds can each be null independently, so hasTransform must be checked before any
     * of them is unboxed.
     */
    private final Double minX;
    private final Double maxX;
    private final Double minY;
    private final Double maxY;

    public Region(@NonNull String id, String name, double x, double y, String uuid, Integer level, boolean enabled,
                  Double width, Double height, String type, Integer major, Integer minor,
                  Double minX, Double maxX, Double minY, Double maxY) {
        this.id = id;
        this.name = name;
        this.x = x;
        this.y = y;
        this.uuid = uuid;
        this.level = level;
        this.enabled = enabled;
        this.width = width;
        this.height = height;
        this.type = type;
        this.major = major;
        this.minor = minor;
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }

    // The solver-to-map transform needs all four of its values
    public boolean hasTransform() {
        // Returns true only if all four bounds are set. For example, minX 0, maxX 10, minY 0 and
        // maxY null give false, as do the four nulls the test passes.
        return minX != null && maxX != null && minY != null && maxY != null;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public String getUuid() {
        return uuid;
    }

    public Integer getLevel() {
        return level;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public Double getWidth() {
        return width;
    }

    public Double getHeight() {
        return height;
    }

    public String getType() {
        return type;
    }

    public Integer getMajor() {
        return major;
    }

    public Integer getMinor() {
        return minor;
    }

    /**
     * These getters return the boxed value and may return null. Check hasTransform first, because
     * unboxing a null throws NullPointerException.
     */
    public Double getMinX() {
        return minX;
    }

    public Double getMaxX() {
        return maxX;
    }

    public Double getMinY() {
        return minY;
    }

    public Double getMaxY() {
        return maxY;
    }
}
