/*
 * Stand-in for the runtime-permission helper library (XXPermissions style, not served) that the
 * code imports as permissions.*. Checks go to the platform; a request asks only for what is
 * missing, through an invisible fragment that receives the system answer. All-files access
 * (MANAGE_EXTERNAL_STORAGE) is a settings screen rather than a prompt, and so are the settings
 * calls: their answer is read when the user comes back.
 */
package permissions;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionUtils2 {
    private static final String MANAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();
    private PermissionRequestHandler handler;
    private PermissionInterceptor interceptor;

    private PermissionUtils2(Activity activity) {
        this.activity = activity;
    }

    public static PermissionUtils2 with(Context context) {
        return new PermissionUtils2(findActivity(context));
    }

    public static PermissionUtils2 permissionsBuilder(Activity activity) {
        return new PermissionUtils2(activity);
    }

    public PermissionUtils2 permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public PermissionUtils2 permission(List<String> permissions) {
        this.permissions.addAll(permissions);
        return this;
    }

    public PermissionUtils2 permissions(String... permissions) {
        return permission(permissions);
    }

    public PermissionUtils2 interceptor(PermissionRequestHandler handler) {
        this.handler = handler;
        return this;
    }

    public PermissionUtils2 interceptor(PermissionInterceptor interceptor) {
        this.interceptor = interceptor;
        return this;
    }

    public PermissionUtils2 requestLauncher(PermissionRequestLauncher launcher) {
        return interceptor(launcher);
    }

    public void resultListener(PermissionResultListener listener) {
        request(listener);
    }

    /**
     * Reports at once when everything is granted; otherwise hands the missing ones to the hook
     * (or straight to the system request).
     */
    public void request(PermissionResultListener listener) {
        List<String> denied = getDenied(activity, permissions);
        if (denied.isEmpty()) {
            listener.onGranted(new ArrayList<>(permissions), true);
        } else if (interceptor != null) {
            interceptor.launchPermissionRequest(activity, denied, listener instanceof OnPermissionCallback
                    ? (OnPermissionCallback) listener : new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> granted, boolean all) {
                    listener.onGranted(granted, all);
                }

                @Override
                public void onDenied(List<String> refused, boolean never) {
                    listener.onDenied(refused, never);
                }
            });
        } else if (handler != null) {
            handler.launchPermissionRequest(activity, denied, listener);
        } else {
            launch(activity, denied, listener);
        }
    }

    public static boolean isGranted(Context context, String... permissions) {
        return getDenied(context, Arrays.asList(permissions)).isEmpty();
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        return isGranted(context, permissions);
    }

    public static List<String> getDenied(Context context, String[] permissions) {
        return getDenied(context, Arrays.asList(permissions));
    }

    public static List<String> getDenied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!granted(context, permission)) denied.add(permission);
        }
        return denied;
    }

    public static List<String> getDeniedPermissions(Context context, String... permissions) {
        return getDenied(context, permissions);
    }

    public static List<String> checkPermissions(Context context, String... permissions) {
        return getDenied(context, permissions);
    }

    public static void startPermissionActivity(Activity activity, String... permissions) {
        startPermissionActivity(activity, Arrays.asList(permissions), null);
    }

    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        startPermissionActivity(activity, permissions, null);
    }

    public static void startPermissionActivity(Activity activity, String[] permissions, SimplePermissionListener listener) {
        startPermissionActivity(activity, Arrays.asList(permissions), listener);
    }

    public static void startPermissionActivity(Activity activity, List<String> permissions, SimplePermissionListener listener) {
        // The settings screen opens with or without a listener; without one, nobody is told the answer.
        RequestFragment.start(activity, new ArrayList<>(permissions), null, listener != null ? listener : new SimplePermissionListener() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {
            }
        });
    }

    public static void openPermissionSettings(Activity activity, List<String> permissions, SimplePermissionListener listener) {
        startPermissionActivity(activity, permissions, listener);
    }

    public static void openAppSettings(Activity activity, List<String> permissions) {
        activity.startActivity(settingsIntent(activity, permissions));
    }

    static void launch(Activity activity, List<String> permissions, PermissionResultListener listener) {
        RequestFragment.start(activity, new ArrayList<>(permissions), listener, null);
    }

    private static boolean granted(Context context, String permission) {
        if (MANAGE.equals(permission)) {
            return Build.VERSION.SDK_INT >= 30 ? Environment.isExternalStorageManager()
                    : granted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static Intent settingsIntent(Context context, List<String> permissions) {
        Uri uri = Uri.parse("package:" + context.getPackageName());
        if (permissions != null && permissions.contains(MANAGE) && Build.VERSION.SDK_INT >= 30) {
            return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
        }
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) return (Activity) context;
        throw new IllegalArgumentException("A permission request needs an Activity");
    }

    /**
     * Invisible fragment that asks the system (or opens the settings screen) and hands the answer
     * to the listener, then removes itself.
     */
    public static class RequestFragment extends Fragment {
        private static final int CODE = 0x5E7;
        private List<String> permissions;
        private PermissionResultListener listener;
        private SimplePermissionListener settingsListener;

        static void start(Activity activity, ArrayList<String> permissions, PermissionResultListener listener, SimplePermissionListener settingsListener) {
            RequestFragment fragment = new RequestFragment();
            fragment.permissions = permissions;
            fragment.listener = listener;
            fragment.settingsListener = settingsListener;
            activity.getFragmentManager().beginTransaction().add(fragment, "permissions").commitAllowingStateLoss();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) { // recreated by the system: nothing to answer to
                remove();
                return;
            }
            if (settingsListener != null || permissions.contains(MANAGE)) {
                startActivityForResult(settingsIntent(getActivity(), permissions), CODE);
            } else {
                requestPermissions(permissions.toArray(new String[0]), CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            if (requestCode == CODE) answer();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == CODE) answer();
        }

        private void answer() {
            Activity activity = getActivity();
            List<String> denied = getDenied(activity, permissions);
            List<String> grantedList = new ArrayList<>(permissions);
            grantedList.removeAll(denied);
            remove();
            if (settingsListener != null) {
                if (denied.isEmpty()) settingsListener.onGranted();
                else settingsListener.onDenied();
                return;
            }
            if (!grantedList.isEmpty()) listener.onGranted(grantedList, denied.isEmpty());
            if (!denied.isEmpty()) {
                boolean never = true;
                for (String permission : denied) {
                    never &= !MANAGE.equals(permission) && !activity.shouldShowRequestPermissionRationale(permission);
                }
                listener.onDenied(denied, never);
            }
        }

        private void remove() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
