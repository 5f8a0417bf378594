// Stand-in for SafeDK's Logger, which no registry serves: the members the app calls, written to
// android.util.Log under the tag "SafeDK".
package com.safedk.android.utils;

import android.util.Log;

public class Logger {

    private static final String TAG = "SafeDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(TAG, tag + ": " + msg);
    }

    /** Logs the stack of the thread that calls it. */
    public static void printStackTrace() {
        Log.e(TAG, Log.getStackTraceString(new Throwable("stack trace")));
    }
}
