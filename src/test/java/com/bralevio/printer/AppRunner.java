package com.bralevio.printer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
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
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app in Robolectric, its host. Robolectric builds App from the manifest; this
 * launches SplashActivity, lets the main looper run while the app moves on by itself (each activity
 * the app starts is launched in turn), then prints the activity on top with the texts it shows and
 * saves target/screenshots/NAME.png. -Dactivity=CLASS launches another activity first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
    String name = System.getProperty("activity", "com.bralevio.print.SplashActivity");
    Activity top = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
    System.out.println("started: " + top.getClass().getName());
    top = follow(top, Long.getLong("runner.seconds", 20));
    System.out.println("on top: " + top.getClass().getName());
    dump(top.getWindow().getDecorView(), "");
    File png = Screenshots.toPng(Screenshots.capture(top),
        new File("target/screenshots/" + top.getClass().getSimpleName() + ".png"));
    System.out.println("screenshot: " + png.getAbsolutePath());
  }

  /** Runs the main looper for up to the given seconds of app time, launching what the app starts. */
  static Activity follow(Activity top, long seconds) throws Exception {
    for (long ms = 0; ms < seconds * 1000; ms += 100) {
      Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(20); // lets the app's worker threads (network, files) answer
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
