/*
 * Holds the download state of one data set: its resource collection, scope, status code, last sync
 * time and estimated size, all persisted through Gson names. createDownloadRequests turns each URL
 * in the groups the scope includes into a request that saves to the cache path, the group folder
 * and the file name. A scope change to a lower ordinal deletes the files the new scope leaves out
 * through clearCacheForScope. getCacheSize walks the cache folder on disk to sum file sizes. A
 * collection must be set through setResourceCollection before createDownloadRequests reads it.
 */
package com.quadarix.core;

import com.google.gson.annotations.SerializedName;

import android.content.Context;


import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MPDataSetCacheItem {
    @SerializedName("id") private final String itemId;
    @SerializedName("fileCache") private final FileCache fileCache;
    @SerializedName("urlResourceCollection") private UrlResourceCollection resourceCollection;
    /**
     * Starts at 0. MPDataSetCacheManager sets 2 through the first DownloadAllTask callback and 3
     * once the item is synced.
     */
    @SerializedName("status") private int status = 0;
    @SerializedName("scope") private MPDataSetCacheScope scope;
    /**
     * Set to System.currentTimeMillis() by the manager when a sync completes; 0 until then.
     */
    @SerializedName("cachedTimestamp") private long timestamp;
    /**
     * Total estimated size of all groups, kept so getSyncSize can answer when no collection is
     * loaded.
     */
    @SerializedName("syncSize") private long syncSize;

    MPDataSetCacheItem(String id, FileCache fileCache, MPDataSetCacheScope scope) {
        this.itemId = id;
        this.fileCache = fileCache;
        this.scope = scope;
    }

    /**
     * Groups the scope excludes are skipped entirely; a group type with no folder is written
     * straight into the cache path.
     */
    List<DownloadRequest> createDownloadRequests(WeakReference<Context> context) {
        List<DownloadRequest> requests = new ArrayList<>();
        for (UrlResourceGroup resourceGroup : resourceCollection.getResources()) {
            if (!scope.typeIsIncluded(resourceGroup.getType())) {
                continue;
            }

            final String rootFolderPath;
            String categoryPath = resourceGroup.getType().getFolder();
            if (categoryPath != null) {
                rootFolderPath = StringUtils.join(new StringBuilder().append(fileCache.getPath()), File.separator, categoryPath);
            } else {
                rootFolderPath = fileCache.getPath();
            }

            for (String url : resourceGroup.getUrls()) {
                // FileCache.toFileName gives the same name that getTileFilePaths and
                // clearCacheForScope later use to find the file.
                final String identifier = FileCache.toFileName(url);
                DownloadRequest request = new DownloadRequest.Builder(url)
                        .withCacheFile(context, identifier, rootFolderPath)
                        .build();
                requests.add(request);
            }
        }
        return requests;
    }

    void updateScope(WeakReference<Context> context, MPDataSetCacheScope newScope) {
        // Only a move to a lower ordinal clears files, and the clearing uses the new scope before
        // it replaces the old one; a move upward just records the scope.
        if (newScope.ordinal() < scope.ordinal()) {
            clearCacheForScope(context, newScope);
        }
        scope = newScope;
    }

    /**
     * Returns 0 without a FileCache. Example: a cache folder holding a 100-byte file and a
     * subfolder with one 50-byte file gives 100 + computeSize(subfolder) = 150.
     */
    public long getCacheSize(Context context) {
        if (fileCache == null) {
            return 0;
        }
        final String folderPath = fileCache.getPath();
        long directorySize = 0;
        File rootDirectory = FileStore.getDir(context, folderPath);
        if (rootDirectory.isDirectory()) {
            for (File file : rootDirectory.listFiles()) {
                if (file.isFile()) {
                    directorySize += file.length();
                } else {
                    directorySize += computeSize(file);
                }
            }
        } else if (rootDirectory.isFile()) {
            directorySize += rootDirectory.length();
        }
        return directorySize;
    }

    public String getId() {
        return itemId;
    }

    public long getSyncSize() {
        // With a collection only in-scope groups are summed, so groups of 40 in scope and 60 out
        // give 40. Without one it falls back to the stored syncSize, which covers all groups.
        if (resourceCollection != null) {
            long size = 0;
            for (UrlResourceGroup resourceGroup : resourceCollection.getResources()) {
                if (!scope.typeIsIncluded(resourceGroup.getType())) {
                    continue;
                }
                size += resourceGroup.getEstimatedSize();
            }
            return size;
        } else {
            return syncSize;
        }
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Recursive depth-first sum of file lengths, the same logic getCacheSize uses at the root,
     * applied at every level.
     */
    private long computeSize(File filePath) {
        long directorySize = 0;
        if (filePath.isDirectory()) {
            for (File file : filePath.listFiles()) {
                if (file.isFile()) {
                    directorySize += file.length();
                } else {
                    directorySize += computeSize(file);
                }
            }
        } else if (filePath.isFile()) {
            directorySize += filePath.length();
        }
        return directorySize;
    }

    void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    void setStatus(int status) {
        this.status = status;
    }

    void setResourceCollection(UrlResourceCollection collection) {
        // syncSize is refreshed too, so the fallback in getSyncSize matches the latest collection;
        // collection must not be null.
        this.resourceCollection = collection;
        this.syncSize = collection.getTotalEstimatedSize();
    }

    /**
     * Deletes what the given scope leaves out. Paths are built from the item id and resolved by
     * FileStore. FULL keeps everything, and any value without a case deletes nothing.
     */
    void clearCacheForScope(WeakReference<Context> context, MPDataSetCacheScope scope) {
        // Paths start with the item id rather than fileCache.getPath() and are resolved by
        // FileStore. A null scope throws NullPointerException at this switch.
        String identifier = getId();
        switch (scope) {
            case FULL:
                break;
            case DETAILED:
                final String tileFolderPath = LogMessageBuilder.create(identifier)
                        .append(File.separator)
                        .append(MPUrlResourceGroupType.TYPE_TILES.getFolder())
                        .toString();
                FileStore.deleteDirectory(context.get(), tileFolderPath);
                break;
            case BASIC:
                // remove extended images
                UrlResourceGroup extImagesGroup = resourceCollection != null
                        ? resourceCollection.findResourceGroup(MPUrlResourceGroupType.TYPE_EXT_IMAGES)
                        : null;
                // Each extended image URL is deleted by its file name inside the TYPE_IMAGES
                // folder, one file at a time, so other files in that folder remain.
                String imagesFolderPath = MPUrlResourceGroupType.TYPE_IMAGES.getFolder();
                if (extImagesGroup != null) {
                    for (String url : extImagesGroup.getUrls()) {
                        String identifierWithPath = LogMessageBuilder.create(identifier)
                                .append(File.separator)
                                .append(imagesFolderPath)
                                .append(File.separator)
                                .append(FileCache.toFileName(url))
                                .toString();
                        FileStore.deleteRootFile(context.get(), identifierWithPath);
                    }
                }

                // remove tiles
                final String tilesFolderPath = LogMessageBuilder.create(identifier)
                        .append(File.separator)
                        .append(MPUrlResourceGroupType.TYPE_TILES.getFolder())
                        .toString();
                FileStore.deleteDirectory(context.get(), tilesFolderPath);
                break;
        }
    }
}
