/*
 * Recorder that ignores every timestamp and returns itself from forClass, so one instance serves
 * every class.
 */
package app.logging;

public class NoopTimer implements TimeRecorder {

    @Override
    public void recordStart(long startAt) {

    }


    @Override
    public TimeRecorder forClass(Class clazz) {
        return this;
    }

    @Override
    public void recordEnd(long endAt) {

    }


}
