/*
 * Turns a Get-Printer-Attributes response into the PrinterInfo and PrinterStateInfo domain objects
 * and builds the error text shown to users. buildPrinterInfo derives state, options and supplies
 * from the packet. It also stores the packet itself as Base64 in the info's extras under
 * "ipp_raw_packet_base64". extractPacketFromCache reads that key back, and adaptCachedInfo
 * rebuilds a fresh PrinterInfo from it for a given document type without any network call. The
 * remaining static helpers classify IPP printer states and status codes for the query code.
 */
package com.bralevio.printsupport.driver.ipp;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hp.jipp.encoding.Attribute;
import com.hp.jipp.encoding.IppInputStream;
import com.hp.jipp.encoding.IppOutputStream;
import com.hp.jipp.encoding.IppPacket;
import com.hp.jipp.encoding.Tag;
import com.hp.jipp.model.PrinterState;
import com.hp.jipp.model.Status;
import com.hp.jipp.model.Types;
import com.bralevio.printsupport.R;
import com.bralevio.printsupport.domain.model.DocumentType;
import com.bralevio.printsupport.domain.model.PrinterDevice;
import com.bralevio.printsupport.domain.model.PrinterInfo;
import com.bralevio.printsupport.domain.model.PrinterStateInfo;
import com.bralevio.printsupport.domain.model.PrinterStateReason;
import com.bralevio.printsupport.domain.spi.PrinterDriver;
import com.bralevio.printsupport.infra.utils.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * 自适应 Printer-Info 构建工具类。
 *
 * <p>负责将 IPP 协议包映射为 {@link PrinterInfo} 领域结构，并解析打印机状态：
 * <ul>
 *   <li>将 IppPacket 以 Base64 形式存入 extras，并可从 extras 还原</li>
 *   <li>解析阻塞性错误（以 "-error" 结尾的状态原因及 stopped 状态）</li>
 * </ul>
 */
final class IppInfoAdapter {

    private IppInfoAdapter() {
        // utility class
    }

    /**
     * Rebuilds a PrinterInfo from the packet cached in cachedInfo's extras, using the given
     * docType; only the extras of cachedInfo are read. Returns null when no packet can be restored
     * or when building throws; failures are logged, never rethrown.
     */
    @Nullable
    public static PrinterInfo adaptCachedInfo(@NonNull Context context,
                                              @NonNull PrinterDriver ippDriver,
                                              @NonNull PrinterDevice printerDevice,
                                              @NonNull PrinterInfo cachedInfo,
                                              @NonNull DocumentType docType) {
        // 从 extras 里提取本地同步序列化的 IppPacket（payload）
        IppPacket packet = extractPacketFromCache(cachedInfo);
        if (packet == null) {
            return null;
        }
        try {
            // A fresh build serializes the packet again, so the returned info carries the same
            // extras key and can itself be adapted later.
            PrinterInfo adapted = buildPrinterInfo(context, ippDriver, printerDevice, packet, docType);
            adapted.setPrinterDriver(ippDriver);
            adapted.setDriverCode(ippDriver.driverCode());
            return adapted;
        } catch (Throwable e) {
            Log.log("IppDriver: 基于本地 extras 反序列化自适应 PrinterInfo 失败: " + e.getMessage());
            return null;
        }
    }

    /**
     * Returns user-facing text for conditions that block printing, or null when there are none.
     * Only printer-state-reasons ending in "-error" count, so "-warning" and "-report" reasons are
     * ignored. With no context, raw keywords and the English fallback are used. For example, with
     * context null, reasons [media-empty-error, toner-low-warning] and state stopped, the result
     * is "media-empty-error，Printer stopped".
     */
    @Nullable
    public static String blockingError(@Nullable Context context, @NonNull IppPacket packet) {
        PrinterState state = packet.getValue(Tag.printerAttributes, Types.printerState);
        List<String> reasons = new ArrayList<>();
        for (String reason : packet.getStrings(Tag.printerAttributes, Types.printerStateReasons)) {
            String out = context != null ? PrinterInfo.translateReason(context, reason) : reason;
            // A reason whose translated text is null or empty is dropped before the suffix check,
            // even if it ends in "-error".
            if (out == null || out.isEmpty()) {
                continue;
            }
            if (reason == null || !reason.endsWith("-error")) {
                continue;
            }
            reasons.add(out);
        }
        String err = String.join("、", reasons);
        // A stopped printer always yields text, even with no -error reasons; in every other state
        // an empty join means no blocking error.
        if (PrinterState.stopped.equals(state)) {
            String stoppedText = context != null
                    ? context.getString(R.string.printsupport_printer_stopped)
                    : "Printer stopped";
            return !err.isEmpty() ? err + "，" + stoppedText : stoppedText;
        }
        return err.isEmpty() ? null : err;
    }

