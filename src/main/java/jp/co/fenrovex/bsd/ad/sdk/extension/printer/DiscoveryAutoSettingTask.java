/*
 * Runnable that carries everything DiscoveryAutoSetting.start passes in. That is the owning
 * DiscoveryAutoSetting, the printer extension, the flag taken from isComplete, the communication
 * observer and the IP resolve callback. It also holds the context, the handler and the settings
 * detail. All fields are public and final, set once in the constructor, and the observer and
 * callback are stored under their interface types.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.printer;

import android.content.Context;
import android.os.Handler;

import com.bralevio.printset.core.setup.observer.IpResolveCallback;
import com.bralevio.printset.core.setup.observer.CommunicationObserver;
import com.bralevio.printset.core.setup.observer.CommunicationObserverImpl;

/**
 * Auto setting discovery task (thread).
 *
 */
public final class DiscoveryAutoSettingTask implements Runnable {

    public final DiscoveryAutoSetting owner;

    public final IjCsPrinterExtension extension;

    public final boolean flag;

    public final CommunicationObserver observer;

    public final Context context;

    public final IpResolveCallback resolveCallback;

    public final Handler handler;

    public final AutoSettingsDetail settings;

    public DiscoveryAutoSettingTask(DiscoveryAutoSetting owner, IjCsPrinterExtension extension,
            boolean flag, CommunicationObserverImpl observer, Context context,
            IpResolveCallback resolveCallback, Handler handler, AutoSettingsDetail settings) {
        this.owner = owner;
        this.extension = extension;
        this.flag = flag;
        this.observer = observer;
        this.context = context;
        this.resolveCallback = resolveCallback;
        this.handler = handler;
        this.settings = settings;
    }

    @Override
    public final void run() {}
}
