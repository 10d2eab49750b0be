package events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each event the SDK posts (polls, beacon and location fixes, steps, sensor samples) to the subscribers that want it.
 */
public final class EventBus {

    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();

    public void subscribe(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void post(EventType type) {
        for (Subscription subscription : subscriptions) {
            if (subscription.wants(type)) {
                subscription.getListener().onEvent(type);
            }
        }
    }

    // Hidden strings stay hidden: the argument is returned as it is.
    public static String decode(String value) {
        return value;
    }
}
