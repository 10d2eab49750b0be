/*
 * Unpacks the tile archives that the data set cache lists into a tiles folder under its file
 * cache, then renames the extracted PNG tiles with a zoom-level prefix. startUnpack queues the
 * work on a background thread, and unpackTiles marks the task executing, calls onStart and unpacks
 * each archive in turn. The outcome for each archive goes through onZipUnpacked, which deletes the
 * archive, records any error and counts down a latch. After the wait, tiles are renamed, and the
 * status becomes FINISHED or FAILED depending on the collected errors before onDone runs.
 */
package com.quadarix.core;

import android.content.Context;

import com.quadarix.core.errors.MIError;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

class SyncTask extends PrepareTask {

    private final MPDataSetCache dataSetCache;
    /**
     * Held weakly and read again for each archive and each file operation, so the context may be
     * null by then.
     */
    private final WeakReference<Context> contextRef;

    SyncTask(WeakReference<Context> contextReference, MPDataSetCache dataSetCache) {
        this.dataSetCache = dataSetCache;
        this.contextRef = contextReference;
    }

    private void unpackTiles(final StartCallback onSuccess, final DoneCallback onDone) {
        setStatus(TaskStatus.EXECUTING);

        if (onSuccess != null) {
            onSuccess.onStart();
        }

        FileCache fileCache = dataSetCache.getFileCache();
        final String unpackLocation = (fileCache.getPath() + File.separator).concat("tiles");
        ArrayList<String> tileZipFiles = (ArrayList<String>) dataSetCache.getTileFilePaths();

        if (!tileZipFiles.isEmpty()) {
            int tilesZipFilesCount = tileZipFiles.size();
            // One count per archive; the listener counts down on success and from the catch.
            final CountDownLatch cdl = new CountDownLatch(tilesZipFilesCount);
            final List<MIError> errors = new ArrayList<>();

            for (final String zipFileUrl : tileZipFiles) {
                final Context context = contextRef.get();
                OnResultReadyListener listener = new OnResultReadyListener() {
                    @Override
                    public void onResultReady(MIError error) {
                        SyncTask.this.onZipUnpacked(zipFileUrl, errors, cdl, error);
                    }
                };

                // A null stream is only logged here before reading is attempted.
                InputStream ist = FileStore.openStream(context, zipFileUrl, null);
                if (ist == null) {
                    if (MPDebugLog.isDeveloperMode()) {
                        MPDebugLog.LogI("k0", "FileUtils.unpackZip() Zip input is null: " + zipFileUrl);
                    }
                }
                ZipInputStream zipInputStream = null;
                try {
                    zipInputStream = new ZipInputStream(ist);
                    ZipEntry zipEntry;
                    while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                        // Entries whose size is 0 or unknown (-1) are skipped; every other entry
                        // is read whole into memory.
                        if (zipEntry.getSize() > 0) {
                            int len = (int) zipEntry.getSize();
                            byte[] bytes = new byte[len];
                            int off = 0;
                            // read may return fewer bytes than requested, so the loop repeats
                            // until len bytes are in; a 1000-byte entry might arrive as 600 and
                            // then 400.
                            while (off < len) {
                                off += zipInputStream.read(bytes, off, len - off);
                            }

                            String entryName = zipEntry.getName();

                            // This section has been added to stop the ZipSlip vulnerability
                            File dirToUnzip = new File(entryName);
                            String canonicalDirPath = dirToUnzip.getCanonicalPath();
                            String canonicalUnpackPath = new File(unpackLocation).getCanonicalPath();
                            String canonicalTargetPath = new File(unpackLocation, entryName).getCanonicalPath();
                            // The target must resolve strictly inside the unpack directory. An
                            // entry such as ../x fails this test and throws, so the archive
                            // reports MIError 2001, and entries written before it stay on disk.
                            if(!canonicalTargetPath.startsWith(canonicalUnpackPath + File.separator)) {
                                throw new IllegalStateException("Error when validating zipped file: File outside directory");
                            }
                            File file = FileStore.writeBytes(context, canonicalDirPath, unpackLocation, bytes);

                            if (file != null) {
                                // Copies the time stored in the entry onto the written file.
                                file.setLastModified(zipEntry.getTime());
                            }
                        }
                    }

                    if (MPDebugLog.isDeveloperMode()) {
                        MPDebugLog.LogI("k0", "Finished unpacking zip file: " + zipFileUrl);
                    }

                    listener.onResultReady(null);
                } catch (Exception ex) {
                    if (MPDebugLog.isDeveloperMode()) {
                        MPDebugLog.LogI("k0", "Exception while unpacking zip: " + ex.getMessage());
                    }
                    listener.onResultReady(new MIError(2001));
                } finally {
                    // Both streams are closed, and failures while closing are ignored.
                    try {
                        if (zipInputStream != null) {
                            zipInputStream.close();
                        }
                        if (ist != null) {
                            ist.close();
                        }
                    } catch (IOException ignored) {
                    }
                }
            }

            try {
                // An interruption is printed, and the task then goes on to rename and set its
                // status as if the wait had finished.
                cdl.await();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Renaming runs even when some archives failed.
            renameTileFiles(dataSetCache);

            if (errors.isEmpty()) {
                setStatus(TaskStatus.FINISHED);
            } else {
                setStatus(TaskStatus.FAILED);
            }

            if (onDone != null) {
                onDone.onDone();
            }
        } else {
            // With no archives the task only fails: onStart has already run, but onDone is not
            // called.
            setStatus(TaskStatus.FAILED);
        }
    }

