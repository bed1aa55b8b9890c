/*
 * Fetches a printer's print, device and EIS capability XML and its print and device configuration
 * XML over a socket, caches them, and turns them into print settings. Each lazy getter queries
 * only when its cached XML is empty: queryWithRetry opens the socket through connect(), writes a
 * CLSS command from buildQueryCommand, and reads until a response whose operation and service
 * match the requested type. The parsed response objects are built once from that XML, and the
 * resolve methods check preferred values against them. init() loads the three XML documents that
 * isInit() requires. cancel() can be called from another thread to stop any loop that is waiting.
 */
package com.bralevio.printcanon.print;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.printcanon.param.CanonParam;
import com.bralevio.printset.core.network.BjnpSocket;
import com.bralevio.printset.core.network.IjSocket;
import com.bralevio.printset.core.network.UsbSocket;
import com.bralevio.printset.core.setup.net.Timeout;
import com.bralevio.printset.utils.LogUtils;
import com.bralevio.printset.utils.Utils;

import app.print.DefaultPrintSettings;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSCapabilityResponseDevice;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSCapabilityResponseEis;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSCapabilityResponsePrint;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSConfigurationResponseDevice;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSConfigurationResponsePrint;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSMakeCommand;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSResponseCommon;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSS_Exception;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSCapabilityDeviceInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSMediaInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSPaperSizeInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSPrintSettingsInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.network.ChmpSocket;
import jp.co.fenrovex.bsd.ad.sdk.extension.printer.IjCsPrinterExtension;

public final class CanonCapabilitiesFetcher {

    /**
     * Distinct powers of two, but each call in this class passes exactly one of them, and
     * matchesResponseType compares them by equality.
     */
    public static final int TYPE_CAP_PRINT = 1;
    public static final int TYPE_CAP_DEVICE = 1 << 1;
    public static final int TYPE_CAP_EIS = 1 << 2;
    public static final int TYPE_CONF_PRINT = 1 << 3;
    public static final int TYPE_CONF_DEVICE = 1 << 4;

    /**
     * Returned by queryWithRetry, which keeps only the status of the last failed attempt, not a
     * combination of failures.
     */
    public static final int STATUS_SUCCESS = 0;
    public static final int STATUS_ERROR_NETWORK = -1;
    public static final int STATUS_ERROR_PARAM = -2;
    public static final int STATUS_ERROR_TIMEOUT = -3;
    public static final int STATUS_CANCEL = -4;

    public final String ipAddress;

    public final String deviceId;

    /**
     * The constructor always sets this to 0, so connect() chooses between ChmpSocket and
     * BjnpSocket by mProtocolGettingStatus.
     */
    public final int mInterfaceType;

    public final int mProtocolGettingStatus;

    public final int mDeviceCategory;

    /**
     * Parsed objects built lazily from the XML fields below; restoreXmlCaps clears them so they
     * are rebuilt from the restored XML.
     */
    public CLSSConfigurationResponsePrint confPrintResponse = null;
    public CLSSCapabilityResponsePrint capPrintResponse = null;
    public CLSSCapabilityResponseDevice capDeviceResponse = null;
    public CLSSCapabilityResponseEis capEisResponse = null;
    public CLSSConfigurationResponseDevice confDeviceResponse = null;

    /**
     * Per-border caches filled by loadDefaultPrintSettings, including the empty result stored when
     * capability data was missing; restoreXmlCaps does not clear them.
     */
    public DefaultPrintSettings borderlessPrintSettings = null;
    public DefaultPrintSettings borderedPrintSettings = null;

    /**
     * Raw response text stored by storeXml or restoreXmlCaps; the getters treat null and the empty
     * string alike as not yet loaded.
     */
    @Nullable
    public String mXmlCapPrint;
    @Nullable
    public String mXmlCapDevice;
    @Nullable
    public String mXmlCapEis;
    @Nullable
    public String mXmlConfPrint;
    @Nullable
    public String mXmlConfDevice;

    @Nullable
    public IjSocket socket;
    /**
     * While true, connect() returns at once without opening a new socket; close() is what resets
     * it.
     */
    public boolean connected;

    /**
     * Set by cancel(), possibly from another thread, and cleared only by init(), so after a cancel
     * every later query fails fast until init() runs again.
     */
    public final AtomicBoolean cancelled =
            new AtomicBoolean(false);

    /**
     * The flag is set before the socket is closed, so a loop that wakes up after the close sees
     * the cancel instead of retrying.
     */
    public void cancel() {
        LogUtils.showLog("DeviceCapabilitiesFetcher: cancel() 收到取消信号，关闭底层连接");
        cancelled.set(true);
        // 立刻中断当前 socket 操作
        close();
    }

