package jp.co.fenrovex.bsd.ad.sdk.extension.clss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSS_Exception;
import jp.co.fenrovex.bsd.ad.sdk.extension.clss.struct.CLSSCopyElement;
import jp.co.fenrovex.bsd.ad.sdk.extension.clss.struct.CLSSCopySettings;

/** Copy-settings tables per model family and the conflict rules on them. */
public class CLSSGetCopySettingsTest {

    @Test
    public void defaultTablesAndConflicts() {
        assertFalse(CLSSGetCopySettings.supportCopy("No Such Printer"));
        assertTrue(CLSSGetCopySettings.supportCopy("MG7700 series"));

        // the default paper size follows the sheet-size choice: Letter (1) or A4 (2)
        CLSSCopySettings letter = new CLSSGetCopySettings("MG7700 series", true).getDefaultSettings();
        assertEquals(1, letter.getSelectedValue(1));
        CLSSGetCopySettings a4Family = new CLSSGetCopySettings("MG7700 series", false);
        CLSSCopySettings a4 = a4Family.getDefaultSettings();
        assertEquals(2, a4.getSelectedValue(1));
        assertEquals(99, a4.getMaxCopies());
        assertFalse(a4.hasAnyConflict());

        // a conflict counts only while the conflicting value is selected
        a4.setElement(1, 1, new CLSSCopyElement(2, 2 | 4 | 1));
        assertTrue(a4.hasConflict(1));
        assertEquals(0, a4.selectByValue(1, 1));
        assertFalse(a4.hasAnyConflict());

        // applying the conflict table needs the native library, which is reported, not crashed on
        try {
            a4Family.updateConflicts(a4);
            fail();
        } catch (CLSS_Exception expected) {
        }
    }

    @Test
    public void eachFamilyKeepsItsOwnTable() {
        // an A-family printer's sizes stay its own after an F-family printer is set up
        CLSSGetCopySettings a = new CLSSGetCopySettings("MG7700 series", false);
        int sizes = a.getDefaultSettings().getElementNum(1);
        new CLSSGetCopySettings("TS3400 series", false);
        assertEquals(sizes, a.getDefaultSettings().getElementNum(1));
    }
}
