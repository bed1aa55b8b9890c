/*
 * Exercises the Canon side against the stub printer and local sockets. A job submitted to
 * CanonPrinterDriver with cached capability replies must end in onError with an I/O error, after
 * the stub printer has recorded a raw CLSS exchange. The capability fetcher must join a reply that
 * arrives in two reads into one string. A BjnpSocket must open against a UDP and TCP responder
 * bound on port 8611.
 */
package com.bralevio.printcanon.print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.annotation.NonNull;

import com.bralevio.printcanon.CanonConvert;
import com.bralevio.printcanon.CanonInit;
import com.bralevio.printset.core.network.BjnpSocket;
import com.bralevio.printset.core.network.IjSocket;
import com.bralevio.printsupport.api.callback.PrintJobListener;
import com.bralevio.printsupport.api.exception.ErrorCode;
import com.bralevio.printsupport.api.exception.PrintException;
import com.bralevio.printsupport.domain.model.Brand;
import com.bralevio.printsupport.domain.model.DriverCode;
import com.bralevio.printsupport.domain.model.Endpoint;
import com.bralevio.printsupport.domain.model.JobState;
import com.bralevio.printsupport.domain.model.PrintJob;
import com.bralevio.printsupport.domain.model.PrintSetting;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.domain.model.PrinterInfo;
import com.bralevio.stubprinter.StubNetwork;
import com.bralevio.stubprinter.StubPrinter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.ClssCommandTest;
import jp.co.fenrovex.bsd.ad.sdk.extension.printer.IjCsPrinterExtension;

