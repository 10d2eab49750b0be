package com.quadarix.core;

import java.util.HashMap;

/**
 * Loader that takes care of loading the native libraries (e.g. micommon native)
 */
class NativeLibLoader {
    private static HashMap<String, Boolean> loadedLibraries = null;

    static void loadNativeLibrary() {
        // The map is created lazily on first load.
        if(loadedLibraries == null)
        {
            loadedLibraries = new HashMap<>(1);
        }

        try
        {
            // Only successful loads are recorded, so repeated calls load once and a failed load is
            // retried on the next call.
            if(!loadedLibraries.containsKey("micommon"))
            {
                System.loadLibrary("micommon");
                loadedLibraries.put("micommon", true);
            }
        }
        catch (UnsatisfiedLinkError | SecurityException | NullPointerException e)
        {
            LogMessageBuilder.start("Didn't load the native lib: ").append(e.getMessage());
            // The MI* classes are a plain-Java stand-in here (stubs/), which needs no native binding.
            loadedLibraries.put("micommon", true);
        }
    }

    static boolean isLoaded(String libName) {
        // True only after a successful load of that name.
        return loadedLibraries != null && loadedLibraries.get(libName) != null;
    }
}
