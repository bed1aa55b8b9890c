package com.bralevio.printsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.bralevio.printsupport.domain.model.DriverCode;
import com.bralevio.printsupport.domain.model.JobState;
import com.bralevio.printsupport.domain.model.PrintSetting;
import com.bralevio.stubprinter.StubPrinter;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Raw9100PrintTest {

    @Test
    public void pdfOverPort9100IsRasterisedToPclmUnderPjl() throws Exception {
        KitFixture f = new KitFixture();
        f.kit.bindDevice(f.discover("_pdl-datastream._tcp"));
        // the default payload policy (RASTER_PJL_EXPERIMENTAL) lets a PDF go out as PCLm framed by PJL
        f.print(f.pdf(2), new PrintSetting.Builder().setCopies(1).setTotalPage(2)
                .setDriverCode(DriverCode.PrintRaw9100).build());
        assertTrue(f.awaitEnd());
        assertEquals(JobState.COMPLETED, f.done.get());
        StubPrinter.Job job = f.printer.jobs().get(f.printer.jobs().size() - 1);
        assertEquals("raw", job.protocol);
        String head = new String(job.bytes(), 0, 200, StandardCharsets.ISO_8859_1);
        assertTrue(head, head.startsWith("\u001b%-12345X@PJL"));
        assertTrue(head, head.contains("@PJL ENTER LANGUAGE = PCLM"));
        assertTrue(head, head.contains("%PDF"));
    }
}
