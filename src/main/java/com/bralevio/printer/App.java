/*
 * Sets up the process-wide application object. onCreate stores the singleton, installs an
 * uncaught-exception handler, registers the three pay tools and starts PayRegister. It then runs
 * initSdks only when the stored "flag" preference is true. initSdks is guarded by the initialized
 * flag, so the analytics, customer-service, crash-report and printer SDKs start at most once, and
 * onTerminate clears the shared picker state and releases printer resources.
 */
package com.bralevio.printer;

import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bralevio.huaweimodule.HwPayToolRegister;
import com.bralevio.picker.bean.PickerBean;
import com.m7.imkfsdk.KfHelp;
import com.pay.ali.AliPayToolRegister;
import com.pay.wx.WxPayToolRegister;
import com.pritavo.pay.PayRegister;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;
import com.dalbelia.basemodule.BaseApplication;
import com.dalbelia.basemodule.NewPrintBridge;
import com.dalbelia.basemodule.utils.LazyUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import com.dalbelia.endelib.EnDeApi;

import java.lang.reflect.Field;

public class App extends BaseApplication {
    /**
     * Assigned at the start of onCreate, so getInstance returns null only if it is read before the
     * application is created.
     */
    public static App instance;
    public boolean initialized = false;
    public int retryCount = 0;
    public final int errorWhat = 501;
    public final int connectivityWhat = 200;
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == connectivityWhat) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            } else if (msg.what == errorWhat && msg.obj instanceof Throwable) {
                ((Throwable) msg.obj).printStackTrace();
            }
        }
    };

    public static App getInstance() {
        return instance;
    }
    public interface UiCallback {
    }

    public static PickerBean pickerBean;

    /**
     * DEBUG is read as a static field, so set is called with a null target, and setAccessible lets
     * a non-public field be written. Any failure, such as a missing field, is printed and ignored
     * so startup goes on.
     */
    public final void enableEnDeDebug() {
        try {
            Field f = EnDeApi.class.getDeclaredField("DEBUG");
            f.setAccessible(true);
            f.set(null, true);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


    /**
     * synchronized together with the initialized check makes concurrent or repeated calls run the
     * body once. The flag is set before the SDK calls, so a failure part way through is not
     * retried by a later call.
     */
    public synchronized void initSdks() {
        if (initialized) return;
        initialized = true;
        // 友盟
        UMConfigure.preInit(App.getInstance(), LazyUtils.getUmengAppKey(App.getInstance()), "other");
        UMConfigure.init(App.getInstance(), LazyUtils.getUmengAppKey(App.getInstance()), "other", UMConfigure.DEVICE_TYPE_PHONE, "");
        // 客服
        KfHelp.init(App.getInstance());

        // Bugly 崩溃上报
        CrashReport.initCrashReport(instance, "YOUR_BUGLY_APP_ID", false);

        // 厂家打印SDK初始化
        initPrinter();
        onInitFinished(null);
    }

    public void onInitFinished(App.UiCallback callback) {
    }

    /**
     * 厂家打印SDK初始化
     */
    public void initPrinter() {
        try {
            NewPrintBridge.ensurePrinterKitInit();
            NewPrintBridge.clearBoundDevice();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public final void handleUncaughtException(Thread thread, Throwable e) {
        // On the main thread the method never returns: each throwable from a dispatched message is
        // caught, printed and Looper.loop is entered again.
        if (thread == Looper.getMainLooper().getThread()) {
            e.printStackTrace();
            while (true) {
                try {
                    Looper.loop();
                } catch (Throwable ex) {
                    // 主线程：打印异常并重新进入消息循环
                    ex.printStackTrace();
                }
            }
        } else {// 如果是子线程
            Message message = new Message();
            message.what = errorWhat;
            message.obj = e;
            handler.sendMessage(message);
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else because initSdks and its SDK calls read App.getInstance().
        instance = this;
        Thread.setDefaultUncaughtExceptionHandler(this::handleUncaughtException);
        WxPayToolRegister.registerPayTool();
        HwPayToolRegister.registerPayTool();
        AliPayToolRegister.registerPayTool();
        enableEnDeDebug();
        PayRegister.init();
        boolean isAgree = SharedPrefUtil.getBoolean("flag", false);
        if (isAgree) {
            initSdks();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        pickerBean=null;
        // 释放厂家SDK资源
        NewPrintBridge.releaseOnAppTerminate();
    }


}
