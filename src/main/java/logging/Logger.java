/*
 * Process-wide tagged logger: log(tag, message) writes a debug line to the Android log.
 */
package logging;

import android.util.Log;

public class Logger {

    public static final Logger instance = new Logger();

    public void log(String tag, String message) {
        Log.d(tag, message);
    }
}
