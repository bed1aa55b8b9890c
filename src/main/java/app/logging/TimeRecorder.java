/*
 * Receives start and end timestamps, and gives out recorders scoped to a class.
 */
package app.logging;

public interface TimeRecorder {

    void recordStart(long startAt);

    void recordEnd(long endAt);

    TimeRecorder forClass(Class clazz);
}
