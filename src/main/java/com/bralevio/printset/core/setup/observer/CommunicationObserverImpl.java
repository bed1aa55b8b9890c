/*
 * Per-key observer that turns an integer type into calls on NetworkConfiguratorWrapper for its
 * key. startCommunication triggers the step for types 0, 1 and 2, and awaitCommunication blocks
 * while acquiring the matching network. Instances are cached in a shared static table, so callers
 * asking for the same key get the same object.
 */
package com.bralevio.printset.core.setup.observer;

import android.content.Context;

import java.util.HashMap;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.bralevio.printset.core.setup.net.NetworkBinderRegistry;
import com.bralevio.printset.core.setup.net.NetworkConfiguratorWrapper;
import com.bralevio.printset.core.setup.net.NetworkStateListener;

public final class CommunicationObserverImpl implements CommunicationObserver {
    public final String key;
    /**
     * Cache indexed by the key string; only getInstance fills it.
     */
    public static final HashMap<String, CommunicationObserverImpl> instances = new HashMap<>();

    public CommunicationObserverImpl(String key) {
        this.key = key;
    }

    @NonNull
    public static synchronized CommunicationObserverImpl getInstance(String key) {
            // The class-level lock makes lookup-then-insert atomic, so concurrent callers never
            // create two instances for one key.
            CommunicationObserverImpl instance = instances.get(key);
            if (instance == null) {
                instance = new CommunicationObserverImpl(key);
                instances.put(key, instance);
            }
            return instance;
    }

    @WorkerThread
    @Override
    public final void startCommunication(int type) {
        if (type == 1) {
            NetworkConfiguratorWrapper.showSecondToast(key);
        } else if (type == 0) {
            NetworkConfiguratorWrapper.showFirstToast(key);
        } else if (type != 2) {
            // Only types 0, 1 and 2 are accepted; any other value fails fast.
            throw new IllegalArgumentException();
        }  else {
            NetworkStateListener defaultType = NetworkConfiguratorWrapper.defaultType;
            Context appContext = NetworkConfiguratorWrapper.appContext;
            // Type 2 releases through the registry obtained from the wrapper's static defaultType and
            // appContext.
            NetworkBinderRegistry.getInstance(defaultType, appContext).release(appContext, key, 3);
        }
    }

    @WorkerThread
    @Override
    public final void awaitCommunication(int type) {
        try {
            if (type == 1) {
                NetworkConfiguratorWrapper.acquireWifi(key);
            } else if (type == 0) {
                NetworkConfiguratorWrapper.acquireDefault(key);
            } else if (type == 2) {
                NetworkConfiguratorWrapper.acquireCellular(key);
            } else {
                // Unlike startCommunication, an unknown type does not throw; the caller only finds
                // its interrupt flag set.
                Thread.currentThread().interrupt();
            }
        } catch (Exception ignore) {
            // Any failure while acquiring, interruption included, is swallowed and reported only
            // through the thread's interrupt flag, so callers must check that flag afterwards.
            Thread.currentThread().interrupt();
        }
    }
}
