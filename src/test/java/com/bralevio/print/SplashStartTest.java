/*
 * Runs SplashActivity against the started stub servers through three start paths. The first run
 * goes through the agreement dialog, the guide fragment's questionnaire and a VIP page closed
 * unpaid. A later run, marked by the saved flag, goes straight to MainActivity. A further later
 * run gets a fetched config that changes stored settings. The package-visible await polls a
 * condition while moving the paused main looper, and SplashServerDownTest reuses it.
 */
package com.bralevio.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import agreement.AgreementDialog;
import com.bralevio.new_print.ui.activity.MainActivity;
import com.bralevio.print.fragment.SplashGuideFragment;
import com.bralevio.printer.R;
import com.bralevio.stubserver.StubServers;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start path: SplashActivity against the server stand-in, as the app runs it. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {

  /**
   * The helper polls up to 500 times. Each pass moves the main looper's clock by 50 ms and sleeps
   * 10 ms of real time so that background work such as HTTP calls can finish. That allows about 25
   * s of looper time and at least 5 s of wall time, after which it returns the condition's last
   * value.
   */
  static boolean await(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(10);
    }
    return condition.getAsBoolean();
  }

  @Test
  public void firstRunGoesThroughAgreementQuestionnaireAndUnpaidVipPageToMain() throws Exception {
    StubServers.start();
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof AgreementDialog));
    // Agreeing in the dialog is what moves the splash on to the guide fragment.
    ShadowDialog.getLatestDialog().findViewById(R.id.tvBtnAgreed).performClick();
    assertTrue(await(() -> splash.getSupportFragmentManager().findFragmentById(R.id.frameLayout)
        instanceof SplashGuideFragment));
    // The flag is saved once the agreement is accepted; the later-run tests preset it to skip the
    // agreement.
    assertTrue(SharedPrefUtil.getBoolean("flag", false));
    View guide = splash.getSupportFragmentManager().findFragmentById(R.id.frameLayout).getView();
    guide.findViewById(R.id.tvNext).performClick();
    assertTrue(await(() -> guide.findViewById(R.id.rvAnswer) != null
        && ((RecyclerView) guide.findViewById(R.id.rvAnswer)).getChildCount() > 0));
    RecyclerView answers = guide.findViewById(R.id.rvAnswer);
    // The answer list's parent is the question view that holds tvNext and tvSkip.
    View ques = (View) answers.getParent();
    // The current count of questionnaire posts is taken so the check after the last question can
    // require exactly one new post.
    int posted = StubServers.posted("questionnaire").size();
    answers.getChildAt(0).findViewById(R.id.tvAnswer).performClick();
    ques.findViewById(R.id.tvNext).performClick(); // answer the first question
    assertTrue(await(() -> ques.findViewById(R.id.tvSkip).getVisibility() == View.VISIBLE));
    ques.findViewById(R.id.tvSkip).performClick(); // skip the second
    assertTrue(await(() -> guide.findViewById(R.id.imgClose) != null));
    // Answering one question and skipping the other together produce a single questionnaire post.
    assertEquals(posted + 1, StubServers.posted("questionnaire").size());
    assertTrue(((RecyclerView) guide.findViewById(R.id.rvVipPrice)).getAdapter().getItemCount() > 0);
    // Closing the VIP page without paying is what leads on to MainActivity.
    guide.findViewById(R.id.imgClose).performClick(); // leave the VIP page unpaid
    assertTrue(await(() -> shadowOf(splash).peekNextStartedActivity() != null));
    assertEquals(MainActivity.class.getName(),
        shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    assertFalse(SharedPrefUtil.getLoginInfo().isVip(true));
  }

  @Test
  public void laterRunPlaysTheLogoAndOpensMain() throws Exception {
    StubServers.start();
    SharedPrefUtil.saveBoolean("flag", true);
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    assertTrue(await(() -> shadowOf(splash).peekNextStartedActivity() != null));
    Intent next = shadowOf(splash).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    // The splash finishes itself after starting MainActivity.
    assertTrue(splash.isFinishing());
  }

  @Test
  public void fetchedConfigSetsPolicyVersionAndAChangedPaySwitchLogsOut() throws Exception {
    StubServers.start();
    SharedPrefUtil.saveBoolean("flag", true);
    SharedPrefUtil.saveBoolean("paySwitch", false); // the server now answers true
    // A stored user with a token, so the test can see it being cleared.
    SharedPrefUtil.saveString(SharedPrefUtil.USER_KEY, "{\"token\":\"t\"}");
    SharedPrefUtil.saveInt("policyVersion", 1);
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    assertTrue(await(() -> shadowOf(splash).peekNextStartedActivity() != null));
    // The fetched config raises policyVersion from the saved 1 to 3.
    assertEquals(3, SharedPrefUtil.getInt("policyVersion", 0));
    // The user entry is emptied because paySwitch changed from the saved false to the server's
    // true, which logs the user out.
    assertEquals("", SharedPrefUtil.getString(SharedPrefUtil.USER_KEY, null));
    assertTrue(SharedPrefUtil.getBoolean("paySwitch", false));
  }
}
