/*
 * Maps printer status replies (status plus statusDetail) to the SDK's printer state and reason.
 * Each case builds a reply without running its constructor, sets the two fields and compares what
 * getState returns. Every assertion message names the status/detail pair, so a failing case can be
 * told apart.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.clss;

import static org.junit.Assert.assertEquals;

import com.bralevio.printsupport.domain.model.PrinterState;
import com.bralevio.printsupport.domain.model.PrinterStateInfo;
import com.bralevio.printsupport.domain.model.PrinterStateReason;

import org.junit.Test;

import java.lang.reflect.Field;

/** Printer status codes (status, statusDetail) to the SDK's state and reason. */
public class CLSSStatusResponsePrintTest {

    /** A status reply with the fields the native parser would fill (the parser itself can't run here). */
    private static CLSSStatusResponsePrint reply(int status, int detail) throws Exception {
        // Unsafe.allocateInstance makes the object without calling any constructor; init() is then
        // called before the two fields are set.
        Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        f.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) f.get(null);
        CLSSStatusResponsePrint reply = (CLSSStatusResponsePrint) unsafe.allocateInstance(CLSSStatusResponsePrint.class);
        reply.init();
        reply.status = status;
        reply.statusDetail = detail;
        return reply;
    }

    private static void assertState(int status, int detail, PrinterState state, PrinterStateReason reason) throws Exception {
        PrinterStateInfo info = reply(status, detail).getState();
        assertEquals(status + "/" + detail, state, info.getPrinterState());
        assertEquals(status + "/" + detail, reason, info.getPrinterStateReason());
    }

    @Test
    public void statusMapping() throws Exception {
        assertState(1, 4, PrinterState.IDLE, PrinterStateReason.NONE);          // idle wins over a paper detail
        assertState(3, 6, PrinterState.BUSY, PrinterStateReason.NONE);          // a busy detail counts as busy
        // Under status 4 the detail picks the reason: 4 is paper empty, 2 a jam, 5 toner; status 3
        // with detail 3 is a cover-open error, while 3 with 6 counted as busy.
        assertState(4, 4, PrinterState.ERROR, PrinterStateReason.MEDIA_EMPTY);
        assertState(4, 2, PrinterState.ERROR, PrinterStateReason.MEDIA_JAM);
        assertState(3, 3, PrinterState.ERROR, PrinterStateReason.COVER_OPEN);
        assertState(4, 5, PrinterState.ERROR, PrinterStateReason.TONER_EMPTY);
        assertState(9, 65535, PrinterState.ERROR, PrinterStateReason.OTHER);
        assertState(7, 0, PrinterState.OFFLINE, PrinterStateReason.OFFLINE);
        assertState(8, 0, PrinterState.IDLE, PrinterStateReason.NONE);
        assertState(42, 0, PrinterState.UNKNOWN, PrinterStateReason.NONE);
    }
}
