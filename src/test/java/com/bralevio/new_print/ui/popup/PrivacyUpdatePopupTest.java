/*
 * Shows the privacy-update popup for a PrivacySetBean whose content names two bracketed documents.
 * It checks that the message view holds exactly that text with two clickable spans. It also checks
 * that the submit button leaves the popup open until yhxyTv has been clicked, and closes it after
 * that.
 */
package com.bralevio.new_print.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.bralevio.new_print.bean.PrivacySetBean;
import com.dalbelia.basemodule.BaseApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import razerdp.basepopup.BasePopupInitializer;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PrivacyUpdatePopupTest {

    @Test
    public void showsTheUpdatedTextAndClosesOnlyOnceAgreed() {
        // The popup library is initialised from this content provider, so it is set up by hand
        // before any popup is built.
        Robolectric.setupContentProvider(BasePopupInitializer.class);
        Activity home = Robolectric.setupActivity(Activity.class);
        PrivacySetBean update = new PrivacySetBean();
        update.setContent("请阅读《用户协议》和《隐私政策》");
        PrivacyUpdatePopup popup = new PrivacyUpdatePopup(home, update);
        popup.showPopupWindow();
        // Idling the main looper runs the work that showPopupWindow posted, so isShowing reflects
        // the popup actually on screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popup.isShowing());
        Spanned text = (Spanned) popup.binding.tvMessage.getText();
        assertEquals("请阅读《用户协议》和《隐私政策》", text.toString());
        assertEquals(2, text.getSpans(0, text.length(), ClickableSpan.class).length);

        // Submit is tapped before yhxyTv, and the popup must stay showing; the same tap after
        // yhxyTv is clicked must dismiss it.
        popup.binding.btSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popup.isShowing());
        popup.binding.yhxyTv.performClick();
        popup.binding.btSubmit.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
    }
}
