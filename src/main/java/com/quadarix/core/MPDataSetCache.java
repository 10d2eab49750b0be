/*
 * Tracks one data set's offline cache: its id, the FileCache folder it owns, its scope, and the
 * MPDataSetCacheItem that shares that folder and scope. createTask builds a download of the data
 * set description. Its completion handler reads the downloaded file into a UrlResourceCollection,
 * adds per-language JSON URLs to it, hands it to the item and persists every managed data set. The
 * tile queries read that collection, so they return false or an empty list until a scoping
 * download has finished. The Gson names map the fields onto the stored datasets file.
 */
package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

import android.content.Context;


import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MPDataSetCache {
    /**
     * Serialized as solutionId; getDataSetId and getSolutionId both return this value.
     */
    @SerializedName("solutionId") private final String dataSetId;
    /**
     * The same FileCache instance is passed to the cache item, so both resolve paths from one
     * folder.
     */
    @SerializedName("fileCache") private final FileCache fileCache;
    /**
     * Null until onScopingFinished reads it from a finished download or Gson restores it; while
     * null, hasTileResources is false and getTileFilePaths is empty.
     */
    @SerializedName("urlResourceCollection") private UrlResourceCollection resourceCollection;
    @SerializedName("scope") private MPDataSetCacheScope scope;
    /**
     * Stored under cacheItems although it is a single item; created once in the constructor and
     * driven later by MPDataSetCacheManager's sync flow.
     */
    @SerializedName("cacheItems") private final MPDataSetCacheItem cacheItem;

    /**
     * Set after a finished download whose file could not be read into a collection, and cleared on
     * the next successful read; MPDataSetCacheManager.syncIfNeeded starts another sync while it is
     * true.
     */
    private boolean collectionMissing = false;

    MPDataSetCache(String dataSetId, FileCache fileCache, MPDataSetCacheScope scope) {
        this.fileCache = fileCache;
        this.dataSetId = dataSetId;
        this.scope = scope;
        this.cacheItem = new MPDataSetCacheItem(dataSetId, fileCache, scope);
    }

    /**
     * The identifier is the file name FileCache derives from the URL, so the download lands at the
     * cache path under that name, the same place onScopingFinished reads it back from.
     */
    DownloadTask createTask(WeakReference<Context> context) {
        final String appConfigUrl = SyncUrls.getDatasetUrl(dataSetId, null);
        final String identifier = FileCache.toFileName(appConfigUrl);
        final String folderPath = fileCache.getPath();
        DownloadTask scopingTask = new DownloadTask(context, appConfigUrl, identifier, folderPath);
        scopingTask.setCompletionListener((status) -> onScopingFinished(context, identifier, folderPath, status));
        return scopingTask;
    }

    List<String> getTileFilePaths() {
        List<String> filePaths = new ArrayList<>(1);
        // hasTileResources also requires the scope to include tiles, so a scope without tiles
        // yields an empty list even when tile URLs exist.
        if (resourceCollection != null && hasTileResources()) {
            UrlResourceGroup group = resourceCollection.findResourceGroup(MPUrlResourceGroupType.TYPE_TILES);
            if ( group != null ) {
                // Each path is the cache path, the tiles group folder and the file name from the
                // URL, the same layout MPDataSetCacheItem.createDownloadRequests writes tiles
                // into.
                String path = fileCache.getPath() + File.separator + group.getType().getFolder();
                for (String url : group.getUrls()) {
                    String filePath = LogMessageBuilder.create(path).append(File.separator)
                            .append(FileCache.toFileName(url)).toString();
                    filePaths.add(filePath);
                }
            }
        }
        return filePaths;
    }

    boolean hasTileResources() {
        if (resourceCollection == null) {
            return false;
        }
        // The result is true only when a collection is loaded, the scope allows tiles and the
        // tiles group has at least one URL.
        boolean hasScope = scope.hasTiles();
        UrlResourceGroup tiles = resourceCollection.findResourceGroup(MPUrlResourceGroupType.TYPE_TILES);
        return hasScope && tiles != null && !tiles.getUrls().isEmpty();
    }

    boolean isCollectionMissing() {
        return collectionMissing;
    }

    public MPDataSetCacheItem getCacheItem() {
        return cacheItem;
    }

    public String getDataSetId() {
        return dataSetId;
    }

    public FileCache getFileCache() {
        return fileCache;
    }

    public MPDataSetCacheScope getScope() {
        return scope;
    }

    public String getSolutionId() {
        return dataSetId;
    }

    public void setScope(Context context, MPDataSetCacheScope scope) {
        // The item's updateScope compares the new scope with its old one before replacing it and
        // may delete files. Persisting afterwards goes through MPDataSetCacheManager.getInstance,
        // which throws if initialize was never called.
        this.scope = scope;
        this.cacheItem.updateScope(new WeakReference<>(context), scope);
        MPDataSetCacheManager.getInstance().persistDataSets();
    }

    private void onScopingFinished(WeakReference context, String id, String folderPath, TaskStatus status) {
        // Any other status leaves resourceCollection and collectionMissing as they were.
        if (status == TaskStatus.FINISHED) {
            // Reads the file the task wrote, using the same identifier and folder that createTask
            // chose.
            resourceCollection = FileStore.readObject(((Context) context.get()), id, folderPath, UrlResourceCollection.class);
            if (resourceCollection == null) {
                if (MPDebugLog.isDeveloperMode()) {
                    MPDebugLog.LogE("MPDataSetCache", "UrlResourceCollection is null");
                }
                collectionMissing = true;
            } else {
                collectionMissing = false;

                // Add the JSON urls for the current language to the TYPE_JSON resource group.
                String solutionId = dataSetId;
                String apiKey = QuadaRix.API_KEY_NOT_SET_ERROR;
                // Only the current language is listed, so the loop runs once and adds ten URLs.
                List<String> languages = Collections.singletonList(LanguageManager.getInstance().getCurrentLanguage());
                List<String> jsonUrls = new ArrayList<>();
                for (String language : languages) {
                    jsonUrls.add(SyncUrls.getBuildingsUrl(solutionId, language));
                    jsonUrls.add(SyncUrls.getAppConfigUrl(solutionId, language));
                    jsonUrls.add(SyncUrls.getVenuesUrl(solutionId, language));
                    jsonUrls.add(SyncUrls.getAppUserRolesUrl(solutionId, language));
                    jsonUrls.add(SyncUrls.getGraphUrl(solutionId, language));
                    jsonUrls.add(SyncUrls.getLocationsUrl(solutionId, language, null));
                    jsonUrls.add(SyncUrls.getCategoriesUrl(solutionId, language));
                    jsonUrls.add(SyncUrls.getDerivedGeometryUrl(solutionId));
                    jsonUrls.add(SyncUrls.getSolutionsUrl(solutionId));
                    jsonUrls.add(SyncUrls.getRouteLayerUrl(solutionId, language));
                }

                UrlResourceGroup resourceGroup = resourceCollection.findResourceGroup(MPUrlResourceGroupType.TYPE_JSON);
                // Without a JSON group the extra URLs are dropped, but the collection is still
                // handed on and persisted.
                if (resourceGroup != null) {
                    resourceGroup.addUrls(jsonUrls);
                }

                // The item also records the collection's total estimated size as its syncSize.
                cacheItem.setResourceCollection(resourceCollection);
                MPDataSetCacheManager.getInstance().persistDataSets();
            }
        }
    }

    UrlResourceCollection getResourceCollection() {
        return resourceCollection;
    }
}