    public CanonCapabilitiesFetcher(IjCsPrinterExtension extension) {
        this.ipAddress = extension.getIpAddress();
        this.deviceId = extension.getDeviceId();
        this.mInterfaceType = 0;
        this.mProtocolGettingStatus = extension.getProtocolGettingStatus();
        // Every device category other than 2 becomes 1; this value is passed to the print
        // capability and configuration parsers.
        this.mDeviceCategory = extension.getIjDeviceCategory() != 2 ? 1 : 2;
    }

    /**
     * The field is nulled before the old socket is closed, so the fetcher counts as disconnected
     * even if s.close() throws.
     */
    public synchronized void close() {
        IjSocket s = socket;
        socket = null;
        connected = false;
        if (s != null) {
            s.close();
        }
    }

    /**
     * Returns true only when a socket is open; on false the socket field may still hold an
     * unopened socket, which the next close() releases.
     */
    public boolean connect() {
        // 如果已经被取消，不建立连接
        if (cancelled.get()) {
            return false;
        }
        if (connected) return true;
        // Drops any half-open socket left over from an earlier failure before creating a fresh
        // one.
        close();
        if (mInterfaceType == 1) {
            socket = new UsbSocket(Utils.getContext());
        } else {
            if (mProtocolGettingStatus == 2) {
                socket = new ChmpSocket(0);
            } else {
                socket = new BjnpSocket();
            }
        }
        // Retries open() every 300 ms until this Timeout of 3000 reports expiry, checking for a
        // cancel before each try.
        Timeout t = new Timeout(3000);
        while (!t.isTimeoutAndReset()) {
            if (cancelled.get()) {
                // 每次尝试前检查取消标志
                return false;
            }
            IjSocket s = socket;
            if (s == null) {
                return false;
            }
            if (s.open(ipAddress) == 0) {
                connected = true;
                return true;
            }
            sleepQuietly(300);
        }
        return false;
    }

    /**
     * Runs up to maxAttempts rounds of connect, write, read; for example, with two attempts, a
     * read timeout on the first and a failed connect on the second, it returns
     * STATUS_ERROR_NETWORK. A successful round stores the text through storeXml and leaves the
     * socket open for the next query.
     */
    public final int queryWithRetry(int type, int maxAttempts) {
        LogUtils.showLog("查询类型：" + type);
        String command;
        try {
            command = buildQueryCommand(type);
        } catch (IllegalArgumentException | CLSS_Exception e) {
            e.printStackTrace();
            return STATUS_ERROR_PARAM;
        }
        // The command is built and encoded once, outside the loop, so each retry sends the same
        // bytes.
        final byte[] commandBytes = command.getBytes(StandardCharsets.UTF_8);
        int lastError = STATUS_ERROR_NETWORK;
        for (int attempt = 1; attempt <= maxAttempts; attempt++) {
            if (cancelled.get()) {
                return STATUS_CANCEL;
            }
            // A failed connect counts as one attempt; the 200 ms pause is skipped after the last
            // attempt so the method returns at once.
            if (!connect()) {
                lastError = STATUS_ERROR_NETWORK;
                if (attempt < maxAttempts) {
                    sleepQuietly(200);
                }
                continue;
            }
            try {
                if (cancelled.get()) {
                    return STATUS_CANCEL;
                }
                // A short write is treated like a network failure: the socket is closed so the
                // next attempt reconnects from scratch.
                int writeLen = socket.write(commandBytes, 0, commandBytes.length);
                if (writeLen < commandBytes.length) {
                    LogUtils.showLog("Socket 写入失败: attempt=" + attempt);
                    lastError = STATUS_ERROR_NETWORK;
                    close();
                    if (attempt < maxAttempts) {
                        sleepQuietly(150);
                    }
                    continue;
                }
                String response = null;
                // The print capability query gets a read window of 10000 and every other type
                // 5000.
                Timeout readTimeout = new Timeout(type == TYPE_CAP_PRINT ? 10000 : 5000);
                ByteArrayOutputStream received = new ByteArrayOutputStream();
                while (!readTimeout.isTimeout()) {
                    if (cancelled.get()) {
                        close();
                        return STATUS_ERROR_NETWORK;
                    }
                    // Each chunk is appended to the bytes received so far and the whole is parsed
                    // as one response; if that fails, reading continues after 20 ms.
                    byte[] recv = socket.read();
                    if (recv != null && recv.length > 0) {
                        LogUtils.showLog("查询到内容（type = " + type + "），byte数据长度: " + recv.length);
                        received.write(recv, 0, recv.length);
                        try {
                            String receivedText = new String(received.toByteArray(), StandardCharsets.UTF_8);
                            CLSSResponseCommon common = new CLSSResponseCommon(receivedText);
                            LogUtils.showLog("解析到响应（type = " + type + "）: op=" + common.operationID
                                    + ", service=" + common.serviceType);
                            // Replies to other queries on the same connection are discarded, so a
                            // late answer to an earlier query cannot be stored under the wrong
                            // type.
                            if (matchesResponseType(type, common)) {
                                response = receivedText;
                                LogUtils.showLog("查询到匹配结果（type = " + type + "）");
                                break;
                            } else {
                                received.reset();
                                LogUtils.showLog("丢弃不匹配响应（type = " + type + "）: op=" + common.operationID
                                        + ", service=" + common.serviceType);
                            }
                        } catch (CLSS_Exception ex) {
                            // 解析失败：可能数据尚未完整接收，稍后继续读取
                            LogUtils.showLog("解析响应异常，可能数据尚未完整接收: " + ex.getMessage());
                            sleepQuietly(20);
                            continue;
                        }
                    } else {
                        sleepQuietly(20);
                    }
                }
                // No matching response arrived in the window; the socket is closed so a stale
                // reply cannot be read on the next attempt.
                if (response == null) {
                    LogUtils.showLog("读取响应超时（type = " + type + "）, attempt=" + attempt);
                    close();
                    if (attempt < maxAttempts) {
                        if (!cancelled.get()) {
                            sleepQuietly(150);
                        }
                    }
                    lastError = STATUS_ERROR_TIMEOUT;
                    continue;
                }
                storeXml(type, response);
                return STATUS_SUCCESS;
            } catch (Exception e) {
                e.printStackTrace();
                close();
                lastError = STATUS_ERROR_NETWORK;
                if (attempt < maxAttempts) {
                    if (!cancelled.get()) {
                        sleepQuietly(150);
                    }
                }
            }
        }
        return lastError;
    }

