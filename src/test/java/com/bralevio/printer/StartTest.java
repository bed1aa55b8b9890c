/*
 * Checks that the manifest exposes exactly one launcher activity, that this activity is the splash
 * screen, and that the splash screen starts under the App application class with its frame layout
 * visible.
 */
package com.bralevio.printer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import com.bralevio.print.SplashActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @Test
  public void appStartsFromItsManifestAndSplashComesUp() {
    // setPackage limits the query to this app, so only its own launcher entries count.
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage("com.bralevio.printer");
    List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
        .queryIntentActivities(main, 0);
    assertEquals(1, found.size());
    assertEquals(SplashActivity.class.getName(), found.get(0).activityInfo.name);

    assertTrue(RuntimeEnvironment.getApplication() instanceof App);
    // setup() drives the activity through create, start and resume, so its layout is attached and
    // visible before the check.
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    assertTrue(splash.findViewById(R.id.frameLayout).isShown());
  }
}
