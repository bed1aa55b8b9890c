/*
 * Logger of the Camera2 screens: log(message) writes a debug line under the tag "Camera2".
 */
package utils;

import logging.Logger;

public class LogUtils {

    private static final String TAG = "Camera2";

    public static void log(String message) {
        Logger.instance.log(TAG, message);
    }
}