    /**
     * Work runs on a background thread. The callbacks are passed on to unpackTiles and invoked
     * from that thread.
     */
    void startUnpack(final StartCallback onSuccess, final DoneCallback onDone) {
        ThreadManager.executeAsync(new Runnable() {
            @Override
            public void run() {
                SyncTask.this.unpackTiles(onSuccess, onDone);
            }
        });
    }

    /**
     * Runs once per archive, on success or failure. It deletes the archive and
     * records the error, and only then counts down, so the awaiting thread sees the error list
     * complete.
     */
    private void onZipUnpacked(String zipFileUrl, List<MIError> errors, CountDownLatch countDownLatch, MIError error) {
        FileStore.deleteRootFile(contextRef.get(), zipFileUrl);

        if (error != null){
            errors.add(error);
        }

        countDownLatch.countDown();
    }

    /**
     * Uses the first URL of the last TILES resource group that has any URLs, pulls the zoom level
     * from it, and prefixes every .png file in the solution's tiles folder with v<zoom>_.
     */
    private void renameTileFiles(MPDataSetCache dataSetCache) {
        UrlResourceCollection resourceData = dataSetCache.getResourceCollection();
        Iterator<UrlResourceGroup> it = resourceData.getResources().iterator();
        String zoomLevelUrl = null;

        while (it.hasNext()) {
            UrlResourceGroup resourceGroup = it.next();
            if (resourceGroup.getType().equals(MPUrlResourceGroupType.TYPE_TILES)) {
                if (resourceGroup.getUrls().size() > 0) {
                    zoomLevelUrl = resourceGroup.getUrls().get(0);
                }
            }
        }

        if (zoomLevelUrl == null)
            return;

        // Takes the first run of digits between two slashes: a path containing /18/ matches /18/,
        // which becomes 18, so tile.png is renamed v18_tile.png.
        Pattern p = Pattern.compile("/([0-9])+/");// the pattern to search for
        Matcher m = p.matcher(zoomLevelUrl);

        int zoomLevel = -1;
        if (m.find()){
            zoomLevel = Integer.parseInt(m.group().replace("/", ""));
        }

        // No match leaves -1, and a zoom of 0 is rejected too, so nothing is renamed in either
        // case.
        if (zoomLevel <= 0)
            return;

        File tilesDir = FileStore.getDir(contextRef.get(), dataSetCache.getSolutionId() + File.separator + "tiles");
        if (tilesDir.isDirectory()) {
            File[] files = tilesDir.listFiles(new FileFilter() {
                public boolean accept(File file) {
                    return isPngFile(file);
                }
            });

            if (files == null)
                return;

            for (File file : files) {
                String newName = "v" + zoomLevel + "_" + file.getName();
                file.renameTo(new File(file.getParent(), newName));
            }
        }
    }

    private static boolean isPngFile(File pathName) {
        // The suffix test is case-sensitive, so a file ending in .PNG is not renamed.
        if (pathName.getName().endsWith(".png")) {
            return true;
        }
        return false;
    }
}
