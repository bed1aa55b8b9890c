package com.bralevio.print.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.bralevio.new_print.http.MyHttpRetrofit;
import com.bralevio.printer.R;
import com.bralevio.stubserver.StubServers;
import com.dalbelia.basemodule.mode.LoginBean;
import com.dalbelia.basemodule.request.BaseObserver;
import com.dalbelia.basemodule.utils.SharedPrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class FeedbackJobsTest {

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Before
    public void signIn() throws InterruptedException {
        StubServers.start();
        MyHttpRetrofit.wxLogin("", "Tester", "wx-open-feedback", new BaseObserver<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                SharedPrefUtil.saveLoginInfo(bean);
            }

            @Override
            public void onFailure(int code, Throwable e) {
            }
        });
        await(() -> SharedPrefUtil.getLoginInfo().isLogin());
    }

    /** J20: an empty complaint is refused; a filled one is kept by the server and the screen closes. */
    @Test
    public void complaintReachesServer() throws InterruptedException {
        ComplainActivity activity = Robolectric.buildActivity(ComplainActivity.class).setup().get();
        activity.findViewById(R.id.tv_submit).performClick();
        assertEquals(activity.getString(R.string.please_input_detail_question), ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.etMessage)).setText("Charged twice");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.et_model)).setText("Pixel");
        int before = StubServers.posted("complaint").size();
        activity.findViewById(R.id.tv_submit).performClick();
        await(activity::isFinishing);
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
        await(() -> StubServers.posted("feedback").size() > before);
        assertTrue(StubServers.posted("feedback").get(before).contains("Pages come out blank"));
    }
}
