/*
 * Logs at error level under the tag, with the exception's text appended directly after the
 * message.
 */
package Jni;

import android.util.Log;

public final class LogError {
    public static void logError(String msg, Exception e, String tag) {
        Log.e(tag, msg + e);
    }
}
