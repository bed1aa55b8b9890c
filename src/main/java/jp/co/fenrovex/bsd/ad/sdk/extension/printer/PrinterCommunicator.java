/*
 * Static helpers that StatusMonitor uses to talk to a printer over a socket. createSocket picks
 * the socket type from the protocol number and writeCommand sends a CLSS XML command as UTF-8.
 * readMatchingResponse polls until a reply for a given operation and service type arrives, and
 * sendEndJob ends a job by id. One CLSSMakeCommand is shared by every call to sendEndJob.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.printer;

import androidx.annotation.NonNull;

import com.bralevio.printset.core.network.BjnpSocket;
import com.bralevio.printset.core.network.IjSocket;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSMakeCommand;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSResponseCommon;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSS_Exception;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSEndJobParam;
import jp.co.fenrovex.bsd.ad.sdk.core.network.ChmpSocket;

/**
 * Sends commands to the printer and reads its responses.
 *
 */
public final class PrinterCommunicator {

    public static final CLSSMakeCommand commandBuilder = new CLSSMakeCommand();

    /**
     * Socket Acquisition.
     *
     * @param CommunicationProtocol: 0 (BJNP) or 2 (CHMP)<br>
     * @return socket instance
     */
    @NonNull
    public static IjSocket createSocket(final int CommunicationProtocol) {
        IjSocket socket;
        switch (CommunicationProtocol) {
            case 0:
                socket = new BjnpSocket();
                break;
            case 2:
                socket = new ChmpSocket(0);
                break;
            default:
                // Protocol numbers other than 0 and 2 throw, so callers never receive null.
                throw new IllegalStateException();
        }

        return socket;
    }

    /**
     * EndJob. With job id -1 on a BJNP socket only a status query is sent.
     */
    public static void sendEndJob(IjSocket socket, int jobId, int serviceType) {
        String xml;
        if ((jobId == -1) && (socket instanceof BjnpSocket)) {
            ((BjnpSocket)socket).queryStatus();
            return;
        } else {
            xml = null;
        }
        try {
            CLSSEndJobParam endJobParam = new CLSSEndJobParam();
            // The id is zero padded to eight digits; for example, jobId 2 becomes 00000002.
            endJobParam.setJobID(String.format(Locale.ENGLISH, "%1$08d", jobId));
            endJobParam.setServiceType(serviceType);
            xml = commandBuilder.getEndJob(endJobParam);
        } catch (CLSS_Exception exception) {
            exception.toString();
        }
        // If the command cannot be built, nothing is sent and the caller is not told.
        if (xml != null) {
            writeCommand(socket, xml);
        }
    }

    /**
     * Reads responses until one matches the operation and service type.
     * Only empty reads count towards the retry limit.
     */
    public static String readMatchingResponse(IjSocket socket, int operationId, int serviceType) throws InterruptedException {
        int tryRead = 0;
        while (true) {
            CLSSResponseCommon responseFound = null;
            if (tryRead >= PrinterCommunicator.tryReadNum) {
                return null;
            }

            // Each poll waits 200 ms first, so five empty reads take at least one second before
            // null is returned.
            Thread.sleep(200);
            byte[] buf = socket.read();

            if (buf == null) {
                // A CHMP socket that reports its no-content timeout ends the wait at once, without
                // using up the remaining empty-read attempts.
                if ((socket instanceof ChmpSocket) &&
                        ((ChmpSocket)socket).isTimeoutForNoContent()) {
                    return null;
                }
                tryRead++;
                continue;
            }
            String xml = new String(buf, 0, buf.length, StandardCharsets.UTF_8);
            try {
                responseFound = new CLSSResponseCommon(xml);
            } catch (CLSS_Exception exception) {
                exception.toString();
            }
            // Replies that fail to parse, or that belong to another operation or service type, are
            // dropped and reading goes on.
            if (responseFound != null && operationId == responseFound.getOperationPair()
                    && serviceType == responseFound.serviceType) {
                return xml;
            }
        }
    }

    private static final int tryReadNum = 5;
    public static boolean writeCommand(IjSocket socket, @NonNull String xml) {
        byte[] packet = xml.getBytes(StandardCharsets.UTF_8);

        int actualSize = socket.write(packet, 0, packet.length);
        // Success means the socket reported writing every byte; a short write returns false.
        boolean success = actualSize == packet.length;

        String formatted = xml.replace("><", ">\n<");

        return success;
    }
}
