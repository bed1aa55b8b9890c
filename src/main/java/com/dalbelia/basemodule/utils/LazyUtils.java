/*
 * Small helpers used all over the app: unit conversion, regex matching, app facts read from the
 * package manager, drawing views into bitmaps, and handing a URL, phone number, file or APK to
 * the apps of the device.
 */
package com.dalbelia.basemodule.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.FileProvider;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.regex.Pattern;

public class LazyUtils {
    /**
     * 62 characters (26 lower-case letters, 26 upper-case letters, 10 digits), so each character
     * of getRandomString is drawn uniformly from these 62.
     */
    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    /**
     * Rounds to the nearest pixel by adding 0.5 before the int cast truncates: 10dp at density
     * 2.75 is 27.5 + 0.5 = 28.0, giving 28.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Like dp2px, but scaledDensity also carries the user's font-size setting: 14sp at density 3
     * with font scale 1.15 is 48.3 + 0.5, truncated to 48.
     */
    public static int sp2px(Context context, float spValue) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    /**
     * Whole-string match: isMatch("(.*)(\\.pdf)$", "a.pdf") is true, a null input is false.
     */
    public static boolean isMatch(String regex, String input) {
        return input != null && Pattern.matches(regex, input);
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    public static int getAppVersionCode(Context context) {
        try {
            // versionCode of this app's own package; 0 is returned only when the package manager
            // cannot find it.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The analytics key from the manifest's UMENG_APPKEY meta-data, empty when it is not set.
     */
    public static String getUmengAppKey(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // metaData is null when the manifest declares no meta-data at all. get() returns an
            // Object because a value made only of digits is stored as a number rather than a
            // String; String.valueOf turns either kind back into text.
            Object key = metaData == null ? null : metaData.get("UMENG_APPKEY");
            return key == null ? "" : String.valueOf(key);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getStatusBarHeight(Context context) {
        // Looks the framework's status_bar_height dimension up by name; getIdentifier returns 0
        // when it is not found, and then the height is reported as 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static void transparentStatusBar(Activity activity) {
        // The translucent flag must be cleared and DRAWS_SYSTEM_BAR_BACKGROUNDS set, or the window
        // ignores setStatusBarColor below.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN lets the content draw under the status bar, and LAYOUT_STABLE keeps
        // the layout insets from changing when bars show or hide.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Window size in pixels: x is the width, y the height.
     */
    public static Point getWindowWidthHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Draws the view as it is laid out now (transparent where it draws nothing).
     */
    public static Bitmap createBitmapFromView(View view) {
        // Bitmap.createBitmap rejects a width or height of 0, so a view that has not been laid out
        // yet gives a 1x1 bitmap instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Draws the view on a white page, for printing.
     */
    public static Bitmap createBitmapFromView2(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill goes first so that areas the view leaves transparent come out white
        // instead of black when printed or saved as JPEG.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // The result is sized to the rotated bounds, so a 100x50 bitmap turned 90 degrees comes
        // back 50x100; filter=true smooths the resampling.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Drops a zero fraction from a price: "19.90" gives "19.9", "20.00" gives "20".
     */
    public static String autoClearPoint(String number) {
        // Without this guard a whole number such as "100" would lose its zeros and become "1";
        // with it, "100.0" becomes "100." and then "100".
        if (number == null || !number.contains(".")) return number;
        return number.replaceAll("0+$", "").replaceAll("\\.$", "");
    }

    public static double keepTwoDec(double value) {
        // BigDecimal.valueOf goes through the double's shortest decimal text, so 1.005 is rounded
        // as exactly 1.005 and HALF_UP gives 1.01.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Size in kilobytes with two decimals, e.g. 1536 gives "1.50KB".
     */
    public static String parseKB(long size) {
        // Locale.US keeps the decimal point a '.' on any device locale; 100 bytes is 0.0977 KB,
        // printed as "0.10KB".
        return String.format(java.util.Locale.US, "%.2fKB", size / 1024f);
    }

    /**
     * A length of 0 gives an empty string.
     */
    public static String getRandomString(int length) {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM_CHARS.charAt(random.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * Opens the address in the browser; an address without a scheme is taken as http.
     */
    public static void openUrlToWeb(Context context, String url) {
        if (url == null) return;
        if (!url.contains("://")) url = "http://" + url;
        startSafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void cell(Context context, String tel) {
        // ACTION_DIAL only fills the number into the dialer; the user still places the call.
        startSafely(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
    }

    public static void openQQ(Context context) {
        openApp(context, "com.tencent.mobileqq");
    }

    public static void openWx(Context context) {
        openApp(context, "com.tencent.mm");
    }

    public static void openApk(Activity activity, File file) {
        // The authority must match a FileProvider declared as the package name plus ".provider",
        // and the file must lie under its configured paths, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI that points to this app's file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        startSafely(activity, intent);
    }

    public static void shareFile(Context context, String packageName, String path, String mimeType) {
        // packageName here is the prefix of the FileProvider authority, so it must name the app
        // that declares that provider.
        Uri uri = FileProvider.getUriForFile(context, packageName + ".provider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mimeType);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser, titled "Share", always asks the user which app receives the file.
        startSafely(context, Intent.createChooser(intent, "分享"));
    }

    public static void sharePdfFile(Context context, String packageName, String path) {
        shareFile(context, packageName, path, "application/pdf");
    }

    private static void openApp(Context context, String packageName) {
        // Null when the package is not installed or has no launcher activity; the user then sees a
        // "not installed" toast.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            ToastUtil.showToast("未安装该应用");
            return;
        }
        startSafely(context, intent);
    }

    private static void startSafely(Context context, Intent intent) {
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs NEW_TASK or startActivity throws.
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast("未找到可打开的应用");
        }
    }
}
