/*
 * Holds the one RxAndroidBle client of the process, created with the application context on the
 * first getInstance. The system property hpble.client names another RxBleClient class (with a
 * Context constructor) to use instead, e.g. the stand-in printer of stubs/.
 */
package com.talvavio.hpble.core;

import android.content.Context;
import android.text.TextUtils;

import com.polidea.rxandroidble2.RxBleClient;

public final class BleClientManager {

    public static final String CLIENT_PROPERTY = "hpble.client";

    public static volatile BleClientManager instance;

    private final RxBleClient bleClient;

    private BleClientManager(Context context) {
        String clientClass = System.getProperty(CLIENT_PROPERTY);
        if (TextUtils.isEmpty(clientClass)) {
            bleClient = RxBleClient.create(context);
            return;
        }
        try {
            bleClient = (RxBleClient) Class.forName(clientClass)
                    .getConstructor(Context.class)
                    .newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create BLE client " + clientClass, e);
        }
    }

    public static BleClientManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BleClientManager.class) {
                if (instance == null) {
                    instance = new BleClientManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public RxBleClient getBleClient() {
        return bleClient;
    }
}
