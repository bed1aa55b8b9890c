/*
 * Debug logger of the camera and image-edit screens: log(message) writes a debug line under the
 * tag "DebugLog".
 */
package logging;

public class DebugLog {

    private static final String TAG = "DebugLog";

    public static void log(String message) {
        Logger.instance.log(TAG, message);
    }
}
