/*
 * Sends the complaint and feedback forms to the stub server after signing in through the shared
 * before-step. Each test fills the form, submits it and counts the stub's posts for that form name
 * before and after. Counting from the size taken just before submit keeps posts made by earlier
 * tests out of the check.
 */
package com.bralevio.print.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.bralevio.printer.R;
import com.bralevio.stubserver.SignIn;
import com.bralevio.stubserver.StubServers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackJobsTest {

    @Before
    public void signIn() throws InterruptedException {
        SignIn.wx("wx-open-feedback");
    }

    /** J20: an empty complaint is refused; a filled one is kept by the server and the screen closes. */
    @Test
    public void complaintReachesServer() throws InterruptedException {
        ComplainActivity activity = Robolectric.buildActivity(ComplainActivity.class).setup().get();
        // With no message entered, submit must be refused with the please-input toast before
        // anything is posted.
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals(activity.getString(R.string.please_input_detail_question), ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.etMessage)).setText("Charged twice");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.et_model)).setText("Pixel");
        int before = StubServers.posted("complaint").size();
        activity.findViewById(R.id.tv_submit).performClick();
        // The complaint screen finishes after a successful post, so isFinishing is the signal that
        // the request has completed.
        SignIn.await(activity::isFinishing);
        assertEquals(before + 1, StubServers.posted("complaint").size());
        assertTrue(StubServers.posted("complaint").get(before).contains("Charged twice"));
    }

    /** J21: the feedback form is posted to the feedback address and kept there. */
    @Test
    public void feedbackReachesServer() throws InterruptedException {
        YhxyFanKuiDetailActivity activity = Robolectric.buildActivity(YhxyFanKuiDetailActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etMessage)).setText("Pages come out blank");
        ((EditText) activity.findViewById(R.id.etCall)).setText("me@example.com");
        int before = StubServers.posted("feedback").size();
        activity.findViewById(R.id.btnSubmit).performClick();
        // The feedback screen is not waited on to finish; the wait ends once the posted list has
        // grown past the size taken before submit.
        SignIn.await(() -> StubServers.posted("feedback").size() > before);
        assertTrue(StubServers.posted("feedback").get(before).contains("Pages come out blank"));
    }
}
