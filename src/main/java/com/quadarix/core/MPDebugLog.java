/*
 * Holds static debug switches shared across the SDK. Every output method returns at once unless
 * developer mode is on, then compares its level with _logLevel. LogE writes through
 * android.util.Log with GENERAL_TAG prefixed to the tag. Assert prints the failure and its stack
 * trace to standard output, then throws the AssertionError.
 */
package com.quadarix.core;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

@Keep
public class MPDebugLog
{
    static final boolean ENABLE_ASSERTIONS = true;
    static String DEFAULT_GENERAL_TAG = "MI_SDK_";
    static String GENERAL_TAG = "MI_SDK_";

    private static boolean DEBUGMODE = false;
    /**
     * Defaults to VERBOSE, the lowest Android level, so every check passes until SetLogLevel
     * raises it; for example, Log.WARN lets LogE through but not LogD.
     */
    private static int _logLevel = Log.VERBOSE;

    public static void Assert(boolean isTrue)
    {
        // Outside developer mode, failed assertions are ignored.
        if (!iIsDebugMode()) return;
        if (!isTrue)
        {
            // Forwards with GENERAL_TAG as the message.
            Assert(isTrue, "" + GENERAL_TAG);
        }
    }

    public static void LogD(String tag, String text)
    {
        if (!iIsDebugMode()) return;
        if(_logLevel <= Log.DEBUG)  new StringBuilder().append(GENERAL_TAG).append(tag);
    }

    public static void LogE(String tag, String text)
    {
        if (!iIsDebugMode()) return;
        if(_logLevel <= Log.ERROR) Log.e(GENERAL_TAG + tag, "" + text);
    }

    public static void LogI(String tag, String text)
    {
        if (!iIsDebugMode()) return;
        if(_logLevel <= Log.INFO)  new StringBuilder().append(GENERAL_TAG).append(tag);
    }

    public static void LogW(String tag, String text)
    {
        if (!iIsDebugMode()) return;
        if(_logLevel <= Log.WARN)  new StringBuilder().append(GENERAL_TAG).append(tag);
    }

    public static void SetLogLevel(int logLevel)
    {
        _logLevel = logLevel;
    }

    public static void enableDeveloperMode(boolean enable, String customTag)
    {
        DEBUGMODE = enable;
        // A null or empty tag falls back to the default prefix.
        GENERAL_TAG = TextUtils.isEmpty(customTag) ? DEFAULT_GENERAL_TAG : customTag;
    }

    private static boolean iIsDebugMode()
    {
        return DEBUGMODE;
    }

    public static boolean isDeveloperMode()
    {
        return iIsDebugMode();
    }

    public static void setCustomTagPrefix(String tag)
    {
        // Unlike enableDeveloperMode, this stores the tag as given, even when it is empty.
        GENERAL_TAG = tag;
    }

    public static void Assert(boolean isTrue, String msg)
    {
        if (!iIsDebugMode()) return;
        if ( !isTrue )
        {
            AssertionError e = new AssertionError(msg);
            System.out.println(GENERAL_TAG + "ASSERT FAIL: " + msg);
            System.out.println(GENERAL_TAG + Log.getStackTraceString(e));

            // ENABLE_ASSERTIONS is a true constant, so in developer mode a failed assertion always
            // throws.
            if (ENABLE_ASSERTIONS)
                throw e;
        }
    }

    public static void enableDeveloperMode(boolean isInDeveloperMode)
    {
        DEBUGMODE = isInDeveloperMode;
        // Resets any custom prefix back to the default.
        GENERAL_TAG = DEFAULT_GENERAL_TAG;
    }
}
