/*
 * Loads the native libraries when the class is first used and keeps the application context in a
 * static weak reference for later reads.
 */
package com.bralevio.printcanon;

import android.content.Context;

import com.bralevio.printset.utils.LogUtils;
import com.bralevio.printsupport.domain.spi.ModuleInitializer;

import java.lang.ref.WeakReference;

/**
 * 佳能打印模块初始化器
 */
public class CanonInit implements ModuleInitializer {
    /**
     * Because the reference is weak, readers must allow get() to return null.
     */
    public static WeakReference<Context> appContext;

    static {
        // This runs once, when the class is loaded. A missing library is only logged, so the
        // plug-in still loads; each native call then raises UnsatisfiedLinkError, which the
        // wrappers turn into their "load library" error.
        for (String library : new String[]{"sdk-core", "sdk-extension", "SnmpCommLib"}) {
            try {
                System.loadLibrary(library);
            } catch (UnsatisfiedLinkError e) {
                LogUtils.showLog("CanonInit: native library " + library + " not loaded: " + e.getMessage());
            }
        }
    }

    /**
     * 初始化方法
     */
    @Override
    public void initialize(Context context) {
        appContext= new WeakReference<>(context.getApplicationContext());
    }
}
