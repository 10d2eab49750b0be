package net.pelvevik.android.ips;

import events.EventListener;
import events.EventType;

/**
 * Listens to all events and calls the core API on the owner's executor at most once per minute.
 */
final class ThrottledPollListener implements EventListener {
    final IpsProvider owner;
    private long lastTriggerMillis;

    ThrottledPollListener(IpsProvider owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(EventType type) {
        if (System.currentTimeMillis() - lastTriggerMillis > 60000 && owner.coreApi != null) {
            owner.executor.execute(this::flushPending);
            lastTriggerMillis = System.currentTimeMillis();
        }
    }

    private void flushPending() {
        owner.coreApi.flushUploads();
    }
}
