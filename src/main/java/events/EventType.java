/*
 * The six kinds of event the bus posts, which a Subscription filters on.
 */
package events;

import java.util.EnumSet;
import java.util.Set;

public enum EventType {
    POLL,
    BT_OBS,
    GEO_OBS,
    STEP,
    ACCELEROMETER,
    ROTATION_VECTOR;

    public static Set<EventType> all() {
        // EnumSet.allOf builds a new mutable set of every constant on each call, so a caller may
        // change it without affecting other subscribers.
        return EnumSet.allOf(EventType.class);
    }
}
