package com.bralevio.printer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.bralevio.print.ShadowPdfDocument;
import com.bralevio.printer.wxapi.WXEntryActivity;
import com.pay.wx.WeChatHost;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import java.io.File;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: runs the app in Robolectric, its host. Robolectric builds App from the manifest; this
 * launches SplashActivity, lets the main looper run while the app moves on by itself (each activity
 * the app starts is launched in turn; when the one on top finishes, the one below comes back), then prints
 * the activity on top with the texts it shows and saves target/screenshots/NAME.png. -Dactivity=CLASS launches
 * another activity first; -Drunner.tap=ID,... names the views a user taps in turn, each entry once, when it
 * shows (default: the agreement's accept, the guide's next, the first answer and next, skip of the second
 * question, close of the VIP page); the entry wechat answers the app's WeChat request as WeChat does on "allow".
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
    ActivityController<? extends Activity> first = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup();
    System.out.println("started: " + name);
    Activity top = follow(first, Long.getLong("runner.seconds", 20));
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

  /**
   * Taps, as the user would, the next view named in -Drunner.tap once it shows in a showing dialog or the top activity.
   * The entry wechat, once the app's WeChat request has reached the WeChat SDK (its log), answers as WeChat does on
   * "allow": a sign-in with a new code, into the app's wxapi entry activity, which goes on top.
   */
  static void tap(Deque<ActivityController<? extends Activity>> stack) {
    String[] names = System.getProperty("runner.tap", "tvBtnAgreed,tvNext,tvAnswer,tvNext,tvSkip,imgClose").split(",");
    if (tapped >= names.length) {
      return;
    }
    if (names[tapped].equals("wechat")) {
      if (ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().filter(l -> l.msg.startsWith("sendReq")).count() > answered) {
        System.out.println("tap: wechat");
        tapped++;
        answered++;
        SendAuth.Resp allow = new SendAuth.Resp();
        allow.errCode = BaseResp.ErrCode.ERR_OK;
        allow.code = "wx-code-" + System.currentTimeMillis();
        stack.peek().pause().stop(); // WeChat comes to the front
        stack.push(WeChatHost.answer(WXEntryActivity.class, allow));
      }
      return;
    }
    Activity top = stack.peek().get();
    int id = top.getResources().getIdentifier(names[tapped], "id", top.getPackageName());
    Dialog dialog = ShadowDialog.getLatestDialog();
    View[] roots = {dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null,
        top.getWindow().getDecorView()};
    for (View root : roots) {
      View v = root == null || id == 0 ? null : shown(root, id);
      if (v != null && v.isEnabled()) { // a user can tap it
        System.out.println("tap: #" + names[tapped++]);
        v.performClick();
        return;
      }
    }
  }

  private static int tapped;
  private static int answered;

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

  /**
   * Runs the main looper for up to the given seconds of app time, launching what the app starts over the one on top;
   * when the top one finishes, it is dropped and the one below resumes, as Android would.
   */
  static Activity follow(ActivityController<? extends Activity> first, long seconds) throws Exception {
    Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    stack.push(first);
    for (long ms = 0; ms < seconds * 1000; ms += 100) {
      Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(20); // lets the app's worker threads (network, files) answer
      if (stack.size() > 1 && stack.peek().get().isFinishing()) {
        stack.pop().pause().stop().destroy();
        while (stack.size() > 1 && stack.peek().get().isFinishing()) {
          stack.pop().destroy(); // finished while covered
        }
        System.out.println("back to: " + stack.peek().get().getClass().getName());
        stack.peek().restart().resume();
        continue;
      }
      tap(stack);
      Intent next = Shadows.shadowOf(stack.peek().get()).getNextStartedActivity();
      if (next != null && next.getComponent() != null) {
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("started: " + type.getName());
        stack.peek().pause().stop();
        stack.push(Robolectric.buildActivity(type, next).setup());
      }
    }
    return stack.peek().get();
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
