/*
 * Disk cache for downloaded data keyed by URL: files go in an images folder under the app's
 * Android/data cache path on external storage when it is mounted, otherwise in the internal cache
 * dir. The in-memory byte total in size starts as the recursive size of that folder and grows
 * after each saveStream, which then calls checkSize to delete the least recently modified files
 * until the total is back at or under 25 MB.
 */
package com.teldelor.demo.tools.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileCache {
    private static final String TAG = "FileCache";
    private final File cacheDir;
    private long size = 0;
    /**
     * 1024 * 1024 * 25 = 26,214,400 bytes, computed in int without overflow.
     */
    private static final long limit = 1024 * 1024 * 25; // 25 mb

    public FileCache(Context context){
        String external_cache = "/Android/data/"+context.getPackageName()+"/cache/";
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheDir = new File(Environment.getExternalStorageDirectory() + external_cache, "images");
        }
        else
            cacheDir = context.getCacheDir();
        if(!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        size = dirSize(cacheDir);
        Log.d(TAG, "initial cache size="+size);
    }

    private synchronized void checkSize(){
        Log.d(TAG, "cache size="+size);
        if (size > limit) {
            List<File> files = Arrays.asList(cacheDir.listFiles());
            // Modification times are read once, so the comparator sees fixed values for the whole
            // sort.
            final Map<File, Long> staticLastModifiedTimes = new HashMap<>();
            for (File f : files) {
                staticLastModifiedTimes.put(f, f.lastModified());
            }
            // oldest files first
            Collections.sort(files, new Comparator<File>() {
                @Override
                public int compare(File f1, File f2) {
                    return staticLastModifiedTimes.get(f1).compareTo(staticLastModifiedTimes.get(f2));
                }
            });

            // Example: size 26,500,000 with an oldest file of 400,000 bytes gives 26,100,000 after
            // one delete, at or under the limit, so the loop stops; a failed delete leaves size
            // unchanged and the loop moves to the next file.
            for (File f : files) {
                long filesize = f.length();
                if(f.delete()){
                    Log.d(TAG, "delete fail size: "+filesize);
                    size -= filesize;
                }
                if (size <= limit) break;
            }
            Log.d(TAG, "Clean cache. New size "+size);
        }
    }

    private static long dirSize(File dir) {
        long result = 0;
        if (dir.exists()) {
            File[] fileList = dir.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                result += (fileList[i].isDirectory()) ? dirSize(fileList[i]) : fileList[i].length();
            }
        }
        return result;
    }

    public void clear(){
        File[] files = cacheDir.listFiles();
        if(files == null)return;
        for(File f:files)
            f.delete();
    }

    public File getFile(String url){
        // The file name is the decimal hashCode of the URL, which can be negative, so URLs with
        // equal hash codes share one file.
        String filename = String.valueOf(url.hashCode());
        return new File(cacheDir, filename);
    }

    public void saveStream(InputStream is, File f){
        OutputStream os = null;
        try{
            os = new FileOutputStream(f);
            byte[] bytes = new byte[1024];
            for(;;) {
                int count = is.read(bytes, 0, 1024);
                if(count == -1)
                    break;
                os.write(bytes, 0, count);
            }
            // Closing first makes f.length() count every written byte; setting os to null tells
            // the catch block the file was complete.
            os.close();
            os = null;
            size += f.length();
            checkSize();
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
            // Only a stream that is still open marks a partial write, so only then is the file
            // deleted.
            if (os != null) {
                try { os.close(); } catch (Exception ignored) { }
                f.delete();
            }
        }
    }

}
