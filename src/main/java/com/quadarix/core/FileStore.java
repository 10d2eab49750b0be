package com.quadarix.core;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.lang.reflect.Type;

/**
 * Static class that wraps access to the application's file structure and handles all file read/write operations.
 */
final class FileStore {

    /**
     * Lower bound for both timestamp and length checks. File.lastModified() returns 0 when the
     * file is missing or its time cannot be read.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * Gets root dir.
     *
     * @param context the context
     * @return the root dir
     */
    private static String getRootDir(Context context)
    {
        // Every path built from this lives under "<app files dir>/.quadarix". Cache files use
        // the cache dir instead.
        return StringUtils.join(
                new StringBuilder().append(context.getFilesDir().getAbsolutePath()),
                File.separator,
                ".quadarix");
    }

    /**
     * Delete a directory including all of the contents.
     *
     * @param context the context
     * @param dirname name of the directory (relative to the sdkdata root dir)
     */
    static void deleteDirectory(Context context, String dirname) {
        // dirname is resolved against the root dir, so "abc/logs" maps to
        // "<files>/.quadarix/abc/logs".
        File dirToDelete = new File(getRootDir(context), dirname);
        deleteRecursive(dirToDelete);
    }

    /**
     * Gets a file handle.
     *
     * @param context the context
     * @param filename the filename
     * @param subDirectory dirname name of the directory (optional)
     * @return the file located in the container of the package
     */
    static File getFile(Context context, String filename, String subDirectory) {
        String path = getRootDir(context);

        // A null subDirectory puts the file directly in the root dir.
        if (subDirectory != null) {
            path = StringUtils.join(LogMessageBuilder.start(path), File.separator, subDirectory);
        }

        // Creates the subdirectory up front so a later write to the returned handle does not fail
        // on a missing parent.
        if (subDirectory != null) {
            getDir(context, subDirectory);
        }

        return new File(path, filename);
    }

