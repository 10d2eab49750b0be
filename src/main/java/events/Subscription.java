/*
 * Pairs a listener with the event types it accepts. EventBus.post calls wants for each posted type
 * and, only on a match, fetches the listener through getListener.
 */
package events;

import java.util.Set;

/**
 * A named listener and the event types it wants.
 */
public final class Subscription {

    private final String name;
    private final Set<EventType> types;
    private final EventListener listener;

    public Subscription(String name, Set<EventType> types, EventListener listener) {
        this.name = name;
        // The set is kept by reference, so later changes to it change what wants returns.
        this.types = types;
        this.listener = listener;
    }

    boolean wants(EventType type) {
        return types.contains(type);
    }

    EventListener getListener() {
        return listener;
    }
}
