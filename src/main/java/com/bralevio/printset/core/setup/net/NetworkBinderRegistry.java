/*
 * Keeps one NetworkBinder per process ID in a static SparseArray. getInstance is synchronized, so
 * concurrent first calls still create only one binder.
 */
package com.bralevio.printset.core.setup.net;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 *
 * NetworkBinderのインスタンスをプロセスIDにより管理するクラスです.<br>
 */
public final class NetworkBinderRegistry {

    public static final SparseArray<NetworkBinder> binders = new SparseArray<>();

    public static synchronized @NonNull NetworkBinder getInstance(
            @Nullable NetworkStateListener listener,
            @NonNull Context context) {
        int processId = android.os.Process.myPid();
        NetworkBinder binder = binders.get(processId);
        // Only the first caller's listener and context are kept; later arguments are ignored.
        if (binder == null) {
            binder = new NetworkBinder(listener, context);
            binders.put(processId, binder);
        }
        return binder;
    }
}
