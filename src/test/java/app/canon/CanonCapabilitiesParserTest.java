/*
 * Checks the capability parser that turns a printer's capability reply into the option boxes
 * offered for each document type, copies a user's chosen options into a CLSS settings record, and
 * rejects two-sided printing on media that lacks it. Each test starts from a parser built in setUp
 * over a fetcher whose cached replies are restored from a map. The capability reply is the sample
 * from ClssCommandTest, and the configuration reply is an empty root element.
 */
package app.canon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.bralevio.printcanon.CanonInit;
import com.bralevio.printcanon.param.CanonParam;
import com.bralevio.printcanon.print.CanonCapabilitiesFetcher;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.domain.model.DocumentType;
import com.bralevio.printsupport.domain.model.PrintParamBox;
import com.bralevio.printsupport.domain.model.PrintParamGroup;
import com.bralevio.printsupport.domain.model.PrintParamItem;
import com.bralevio.printsupport.domain.model.PrintParamItemId;
import com.bralevio.printsupport.domain.model.PrintSetting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.ClssCommandTest;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSPrintSettingsInfo;
import jp.co.fenrovex.bsd.ad.sdk.extension.printer.IjCsPrinterExtension;

/** Capability reply into param boxes, user settings into CLSS settings, and the duplex rules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CanonCapabilitiesParserTest {
    /**
     * A new parser for each test, built in setUp.
     */
    private CanonCapabilitiesParser parser;

    @Before
    public void setUp() {
        new CanonInit().initialize(RuntimeEnvironment.getApplication());
        IjCsPrinterExtension printer = new IjCsPrinterExtension();
        printer.setIpAddress("127.0.0.2");
        CanonCapabilitiesFetcher fetcher = new CanonCapabilitiesFetcher(printer);
        Map<String, String> caps = new HashMap<>();
        caps.put("canon_xml_cap_print", ClssCommandTest.CAPABILITY);
        caps.put("canon_xml_conf_print", "<clss/>"); // read by the native parser only: no defaults
        // The two keys name the capability and configuration replies, and the parser built next
        // reads its options from what is restored here.
        fetcher.restoreXmlCaps(caps);
        parser = new CanonCapabilitiesParser(fetcher);
    }

    /**
     * Collects the option ids of every box in the given group, box by box in list order. A group
     * with no box gives an empty list, which the assertions read as the group not being offered.
     */
    private static List<PrintParamItemId> ids(List<PrintParamBox> boxes, PrintParamGroup group) {
        List<PrintParamItemId> ids = new ArrayList<>();
        for (PrintParamBox box : boxes) {
            if (box.getGroup() == group) {
                for (PrintParamItem item : box.getOptions()) ids.add(item.getParamId());
            }
        }
        return ids;
    }

    @Test
    public void paramBoxes() {
        // For a document, the sample offers A4 as its only paper size, long-edge duplex among the
        // duplex options, and no sharpness box.
        List<PrintParamBox> doc = parser.buildParamBoxes(DocumentType.DOCUMENT);
        assertEquals(Collections.singletonList(PrintParamItemId.PAPER_A4), ids(doc, PrintParamGroup.PAPER));
        // colour choices come from the default media, which needs the configuration reply
        assertTrue(ids(doc, PrintParamGroup.COLOR).isEmpty());
        assertTrue(ids(doc, PrintParamGroup.DUPLEX).contains(PrintParamItemId.DUPLEX_LONG_EDGE));
        assertTrue(ids(doc, PrintParamGroup.SHARPNESS).isEmpty());

        // photos keep every paper size and get the photo-only boxes
        List<PrintParamBox> photo = parser.buildParamBoxes(DocumentType.IMAGE);
        assertTrue(ids(photo, PrintParamGroup.PAPER).contains(PrintParamItemId.PAPER_PHOTO_4X6));
        // Images get exactly two sharpness options, where documents get none.
        assertEquals(2, ids(photo, PrintParamGroup.SHARPNESS).size());
    }

    @Test
    public void adaptAndValidateDuplex() throws Exception {
        // Each box holds one option with index 0 selected, so the setting carries exactly these
        // four choices.
        PrintSetting setting = new PrintSetting.Builder()
                .addParamBox(box(CanonParam.COLOR_MONO))
                .addParamBox(box(CanonParam.DUPLEX_LONG_EDGE))
                .addParamBox(box(CanonParam.PSIZE_4_A4))
                .addParamBox(box(CanonParam.MEDIA_2_PHOTO_PAPER_PLUS_GLOSSY)).build();
        CLSSPrintSettingsInfo info = parser.createDefaultSettingsInfo(false);
        // Only the colour mode and paper size are asserted, and both must arrive as their CLSS
        // ids.
        parser.adaptPrintSettings(info, setting, false);
        assertEquals(CanonParam.COLOR_MONO.getClssId(), info.colormode);
        assertEquals(CanonParam.PSIZE_4_A4.getClssId(), info.papersize);

        // the photo paper offers no two-sided printing
        info.duplexprint = CanonParam.DUPLEX_LONG_EDGE.getClssId();
        // Long-edge duplex on glossy photo paper must throw PrintException; fail() is reached only
        // if validation lets it through.
        info.mediatype = CanonParam.MEDIA_2_PHOTO_PAPER_PLUS_GLOSSY.getClssId();
        try {
            parser.validateDuplexSettings(info);
            fail();
        } catch (PrintException expected) {
        }
        // The same duplex value passes once the media is plain paper, so the rejection depends on
        // the media alone.
        info.mediatype = CanonParam.MEDIA_1_PLAIN.getClssId();
        parser.validateDuplexSettings(info);
    }

    @Test
    public void oficioSizesAreNotEnvelopes() {
        // CLSS 25 and 26 are the B-Oficio and M-Oficio sheets, not the No.10 and DL envelopes
        assertNotEquals(25, parser.toPaperSizeClssId(PrintParamItemId.PAPER_ENVELOPE_NO10));
        assertNotEquals(26, parser.toPaperSizeClssId(PrintParamItemId.PAPER_ENVELOPE_DL));
        // The offered options keep the order of the id list, so index 0 is size 25 and index 1 is
        // size 26.
        List<PrintParamItem> offered = parser.createParamBox(PrintParamGroup.PAPER, Arrays.asList(25, 26)).getOptions();
        assertTrue(offered.get(0).getName().startsWith("B-Oficio"));
        assertTrue(offered.get(1).getName().startsWith("M-Oficio"));
    }

    /**
     * Builds a box in the param's group holding that one option, already selected, so a setting
     * built from it reads this option as the user's choice.
     */
    private static PrintParamBox box(CanonParam param) {
        PrintParamBox box = new PrintParamBox(param.getGroup());
        box.addOption(param.toParamItem(true));
        box.setSelectedIndex(0);
        return box;
    }
}
