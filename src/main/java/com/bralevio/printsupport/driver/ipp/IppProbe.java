/*
 * Finds which common port of a host answers IPP by sending a small Get-Printer-Attributes request
 * to a fixed resource path on each port in turn. probeHost loops over PROBE_PORTS and returns the
 * first port that answers, together with its response. probeEndpoint performs one request through
 * the supplied transport and turns URI and status failures into IOException.
 */
package com.bralevio.printsupport.driver.ipp;

import android.content.Context;

import com.hp.jipp.encoding.IppPacket;
import com.hp.jipp.model.Types;
import com.hp.jipp.trans.IppClientTransport;
import com.hp.jipp.trans.IppPacketData;
import com.bralevio.printsupport.R;
import com.bralevio.printsupport.infra.utils.Log;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;

/**
 * 通用 IPP 端口及端点探测器。
 *
 * <p>依次在常见的 IPP 端口 (631 / 80) 上调用 Get-Printer-Attributes，返回第一个成功响应的端口。
 */
public final class IppProbe {
    /**
     * Only this exact status counts as success here. IppInfoAdapter.isIppSuccess is broader and
     * also accepts 0x0001 to 0x00FF.
     */
    private static final int IPP_OK = 0;
    private static final String DEFAULT_RESOURCE_PATH = "/ipp/print";
    /**
     * Ports are tried in this order and the first that answers wins, so port 80 is used only when
     * 631 fails.
     */
    private static final int[] PROBE_PORTS = {631, 80};

    public static IppPacket probeEndpoint(Context context, IppClientTransport transport, String host, int port) throws IOException {
        String uriStr = "ipp://" + host + ":" + port + DEFAULT_RESOURCE_PATH;
        URI printerUri;
        try {
            printerUri = new URI(uriStr);
        } catch (URISyntaxException e) {
            throw new IOException(context.getString(R.string.printsupport_uri_syntax_error, uriStr), e);
        }

        IppPacket request = IppPacket.getPrinterAttributes(printerUri)
            .putOperationAttributes(
                Types.requestingUserName.of(IppDriver.REQUESTING_USER)
            )
            .putOperationAttributes(
                Types.requestedAttributes.of(
                    Arrays.asList(
                        Types.printerName.getName(),
                        Types.printerMakeAndModel.getName(),
                        Types.printerState.getName()
                    )
                )
            )
            .build();

        IppPacketData response = transport.sendData(printerUri, new IppPacketData(request));
        IppPacket resp = response.getPacket();
        if (resp.getCode() != IPP_OK) {
            throw new IOException(context.getString(R.string.printsupport_ipp_error_code, resp.getCode()));
        }
        return resp;
    }

    /**
     * Each port's IOException is logged and kept; if every port fails, the one from the last port
     * tried (80) is rethrown. The trailing throw is reached only if PROBE_PORTS is empty.
     */
    public static ProbeResult probeHost(Context context, IppClientTransport transport, String host) throws IOException {
        IOException lastError = null;
        for (int port : PROBE_PORTS) {
            try {
                Log.log("尝试探测 IPP 端点：" + host + ":" + port);
                IppPacket resp = probeEndpoint(context, transport, host, port);
                Log.log("IPP 端点响应成功：" + host + ":" + port);
                return new ProbeResult(port, resp);
            } catch (IOException e) {
                lastError = e;
                Log.log("IPP 端点探测失败：" + host + ":" + port + " - " + e.getMessage());
            }
        }
        if (lastError != null) {
            throw lastError;
        }
        throw new IOException(context.getString(R.string.printsupport_probe_host_failed, host));
    }

    private IppProbe() {}

    /**
     * Pairs the port that answered with its Get-Printer-Attributes response.
     */
    public static final class ProbeResult {
        public final int port;
        public final IppPacket packet;
        public ProbeResult(int port, IppPacket packet) {
            this.port = port;
            this.packet = packet;
        }
    }
}