    /**
     * Open a file inputstream - remember to close it after use.
     * @param context the context
     * @param filename the filename
     * @param subDirectory dirname name of the directory (optional)
     * @return InputStream from file. null if file did not exist.
     */
    static InputStream openStream(Context context, String filename, String subDirectory) {

        // Checking existence first turns a missing file into a null return. The catch still covers
        // a file that vanishes between the check and the open.
        if (exists(context, filename, subDirectory)) {
            try {
                File f = getFile(context, filename, subDirectory);

                return new FileInputStream(f);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Deletes a file.
     *
     * @param context the context
     * @param filename file name
     * @param subDirectory dirname name of the directory (optional)
     */
    static void deleteFile(Context context, String filename, String subDirectory) {
        // Missing files are ignored.
        if (exists(context, filename, subDirectory))
        {
            File file = getFile(context, filename, subDirectory);
            file.delete();
        }
    }

    /**
     * Depth-first: children are emptied before their parent, because File.delete() fails on a
     * non-empty directory. listFiles() returns null for plain files, which ends the recursion.
     */
    private static void deleteRecursive(File fileOrDirectory) {
        File[] files = fileOrDirectory.listFiles();

        if (files != null) {
            for (File child : files) {
                deleteRecursive(child);
                child.delete();
            }
        }

        fileOrDirectory.delete();
    }

    /**
     * filename is relative to the root dir, with no subdirectory.
     */
    static void deleteRootFile(Context context, String filename) {
        String filepath = StringUtils.join(
                new StringBuilder().append(getRootDir(context)),
                File.separator,
                filename);

        File file = new File(filepath);

        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Get a handle to a file located in the app cache directory.
     *
     * @param context the context
     * @param filename filename
     * @return File handle
     */
    static File getCacheFile(Context context, String filename) {
        // Lives under the app cache dir, which the system may clear, unlike the files-dir paths
        // above.
        File dir = new File(
                StringUtils.join(
                        new StringBuilder().append(context.getCacheDir().getAbsolutePath()),
                        File.separator,
                        ".quadarix"),
                filename);

        if (!dir.getParentFile().exists()) {
            dir.getParentFile().mkdirs();
        }

        return dir;
    }

    /**
     * Get directory handle.
     *
     * @param context the context
     * @param directoryName name of the directory
     * @return File handle
     */
    static File getDir(Context context, String directoryName) {
        // mkdirs() also creates missing parents, so a nested name such as "abc/logs" works in a
        // single call.
        File dir = new File(getRootDir(context), directoryName);

        if (!exists(context, directoryName, null)) {
            dir.mkdirs();
        }

        return dir;
    }

    /**
     * Get last modified string.
     *
     * @param file the file
     * @return Last modified string
     */
    static String getLastModifiedString(File file) {

        // A missing file and an unknown time both yield "", so callers must treat "" as "no date".
        if(!file.exists()){

            return "";
        }

        long timestamp = file.lastModified();

        if (timestamp > DEFAULT_VALUE) {

            try {
                // Formats in the RFC 1123 date form used by HTTP. A formatter failure is only
                // logged in developer mode and falls through to "".
                return HttpDateFormatter.formatRfc1123(timestamp);
            }
            catch (ArrayIndexOutOfBoundsException e)
            {
                if(MPDebugLog.isDeveloperMode())
                {
                    MPDebugLog.LogW("k0", LogMessageBuilder.start("getLastModified( ").append(file.getName()).append(" ) WARNING: ").append(timestamp).toString());
                }
            }
        }

        return "";
    }

    /**
     * JSONObject to object
     *
     * @param <T> the type parameter
     * @param context the context
     * @param filename the filename
     * @param subDirectory dirname name of the directory (optional)
     * @param type the type
     * @return object contents
     */
    static <T> T readObject(Context context, String filename, String subDirectory, Class<T> type) {
        // Returns null both when the file is missing and when it cannot be parsed.
        InputStream jsonStream = openStream(context, filename, subDirectory);

        if (jsonStream == null)
        {
            if(MPDebugLog.isDeveloperMode())
            {
                MPDebugLog.LogI("k0", "fileToObject() InputStream is null for file: " + filename);
            }

            return null;
        }

        T ret = null;

        try {
            ret = MPJsonParser.parse(jsonStream, type);
        } catch (Exception e) {
            try {
                jsonStream.close();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
            // A file that fails to parse is deleted, so the next read does not hit the same
            // content again.
            if (exists(context, filename, subDirectory))
            {
                File file = getFile(context, filename, subDirectory);
                file.delete();
            }
            return null;
        }

        try {
            jsonStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return ret;
    }

    /**
     * Resolves the same path as getFile() but does not create the subdirectory, so checking has no
     * side effects on disk.
     */
    static boolean exists(Context context, String filename, String subDirectory) {
        String rootDir = getRootDir(context);

        if (subDirectory != null) {
            rootDir = StringUtils.join(
                    LogMessageBuilder.start(rootDir),
                    File.separator,
                    subDirectory);
        }

        File src = new File(rootDir, filename);

        return src.exists();
    }

    /**
     * Write an object to json file.
     *
     * @param context the context
     * @param filename the filename
     * @param subDirectory dirname name of the directory
     * @param dataObject The object to write
     * @return Handle to the created file - null if file could not be written
     */
    static File writeObject(Context context, String filename, String subDirectory, Object dataObject) {
        // getFile() creates the subdirectory before the writer opens. FileWriter truncates any
        // existing file, so a rewrite replaces the old content.
        File file = getFile(context, filename, subDirectory);

        try {
            // Serialized with the runtime class, so subclass fields are included. A null
            // dataObject throws here, before any file is touched.
            String gsonData = MPJsonParser.toJson(dataObject, (Type) dataObject.getClass());
            Writer jsonWriter = new FileWriter(file);
            try {
                jsonWriter.write(gsonData);
            } finally {
                jsonWriter.close();
            }
        } catch (IOException e) {
            if(MPDebugLog.isDeveloperMode())
            {
                MPDebugLog.LogI("k0", LogMessageBuilder.start("IO Exception: ").append(e.getMessage()).toString());
            }

            // Any I/O failure is reported as a null handle rather than an exception.
            file = null;
        }

        return file;
    }

    /**
     * Write bytes data to file.
     *
     * @param context the context
     * @param filename the filename
     * @param subDirectory dirname name of the directory
     * @param contents contents of the file in bytes
     * @return Handle to the created file - null if file could not be written
     */
    static File writeBytes(Context context, String filename, String subDirectory, byte[] contents) {
        // The subdirectory is created before writing. Returns null if the write throws.
        File file = getFile(context, filename, subDirectory);

        try {
            if (file.exists() || file.length() == DEFAULT_VALUE) {
                OutputStream bytesWriter = new FileOutputStream(file);
                try {
                    bytesWriter.write(contents);
                } finally {
                    bytesWriter.close();
                }
            }
            else {
                return null;
            }
        } catch (IOException e) {
            return null;
        }

        return file;
    }
}
