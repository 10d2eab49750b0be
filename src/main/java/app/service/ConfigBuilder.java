package app.service;

import model.Module;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"unused"})
public final class ConfigBuilder {

    private String name;
    private String tag;
    private String url;
    private String notificationText;
    private int notificationIcon;
    private StartUpListener listener;
    private final Map<String, Module> extras = new HashMap<>();

    public ConfigBuilder() {
    }

    /**
     * Sets the name of the project
     *
     * @param name - Name of the project
     * @return - An instance of the config builder for method chaining
     */
    public ConfigBuilder withName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Sets the URL of the platform
     *
     * @param url - URL of the platform
     * @return - An instance of the config builder for method chaining
     */
    public ConfigBuilder withUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Sets the callback listener for the start up process of the SDK
     *
     * @param listener - {@link StartUpListener}
     * @return - An instance of the config builder for method chaining
     */
    public ConfigBuilder withListener(StartUpListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Sets the tag string
     *
     * @param tag - The tag string
     * @return - An instance of the config builder for method chaining
     */
    public ConfigBuilder withTag(String tag) {
        this.tag = tag;
        return this;
    }

    public ConfigBuilder addExtra(Module module) {
        extras.put(module.getName(), module);
        return this;
    }

    public Config build() {
        Config config = new Config();

        config.setName(name);
        config.setTag(tag);
        config.setUrl(url);
        config.setListener(listener);

        if (notificationText != null) {
            config.setNotificationText(notificationText);
            config.setNotificationIcon(notificationIcon);
        }

        config.setExtras(extras);

        return config;
    }
}
