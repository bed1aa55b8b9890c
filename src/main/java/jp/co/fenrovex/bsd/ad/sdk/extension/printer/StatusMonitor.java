/*
 * Queries a printer's status over BJNP or CHMP and turns the XML reply into a response object
 * through a StatusMonitorStrategy. getStatusWithRetry is the core: it may query once, may run a
 * StartJob probe, then queries again until the result is final. queryStatusXml opens a new socket
 * for each attempt. parseResultCode reduces a reply to a code, and resolveResponse maps that code
 * to the error code given to the strategy.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.printer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.bralevio.printset.core.network.IjSocket;
import com.bralevio.printset.core.setup.net.Timeout;

import java.util.Locale;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSMakeCommand;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSResponseCommon;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSStatusResponsePrint;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSS_Exception;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSStartJobParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSStatusInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.network.ChmpSocket;

/**
 * Status acquisition for printing, device, etc.
 */
public final class StatusMonitor {

    /**
     * Maps a result code of parseResultCode to a response of the strategy.
     *
     */
    public static StatusMonitorResponse resolveResponse(@NonNull StatusMonitorStrategy strategy,
            int xmlParseResultCode, String xml) {
        // Result -5, from responseDetail 3 or 4, gives an error response with code 0 and skips
        // parsing the XML.
        if (xmlParseResultCode == -5) {
            return strategy.createErrorResponse(0);
        }
        int errorCode;
        // Codes are remapped before parsing: -2 becomes -5, 0 stays 0, and every other code (such
        // as -1, -3, -4, -6 or -7) becomes -3.
        if (xmlParseResultCode == -2) {
            errorCode = -5;
        } else if (xmlParseResultCode == 0) {
            errorCode = 0;
        } else {
            errorCode = -3;
        }
        StatusMonitorResponse response = strategy.parseResponse(errorCode, xml);
        // A reply the strategy cannot use becomes an error response with code -6, so the method
        // never returns null.
        if (response == null) {
            return strategy.createErrorResponse(-6);
        }
        return response;
    }

    /**
     * Send printer status query and check response received via communication line.<br>
     * Return the XML response string received upon successful response receipt.<br>
     */
    @Nullable
    @VisibleForTesting
    public static String queryStatusXml(@NonNull String ipAddressString,
            int CommunicationProtocol, StatusMonitorStrategy strategy, int countLimit,
            boolean bShortTimeoutForNoResponse) throws InterruptedException {
        String statusXml = strategy.buildStatusCommand();
        if (statusXml == null) return null;
        int count = 0;
        while (!Thread.currentThread().isInterrupted()) {
            // A countLimit of 0 or less means unlimited attempts; with countLimit 5 the sixth pass
            // returns null. A failed open counts as an attempt, because count rises before the
            // open.
            if (countLimit > 0) {
                if (countLimit <= count) {
                    return null;
                }
                count++;
            }
            IjSocket printRequestSocket = PrinterCommunicator.createSocket(CommunicationProtocol);
            // A failed open retries at once with a new socket and no pause.
            if (printRequestSocket.open(ipAddressString) != 0) continue;
            if (bShortTimeoutForNoResponse) {
                if(printRequestSocket instanceof ChmpSocket) {
                    ((ChmpSocket)printRequestSocket).setTimeoutForNoContent(new Timeout(20000));
                }
            }
            try {
                boolean ok = PrinterCommunicator.writeCommand(printRequestSocket, statusXml);
                // A failed write or no matching reply falls through to the finally block and then
                // the next attempt; the socket is closed on every path, including
                // InterruptedException.
                if (ok) {
                    // 13: operation pair of the GetStatus response
                    String response = PrinterCommunicator.readMatchingResponse(printRequestSocket,
                                            13, strategy.getServiceType());
                    if (response != null) {
                        return response;
                    }
                }
            } finally {
                printRequestSocket.close();
            }
        }
        return null;
    }

    /**
     * Get printer status.
     */
    @NonNull
    public static PrintStatusResponse getPrintStatus(final int CommunicationProtocol, @NonNull String IP,
            boolean isRegularStatusCheck, boolean jobProbeCheck) throws InterruptedException {
        // The cast holds because PrintStatusMonitorStrategy only creates PrintStatusResponse
        // objects; the probe is not skipped, the count limit is 5 and the short CHMP timeout is
        // off.
        PrintStatusResponse statusResponse =
                (PrintStatusResponse) getStatusWithRetry(IP, CommunicationProtocol, false,
                        new PrintStatusMonitorStrategy(), isRegularStatusCheck, jobProbeCheck,
                        5, false);
        return statusResponse;
    }