    /**
     * Maps a response's operation and service back to one request type, mirroring the codes used
     * in buildQueryCommand. For example, operation 3 with service 1 gives TYPE_CONF_DEVICE.
     * Unknown pairs give 0, which never equals a TYPE constant, so such responses are always
     * discarded.
     */
    public final boolean matchesResponseType(int type, CLSSResponseCommon common) {
        int actualType;
        if (common.operationID == 1 || common.operationID == 2) {
            if (common.serviceType == 0) {
                actualType = TYPE_CAP_PRINT;
            } else if (common.serviceType == 1) {
                actualType = TYPE_CAP_DEVICE;
            } else if (common.serviceType == 10) {
                actualType = TYPE_CAP_EIS;
            } else {
                actualType = 0;
            }
        } else if (common.operationID == 3 || common.operationID == 4) {
            if (common.serviceType == 0) {
                actualType = TYPE_CONF_PRINT;
            } else if (common.serviceType == 1) {
                actualType = TYPE_CONF_DEVICE;
            } else {
                actualType = 0;
            }
        } else {
            actualType = 0;
        }
        return type == actualType;
    }

    /**
     * Any other type is ignored, but buildQueryCommand has already rejected unknown types before a
     * response could reach here.
     */
    public final void storeXml(int type, String result) {
        LogUtils.showLog("最终解析结果："+type+ " --> len=" + result.length());
        switch (type) {
            case TYPE_CAP_PRINT:
                mXmlCapPrint = result;
                break;
            case TYPE_CAP_DEVICE:
                mXmlCapDevice = result;
                break;
            case TYPE_CAP_EIS:
                mXmlCapEis = result;
                break;
            case TYPE_CONF_PRINT:
                mXmlConfPrint = result;
                break;
            case TYPE_CONF_DEVICE:
                mXmlConfDevice = result;
                break;
        }
    }

