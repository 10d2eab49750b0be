/*
 * Callback that EventBus.post invokes for each event type its subscription wants.
 */
package events;

public interface EventListener {

    void onEvent(EventType type);
}