    /**
     * The state acquisition (return status + retry).
     */
    @VisibleForTesting
    @NonNull
    public static StatusMonitorResponse getStatusWithRetry(@NonNull String IP, int comunicationProtocol,
            boolean omitsJobProbe, @NonNull StatusMonitorStrategy strategy,
            boolean regularStatusCheck, boolean jobProbeCheck, int countLimit,
            boolean bShortTimeoutForJobProbe) throws InterruptedException {
        String statusXml = null;
        // With regularStatusCheck true and omitsJobProbe false, this block is skipped and the
        // StartJob probe runs before any status query.
        if (omitsJobProbe || (regularStatusCheck == false)) {
            statusXml = queryStatusXml(IP, comunicationProtocol, strategy,
                            jobProbeCheck ? 0 : countLimit, bShortTimeoutForJobProbe);
            if (statusXml == null) {
                return strategy.createErrorResponse(-3);
            }
            int xmlParseResultCode = parseResultCode(statusXml);
            StatusMonitorResponse initialResponse =
                    resolveResponse(strategy, xmlParseResultCode, statusXml);
            // Without jobProbeCheck the first result is returned whatever it is. With it, only the
            // retryable codes pause for one second and go on.
            if (jobProbeCheck == false) return initialResponse;
            // -2, -3 and -4 are the retryable results of parseResultCode
            if ((-2 == xmlParseResultCode) ||
                    (-4 == xmlParseResultCode) ||
                    (-3 == xmlParseResultCode)) {
                Thread.sleep(1000L);
            } else {
                return initialResponse;
            }
        }

        // The probe runs only for regular checks, with an unlimited count under jobProbeCheck and
        // 5 otherwise; a non-zero probe result such as -4 becomes the error code as it stands.
        if (regularStatusCheck == true) {
            int startJobResult = startJobProbe(comunicationProtocol,
                                    jobProbeCheck ? 0 : 5, IP);
            if (startJobResult != 0) {
                return strategy.createErrorResponse(startJobResult);
            }
        }

        // The loop repeats only under jobProbeCheck, one second apart. Example: responseDetail 10
        // gives -3, which is retried under jobProbeCheck and otherwise resolved to error code -3.
        while (true) {
            statusXml = queryStatusXml(IP, comunicationProtocol, strategy,
                            jobProbeCheck ? 0 : countLimit, bShortTimeoutForJobProbe);
            if (statusXml == null) {
                return strategy.createErrorResponse(-3);
            }
            int xmlParseResultCode = parseResultCode(statusXml);
            if ((-2 == xmlParseResultCode) ||
                (-4 == xmlParseResultCode) ||
                (-3 == xmlParseResultCode)) {
                if (jobProbeCheck == false) return resolveResponse(strategy, xmlParseResultCode, statusXml);
                Thread.sleep(1000L);
            } else {
                return resolveResponse(strategy, xmlParseResultCode, statusXml);
            }
        }
    }

    /**
     * Parses a CLSS response into a result code.
     *
     */
    @VisibleForTesting
    public static int parseResultCode(@NonNull String xmlString) {
        CLSSResponseCommon response = null;
        try {
            response = new CLSSResponseCommon(xmlString);
        } catch (CLSS_Exception exception) {
            exception.toString();
        }
        if (response == null) {
            return -1;
        }
        // The detail checks come before the response check, so a reply with responseDetail 9
        // returns -4 even when its response value is 1.
        if (response.responseDetail == 9) {
            return -4;
        }
        if (response.responseDetail == 10) {
            return -3;
        }
        if ((response.responseDetail == 3) ||
                (response.responseDetail == 4)) {
            return -5;
        }
        // Only replies with operationID 14 and service type 0 are parsed again as print status; if
        // that second parse fails, the result is -1.
        if ((response.operationID == 14) &&
                (response.serviceType == 0)) {
            @Nullable CLSSStatusInfo status = null;
            try {
                status = new CLSSStatusResponsePrint(xmlString, 1);
            } catch (CLSS_Exception exception) {
                exception.toString();
            }
            if (status == null) {
                return -1;
            }
            if (status.status == 3 ||
                    status.status == 4) {
                return -6;
            }
            if (status.status == 5) {
                return -2;
            }
        }
        // Anything not matched above counts as success only when response is 1; otherwise it gets
        // -7, which resolveResponse maps to error code -3.
        if (response.response == 1) {
            return 0;
        }
        return -7;
    }

