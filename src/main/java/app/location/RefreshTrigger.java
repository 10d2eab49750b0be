/*
 * lastRunTime starts at 0, so the first event always qualifies; after that, an event triggers only
 * when more than 60000 ms have passed. The refresh is queued on the owner's single-thread
 * executor, which keeps host.refreshLocation off the event thread.
 */
package app.location;

import events.EventListener;
import events.EventType;

// Asks the host for a refresh on any event, at most once a minute
final class RefreshTrigger implements EventListener {
        final LocationSource owner;
        private long lastRunTime;

        RefreshTrigger(LocationSource owner) {
            this.owner = owner;
        }

        @Override
        public void onEvent(EventType event) {
            if ((System.currentTimeMillis() - this.lastRunTime) > 60000) {
                if (this.owner.host != null) {
                    this.owner.executor.execute(this::triggerHostRefresh);
                    // Recorded only when a refresh was actually queued, so events that arrive
                    // before host is set do not start the one-minute wait.
                    this.lastRunTime = System.currentTimeMillis();
                }
            }
        }

        private void triggerHostRefresh() {
            this.owner.host.refreshLocation();
        }

    }
