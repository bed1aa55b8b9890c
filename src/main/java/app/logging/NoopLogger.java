/*
 * Logger that drops every message, returns itself for any class and reports every Level as
 * disabled, so callers that check isEnabled skip logging.
 */
package app.logging;

import com.itextpdf.text.log.Level;

public final class NoopLogger implements Logger {

    @Override
    public void info(String message) {
    }

    @Override
    public void error(String message, Exception ex) {

    }

    @Override
    public Logger forClass(Class clazz) {
        return this;
    }

    @Override
    public boolean isEnabled(Level level) {
        return false;
    }

}
