/*
 * Static helpers for moving bytes between streams and files, building paths under the app's
 * Android/data folder on external storage, and formatting text. Stream copies read fixed-size
 * chunks until read returns -1. copyInputStreamToFile, savefile and writeResponseBodyToDisk each
 * open their own output file, close it in a finally block, and return null when copying fails.
 * isEmailValid and pageWebInfo work only on strings.
 */
package com.teldelor.demo.tools.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import com.teldelor.demo.app.EPApplication;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class Utils {

    private static final String TAG = "Utils";

    private static final String DIR_FILES = "files";
    private static final String DIR_CACHE = "cache";
    public static final String DIR_ANDROID = "Android";
    private static final String DIR_DATA = "data";

    /**
     * Page prefix and suffix that pageWebInfo puts around the generated div elements.
     */
    private static final String START_WEB = "<!DOCTYPE html><html><head></head><body>";
    private static final String LEFT_WEB = "</body></html>";

    /**
     * Copies in 1 KB chunks and closes neither stream; any exception is sent to Crashlytics and
     * swallowed, so a caller cannot tell a partial copy from a complete one.
     */
    public static void CopyStream(InputStream is, OutputStream os)
    {
        try{
            final int buffer_size=1024;
            byte[] bytes=new byte[buffer_size];
            for(;;)
            {
                //Read byte from input stream
                int count=is.read(bytes, 0, buffer_size);
                if(count==-1)
                    break;
                //Write byte to output stream
                os.write(bytes, 0, count);
            }
        }
        catch(Exception ex){
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Gives <sdCardRoot>/Android/data/<appName>/files without touching the disk.
     */
    public static synchronized File buildExternalStorageAppFilesDirs(String sdCardRoot, String appName) {
        return buildPath(sdCardRoot, DIR_ANDROID, DIR_DATA, appName, DIR_FILES);
    }

    /**
     * Each segment nests under the previous one, e.g. ("/sdcard", "Android", "data") gives
     * /sdcard/Android/data; with no segments the result is just prefix.
     */
    public static synchronized File buildPath(String prefix, String... paths) {
        File current = new File(prefix);
        for (String dir : paths) {
            current = new File(current, dir);
        }
        return current;
    }

    /**
     * Copy from input to output using a buffered stream.
     *
     * @param inputStream  The input stream to copy from
     * @param outputStream The output stream to copy to
     * @return the byte count written to outputStream
     * @throws IOException if reading or writing fails
     */
    public static long copyInOutBufferedStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buf = new byte[4096];
        int read;
        long count = 0;
        while ((read = inputStream.read(buf)) != -1) {
            outputStream.write(buf, 0, read);
            count += read;
        }
        // Flushes but does not close; both streams stay owned by the caller.
        outputStream.flush();

        return count;
    }

    /// returns fileOrCache inside the app's external files dir, or null if external storage is not mounted
    public static synchronized File getExternalStorageAppFilesFile(Context context, String fileOrCache)
    {
        if (context == null) {
            return null;
        }

        if (fileOrCache == null) {
            return null;
        }

        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))    {
            // Resolves to <external root>/Android/data/<package>/files/<fileOrCache>; nothing is
            // created on disk.
            File filesDir = Utils.buildExternalStorageAppFilesDirs(
                    Environment.getExternalStorageDirectory().getAbsolutePath(),
                    context.getPackageName());

            return new File(filesDir, fileOrCache);
        }

        return null;
    }

    /// copies the stream into cacheDir/filename
    /// @return the target File
    public static File copyInputStreamToFile(InputStream iStream, final String filename)
    {
        File filesDir = Utils.getExternalStorageAppFilesFile(EPApplication.getEpApp(), DIR_CACHE);
        Log.d(TAG, "cache dir: "+filesDir);

        Context context = EPApplication.getEpApp();
        File cacheDir;
        String cacheState = Environment.getExternalStorageState();
        boolean hasStorage = cacheState.equals(Environment.MEDIA_MOUNTED);
        // canRead is only checked once canWrite holds, so a true canRead means both permissions
        // were granted.
        boolean canWrite = hasStorage && (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
        boolean canRead = canWrite && (context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);

        if(!hasStorage || !canWrite || !canRead)	cacheDir = context.getCacheDir();
        else cacheDir = context.getCacheDir();
        Log.d(TAG, "cache dir: "+cacheDir);

        // Creates cacheDir if it is missing; a failed mkdirs is only logged and the copy is still
        // attempted.
        File[] files = ensureExternalDirsExistOrFilter(new File[]{ cacheDir });
        Log.d(TAG, "files: "+files);
        File file = null;

        OutputStream outputStream = null;
        try {
            // FileOutputStream truncates an existing file of this name rather than appending to
            // it.
            file = new File(cacheDir, filename);

            // Open outputStream, will also create the file
            outputStream = new FileOutputStream(file);

            copyInOutBufferedStream(iStream, outputStream);
            // The finally block still closes outputStream before this File reaches the caller.
            return file;

        } catch (IOException e) {
            // Null is returned after this, since the file may be missing or only partly written.
            // iStream is never closed here.
            e.printStackTrace();
            file = null;

        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        // Reached only after an IOException, so file is null here.
        return file;
    }

    /**
     * Returns the same File objects in the same order; directories that cannot be created are
     * logged, not filtered out.
     */
    private static File[] ensureExternalDirsExistOrFilter(File[] filesToCheck) {
        File[] checkedFiles = new File[filesToCheck.length];
        for (int i = 0; i < filesToCheck.length; i++) {
            File fileToCheck = filesToCheck[i];
            if (!fileToCheck.exists()) {
                // try to create
                if (!fileToCheck.mkdirs() && !fileToCheck.exists()) {
                    Log.e(TAG, "dir doesn't exist");
                }
            }
            checkedFiles[i] = fileToCheck;
        }

        return checkedFiles;
    }

    /**
     * matches() requires the whole string to fit Android's email pattern, so surrounding text or
     * spaces make it fail.
     */
    public static boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static String pageWebInfo(String... parts){
        StringBuilder builder = new StringBuilder();
        // Null and empty parts are skipped: ("a", null, "b") yields the body
        // <div>a</div><div>b</div>.
        for(String s: parts) if(!TextUtils.isEmpty(s)){
            builder.append("<div>").append(s).append("</div>");
        }
        // Entities are decoded after wrapping, so "&lt;b&gt;" in an input becomes a live <b> tag
        // in the page.
        return START_WEB +
                builder.toString()
                        .replace("&nbsp;", " ")
                        .replace("&quot;", "\"")
                        .replace("&lt;", "<")
                        .replace("&gt;", ">")
                + LEFT_WEB;
    }

    public static String savefile(Uri sourceuri, String name)
    {
        // The URI's path is opened as a plain local file, so a URI whose path is not a real file
        // fails with IOException and null is returned.
        String sourceFilename= sourceuri.getPath();

        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        String savedPath= null;
        try {
            bis = new BufferedInputStream(new FileInputStream(sourceFilename));
            // Splits at the last dot only, so "report.v2.pdf" gives ["report.v2", "pdf"]. A name
            // without a dot gets no suffix; createTempFile requires a prefix of at least three
            // characters, so a shorter one is padded with '_'.
            String[] splitName = name.split("\\.(?=[^\\.]+$)");
            // For name "ab" the prefix is "ab_" and the suffix empty; createTempFile adds random
            // characters between them and places the file in the default temporary directory.
            File file = File.createTempFile((splitName[0] + "___").substring(0, Math.max(3, splitName[0].length())),
                    splitName.length > 1 ? "." + splitName[1] : "");
            bos = new BufferedOutputStream(new FileOutputStream(file, false));
            byte[] buf = new byte[1024];
            int len = bis.read(buf);
            while (len != -1) {
                bos.write(buf, 0, len);
                len = bis.read(buf);
            }
            // Set only after the whole copy, so any earlier IOException leaves the result null.
            savedPath = file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "stream operation", e);
        } finally {
            try {
                if (bis != null) bis.close();
                if (bos != null) bos.close();
            } catch (IOException e) {
                Log.e(TAG, "close operation", e);
            }
        }
        return savedPath;
    }

    public static File writeResponseBodyToDisk(String filename, ResponseBody body) {
        InputStream inputStream = null;
        OutputStream outputStream = null;

        try {
            Context context = EPApplication.getEpApp();
            // getFileStreamPath resolves the name in the app's private files directory; a name
            // containing a path separator makes it throw IllegalArgumentException.
            File fullfile = context.getFileStreamPath(filename);
            inputStream = null;
            outputStream = null;

            try {
                byte[] fileReader = new byte[4096];
                body.contentLength();

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(fullfile);

                int read;
                while (true) {
                    read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);
                }

                outputStream.flush();

                // The finally block closes both streams before the file is returned; an
                // IOException from close reaches the outer catch, so null is returned even after a
                // full write.
                return fullfile;
            } catch (IOException e) {
                // A read or write failure returns null once the finally block has closed whatever
                // was opened.
                return null;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            return null;
        }
    }

}
