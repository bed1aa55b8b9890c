/*
 * Binds the whole process to one Android network under a single ReentrantLock. The mode field,
 * where 0 means idle, and the set of pending tags are shared with BindNetworkCallback. That
 * callback binds the process in modes 2 and 3 and then signals readyCondition. release drops a
 * tag. Once no tags remain, it unregisters that callback, clears the binding, resets mode to 0 and
 * wakes awaitMode waiters through idleCondition.
 */
package com.bralevio.printset.core.setup.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class NetworkBinder {

    /**
     * Reentrant because onAvailable already holds this lock when it calls bindProcess, which locks
     * it again on the same thread.
     */
    public final ReentrantLock lock = new ReentrantLock();
    public final Condition idleCondition = lock.newCondition();
    public final Condition readyCondition = lock.newCondition();
    public final HashSet pendingRequests = new HashSet();
    public int mode;

    @Nullable
    public final NetworkStateListener listener;
    @NonNull
    public final BindNetworkCallback callback;

    public NetworkBinder(@Nullable NetworkStateListener listener, @NonNull Context context) {
        this.mode = 0;
        new Handler(Looper.getMainLooper());
        this.listener = listener;
        this.callback = new BindNetworkCallback(this, context);
    }

    /**
     * インターネット機能を持たず指定のルートを持つネットワーク、次に Wi-Fi のネットワーク、
     * どちらもなければ先頭のネットワークを返します.
     */
    public static Network selectNetwork(final NetworkBinder binder, final Network[] availableNetworks, final ConnectivityManager manager) {
        final String[] apDomainServer = new String[]{"192.168.114.", "192.168.115."};

        for (final Network network : availableNetworks) {
            if (!manager.getNetworkCapabilities(network).hasCapability(12)) {
                final String routes = manager.getLinkProperties(network).getRoutes().toString();

                for (int i = 0; i < 2; ++i) {
                    if (routes.contains(apDomainServer[i])) {
                        return network;
                    }
                }
            }
        }

        for (final Network network : availableNetworks) {
            if (manager.getNetworkCapabilities(network).hasTransport(1)) {
                return network;
            }
        }

        // An empty array throws ArrayIndexOutOfBoundsException here.
        return availableNetworks[0];
    }

    /**
     * The listener is only checked for null. When mode is 2 and NetworkUtil.getNetworkStatus
     * returns 0, two runnables are posted to NetworkConfiguratorWrapper.mainHandler, the second
     * one 3000 ms later.
     */
    public static void notifyDisconnected(final int mode, @Nullable NetworkStateListener listener, @NonNull Context context) {
        if (listener == null) {
            return;
        } else {
            int status = 0;
            status = NetworkUtil.getNetworkStatus(context);
            if (mode == 2 && status == 0) {
                Handler handler = NetworkConfiguratorWrapper.mainHandler;
                handler.post(new NetworkDisconnectToast());
                handler.postDelayed(new NetworkDelayToast(), 3000L);
            }
        }
    }

    public static void checkMode(int mode) {
        if (mode != 0 && mode != 1 && mode != 2 && mode != 3) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * A null network clears the process binding, and any exception is routed to notifyDisconnected
     * instead of reaching the caller.
     */
    public final void bindProcess(@Nullable Network network, @NonNull Context context) {
        ReentrantLock lock = this.lock;
        lock.lock();

        try {
            try {
                ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                connManager.bindProcessToNetwork(network);
            } catch (Exception exception) {
                notifyDisconnected(this.mode, this.listener, context);
            }
        } finally {
            lock.unlock();

        }

    }


    /**
     * Returns true when the binder is already idle, returns whether tag was removed when mode
     * equals requestMode, and returns false for any other mode. Example: with mode 2 and tags
     * {"a"}, removing "a" empties the set, so the callback is unregistered, the binding is
     * cleared, mode becomes 0 and true is returned.
     */
    public final boolean release(@NonNull Context context, @NonNull String tag, int requestMode) {
        ReentrantLock lock = this.lock;
        lock.lock();

        boolean result;
        try {
            int currentMode = this.mode;
            if (currentMode == 0) {
                this.idleCondition.signalAll();
                result = true;
            } else if (currentMode == requestMode) {
                boolean removed = this.pendingRequests.remove(tag);
                if (this.pendingRequests.size() == 0) {
                    if (requestMode == 2 || requestMode == 3) {
                        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

                        try {
                            // Failures here are swallowed so that mode is still reset to 0 below.
                            manager.unregisterNetworkCallback(this.callback);
                            if (manager.getBoundNetworkForProcess() != null) {
                                manager.bindProcessToNetwork(null);
                            }
                        } catch (Exception ignored) {
                        }
                    }

                    this.mode = 0;
                    this.idleCondition.signalAll();
                }

                result = removed;
            } else {
                checkMode(currentMode);
                result = false;
            }
        } finally {
            lock.unlock();

        }

        return result;
    }

    /**
     * Mode is read again after every wake-up, because signalAll wakes all waiters and a wait can
     * also end spuriously.
     */
    public final void awaitMode(int requestMode) throws InterruptedException {
        ReentrantLock lock = this.lock;
        lock.lock();

        try {
            while (true) {
                int currentMode = this.mode;
                if (currentMode == 0 || currentMode == requestMode) {
                    return;
                }

                checkMode(currentMode);
                this.idleCondition.await();
            }
        } finally {
            lock.unlock();

        }
    }
}
