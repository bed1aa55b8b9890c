package com.bralevio.printer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.bralevio.print.ShadowPdfDocument;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: runs the app in Robolectric, its host. Robolectric builds App from the manifest; this
 * launches SplashActivity, lets the main looper run while the app moves on by itself (each activity
 * the app starts is launched in turn), then prints the activity on top with the texts it shows and
 * saves target/screenshots/NAME.png. -Dactivity=CLASS launches another activity first; -Drunner.tap=ID,...
 * names the views a user taps in turn, each entry once, when it shows (default: the agreement's accept, the
 * guide's next, the first answer and next, skip of the second question, close of the VIP page).
 * PdfDocument is drawn by the tests' ShadowPdfDocument, as in the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = ShadowPdfDocument.class)
public class AppRunner {

  public static void main(String[] args) {
    Result result = new JUnitCore().run(AppRunner.class);
    for (Failure f : result.getFailures()) {
      System.err.println(f.getTrace());
    }
    System.out.println(result.wasSuccessful() ? "AppRunner: OK" : "AppRunner: FAILED");
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void run() throws Exception {
    com.bralevio.stubserver.StubServers.start();
    com.bralevio.stubprinter.StubNetwork.connect();
    // the user allows location when Android asks (Robolectric shows no system prompt), so Home's printer card searches
    Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
        android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
    String name = System.getProperty("activity", "com.bralevio.print.SplashActivity");
    Activity top = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
    System.out.println("started: " + top.getClass().getName());
    top = follow(top, Long.getLong("runner.seconds", 20));
    System.out.println("on top: " + top.getClass().getName());
    dump(top.getWindow().getDecorView(), "");
    File png = Screenshots.toPng(Screenshots.capture(top),
        new File("target/screenshots/" + top.getClass().getSimpleName() + ".png"));
    System.out.println("screenshot: " + png.getAbsolutePath());
    Dialog dialog = ShadowDialog.getLatestDialog();
    if (dialog != null && dialog.isShowing()) {
      System.out.println("dialog: " + dialog.getClass().getName());
      dump(dialog.getWindow().getDecorView(), "");
    }
  }

  /** Taps, as the user would, the next view named in -Drunner.tap once it shows in a showing dialog or the top activity. */
  static void tap(Activity top) {
    String[] names = System.getProperty("runner.tap", "tvBtnAgreed,tvNext,tvAnswer,tvNext,tvSkip,imgClose").split(",");
    if (tapped >= names.length) {
      return;
    }
    int id = top.getResources().getIdentifier(names[tapped], "id", top.getPackageName());
    Dialog dialog = ShadowDialog.getLatestDialog();
    View[] roots = {dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null,
        top.getWindow().getDecorView()};
    for (View root : roots) {
      View v = root == null || id == 0 ? null : shown(root, id);
      if (v != null) {
        System.out.println("tap: #" + names[tapped++]);
        v.performClick();
        return;
      }
    }
  }

  private static int tapped;

  /** The first view with this id that shows (a hidden one of the same id may come before it). */
  static View shown(View v, int id) {
    if (!v.isShown()) {
      return null;
    }
    if (v.getId() == id) {
      return v;
    }
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = shown(((ViewGroup) v).getChildAt(i), id);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** Runs the main looper for up to the given seconds of app time, launching what the app starts. */
  static Activity follow(Activity top, long seconds) throws Exception {
    for (long ms = 0; ms < seconds * 1000; ms += 100) {
      Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(20); // lets the app's worker threads (network, files) answer
      tap(top);
      Intent next = Shadows.shadowOf(top).getNextStartedActivity();
      if (next != null && next.getComponent() != null) {
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("started: " + type.getName());
        top = Robolectric.buildActivity(type, next).setup().get();
      }
    }
    return top;
  }

  static void dump(View v, String indent) {
    if (v.getVisibility() != View.VISIBLE) {
      return;
    }
    String id = "";
    if (v.getId() > 0) {
      try {
        id = " #" + v.getResources().getResourceEntryName(v.getId());
      } catch (RuntimeException e) {
        id = "";
      }
    }
    String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
    System.out.println(indent + v.getClass().getSimpleName() + id + text);
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        dump(g.getChildAt(i), indent + "  ");
      }
    }
  }
}
