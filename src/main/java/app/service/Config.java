/*
 * Mutable settings bag for app.service code: a name, tag, URL, notification text and icon, a
 * StartUpListener and a map of named Module extras, each read and written through plain getters
 * and setters with no checks.
 */
package app.service;

import model.Module;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public final class Config {

    private String name;
    private String tag;
    private String url;
    private String notificationText;
    private int notificationIcon;
    private StartUpListener listener;
    /**
     * Starts as an empty HashMap, so getExtras is non-null until setExtras replaces it; the map is
     * handed out by reference, so callers can change it in place.
     */
    private Map<String, Module> extras = new HashMap<>();

    /**
     * Package-private, so only app.service code can create one.
     */
    Config() {}

    public String getName() {
        return name;
    }

    public Map<String, Module> getExtras() {
        return extras;
    }

    public String getUrl() {
        return url;
    }

    public int getNotificationIcon() {
        return notificationIcon;
    }

    public String getNotificationText() {
        return notificationText;
    }

    public StartUpListener getListener() {
        return listener;
    }

    public String getTag() {
        return tag;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setExtras(Map<String, Module> extras) {
        this.extras = extras;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setNotificationIcon(int notificationIcon) {
        this.notificationIcon = notificationIcon;
    }

    public void setNotificationText(String notificationText) {
        this.notificationText = notificationText;
    }

    public void setListener(StartUpListener listener) {
        this.listener = listener;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