    /**
     * Builds the requested-attributes operation attribute for a full info query. It puts
     * printer-state first and then 25 further names, 26 keywords in all, covering state reasons,
     * supplies, sides, color, formats, copies, media, quality, scaling, output bins and media margins.
     */
    public static Attribute<String> buildPrintInfoAttribute() {
        return Types.requestedAttributes.of(Types.printerState.getName(),
                new String[]{Types.printerStateReasons.getName(), Types.printerSupply.getName(), Types.sidesSupported.getName(), Types.sidesDefault.getName(), Types.colorSupported.getName(), Types.documentFormatSupported.getName(), Types.printColorModeSupported.getName(), Types.printColorModeDefault.getName(), Types.copiesSupported.getName(), Types.copiesDefault.getName(), Types.mediaSupported.getName(), Types.mediaReady.getName(), Types.mediaDefault.getName(), Types.mediaTypeSupported.getName(), Types.mediaSourceSupported.getName(), Types.printQualitySupported.getName(), Types.printQualityDefault.getName(), Types.printScalingSupported.getName(), Types.printScalingDefault.getName(), Types.outputBinSupported.getName(), Types.outputBinDefault.getName(), Types.mediaBottomMarginSupported.getName(), Types.mediaTopMarginSupported.getName(), Types.mediaLeftMarginSupported.getName(), Types.mediaRightMarginSupported.getName()});
    }