    /**
     * Sends a StartJob and ends the started job again.
     * Returns 0 on success, -3 if no command could be built, -4 when the count limit is reached.
     */
    @VisibleForTesting
    @WorkerThread
    public static int startJobProbe(int CommunicationProtocol, int countLimit, @NonNull String IP) throws InterruptedException {
        String xml;
        // Starts at 1 and is cleared to 0 by the outer catch; while it is non-zero, the inner
        // catch sends a second EndJob before rethrowing.
        int bleInterfaceWorkaround = 1;
        final int JOB_ID = 2;

        CLSSMakeCommand makeCommand = new CLSSMakeCommand();
        try {
            CLSSStartJobParam startJobParam = new CLSSStartJobParam();
            startJobParam.setServiceType(0);
            startJobParam.setHostEnvID(0);
            startJobParam.setJobID(String.format(Locale.ENGLISH, "%1$08d", JOB_ID));

            startJobParam.setBidi("1");

            xml = makeCommand.getStartJob(startJobParam);
        } catch (CLSS_Exception exception) {
            exception.toString();
            xml = null;
        }
        if (xml == null) {
            return -3;
        }

        int startJobProbeCount = 0;
        do {
            // A countLimit of 0 or less retries forever; with 5, the sixth pass returns -4. Every
            // pass counts, including those where the socket fails to open.
            if (countLimit > 0) {
                if (countLimit <= startJobProbeCount) {
                    return -4;
                }
                startJobProbeCount ++;
            }

            Thread.sleep(200L);
            IjSocket socket = PrinterCommunicator.createSocket(CommunicationProtocol);
            if (socket.open(IP) != 0) continue;
            try {
                if (PrinterCommunicator.writeCommand(socket, xml)) {
                    try {
                        String startJobResponse = PrinterCommunicator.readMatchingResponse(socket, 7, 0);

                        final int FAILED = -1;

                        // With no matching StartJob reply, EndJob is sent with -1: a BJNP socket
                        // only gets a status query, while a CHMP socket gets an EndJob for job id
                        // -0000001.
                        if (null == startJobResponse) {
                            PrinterCommunicator.sendEndJob(socket, FAILED, 0);
                        } else {
                            int startedJobId;
                            try {
                                // The job id from the printer's reply is the one that gets ended,
                                // not the requested id 2; a missing or non-numeric id becomes -1.
                                startedJobId = Integer.parseInt(new CLSSResponseCommon(startJobResponse).jobID);
                            } catch (NumberFormatException | CLSS_Exception exception) {
                                startedJobId = FAILED;
                            }
                            if (FAILED != startedJobId) {
                                PrinterCommunicator.sendEndJob(socket, startedJobId, 0);
                                socket.close();
                                return 0;
                            }
                            // Reached only when the id could not be read: EndJob is sent after a
                            // one second pause. Anything thrown here is rethrown into the catch
                            // below, which swallows it, so the loop goes on; an interrupt is kept
                            // and ends the loop at the next pause.
                            try {
                                Thread.sleep(1000L);
                                PrinterCommunicator.sendEndJob(socket, startedJobId, 0);
                            } catch (Throwable exception) {
                                if (bleInterfaceWorkaround != 0) {
                                    PrinterCommunicator.sendEndJob(socket, startedJobId, 0);
                                }
                                socket.close();
                                throw exception;
                            }
                        }
                    } catch (Throwable exception) {
                        // failures while waiting for the StartJob response are ignored, but an
                        // interrupt is kept so the next pause throws it
                        if (exception instanceof InterruptedException) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
                // Closes the socket on every path that does not return; a throw from writing or
                // closing lands in the outer catch, which clears bleInterfaceWorkaround.
                socket.close();
            } catch (Throwable exception) {
                bleInterfaceWorkaround = 0;
            }
        } while (true);
    }
}
