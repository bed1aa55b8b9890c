/*
 * Global holder whose public logger starts as NoopLogger; getLogger returns what the logger set at
 * call time gives for that class.
 */
package app.logging;

public class LoggerHolder {

    public static LoggerHolder INSTANCE = new LoggerHolder();

    public Logger logger;

    public LoggerHolder() {
        this.logger = new NoopLogger();
    }

    public static Logger getLogger(Class clazz) {
        return INSTANCE.logger.forClass(clazz);
    }
}
