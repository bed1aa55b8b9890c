/*
 * Checks the CLSS XML layer: building cancel and set-configuration commands, parsing a reply's
 * common header, and parsing a print-capability reply and testing settings against it. CAPABILITY
 * is one sample capability reply shared by both tests; getSetConfiguration and isPrintableSettings
 * take it as input, so the capability must be read before a configuration is built. Malformed or
 * unfinished XML and missing required fields come out as CLSS_Exception.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSCancelJobParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSPrintSettingsInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSSetConfigurationParam;

/** CLSS commands, reply headers and the print-capability reply. */
public class ClssCommandTest {
    /**
     * Two media entries (type 1 with duplex 1 and 3, colour 1 and 2, bordered; type 2 borderless
     * only) and two sizes (4 bordered and duplex, 9 borderless at 1200x1800); size 5 is absent and
     * no quality settings are given.
     */
    public static final String CAPABILITY = "<clss operation=\"2\" servicetype=\"0\">"
            + "<jpegpage>1</jpegpage><support_datetime>2</support_datetime>"
            + "<mediainfo><papertypeID>1</papertypeID><duplexID>1 3</duplexID><colormodeID>1,2</colormodeID>"
            + "<borderprintAvailable>true</borderprintAvailable></mediainfo>"
            + "<mediainfo><papertypeID>2</papertypeID><duplexID>65535</duplexID><colormodeID>1</colormodeID>"
            + "<borderlessprintAvailable>true</borderlessprintAvailable></mediainfo>"
            + "<sizeinfo><papersizeID>4</papersizeID><borderprintWidth>4960</borderprintWidth>"
            + "<borderprintLength>7016</borderprintLength><duplexprintWidth>4960</duplexprintWidth>"
            + "<duplexprintLength>7016</duplexprintLength></sizeinfo>"
            + "<sizeinfo><papersizeID>9</papersizeID><borderlessprintWidth>1200</borderlessprintWidth>"
            + "<borderlessprintLength>1800</borderlessprintLength></sizeinfo>"
            + "<availableSizeSettings>4 9</availableSizeSettings><availableMediaSettings>1 2</availableMediaSettings>"
            + "<availableColorSettings>1 2</availableColorSettings><availableDuplexSettings>1 3</availableDuplexSettings>"
            + "<imageProcessPhoto><imagecorrection>1 2</imagecorrection><sharpness>1 2</sharpness></imageProcessPhoto>"
            + "</clss>";

    @Test
    public void commandsAndReplies() throws Exception {
        CLSSMakeCommand make = new CLSSMakeCommand();
        CLSSCancelJobParam cancel = new CLSSCancelJobParam();
        try {
            // A fresh CLSSCancelJobParam has no job ID, so the builder throws instead of producing
            // a command.
            make.getCancelJob(cancel);
            fail("a command without job ID must not be built");
        } catch (CLSS_Exception expected) {
        }
        cancel.setJobID("00000002");
        assertTrue(make.getCancelJob(cancel).contains("<jobID>00000002</jobID>"));

        // a reply names the request it answers (request operation + 1)
        CLSSResponseCommon reply = new CLSSResponseCommon(
                "<clss operation=\"8\" servicetype=\"0\"><response>1</response><jobID>00000002</jobID></clss>");
        assertEquals(CLSSMakeCommand.OP_START_JOB, reply.getOperationPair());
        assertEquals(1, reply.response);
        assertEquals("00000002", reply.jobID);
        try {
            // The closing tags are cut off mid-element, so parsing throws.
            new CLSSResponseCommon("<clss operation=\"8\" servicetype=\"0\"><response>1</resp");
            fail("a reply still being received is not a reply");
        } catch (CLSS_Exception expected) {
        }

        // unset settings (65535) are left out of SetConfiguration; it needs the capability read first
        CLSSPrintSettingsInfo settings = new CLSSPrintSettingsInfo();
        // Only papersize is set, so mediatype keeps its unset default and must not appear in the
        // XML.
        settings.papersize = 4;
        CLSSSetConfigurationParam conf = new CLSSSetConfigurationParam();
        conf.setJobID("00000002");
        conf.setPrintSettings(settings);
        String xml = make.getSetConfiguration(conf, 1, CAPABILITY);
        assertTrue(xml.contains("<papersize>4</papersize>"));
        assertFalse(xml.contains("<mediatype>"));
        try {
            // Without the capability text the builder throws.
            make.getSetConfiguration(conf, 1, null);
            fail();
        } catch (CLSS_Exception expected) {
        }
    }

    @Test
    public void capabilityReply() throws Exception {
        CLSSCapabilityResponsePrint cap = new CLSSCapabilityResponsePrint(CAPABILITY, 1);
        // jpegpage 1 reads as true, support_datetime stays the number 2, the comma list "1,2"
        // gives {1, 2} like the space-separated lists do, and the missing availableQualitySettings
        // element leaves that field null.
        assertTrue(cap.jpegpage);
        assertEquals(2, cap.support_datetime);
        assertEquals(2, cap.mediainfo.length);
        assertArrayEquals(new int[]{1, 2}, cap.mediainfo[0].colormodeID);
        assertTrue(cap.mediainfo[1].borderlessprintAvailable);
        assertEquals(1800, cap.sizeinfo[1].borderlessprintLength);
        assertArrayEquals(new int[]{1, 2}, cap.imageProcessPhoto.sharpness);
        assertEquals(null, cap.availableQualitySettings);

        CLSSPrintSettingsInfo settings = new CLSSPrintSettingsInfo();
        settings.papersize = 9;
        settings.mediatype = 2;
        // Size 9 and media type 2 are both offered in the capability, so these settings pass.
        assertTrue(cap.isPrintableSettings(settings, 1, CAPABILITY));
        settings.papersize = 5; // A3 is not offered
        assertFalse(cap.isPrintableSettings(settings, 1, CAPABILITY));

        try {
            // Unclosed XML throws instead of yielding a partial capability.
            new CLSSCapabilityResponsePrint("<clss><mediainfo>", 1);
            fail();
        } catch (CLSS_Exception expected) {
        }
    }
}
