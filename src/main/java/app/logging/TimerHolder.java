/*
 * Process-wide holder of a replaceable recorder that starts as NoopTimer; the static forClass asks
 * the current recorder for a class-scoped one.
 */
package app.logging;

public class TimerHolder {

    public static TimerHolder INSTANCE = new TimerHolder();

    public TimeRecorder recorder;


    public TimerHolder() {
        recorder = new NoopTimer();
    }


    public static TimeRecorder forClass(Class clazz) {
        return INSTANCE.recorder.forClass(clazz);
    }


}