    /**
     * The interrupt flag is restored, so every later sleep on this thread returns at once and the
     * retry loops continue without pausing.
     */
    public final void sleepQuietly(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Loads, in order, print capability, print configuration and device capability, stopping at
     * the first one that stays empty; EIS and device configuration are left to their own getters.
     * The socket is always closed at the end, whether the loads succeed or fail.
     */
    public boolean init() {
        // Clears an earlier cancel so a fresh init can query again.
        cancelled.set(false);
        // Cached XML, for example XML supplied through restoreXmlCaps, lets init succeed without
        // touching the network.
        if (isInit()) {
            return true;
        }
        if (!connect()) {
            return false;
        }
        try {
            if (TextUtils.isEmpty(getXmlCapPrint())) {
                LogUtils.showLog("DeviceCapabilitiesFetcher.init: getXmlCapPrint() 失败，短路终止后续查询");
                return false;
            }
            if (TextUtils.isEmpty(getXmlConfPrint())) {
                LogUtils.showLog("DeviceCapabilitiesFetcher.init: getXmlConfPrint() 失败，短路终止后续查询");
                return false;
            }
            if (TextUtils.isEmpty(getXmlCapDevice())) {
                LogUtils.showLog("DeviceCapabilitiesFetcher.init: getXmlCapDevice() 失败，短路终止后续查询");
                return false;
            }
            return isInit();
        } finally {
            close();
        }
    }

    /**
     * Checks only for null, so an empty string restored from extras counts here, while the getters
     * treat it as missing and query again.
     */
    public boolean isInit() {
        return mXmlCapPrint != null
                && mXmlCapDevice != null
                && mXmlConfPrint != null;
    }

    /**
     * Each lazy XML getter may block on network I/O through loadXml, and returns null or empty if
     * that query fails.
     */
    @Nullable
    public String getXmlCapPrint() {
        if (TextUtils.isEmpty(mXmlCapPrint)) {
            loadXml(TYPE_CAP_PRINT);
        }
        return mXmlCapPrint;
    }

    @Nullable
    public String getXmlCapDevice() {
        if (TextUtils.isEmpty(mXmlCapDevice)) {
            loadXml(TYPE_CAP_DEVICE);
        }
        return mXmlCapDevice;
    }

    @Nullable
    public String getXmlCapEis() {
        if (TextUtils.isEmpty(mXmlCapEis)) {
            loadXml(TYPE_CAP_EIS);
        }
        return mXmlCapEis;
    }

    @Nullable
    public String getXmlConfPrint() {
        if (TextUtils.isEmpty(mXmlConfPrint)) {
            loadXml(TYPE_CONF_PRINT);
        }
        return mXmlConfPrint;
    }

    @Nullable
    public String getXmlConfDevice() {
        if (TextUtils.isEmpty(mXmlConfDevice)) {
            loadXml(TYPE_CONF_DEVICE);
        }
        return mXmlConfDevice;
    }

    /**
     * Two attempts per query; on failure the socket is closed so the next getter reconnects, and
     * on success it stays open for the next query.
     */
    public void loadXml(int type) {
        int result = queryWithRetry(type, 2);
        if (result != STATUS_SUCCESS) {
            close();
        }
    }

    /**
     * A parse failure leaves capPrintResponse null, so the next call parses again, and fetches the
     * XML again if it is still empty.
     */
    @Nullable
    public CLSSCapabilityResponsePrint getCapPrint() {
        if (capPrintResponse == null) {
            String xml = getXmlCapPrint();
            if (!TextUtils.isEmpty(xml)) {
                try {
                    capPrintResponse = new CLSSCapabilityResponsePrint(xml, mDeviceCategory);
                } catch (CLSS_Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return capPrintResponse;
    }

    @Nullable
    public CLSSCapabilityResponseDevice getCapDevice() {
        if (capDeviceResponse == null) {
            String xml = getXmlCapDevice();
            if (!TextUtils.isEmpty(xml)) {
                try {
                    capDeviceResponse = new CLSSCapabilityResponseDevice(xml);
                    // The response is assigned before this call, so if this call throws, the
                    // object stays cached and is returned anyway.
                    capDeviceResponse.encryptProductSerialnumberIfNeeded();
                } catch (Throwable t) {
                    LogUtils.showLog("DeviceCapabilitiesFetcher.getCapDevice: 解析 capDevice 异常: " + t.getMessage());
                    t.printStackTrace();
                }
            }
        }
        return capDeviceResponse;
    }

    @Nullable
    public CLSSCapabilityResponseEis getCapEis() {
        if (capEisResponse == null) {
            String xml = getXmlCapEis();
            if (!TextUtils.isEmpty(xml)) {
                capEisResponse = new CLSSCapabilityResponseEis(xml);
            }
        }
        return capEisResponse;
    }

    /**
     * Needs both configuration and capability XML, so a first call may issue two queries; nothing
     * is cached unless both are non-empty.
     */
    @Nullable
    public CLSSConfigurationResponsePrint getConfPrint() {
        if (confPrintResponse == null) {
            String confXml = getXmlConfPrint();
            String capXml = getXmlCapPrint();
            if (!TextUtils.isEmpty(confXml) && !TextUtils.isEmpty(capXml)) {
                try {
                    confPrintResponse = new CLSSConfigurationResponsePrint(confXml, capXml, mDeviceCategory);
                } catch (CLSS_Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return confPrintResponse;
    }

    @Nullable
    public CLSSConfigurationResponseDevice getConfDevice() {
        if (confDeviceResponse == null) {
            String xml = getXmlConfDevice();
            if (!TextUtils.isEmpty(xml)) {
                try {
                    confDeviceResponse = new CLSSConfigurationResponseDevice(xml);
                } catch (CLSS_Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return confDeviceResponse;
    }

    /**
     * Prefers the pdrID from the parsed device capability, then falls back to a "PDR:" field in
     * the device ID string; for example "K:V;PDR:9" gives "9". The prefix match is case-sensitive
     * and the first matching field wins.
     */
    @Nullable
    public String getPdrID() {
        CLSSCapabilityDeviceInfo device = getCapDevice();
        if (device != null && !TextUtils.isEmpty(device.pdrID)) {
            return device.pdrID;
        }
        if (getDeviceId() != null) {
            String[] fields = getDeviceId().split(";");
            String prefix = "PDR" + ":";
            for (String part : fields) {
                if (part.startsWith(prefix)) {
                    return part.substring(prefix.length());
                }
            }
        }
        return null;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    /**
     * Returns 1 or 2 for the given size and media. A mode counts as supported only when the size
     * has a non-zero length and width for it and the media flags it available. The preferred mode
     * is tried first and the other one is used as a fallback. Throws when neither mode fits, when
     * data is missing, or when an ID is not listed.
     */
    public final int resolveBorderType(int paperSizeId, int mediaTypeId, int borderTypePref) throws Exception {
        CLSSCapabilityResponsePrint cap = getCapPrint();
        if (cap == null || cap.sizeinfo == null || cap.mediainfo == null || paperSizeId < 0 || mediaTypeId < 0) {
            throw new Exception();
        }
        int currentSizeIndex = findPaperSizeIndex(paperSizeId);
        int currentMediaIndex = findMediaIndex(mediaTypeId);

        // Example: preference 2 with borderlessprintLength 0 on this size, but a usable bordered
        // size and media, returns 1.
        if (borderTypePref == 2) {
            if (cap.sizeinfo[currentSizeIndex].borderlessprintLength == 0
                    || cap.sizeinfo[currentSizeIndex].borderlessprintWidth == 0
                    || !cap.mediainfo[currentMediaIndex].borderlessprintAvailable) {
                if (cap.sizeinfo[currentSizeIndex].borderprintLength == 0
                        || cap.sizeinfo[currentSizeIndex].borderprintWidth == 0
                        || !cap.mediainfo[currentMediaIndex].borderprintAvailable) {
                    throw new Exception();
                }
                return 1;
            }
            return 2;
        } else {
            if (cap.sizeinfo[currentSizeIndex].borderprintLength == 0
                    || cap.sizeinfo[currentSizeIndex].borderprintWidth == 0
                    || !cap.mediainfo[currentMediaIndex].borderprintAvailable) {
                if (cap.sizeinfo[currentSizeIndex].borderlessprintLength == 0
                        || cap.sizeinfo[currentSizeIndex].borderlessprintWidth == 0
                        || !cap.mediainfo[currentMediaIndex].borderlessprintAvailable) {
                    throw new Exception();
                }
                return 2;
            }
            return 1;
        }
    }

    /**
     * Example: a media list of [2, 1] with preference 3 returns 2, the first listed mode; a
     * preference of 1 returns 1.
     */
    public final int resolveColorMode(int mediaTypeId, int colorModePref) throws Exception {
        CLSSCapabilityResponsePrint cap = getCapPrint();
        if (cap == null || cap.mediainfo == null || mediaTypeId < 0) {
            throw new Exception();
        }
        int currentMediaIndex = findMediaIndex(mediaTypeId);

        if (cap.mediainfo[currentMediaIndex].colormodeID == null || cap.mediainfo[currentMediaIndex].colormodeID.length == 0) {
            return 65535; // 无色彩模式可用
        }

        for (int i = 0; i < cap.mediainfo[currentMediaIndex].colormodeID.length; i++) {
            if (cap.mediainfo[currentMediaIndex].colormodeID[i] == colorModePref) {
                return colorModePref;
            }
        }
        return cap.mediainfo[currentMediaIndex].colormodeID[0]; // 若不匹配则返回第一个
    }

    /**
     * Returns the preference only if the media lists it and the size has a non-zero duplex length
     * and width; otherwise it returns 1. For example, list [1, 2], preference 2 and
     * duplexprintWidth 0 gives 1. A preference of 65535 throws.
     */
    public final int resolveDuplexMode(int paperSizeId, int mediaTypeId, int duplexModePref) throws Exception {
        CLSSCapabilityResponsePrint cap = getCapPrint();
        if (cap == null || cap.sizeinfo == null || cap.mediainfo == null || paperSizeId < 0 || mediaTypeId < 0 || duplexModePref == 65535) {
            throw new Exception();
        }
        // Both lookups run before the duplex list is checked, so an unlisted size or media throws
        // even when the media has no duplex entries.
        int currentSizeIndex = findPaperSizeIndex(paperSizeId);
        int currentMediaIndex = findMediaIndex(mediaTypeId);

        if (cap.mediainfo[currentMediaIndex].duplexID == null || cap.mediainfo[currentMediaIndex].duplexID.length == 0) {
            return 65535; // 不支持双面打印
        }
        if (cap.mediainfo[currentMediaIndex].duplexID[0] == 65535) {
            return 65535; // 不支持双面打印
        }

        for (int i = 0; i < cap.mediainfo[currentMediaIndex].duplexID.length; i++) {
            if (cap.mediainfo[currentMediaIndex].duplexID[i] == duplexModePref) {
                if (cap.sizeinfo[currentSizeIndex].duplexprintLength == 0 || cap.sizeinfo[currentSizeIndex].duplexprintWidth == 0) {
                    continue;
                }
                return duplexModePref;
            }
        }
        return 1;
    }

    /**
     * Returns 65535 when the first listed value is 65535 or the flag is false; otherwise it
     * returns the preference if listed, else the first entry. For example, [1, 2] with preference
     * 3 ends the loop with found == 2 and returns 1. An empty array makes the index read throw.
     */
    public final int resolveImageCorrection(boolean ordinaryPaper, int imageCorrectionPref) throws Exception {
        CLSSCapabilityResponsePrint cap = getCapPrint();
        if (cap == null || cap.imageProcessPhoto == null || imageCorrectionPref == 65535) {
            throw new Exception();
        }
        if (cap.imageProcessPhoto.imagecorrection[0] == 65535 || !ordinaryPaper) {
            return 65535;
        }
        int found;
        for (found = 0; found < cap.imageProcessPhoto.imagecorrection.length; found++) {
            if (cap.imageProcessPhoto.imagecorrection[found] == imageCorrectionPref) {
                break;
            }
        }
        return found == cap.imageProcessPhoto.imagecorrection.length ? cap.imageProcessPhoto.imagecorrection[0] : imageCorrectionPref;
    }

    /**
     * Same selection as resolveImageCorrection, applied to the sharpness list.
     */
    public final int resolveSharpness(boolean ordinaryPaper, int sharpnessPref) throws Exception {
        CLSSCapabilityResponsePrint cap = getCapPrint();
        if (cap == null || cap.imageProcessPhoto == null || sharpnessPref == 65535) {
            throw new Exception();
        }
        if (cap.imageProcessPhoto.sharpness[0] == 65535 || !ordinaryPaper) {
            return 65535;
        }
        int found;
        for (found = 0; found < cap.imageProcessPhoto.sharpness.length; found++) {
            if (cap.imageProcessPhoto.sharpness[found] == sharpnessPref) {
                break;
            }
        }
        return found == cap.imageProcessPhoto.sharpness.length ? cap.imageProcessPhoto.sharpness[0] : sharpnessPref;
    }

    /**
     * Only the values 1 and 2 pass through, and only when the capability allows fit-to-paper;
     * everything else becomes 65535.
     */
    public final int resolveFitToPaper(int fitToPaperPref) throws Exception {
        CLSSCapabilityResponsePrint cap = getCapPrint();
        if (cap == null) {
            throw new Exception();
        }
        if (!cap.availableFitToPaper) {
            return 65535;
        }
        if (fitToPaperPref == 2 || fitToPaperPref == 1) {
            return fitToPaperPref;
        } else {
            return 65535;
        }
    }

    /**
     * Applies only when borderType is 2 and the first extension is not 65535. It returns the
     * preference if some borderInfo entry has it, else the first entry's extension; for example,
     * extensions [3, 1] with preference 2 gives 3.
     */
    public final int resolveBorderExtension(int borderType, int marginTypePref) throws Exception {
        CLSSCapabilityResponsePrint cap = getCapPrint();
        if (cap == null || cap.borderInfo == null) {
            throw new Exception();
        }
        if (cap.borderInfo[0].extension == 65535 || borderType != 2) {
            return 65535;
        }
        int found;
        for (found = 0; found < cap.borderInfo.length; found++) {
            if (cap.borderInfo[found].extension == marginTypePref) {
                break;
            }
        }
        return found == cap.borderInfo.length ? cap.borderInfo[0].extension : marginTypePref;
    }

    /**
     * The callers have already checked that the capability and its arrays are non-null; the first
     * matching entry wins, and an ID that is not listed throws.
     */
    public final int findPaperSizeIndex(int sizeId) throws Exception {
        CLSSCapabilityResponsePrint cap = getCapPrint();
        CLSSPaperSizeInfo[] sizes = cap.sizeinfo;
        for (int i = 0; i < sizes.length; i++) {
            if (sizes[i].papersizeID == sizeId) {
                return i;
            }
        }
        throw new Exception();
    }

    public final int findMediaIndex(int mediaTypeId) throws Exception {
        CLSSCapabilityResponsePrint cap = getCapPrint();
        CLSSMediaInfo[] medias = cap.mediainfo;
        for (int i = 0; i < medias.length; i++) {
            if (medias[i].papertypeID == mediaTypeId) {
                return i;
            }
        }
        throw new Exception();
    }

    /**
     * Compares the PDR ID as an exact string against "3", "9" and "B"; a missing ID counts as
     * false. loadDefaultPrintSettings uses the result to choose Letter over A4.
     */
    public final boolean isLegacyPdr() {
        String pdrId = getPdrID();
        if (pdrId != null) {
            return pdrId.equals("3") || pdrId.equals("9") || pdrId.equals("B");
        } else {
            return false;
        }
    }

    /**
     * Builds defaults from the printer's current print configuration, then checks each choice
     * against the capabilities. The result is cached per border flag for the life of the object,
     * even when it is the empty fallback.
     */
    public DefaultPrintSettings loadDefaultPrintSettings(boolean isBorderless) {
        if (isBorderless && borderlessPrintSettings != null) {
            return borderlessPrintSettings;
        }
        if (!isBorderless && borderedPrintSettings != null) {
            return borderedPrintSettings;
        }
        CLSSCapabilityResponsePrint capPrint = getCapPrint();
        CLSSPrintSettingsInfo confInfo = getConfPrint();
        DefaultPrintSettings settings = new DefaultPrintSettings();
        // Without capability or configuration data an empty DefaultPrintSettings is cached and
        // returned, so later calls do not retry after the data arrives.
        if (capPrint == null || confInfo == null
                || capPrint.sizeinfo == null || capPrint.mediainfo == null
                || capPrint.sizeinfo.length == 0 || capPrint.mediainfo.length == 0) {
            if (isBorderless) {
                borderlessPrintSettings = settings;
            } else {
                borderedPrintSettings = settings;
            }
            return settings;
        }

        settings.printType = 1;
        settings.paperSizeId = confInfo.papersize;
        settings.mediaTypeId = confInfo.mediatype;
        settings.borderType = confInfo.borderlessprint;
        settings.colorModeId = confInfo.colormode;
        settings.duplexModeId = confInfo.duplexprint;
        settings.printMethod = 1;
        settings.quality = confInfo.quality;
        settings.inputBin = confInfo.inputbin;
        settings.paperGap = confInfo.papergap;
        settings.loadMediaType = confInfo.loadmediatype;
        settings.multiTrayType = confInfo.multitraytype;
        settings.multiTrayPos = confInfo.multitraypos;
        settings.imageCorrection = 65535;
        settings.sharpness = 65535;
        settings.fitToPaper = 65535;
        settings.marginType = 65535;

        // The bordered variant ignores the configured size and media and uses Letter or A4 with
        // plain media.
        if (!isBorderless) {
            settings.paperSizeId = (isLegacyPdr() ? CanonParam.PSIZE_1_LETTER : CanonParam.PSIZE_4_A4).getClssId();
            settings.mediaTypeId = CanonParam.MEDIA_1_PLAIN.getClssId();
        }

        // If either ID is 65535, both are replaced by the first capability entries so that size
        // and media come from the same list.
        if (settings.paperSizeId == 65535 || settings.mediaTypeId == 65535) {
            settings.paperSizeId = capPrint.sizeinfo[0].papersizeID;
            settings.mediaTypeId = capPrint.mediainfo[0].papertypeID;
        }

        // Order matters: the border type is resolved first because resolveBorderExtension reads
        // the resolved value. Any throw, such as a configured size missing from sizeinfo, resets
        // every resolved field in the catch below. Paper size, media type, quality and tray fields
        // keep their values.
        try {
            if (settings.borderType != 65535) {
                CanonParam targetBorder = isBorderless ? CanonParam.BORDER_BORDERLESS : CanonParam.BORDER_BORDERED;
                settings.borderType = resolveBorderType(settings.paperSizeId, settings.mediaTypeId, targetBorder.getClssId());
            }
            if (settings.colorModeId != 65535) {
                settings.colorModeId = resolveColorMode(settings.mediaTypeId, settings.colorModeId);
            }
            if (settings.duplexModeId != 65535) {
                settings.duplexModeId = resolveDuplexMode(settings.paperSizeId, settings.mediaTypeId, settings.duplexModeId);
            }
            if (isBorderless) {
                settings.imageCorrection = resolveImageCorrection(isBorderless, CanonParam.CORRECTION_ON.getClssId());
                settings.sharpness = resolveSharpness(isBorderless, CanonParam.SHARPNESS_ON.getClssId());
            } else {
                settings.fitToPaper = resolveFitToPaper(CanonParam.SCALING_OFF.getClssId());
            }
            // A border type left at 65535 or resolved to 1 always yields marginType 65535.
            settings.marginType = resolveBorderExtension(settings.borderType, CanonParam.MARGIN_MEDIUM.getClssId());
        } catch (Exception e) {
            settings.borderType = 65535;
            settings.colorModeId = 65535;
            settings.duplexModeId = 65535;
            settings.imageCorrection = 65535;
            settings.sharpness = 65535;
            settings.fitToPaper = 65535;
            settings.marginType = 65535;
        }

        if (isBorderless) {
            borderlessPrintSettings = settings;
        } else {
            borderedPrintSettings = settings;
        }
        return settings;
    }

    /**
     * The service codes here, 0, 1 and 10 for capability and 0 and 1 for configuration, are the
     * same ones matchesResponseType maps back. Unknown types throw, which queryWithRetry reports
     * as STATUS_ERROR_PARAM.
     */
    public final String buildQueryCommand(int type) throws CLSS_Exception {
        CLSSMakeCommand command = new CLSSMakeCommand();
        switch (type) {
            case TYPE_CAP_PRINT:
                return command.getGetCapability(0);
            case TYPE_CAP_DEVICE:
                return command.getGetCapability(1);
            case TYPE_CAP_EIS:
                return command.getGetCapability(10);
            case TYPE_CONF_PRINT:
                return command.getGetConfigration(0);
            case TYPE_CONF_DEVICE:
                return command.getGetConfigration(1);
            default:
                throw new IllegalArgumentException("type error: " + type);
        }
    }

    /**
     * Only non-empty XML is written, so a map exported before init() may lack some keys.
     */
    public void exportXmlCaps(@NonNull Map<String, String> outputExtras) {
        if (!TextUtils.isEmpty(mXmlCapPrint)) {
            outputExtras.put("canon_xml_cap_print", mXmlCapPrint);
        }
        if (!TextUtils.isEmpty(mXmlCapDevice)) {
            outputExtras.put("canon_xml_cap_device", mXmlCapDevice);
        }
        if (!TextUtils.isEmpty(mXmlCapEis)) {
            outputExtras.put("canon_xml_cap_eis", mXmlCapEis);
        }
        if (!TextUtils.isEmpty(mXmlConfPrint)) {
            outputExtras.put("canon_xml_conf_print", mXmlConfPrint);
        }
        if (!TextUtils.isEmpty(mXmlConfDevice)) {
            outputExtras.put("canon_xml_conf_device", mXmlConfDevice);
        }
    }

    /**
     * Overwrites only the fields whose keys are present, including with a null value, and leaves
     * the others as they were. It does not touch the socket, the cancel flag or the cached default
     * settings.
     */
    public void restoreXmlCaps(@Nullable Map<String, String> savedExtras) {
        if (savedExtras == null || savedExtras.isEmpty()) {
            return;
        }
        if (savedExtras.containsKey("canon_xml_cap_print")) {
            mXmlCapPrint = savedExtras.get("canon_xml_cap_print");
        }
        if (savedExtras.containsKey("canon_xml_cap_device")) {
            mXmlCapDevice = savedExtras.get("canon_xml_cap_device");
        }
        if (savedExtras.containsKey("canon_xml_cap_eis")) {
            mXmlCapEis = savedExtras.get("canon_xml_cap_eis");
        }
        if (savedExtras.containsKey("canon_xml_conf_print")) {
            mXmlConfPrint = savedExtras.get("canon_xml_conf_print");
        }
        if (savedExtras.containsKey("canon_xml_conf_device")) {
            mXmlConfDevice = savedExtras.get("canon_xml_conf_device");
        }

        // Drops the parsed objects so the next getter parses the restored XML instead of returning
        // data built from the old text.
        capPrintResponse = null;
        capDeviceResponse = null;
        capEisResponse = null;
        confPrintResponse = null;
        confDeviceResponse = null;

        LogUtils.showLog("DeviceCapabilitiesFetcher.restoreXmlCaps: 成功回填佳能能力 XML 缓存 (isInit=" + isInit() + ")");

    }
}
