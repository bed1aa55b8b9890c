package com.bralevio.print;

import static org.junit.Assert.assertTrue;

import agreement.AgreementDialog;
import com.dalbelia.basemodule.utils.SharedPrefUtil;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The server down: SplashActivity's failure path (a JVM of its own: the HTTP client is built once). */
@RunWith(RobolectricTestRunner.class)
public class SplashServerDownTest {

  @Test
  public void serverDownStillOffersTheAgreement() throws Exception {
    System.setProperty("app.api.url", "http://127.0.0.1:9/app/"); // nothing listens there
    SharedPrefUtil.saveBoolean("paySwitch", false);
    Robolectric.buildActivity(SplashActivity.class).setup();
    assertTrue(SplashStartTest.await(() -> ShadowDialog.getLatestDialog() instanceof AgreementDialog));
    assertTrue(SharedPrefUtil.getBoolean("paySwitch", false));
  }
}