    /**
     * Maps a printer-attributes response to PrinterInfo. State and reason come from
     * buildPrinterStateInfo, while stateText is a raw, untranslated summary of the IPP values.
     */
    public static PrinterInfo buildPrinterInfo(@NonNull Context context, @NonNull PrinterDriver ippDriver, @NonNull PrinterDevice printerDevice, @NonNull IppPacket response, @Nullable DocumentType docType) {
        PrinterStateInfo stateInfo = buildPrinterStateInfo(response);
        com.bralevio.printsupport.domain.model.PrinterState state = stateInfo.getPrinterState();
        PrinterStateReason stateReason = stateInfo.getPrinterStateReason();
        PrinterState printerState = response.getValue(Tag.printerAttributes, Types.printerState);
        List<String> reasons = response.getStrings(Tag.printerAttributes, Types.printerStateReasons);
        // Example: state idle with reasons [none] gives "idle (none)"; no state with reasons [a,
        // b] gives "a,b"; neither gives null.
        String stateText = printerState != null ? printerState.getName() : null;
        if (!reasons.isEmpty()) {
            stateText = stateText != null ? stateText + " (" + String.join(",", reasons) + ")" : String.join(",", reasons);
        }
        PrinterInfo result = new PrinterInfo(printerDevice.getName(), state, stateReason, stateText, IppAttrsUtils.parseMaxCopies(response), IppAttrsUtils.parsePrintParam(context, response, docType), IppAttrsUtils.parsePrinterSupply(response), ippDriver, ippDriver.driverCode(), docType);
        // Serializing the packet is best effort. If writing fails, the info is still returned but
        // without the extras key, and adaptCachedInfo will then return null for it.
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            IppOutputStream ios = new IppOutputStream(baos);
            ios.write(response);
            String base64;
            // java.util.Base64 is missing on older Android runtimes. The Android codec with
            // NO_WRAP yields the same single-line standard-alphabet text, so
            // extractPacketFromCache can decode either result.
            try {
                base64 = Base64.getEncoder().encodeToString(baos.toByteArray());
            } catch (Throwable t) {
                base64 = android.util.Base64.encodeToString(baos.toByteArray(), android.util.Base64.NO_WRAP);
            }
            result.getExtras().put(IppDriver.EXTRA_IPP_RAW_PACKET, base64);
        } catch (Throwable e) {
            Log.log("IppDriver: 序列化 IppPacket 到 extras 异常: " + e.getMessage());
        }
        return result;
    }

    /**
     * Maps the IPP printer-state to the domain state: idle to IDLE, processing to BUSY, stopped to
     * ERROR, and null or any other value to UNKNOWN.
     */
    public static com.bralevio.printsupport.domain.model.PrinterState buildPrinterState(PrinterState printerState) {
        if (printerState == null) {
            return com.bralevio.printsupport.domain.model.PrinterState.UNKNOWN;
        }
        if (PrinterState.idle.equals(printerState)) {
            return com.bralevio.printsupport.domain.model.PrinterState.IDLE;
        }
        if (PrinterState.processing.equals(printerState)) {
            return com.bralevio.printsupport.domain.model.PrinterState.BUSY;
        }
        if (PrinterState.stopped.equals(printerState)) {
            return com.bralevio.printsupport.domain.model.PrinterState.ERROR;
        }
        return com.bralevio.printsupport.domain.model.PrinterState.UNKNOWN;
    }

    /**
     * Builds the state, a single domain reason and a message from a printer-attributes response.
     * The scan keeps the first blocking reason and stops there; until one is found, the first
     * mapped reason other than OTHER is kept. Example: reasons mapping to [OTHER, X, Y], where
     * only Y is blocking, give Y; if none were blocking, they would give X.
     */
    @NonNull
    public static PrinterStateInfo buildPrinterStateInfo(@NonNull IppPacket response) {
        com.bralevio.printsupport.domain.model.PrinterState state = buildPrinterState(response.getValue(Tag.printerAttributes, Types.printerState));
        PrinterStateReason reason = PrinterStateReason.NONE;
        List<String> reasons = response.getStrings(Tag.printerAttributes, Types.printerStateReasons);
        if (!reasons.isEmpty()) {
            for (String ippReason : reasons) {
                PrinterStateReason mapped = PrinterStateReason.fromIppReason(ippReason);
                if (mapped.isBlocking()) {
                    reason = mapped;
                    break;
                }
                if (reason == PrinterStateReason.NONE && mapped != PrinterStateReason.OTHER) {
                    reason = mapped;
                }
            }
            // An ERROR state whose reasons all mapped to OTHER or NONE reports OTHER. With no
            // reasons at all, the reason stays NONE even when the printer is stopped.
            if (state == com.bralevio.printsupport.domain.model.PrinterState.ERROR && reason == PrinterStateReason.NONE) {
                reason = PrinterStateReason.OTHER;
            }
        }
        // printer-state-message wins. If it is null or empty, the raw reason keywords joined by ",
        // " are used; with neither, the value stays as read.
        String message = response.getString(Tag.printerAttributes, Types.printerStateMessage);
        if (TextUtils.isEmpty(message) && !reasons.isEmpty()) {
            message = String.join(", ", reasons);
        }
        return new PrinterStateInfo(state, reason, message);
    }

    /**
     * Formats a non-successful response for error messages. It uses the status name from jipp's
     * Status table, or the hex code when the code is unknown (0x0480 becomes "0x480"). The packet
     * follows, printed at width 100 with a two-space indent.
     */
    @NonNull
    public static String describeStatus(@Nullable Context context, @NonNull IppPacket response) {
        Status status = Status.all.get(response.getCode());
        String statusText = status == null ? "0x" + Integer.toHexString(response.getCode()) : status.getName();
        if (context != null) {
            return context.getString(R.string.printsupport_printer_returned_error, statusText, response.prettyPrint(100, "  "));
        }
        return "Printer returned " + statusText + ": " + response.prettyPrint(100, "  ");
    }

    /**
     * Restores the packet written by buildPrinterInfo. Every failure path returns null: no info,
     * no extras, an empty value, undecodable Base64, zero bytes or a packet that does not parse.
     * Decode and parse errors are also logged.
     */
    @Nullable
    public static IppPacket extractPacketFromCache(@Nullable PrinterInfo cachedInfo) {
        if (cachedInfo == null || cachedInfo.getExtras() == null) {
            return null;
        }
        String base64 = cachedInfo.getExtra(IppDriver.EXTRA_IPP_RAW_PACKET);
        if (TextUtils.isEmpty(base64)) {
            return null;
        }
        try {
            byte[] bytes;
            try {
                // If the java.util decoder is missing or rejects the text, the Android decoder is
                // tried; a failure there falls through to the outer catch.
                bytes = Base64.getDecoder().decode(base64);
            } catch (Throwable t) {
                bytes = android.util.Base64.decode(base64, android.util.Base64.NO_WRAP);
            }
            if (bytes == null || bytes.length == 0) {
                return null;
            }
            IppInputStream iis = new IppInputStream(new ByteArrayInputStream(bytes));
            return iis.readPacket();
        } catch (Throwable e) {
            Log.log("IppInfoAdapter: 反序列化缓存 IppPacket 失败: " + e.getMessage());
            return null;
        }
    }

    /**
     * The high byte is the IPP status class, and 0x00 is the successful class. Example: 0x0001 &
     * 0xFF00 = 0 gives true, while 0x0406 & 0xFF00 = 0x0400 gives false.
     */
    public static boolean isIppSuccess(int ippStatusCode) {
        return (ippStatusCode & 0xFF00) == 0x0000;
    }
}
