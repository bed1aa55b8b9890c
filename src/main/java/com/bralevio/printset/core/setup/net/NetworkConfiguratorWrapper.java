/*
 * Lets worker threads pin the app's network to a default, Wi-Fi or cellular mode through the
 * shared NetworkBinder from NetworkBinderRegistry. Each acquire call refuses the main thread,
 * takes the binder's lock interruptibly, calls awaitMode with the target mode and records its
 * tag. It starts a new bind or request only when the binder is not already in that mode. Wi-Fi and
 * cellular requests register binder.callback with ConnectivityManager, then wait up to ten seconds
 * on binder.readyCondition; the two release methods hand a tag back with code 1 or 2.
 */
package com.bralevio.printset.core.setup.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.bralevio.printset.utils.Utils;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public final class NetworkConfiguratorWrapper {

    /**
     * Taken once at class load from Utils.getContext() and passed to every binder call.
     */
    public static final Context appContext = Utils.getContext();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final NetworkStateListener defaultType = NetworkStateListener.DEFAULT;

    // mode 1: default network
    @WorkerThread
    public static void acquireDefault(@NonNull String tag) throws Exception {
        NetworkBinder binder = NetworkBinderRegistry.getInstance(defaultType, appContext);
        // The method blocks on the lock and on the connection wait, which is why the UI thread is
        // refused.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Don't call this method on the UI thread");
        }
        ReentrantLock lock = binder.lock;
        // An interrupt aborts the wait for the lock with InterruptedException instead of leaving
        // the thread stuck behind another acquire.
        lock.lockInterruptibly();
        try {
            try {
                binder.awaitMode(1);
                binder.pendingRequests.add(tag);
                // The tag is recorded on every call, but binding happens only when switching
                // modes, so repeated acquires of the same mode only add tags.
                if (binder.mode != 1) {
                    binder.mode = 1;
                    binder.bindProcess(null, appContext);
                }
            } catch (Exception e) {
                // Any failure, checked or not, is rethrown wrapped in a plain Exception with the
                // original as its cause; the finally block still releases the lock.
                throw new Exception(e);
            }
        } finally {
            lock.unlock();
        }
    }
    // mode 3: cellular network with internet capability
    @WorkerThread
    public static void acquireCellular(@NonNull String tag) throws InterruptedException {
        NetworkBinder binder = NetworkBinderRegistry.getInstance(defaultType, appContext);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Don't call this method on the UI thread");
        }
        ReentrantLock lock = binder.lock;
        lock.lockInterruptibly();
        try {
            binder.awaitMode(3);
            binder.pendingRequests.add(tag);
            if (binder.mode != 3) {
                int previousMode = binder.mode;
                binder.mode = 3;
                try {
                    ((ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE))
                            .requestNetwork(new NetworkRequest.Builder()
                                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build(),
                            binder.callback);
                } catch (Exception e) {
                    // If requestNetwork throws, the failure is reported through notifyDisconnected
                    // with the mode set to 3, then the tag is dropped and the previous mode is
                    // restored, and the wait below still runs.
                    NetworkBinder.notifyDisconnected(binder.mode, binder.listener, appContext);
                    binder.pendingRequests.remove(tag);
                    binder.mode = previousMode;
                }
                // The await result is ignored, so the method returns after at most ten seconds
                // whether or not binder.connected was signalled.
                binder.readyCondition.await(10L, TimeUnit.SECONDS);
            }
        } finally {
            lock.unlock();
        }
    }
    // mode 2: Wi-Fi network
    @WorkerThread
    public static void acquireWifi(@NonNull String tag) throws InterruptedException {
        NetworkBinder binder = NetworkBinderRegistry.getInstance(defaultType, appContext);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Don't call this method on the UI thread");
        }
        ReentrantLock lock = binder.lock;
        lock.lockInterruptibly();
        try {
            binder.awaitMode(2);
            binder.pendingRequests.add(tag);
            if (binder.mode != 2) {
                int previousMode = binder.mode;
                binder.mode = 2;
                try {
                    ((ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE))
                            .requestNetwork(new NetworkRequest.Builder()
                                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build(),
                            binder.callback);
                } catch (Exception e) {
                    // Same failure path as the cellular request, reported with mode 2.
                    NetworkBinder.notifyDisconnected(binder.mode, binder.listener, appContext);
                    binder.pendingRequests.remove(tag);
                    binder.mode = previousMode;
                }
                binder.readyCondition.await(10L, TimeUnit.SECONDS);
            }
        } finally {
            lock.unlock();
        }
    }


    public static void showFirstToast(@NonNull String tag) {
        NetworkBinder binder = NetworkBinderRegistry.getInstance(defaultType, appContext);
        // Hands the tag back to the binder with release code 1; showSecondToast differs only in
        // passing 2.
        binder.release(appContext, tag, 1);
    }
    public static void showSecondToast(@NonNull String tag) {
        NetworkBinder binder = NetworkBinderRegistry.getInstance(defaultType, appContext);
        binder.release(appContext, tag, 2);
    }
}