/**
 * A job handed to the Canon driver (as PrintManager does once the printer is ready): the CLSS job
 * opens on the printer's port 9100, and the job configuration, which needs the native library,
 * fails with an I/O error before the job starts, so PrintManager moves on to the next driver.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CanonPrintJobTest {

    @Test
    public void canonJobOpensOnPort9100() throws Exception {
        StubPrinter printer = StubNetwork.connect();
        Application app = RuntimeEnvironment.getApplication();
        // The Canon module is initialised with the application before any of its devices or
        // drivers are built.
        new CanonInit().initialize(app);

        // the printer as Canon discovery describes it, with its capability replies cached
        IjCsPrinterExtension canon = new IjCsPrinterExtension();
        canon.setIpAddress(printer.host());
        canon.setMacAddress("00:11:22:33:44:55");
        canon.setModelName("Stub Canon");
        // Port 0 and the FindCanon code give the endpoint as discovery would, and the Canon
        // extension set up above is passed in through CanonConvert.convertMap.
        PrinterDevice device = new PrinterDevice("Stub Canon", new Endpoint(DriverCode.FindCanon.getId(),
                printer.host(), 0, null, DriverCode.FindCanon, CanonConvert.convertMap(canon)), Brand.CANON);
        Map<String, String> caps = new HashMap<>();
        caps.put("canon_xml_cap_print", ClssCommandTest.CAPABILITY);
        caps.put("canon_xml_cap_device", "<clss/>");
        caps.put("canon_xml_conf_print", "<clss/>");
        PrinterInfo info = new PrinterInfo("Stub Canon", null, null, null, 1, null, null, null);
        info.putExtras(caps);
        // The replies are cached under DriverCode.PrintCanon, the driver that runs the job. The
        // print capability is the full reply from ClssCommandTest; the other two are a bare clss
        // element.
        device.putDriverInfoCache(DriverCode.PrintCanon, info);

        File photo = new File(app.getCacheDir(), "canon.png");
        // A 600x400 RGB PNG written with ImageIO is the single page to print.
        ImageIO.write(new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB), "png", photo);
        PrintJob job = new PrintJob(photo.getAbsolutePath(), null, device, new PrintSetting.Builder().setTotalPage(1).build());
        AtomicReference<PrintException> failed = new AtomicReference<>();
        new CanonPrinterDriver().submit(app, job, new PrintJobListener() {
            @Override
            public void onJobFinished(@NonNull JobState state, @NonNull String message) {
                // Any finish fails the test, since the job is expected to end only through
                // onError.
                throw new AssertionError("finished without the native library: " + state);
            }

            @Override
            public void onError(@NonNull PrintException error) {
                failed.set(error);
            }
        });
        // The error arrives asynchronously, so the test waits up to 30 s for it.
        assertTrue(StubNetwork.await(() -> failed.get() != null, 30_000));
        assertEquals(ErrorCode.PRINT_IO_ERROR, failed.get().getErrorCode());

        // Waits up to 5 s until the stub printer lists a job whose file is set, since the
        // recording can lag behind the error.
        assertTrue(StubNetwork.await(() -> !printer.jobs().isEmpty() && printer.jobs().get(0).file != null, 5_000));
        StubPrinter.Job raw = printer.jobs().get(0);
        assertEquals("raw", raw.protocol);
        String clss = new String(raw.bytes(), StandardCharsets.UTF_8);
        assertTrue(clss, clss.contains("name=\"StartJob\""));
        // Both requests appear, so the job opened on the printer was also cancelled once the
        // configuration failed.
        assertTrue(clss, clss.contains("name=\"CancelJob\""));
    }

    @Test
    public void capabilityReplyInTwoReadsIsAssembled() {
        new CanonInit().initialize(RuntimeEnvironment.getApplication());
        IjCsPrinterExtension canon = new IjCsPrinterExtension();
        canon.setIpAddress("127.0.0.2");
        CanonCapabilitiesFetcher fetcher = new CanonCapabilitiesFetcher(canon);
        // the printer's capability reply comes in two reads
        byte[] reply = ClssCommandTest.CAPABILITY.getBytes(StandardCharsets.UTF_8);
        // The reply is cut at byte 200 into two chunks; poll hands out each chunk once and then
        // null.
        ArrayDeque<byte[]> reads = new ArrayDeque<>(Arrays.asList(
                Arrays.copyOfRange(reply, 0, 200), Arrays.copyOfRange(reply, 200, reply.length)));
        fetcher.socket = new IjSocket() {
            public int open(String ip) { return 0; }
            public int write(byte[] data, int offset, int length) { return length; }
            public void close() { }
            public byte[] read() { return reads.poll(); }
        };
        fetcher.connected = true;
        // The two chunks must come back joined into exactly the original reply.
        assertEquals(ClssCommandTest.CAPABILITY, fetcher.getXmlCapPrint());
    }

    @Test
    public void bjnpConnectsToAVersionOnePrinter() throws Exception {
        // a BJNP printer (version 1): opens a session over UDP and answers the config command over TCP
        String host = System.getProperty("stubprinter.host", "127.0.0.2");
        try (DatagramSocket udp = new DatagramSocket(8611, InetAddress.getByName(host));
             ServerSocket tcp = new ServerSocket(8611, 1, InetAddress.getByName(host))) {
            // Answers every datagram with a 16-byte reply that copies bytes 5, 8 and 9 of the
            // request. Closing the UDP socket at the end of the try block makes receive throw,
            // which ends the thread.
            new Thread(() -> {
                byte[] buf = new byte[2048];
                try {
                    while (true) {
                        DatagramPacket in = new DatagramPacket(buf, buf.length);
                        udp.receive(in);
                        byte[] reply = {66, 74, 78, 80, -127, buf[5], 0, 0, buf[8], buf[9], 0, 7, 0, 0, 0, 0};
                        udp.send(new DatagramPacket(reply, reply.length, in.getSocketAddress()));
                    }
                } catch (Exception closed) {
                }
            }).start();
            new Thread(() -> {
                try (Socket client = tcp.accept(); InputStream in = client.getInputStream()) {
                    byte[] config = new byte[20];
                    // Keeps reading until all 20 bytes of the command have arrived, since one read
                    // may return fewer.
                    for (int n = 0; n < 20; ) n += in.read(config, n, 20 - n);
                    // The reply copies bytes 8 and 9 of the received command.
                    client.getOutputStream().write(new byte[]{66, 74, 78, 80, -127, 20, 0, 0, config[8], config[9], 0, 7, 0, 0, 0, 0});
                    // Blocks on one more read so the connection stays open until the client closes
                    // it.
                    in.read();
                } catch (Exception closed) {
                }
            }).start();
            BjnpSocket socket = new BjnpSocket();
            // open must return 0 after both the UDP session and the TCP command have been
            // answered.
            assertEquals(0, socket.open(host));
            socket.close();
        }
    }
}
