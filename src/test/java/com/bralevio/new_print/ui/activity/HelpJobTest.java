/*
 * Opens PrintHelpActivity and checks that its two tab buttons load different, non-empty topic
 * lists into the same adapter. It also checks that the video button starts VideoPlayActivity, and
 * that once that screen is built and the looper idled, a non-empty help1.mp4 is in the app's files
 * directory.
 */
package com.bralevio.new_print.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bralevio.print.fragment.VideoPlayActivity;
import com.bralevio.printer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** J25: the help screen's two tabs list their topics, and the help video plays help1.mp4 from the assets. */
@RunWith(RobolectricTestRunner.class)
public class HelpJobTest {

    @Test
    public void tabsAndVideo() {
        PrintHelpActivity help = Robolectric.buildActivity(PrintHelpActivity.class).setup().get();
        help.findViewById(R.id.bt_app).performClick();
        // The app tab's count is kept so the printer tab can be shown to load a different list.
        int appTopics = help.adapter.getData().size();
        help.findViewById(R.id.bt_dyj).performClick();
        assertTrue(appTopics > 0 && help.adapter.getData().size() > 0);
        assertNotEquals(appTopics, help.adapter.getData().size());

        help.findViewById(R.id.bt_video).performClick();
        Intent video = shadowOf(help).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, video).setup().get();
        // Idling lets the player's posted work finish before the file is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(player.getFilesDir(), "help1.mp4").length() > 0);
    }
}
