package com.quadarix.livedata;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * Keeps the live data subscriptions of the SDK and hands incoming updates to the listener of
 * the topic they fall under. The push connection that carries updates is the provider's live
 * data service, which is not part of this code: it delivers through {@link #onLiveUpdate}.
 */
public class LiveDataManager {

    private static LiveDataManager instance;

    private final Set<MPLiveTopic> topics = new HashSet<>();
    private final Set<String> domainTypes = new HashSet<>();
    private BiConsumer<MPLiveTopic, LiveUpdate> updateListener;
    private volatile boolean foreground = true;

    private LiveDataManager() {
    }

    public static synchronized void initialize(Context context, String apiKey) {
        instance = new LiveDataManager();
    }

    public static synchronized boolean isInitialized() {
        return instance != null;
    }

    public static synchronized LiveDataManager getInstance() {
        if (instance == null) instance = new LiveDataManager();
        return instance;
    }

    public void onApplicationStateChanged(boolean foreground) {
        this.foreground = foreground;
    }

    public synchronized void subscribeTopics(List<MPLiveTopic> newTopics) {
        topics.addAll(newTopics);
    }

    public synchronized void unsubscribeTopic(MPLiveTopic topic) {
        topics.remove(topic);
    }

    public synchronized List<MPLiveTopic> getSubscribedTopics() {
        return new ArrayList<>(topics);
    }

    public void setOnReceivedLiveUpdateListener(BiConsumer<MPLiveTopic, LiveUpdate> listener) {
        updateListener = listener;
    }

    /**
     * The domain types seen in updates so far.
     */
    public void getActiveLiveData(Consumer<ActiveLiveDataModel> callback) {
        List<String> types;
        synchronized (this) {
            types = new ArrayList<>(domainTypes);
        }
        callback.accept(new ActiveLiveDataModel(types));
    }

    /**
     * An update from the live data service: passed on when a subscribed topic covers it and the
     * app is in the foreground.
     */
    public void onLiveUpdate(LiveUpdate update) {
        MPLiveTopic match = null;
        synchronized (this) {
            domainTypes.add(update.getDomainType());
            for (MPLiveTopic topic : topics) {
                if (topic.matches(update)) {
                    match = topic;
                    break;
                }
            }
        }
        BiConsumer<MPLiveTopic, LiveUpdate> listener = updateListener;
        if (match != null && foreground && listener != null) {
            listener.accept(match, update);
        }
    }
}
