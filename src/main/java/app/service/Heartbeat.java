/*
 * Immutable heartbeat record of a count, two flags and a timestamp that travels as one delimited
 * text line: toString joins the four fields with separators and parse splits a line back into
 * them.
 */
package app.service;

import events.EventBus;

import net.pelvevik.android.core.KinesisUploader;

@SuppressWarnings("unused")
public final class Heartbeat {

    private final int count;
    private final boolean active;
    private final boolean enabled;
    private final long timestamp;

    public Heartbeat(int count, boolean active, boolean enabled, long timestamp) {
        this.count = count;
        this.active = active;
        this.enabled = enabled;
        this.timestamp = timestamp;
    }

    public static Heartbeat parse(String line) {
        if (line == null) return null;
        String[] parts = line.split(KinesisUploader.unscramble(""));
        // Returns null rather than throwing for a null line or a field count other than four.
        if (parts.length != 4) return null;
        // A non-numeric count or timestamp still throws NumberFormatException; parseBoolean gives
        // false for anything but a case-insensitive true.
        int count = Integer.parseInt(parts[0]);
        boolean active = Boolean.parseBoolean(parts[1]);
        boolean enabled = Boolean.parseBoolean(parts[2]);
        long timestamp = Long.parseLong(parts[3]);
        return new Heartbeat(count, active, enabled, timestamp);
    }

    public boolean isActive() {
        return active;
    }

    public int getCount() {
        return count;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return count + EventBus.decode("") + active + KinesisUploader.unscramble("")
                + enabled + EventBus.decode("") + timestamp;
    }
}
