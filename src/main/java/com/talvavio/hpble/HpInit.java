/*
 * Keeps one process-wide application Context and, the first time init runs, creates the
 * BleClientManager and NetSetManager instances with it. If nothing has called init yet,
 * getAppContext tries to recover the running Application by reflection and initializes with that.
 * The ModuleInitializer entry point only delegates to init.
 */
package com.talvavio.hpble;

import android.app.Application;
import android.content.Context;

import com.bralevio.printsupport.domain.spi.ModuleInitializer;
import com.talvavio.hpble.core.BleClientManager;
import com.talvavio.hpble.core.NetSetManager;

/**
 * Module initializer for the HP BLE integration.
 */
public class HpInit implements ModuleInitializer {

    public static volatile Context appContext;

    public static Context getAppContext() {
        // Without this fallback, callers that run before module initialization would get null and
        // report an unknown error.
        if (appContext == null) {
            // Not initialized yet: fall back to the current application via reflection.
            try {
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                Application app = (Application) activityThread
                        .getMethod("currentApplication")
                        .invoke(null);
                if (app != null) {
                    init(app);
                }
            } catch (Throwable ignored) {
            }
        }
        return appContext;
    }

    public static synchronized void init(Context context) {
        // The first context passed in wins; later calls return at once, even with a different
        // context.
        if (appContext != null) {
            return;
        }
        // Storing the application context, not the given one, avoids holding an Activity alive for
        // the life of the process.
        appContext = context.getApplicationContext();
        BleClientManager.getInstance(appContext);
        NetSetManager.getInstance(appContext);
    }

    @Override
    public void initialize(Context context) {
        init(context);
    }
}
