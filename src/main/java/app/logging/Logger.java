/*
 * Logging contract: info and error messages, per-class loggers and level checks.
 */
package app.logging;

import com.itextpdf.text.log.Level;

public interface Logger {

    void info(String message);

    void error(String message, Exception ex);

    Logger forClass(Class clazz);

    boolean isEnabled(Level level);

}
