/*
 * Starts the auto setting task on a new thread and keeps a handle to that thread, along with a
 * state value and a StatusMonitor. start is synchronized, so two concurrent calls cannot
 * interleave while the state is reset and the thread field is replaced.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.printer;

import android.content.Context;
import android.os.Handler;

import com.bralevio.printset.core.setup.observer.IpResolveCallback;
import com.bralevio.printset.core.setup.observer.CommunicationObserverImpl;

/**
 * Starts the auto setting discovery on a worker thread.
 *
 */
public final class DiscoveryAutoSetting {

    public final StatusMonitor statusMonitor = new StatusMonitor();

    /**
     * State (automatic setting preparation state).
     */
    public int state;

    /**
     * Thread running the auto setting task.
     */
    public Thread thread;

    /**
     * Starts the auto setting task.
     *
     */
    public final synchronized void start(final Context context,
            final AutoSettingsDetail info, final IjCsPrinterExtension printer,
            final Handler handler, final boolean isComplete,
            CommunicationObserverImpl communicationObserver,
            final IpResolveCallback resolveCallback) {
        // state is reset to -2 before the parameter check, so it changes even when the call then
        // throws.
        state = -2;

        // Parameter Error Check
        if ((context == null) || (printer == null)) {
            // Only context and printer are checked; a null handler still throws
            // NullPointerException when message 1 is posted below, before any thread is created.
            throw new IllegalArgumentException("parameter error");
        }

        // Notify the handler before the task starts
        handler.sendEmptyMessage(1);

        context.getApplicationContext();

        // Create and run the auto setting task
        thread = new Thread(new DiscoveryAutoSettingTask(this, printer, isComplete,
                communicationObserver, context, resolveCallback, handler, info));
        thread.start();
    }
}
