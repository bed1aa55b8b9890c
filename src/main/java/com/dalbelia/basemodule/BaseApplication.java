/*
 * Holds a process-wide registry of live activities. BaseActivity adds each activity in onCreate
 * and removes it in onDestroy. exitClient uses that registry to finish every screen, release
 * printing and kill the process. getApp returns the instance saved in onCreate.
 */
package com.dalbelia.basemodule;

import android.app.Activity;
import android.app.Application;

import com.dalbelia.basemodule.utils.LogUtils;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends Application {
    private static BaseApplication myBaseApplication;
    public static List<Activity> activityList = new ArrayList<>();


    public static void activityCreate(Activity a) {
        activityList.add(a);
    }

    public static void activityDestroy(Activity a) {
        activityList.remove(a);
    }

    public static void exitClient() {
        // finish() only schedules destruction, so activityDestroy removals happen after this loop
        // and the indexes stay valid.
        for (int i = 0; i < activityList.size(); i++) {
            if (activityList.get(i) != null) {
                LogUtils.d(activityList.get(i).getClass().getName()+"关闭");
                activityList.get(i).finish();
            }
        }
        NewPrintBridge.releaseOnAppTerminate();//应用退出时释放打印控制器
        // Nothing after this line runs, so any cleanup has to come before it.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static List<Activity> getActivityList() {
        return activityList;
    }

    public static BaseApplication getApp() {
        return myBaseApplication;
    }

    /**
     * Matches the exact class only. A subclass instance of clazz does not count.
     */
    public static boolean isActivityExistsInStack(Class<? extends Activity> clazz) {
        for (Activity activity : activityList) {
            if (activity.getClass().equals(clazz)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        myBaseApplication = this;
        SharedPrefUtil.init(this);
    }
}
