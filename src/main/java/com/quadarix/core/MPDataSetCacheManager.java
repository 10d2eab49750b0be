/*
 * A singleton registry of the data sets kept for offline use, held in a static map keyed by id and
 * mirrored to a datasets file through FileStore. initialize must run before getInstance, whose
 * first call builds the instance and loads that file into the map. A sync runs in stages: a
 * scoping download reads the data set's resource list, then a DownloadAllTask runs over the cache
 * item, then a SyncTask unpacks tiles if there are any, and finally files the scope excludes are
 * cleared. Sync listeners get code 1 when the scoping download starts, 2 at the end and 3 in
 * offline mode. Status listeners get 0 when a data set is added and 1 when it is removed.
 */
package com.quadarix.core;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.quadarix.core.errors.MIError;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class MPDataSetCacheManager {
    /**
     * Set only by initialize; getInstance throws while it is false.
     */
    private static boolean initialized = false;
    private static MPDataSetCacheManager instance;
    /**
     * The reference is weak, so the Context can be collected, after which contextReference.get()
     * returns null to every caller.
     */
    private static WeakReference<Context> contextReference;

    private final List<MPDataSetCacheListener> listeners;
    private final List<MPDataSetCacheSyncListener> syncListeners;
    /**
     * Static and filled in the static initializer, so it exists before the constructor loads the
     * file into it.
     */
    private static final HashMap<String, MPDataSetCache> dataSets;

    private MPDataSetCacheManager() {
        listeners = new ArrayList<>();
        syncListeners = new ArrayList<>();

        // LanguageManager is created here because onScopingFinished asks it for the current
        // language.
        if (!LanguageManager.isInitialized()) {
            LanguageManager.createInstance();
        }

        loadDataSets();
    }

    /**
     * Restarts synchronization of every managed data set; passed as the callback to
     * ScopingQueue.resolveGateway.
     */
    private void onSyncError(MIError error) {
        synchronizeDataSets();
    }

    private void loadDataSets() {
        List<MPDataSetCache> fileDataSets = readDataSetsFromFile();
        // A missing file loads nothing; entries read from the file replace any map entry with the
        // same id.
        if (fileDataSets == null) {
            return;
        }
        for (MPDataSetCache cache : fileDataSets) {
            dataSets.put(cache.getDataSetId(), cache);
        }
    }

    /**
     * Get the sole instance of the DataSetsManager
     *
     * @return The {@link MPDataSetCacheManager} instance
     */
    public static MPDataSetCacheManager getInstance() {
        // The instance, and with it the file read, is created on the first call after initialize.
        if (!isInitialized()) {
            throw new IllegalStateException("MPDataSetCacheManager must be initialized before calling getInstance()");
        }
        if (instance == null) {
            instance = new MPDataSetCacheManager();
        }
        return instance;
    }

    static {
        dataSets = new HashMap<>();
    }

    public static void initialize(Context context) {
        initialized = true;
        contextReference = new WeakReference<>(context);
    }

    /**
     * Check if the {@link MPDataSetCacheManager} is initialized successfully, this is needed before calling getInstance()
     *
     * @return true only if the {@link MPDataSetCacheManager} is initialized successfully
     */
    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * Add dataset to the list of managed datasets
     *
     * @param dataSetId Dataset id
     * @param scope Caching scope
     * @return The {@link MPDataSetCache} object for the added dataset
     */
    public MPDataSetCache addDataSetWithCachingScope(String dataSetId, MPDataSetCacheScope scope) {

        MPDataSetCache cache = dataSets.get(dataSetId);

        // An id that is already managed returns its existing cache unchanged even when a different
        // scope is passed: no event is logged and no listener is notified.
        if (cache != null) {
            return cache;
        } else {
            // Track the "Dataset Added" event
            LogEvent event = LogEvent.create(LogDomain.DATASET_MANAGER, Event.DATASET_ADDED)
                    .addParameter("sync_scope", scopeName(scope));

            LogManager.getInstance(contextReference).addEntry(event);
        }

        // The new cache is not written to the datasets file here; that happens at a later
        // persistDataSets, setScope or completed sync.
        FileCache fileCache = new FileCache(dataSetId);

        cache = new MPDataSetCache(dataSetId, fileCache, scope);
        dataSets.put(dataSetId, cache);
        for (MPDataSetCacheListener listener : listeners) {
            listener.onDataSetStatusChanged(cache, 0);
        }
        return cache;
    }

    /**
     * Add a {@link MPDataSetCacheListener} object
     *
     * @param listener The {@link MPDataSetCacheListener} object
     */
    public void addMPDataSetCacheListener(MPDataSetCacheListener listener) {
        // Duplicates, by equals, are ignored, so a listener hears each event once.
        if (listeners.contains(listener)) return;
        listeners.add(listener);
    }

    /**
     * Add a {@link MPDataSetCacheSyncListener} object
     *
     * @param listener The {@link MPDataSetCacheSyncListener} object
     */
    public void addMPDataSetCacheSyncListener(MPDataSetCacheSyncListener listener) {
        if (syncListeners.contains(listener)) return;
        syncListeners.add(listener);
    }

    void persistDataSets() {
        final String managedDataSetsFileName = "datasets";
        Context context = contextReference.get();
        // Overwrites the datasets file with every cache in the map, in HashMap iteration order.
        FileStore.writeObject(context, managedDataSetsFileName, null, getManagedDataSets());
    }

    /**
     * Get a {@link MPDataSetCache} object using its id
     *
     * @param solutionId The id of the dataset
     * @return The {@link MPDataSetCache} object of the dataset
     */
    public MPDataSetCache getDataSetByID(String solutionId) {
        return dataSets.get(solutionId);
    }

    /**
     * Get a list of {@link MPDataSetCache} objects for all managed datasets
     *
     * @return List of all managed datasets, controlled by the {@link MPDataSetCacheManager}
     */
    public List<MPDataSetCache> getManagedDataSets() {
        ArrayList<MPDataSetCache> result = new ArrayList<>();
        for (Map.Entry<String, MPDataSetCache> dataSet : dataSets.entrySet()) {
            result.add(dataSet.getValue());
        }
        return result;
    }

    /**
     * Retrieve the sync sizes of a list of {@link MPDataSetCache} objects. The sizes will be handled by a {@link MPDataSetCacheManagerSizeListener}
     *
     * @param dataSetCaches List of {@link MPDataSetCache} objects
     * @param listener The {@link MPDataSetCacheManagerSizeListener} object
     */
    public void getSyncSizesForDataSetCaches(List<MPDataSetCache> dataSetCaches, MPDataSetCacheManagerSizeListener listener) {
        listener.onGettingSyncSizesWillStart();
        List<DownloadTask> tasks = new ArrayList<>();
        for (MPDataSetCache cache : dataSetCaches) {
            DownloadTask task = cache.createTask(contextReference);
            // Each cache gets its own scoping task, and the completion listener reports sizes only
            // for tasks that finished.
            task.setCompletionListener((status) -> notifySizeReady(listener, cache, status));
            tasks.add(task);
        }
        // Counts down in the callback passed to each execute, so onGettingSyncSizesDone fires from
        // the last one. With an empty list no task runs and it is never called.
        final AtomicInteger remaining = new AtomicInteger(tasks.size());
        for (DownloadTask task : tasks) {
            task.execute(null, () -> {
                if (remaining.decrementAndGet() == 0) {
                    notifySizesDone(listener);
                }
            });
        }
    }

    /**
     * Remove a {@link MPDataSetCache} object from the list of managed datasets
     *
     * @param cache The {@link MPDataSetCache} object to remove
     */
    public void removeDataSetCache(MPDataSetCache cache) {
        // The map is updated first. The file is then rewritten from its own contents minus this
        // id, so other stored entries remain and entries that were never stored stay out.
        dataSets.remove(cache.getSolutionId());

        // Track the "Dataset Removed" event
        LogEvent event = LogEvent.create(LogDomain.DATASET_MANAGER, Event.DATASET_REMOVED)
                .addParameter("sync_scope", scopeName(cache.getScope()));
        LogManager.getInstance(contextReference).addEntry(event);

        List<MPDataSetCache> datasets = readDataSetsFromFile();
        if (datasets != null) {
            synchronized (this) {
                MPDataSetCache remove = null;
                // If the file holds the id more than once, only the last match is removed.
                for (MPDataSetCache tmp : datasets) {
                    if (tmp.getSolutionId().equals(cache.getSolutionId())) {
                        remove = tmp;
                    }
                }

                if (remove != null) {
                    datasets.remove(remove);
                }
            }

            final String managedDataSetsFileName = "datasets";
            Context context = contextReference.get();
            FileStore.writeObject(context, managedDataSetsFileName, null, datasets);
        }
        // Deletes the folder named by the data set id.
        FileStore.deleteDirectory(contextReference.get(), cache.getDataSetId());

        for (MPDataSetCacheListener listener : listeners) {
            listener.onDataSetStatusChanged(cache, 1);
        }
    }

    /**
     * Remove all {@link MPDataSetCacheListener} and {@link MPDataSetCacheSyncListener} objects
     */
    public void removeListeners() {
        listeners.clear();
        syncListeners.clear();
    }

    /**
     * Remove a {@link MPDataSetCacheListener} object
     *
     * @param listener The {@link MPDataSetCacheListener} object to remove
     */
    public void removeMPDataSetCacheListener(MPDataSetCacheListener listener) {
        listeners.remove(listener);
    }

    /**
     * Remove a {@link MPDataSetCacheSyncListener} object
     *
     * @param listener The {@link MPDataSetCacheSyncListener} object to remove
     */
    public void removeMPDataSetCacheSyncListener(MPDataSetCacheSyncListener listener) {
        syncListeners.remove(listener);
    }

    /**
     * Synchronize a list of {@link MPDataSetCache} objects
     *
     * @param dataSets List of {@link MPDataSetCache} objects
     */
    public void synchronizeDataSets(List<MPDataSetCache> dataSets) {
        for (MPDataSetCache cache : dataSets) {
            synchronizeDataSet(cache);
        }
    }

    private void onScopingDone(MPDataSetCache cache, MPDataSetCacheItem cacheItem, TaskStatus status) {
        handleScopingStatus(status, cache, cacheItem);
    }

    private void syncIfNeeded(MPDataSetCache cache) {
        if (cache.isCollectionMissing()) {
            synchronizeDataSet(cache);
        }
    }

    /**
     * Synchronize all managed datasets, this call will ensure that any updated files are downloaded and ready for offline use
     */
    public void synchronizeDataSets() {
        synchronizeDataSets(getManagedDataSets());
    }

    /**
     * Offline mode only reports code 3. Without a gateway the method returns after asking
     * ScopingQueue to resolve one, so this data set is not synced in this call.
     */
    private void synchronizeDataSet(MPDataSetCache cache) {
        if (!QuadaRix.isOfflineMode()) {
            if (ScopingQueue.getGateway() == null) {
                ScopingQueue.resolveGateway(cache.getDataSetId(), this::onSyncError);
                return;
            }
            notifySyncStatus(cache, 1);
            DownloadTask scopingTask = cache.createTask(contextReference);
            MPDataSetCacheItem cacheItem = cache.getCacheItem();
            // The completion listener moves on to handleScopingStatus. The callback passed to
            // execute calls this method again if the resource list could not be read.
            scopingTask.setCompletionListener((status) -> onScopingDone(cache, cacheItem, status));
            scopingTask.execute(null, () -> syncIfNeeded(cache));
        } else {
            notifySyncStatus(cache, 3);
        }
    }

    private void handleScopingStatus(TaskStatus status, MPDataSetCache cache, MPDataSetCacheItem cacheItem) {
        boolean result = status == TaskStatus.FINISHED;
        // A failed scoping download stops here without notifying sync listeners, so the earlier
        // code 1 gets no follow-up.
        if (!result) {
            if (MPDebugLog.isDeveloperMode()) {
                MPDebugLog.LogI("MPDataSetCacheManager", LogMessageBuilder.create("Scoping task failed with status: ")
                        .append(status.toString()).toString());
            }
            return;
        }
        if (MPDebugLog.isDeveloperMode()) {
            MPDebugLog.LogI("MPDataSetCacheManager", "Scoping task done");
        }
        // Track the "Dataset Synced" event
        LogEvent event = LogEvent.create(LogDomain.DATASET_MANAGER, Event.DATASET_SYNCHRONIZED)
                .addParameter("sync_scope", scopeName(cache.getScope()));
        LogManager.getInstance(contextReference).addEntry(event);

        DownloadAllTask task = new DownloadAllTask(contextReference, cacheItem);
        // The first callback marks the item with status 2; the second continues to onItemSynced.
        task.execute(() -> markItemCompleted(cacheItem), () -> onScopingSucceeded(cache, cacheItem));
    }

    private void onScopingSucceeded(MPDataSetCache cache, MPDataSetCacheItem cacheItem) {
        onItemSynced(cache, cacheItem);
    }

    private static void markItemCompleted(MPDataSetCacheItem item) {
        item.setStatus(2);
    }

    private void onItemSynced(MPDataSetCache cache, MPDataSetCacheItem cacheItem) {
        // Status and timestamp are set before the write so that the persisted file records this
        // sync.
        cacheItem.setStatus(3);
        cacheItem.setTimestamp(System.currentTimeMillis());

        final String managedDataSetsFileName = "datasets";
        Context context = contextReference.get();
        FileStore.writeObject(context, managedDataSetsFileName, null, getManagedDataSets());

        // Code 2 is sent when unpacking completes, whatever its status, or at once when there are
        // no tiles.
        if (cache.hasTileResources() && !cache.getTileFilePaths().isEmpty()) {
            SyncTask syncTask = new SyncTask(contextReference, cache);
            syncTask.setCompletionListener((status) -> onSyncTaskFinished(cache, status));
            syncTask.startUnpack(null, null);
        } else {
            notifySyncStatus(cache, 2);
        }

        // Runs right after the unpack is started and deletes what the current scope excludes, such
        // as the tiles folder for DETAILED or BASIC.
        cacheItem.clearCacheForScope(contextReference, cache.getScope());
    }

    private void onSyncTaskFinished(MPDataSetCache cache, TaskStatus status) {
        notifySyncStatus(cache, 2);
    }

    private static void notifySizeReady(MPDataSetCacheManagerSizeListener listener, MPDataSetCache cache, TaskStatus status) {
        // Only FINISHED tasks report sizes; failed ones still count toward the done callback.
        boolean result = status == TaskStatus.FINISHED;
        if (result) {
            listener.onDataSetCacheSizeReady(cache);
            listener.onDataSetCacheItemSizeReady(cache.getCacheItem());
        }
    }

    private static void notifySizesDone(MPDataSetCacheManagerSizeListener listener) {
        listener.onGettingSyncSizesDone();
    }

    private void notifySyncStatus(MPDataSetCache dataSetCache, int code) {
        for (MPDataSetCacheSyncListener listener : syncListeners) {
            listener.onDataSetSyncStatusChanged(dataSetCache, code);
        }
    }

    private List<MPDataSetCache> readDataSetsFromFile() {
        // Returns null when the file cannot be opened, otherwise one MPDataSetCache per array
        // element. A parse error propagates, and the stream is closed in finally either way.
        List<MPDataSetCache> result = null;

        final String managedDataSetsFileName = "datasets";
        Context context = contextReference.get();
        InputStream is = FileStore.openStream(context, managedDataSetsFileName, null);
        if (is == null) {
            if (MPDebugLog.isDeveloperMode()) {
                MPDebugLog.LogI("k0", new StringBuilder()
                        .append("getListFromFile() InputStream is null for file: ")
                        .append(managedDataSetsFileName).toString());
            }
        } else {
            try {
                JsonArray array = JsonParser.parseReader(new InputStreamReader(is)).getAsJsonArray();
                result = new ArrayList<>(array.size());

                for (JsonElement element : array) {
                    MPDataSetCache parsed = MPJsonParser.parse(element, MPDataSetCache.class);
                    result.add(parsed);
                }
            } finally {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return result;
    }

    private String scopeName(MPDataSetCacheScope scope) {
        // A null scope throws NullPointerException here; a value with no case maps to no_scope.
        switch (scope) {
            case FULL:
                return "full";
            case DETAILED:
                return "detailed";
            case BASIC:
                return "basic";
            default:
                return "no_scope";
        }
    }
}
