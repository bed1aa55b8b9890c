/*
 * Drives a Canon printer over a raw port-9100 socket. Each command method builds a CLSS command
 * string with the shared CLSSMakeCommand, encodes it as UTF-8 and writes it to the one socket that
 * connect opens. Every command method first checks isConnected and returns false without writing
 * when no socket is open, so connect must succeed before any of them, and closeSocket ends the
 * session. All writes lock on the socket object, so command bytes and file chunks from different
 * threads are not interleaved within a single write. Every command carries the fixed job ID
 * "00000002". Capability data from the fetcher shapes the page, job and print configuration
 * commands, and sendFile streams the document body after its SendData header.
 */
package app.canon;

import com.bralevio.printcanon.print.CanonCapabilitiesFetcher;
import com.bralevio.printset.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import app.print.PrintJobParams;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSCapabilityResponsePrint;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSMakeCommand;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSUtility;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSS_Exception;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSCancelJobParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSEndJobParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSPrintSettingsInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSSendDataParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSSetConfigurationParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSSetJobConfigurationParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSSetPageConfigurationParam;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSStartJobParam;
import jp.co.fenrovex.bsd.ad.sdk.core.network.Port9100Socket;

/**
 * Canon 专用的 TCP 9100 端口指令与文件流传输客户端。
 */
public class Port9100Client {
    /**
     * Source of printer capabilities; sendPageConfiguration, sendPrintSettings and
     * sendJobConfiguration read its parsed and XML capability data when they build their commands.
     */
    public final CanonCapabilitiesFetcher capsFetcher;
    /**
     * Null until connect and again after closeSocket. Every write synchronizes on this object, so
     * if connect replaces it while another thread is writing, the two threads hold different
     * locks.
     */
    public Port9100Socket socket;
    public final CLSSMakeCommand commandMaker;

    public Port9100Client(CanonCapabilitiesFetcher capsFetcher) {
        this.commandMaker = new CLSSMakeCommand();
        this.capsFetcher = capsFetcher;
    }

    /** 取消当前系统默认任务。 */
    public boolean cancelDefaultJob() {
        // Job 2 formats to "00000002", the same ID that every other command in this class sends.
        return cancelJob(2);
    }

    /** 取消指定任务。 */
    public boolean cancelJob(int jobId) {
        if (!isConnected()) {
            return false;
        }
        try {
            CLSSCancelJobParam params = new CLSSCancelJobParam();
            params.setServiceType(0);
            // Zero-pads to eight characters, so 2 becomes "00000002" and 123 becomes "00000123"; a
            // negative ID keeps its sign inside the width, so -5 gives "-0000005".
            String jobID = String.format(Locale.ENGLISH, "%1$08d", jobId);
            params.setJobID(jobID);
            byte[] cmdBuffer = commandMaker.getCancelJob(params).getBytes(StandardCharsets.UTF_8);
            // Locking on the socket keeps this command from landing in the middle of a data chunk
            // that sendFile is writing on another thread.
            synchronized (socket) {
                socket.write(cmdBuffer, 0, cmdBuffer.length);
            }
            LogUtils.showLog("CanonPort9100Client.CancelJob: CancelJob command written to port 9100, jobId=" + jobId);
            // True only means the bytes were handed to the socket: the write count is not compared
            // with the buffer length, and no reply is read.
            return true;
        } catch (CLSS_Exception e) {
            LogUtils.showLog("CanonPort9100Client.CancelJob: CLSS_Exception " + e.getMessage());
        } catch (Throwable e) {
            LogUtils.showLog("CanonPort9100Client.CancelJob: Throwable " + e.getMessage());
        }
        return false;
    }

    /** 关闭底层 TCP 套接字连接。 */
    public void closeSocket() {
        // With no socket this does nothing. Close errors are swallowed and the field is cleared
        // either way, so isConnected reports false afterwards.
        if(socket!=null){
            try {
                socket.close();
            }catch (Throwable e){
            }
            socket=null;
        }
    }

    /** 发送结束任务指令。 */
    public boolean endJob() {
        if (!isConnected()) {
            return false;
        }
        try {
            CLSSEndJobParam params = new CLSSEndJobParam();
            String jobID = String.format(Locale.ENGLISH, "%1$08d", 2);
            params.setJobID(jobID);
            params.setServiceType(0);
            byte[] cmdBuffer = commandMaker.getEndJob(params).getBytes(StandardCharsets.UTF_8);
            synchronized (socket) {
                this.socket.write(cmdBuffer, 0, cmdBuffer.length);
            }
            // Unlike the configuration commands, success here does not compare the written count
            // with the buffer length.
            return true;
        } catch (CLSS_Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public boolean isConnected() {
        return this.socket != null && this.socket.isOpen();
    }

    /** 携带分页数设置下发指令 */
    public boolean sendPageConfiguration() {
        if (!isConnected()) {
            return false;
        }
        try {
            // nextpage comes from the parsed capability response. A value of 0 returns false,
            // which a caller cannot tell apart from a failed write.
            CLSSCapabilityResponsePrint capPrint = capsFetcher.getCapPrint();
            if (capPrint == null) {
                return false;
            }
            int nextPage = capPrint.nextpage;
            // nextpage 为 0 时不下发指令
            if (nextPage == 0) {
                return false;
            }
            CLSSSetPageConfigurationParam params = new CLSSSetPageConfigurationParam();
            String jobID = String.format(Locale.ENGLISH, "%1$08d", 2);
            params.setjobID(jobID);
            params.setNextPage(nextPage);
            params.setPreraration(0);
            LogUtils.showLog("--- NextPager " + params);
            byte[] cmdBuffer = commandMaker.getSetPageConfiguration(params).getBytes(StandardCharsets.UTF_8);
            synchronized (socket) {
                // Succeeds only when the whole command goes out in a single write; a partial write
                // returns false, and the rest is not retried.
                return this.socket.write(cmdBuffer, 0, cmdBuffer.length) == cmdBuffer.length;
            }
        } catch (CLSS_Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean connect(String ip) {
        // The new socket is kept even when open fails, so whether later calls see it as connected
        // then depends on its isOpen.
        this.socket = new Port9100Socket();
        // A return code of 0 means the port opened; any other code is logged with the address and
        // reported as false.
        int ret = this.socket.open(ip);
        if (ret != 0) {
            LogUtils.showLog("CanonPort9100Client: 打开 9100 端口失败, ip = " + ip + ", code=" + ret);
            return false;
        }
        return true;
    }

    public boolean sendFile(String pdfPath, int format, AtomicBoolean cancelFlag) {
        if (!isConnected()) {
            return false;
        }
        InputStream inputStream = null;
        try {
            File file = new File(pdfPath);
            // File.length gives 0 for a missing file as well as for an empty one, so both cases
            // stop here before any command is sent.
            long fileSize = file.length();
            if (fileSize <= 0) {
                LogUtils.showLog("CanonPort9100Client.SendData: 文件不存在或大小为0: " + pdfPath);
                return false;
            }
            // This length is declared in the SendData header, and the loop below copies the whole
            // stream, so header and body agree as long as the file does not change in the
            // meantime.
            int dataSize = (int) fileSize;
            inputStream = new FileInputStream(file);
            LogUtils.showLog("CanonPort9100Client.SendData: setDataSize = " + dataSize + ", format = " + format);

            CLSSSendDataParam sendParams = new CLSSSendDataParam();
            sendParams.setDataSize(dataSize);
            String jobID = String.format(Locale.ENGLISH, "%1$08d", 2);
            sendParams.setJobID(jobID);
            sendParams.setFormat(format);
            byte[] sendDataCmd = commandMaker.getSendData(sendParams).getBytes(StandardCharsets.UTF_8);
            // Only the header write is locked here; each body chunk below takes the lock on its
            // own.
            synchronized (this.socket) {
                int sendCmdSize = this.socket.write(sendDataCmd, 0, sendDataCmd.length);
                // Any count other than the full header length aborts before any body bytes are sent.
                if (sendCmdSize != sendDataCmd.length) {
                    LogUtils.showLog("CanonPort9100Client.SendData: 写入 SendData 指令头失败");
                    return false;
                }
            }

            // Reads in 64 KiB blocks, and each block is written out in full before the next read.
            byte[] buf = new byte[65536];
            int totalWritten = 0;
            int stallCount = 0;
            while (true) {
                // 每次读取前检查取消标志
                if (cancelFlag != null && cancelFlag.get()) {
                    LogUtils.showLog("CanonPort9100Client.SendData: 数据传输中检测到取消请求");
                    return false;
                }
                int n = inputStream.read(buf);
                // For a non-empty buffer, InputStream.read returns 0 only in no case; it returns
                // -1 at end of file, so this ends the loop only at EOF.
                if (n <= 0) {
                    break;
                }
                int totalRead = n;
                // 将缓冲区写入套接字，处理部分写入
                int written = 0;
                while (written < totalRead) {
                    if (cancelFlag != null && cancelFlag.get()) {
                        return false;
                    }
                    int toWrite = totalRead - written;
                    int sent;
                    synchronized (this.socket) {
                        sent = this.socket.write(buf, written, toWrite);
                    }
                    if (sent < 0) {
                        // 打印机断开连接或套接字错误
                        LogUtils.showLog("CanonPort9100Client.SendData: 底层套接字断开或错误, write=" + sent + ", 已写入=" + totalWritten + ", 文件大小=" + dataSize);
                        return false;
                    }
                    // Zero means the socket accepted nothing this time. Retrying from the same
                    // offset keeps the byte order intact.
                    if (sent == 0) {
                        // 写操作未取得进展
                        stallCount++;
                        // 1500 consecutive zero-byte writes with a 20 ms sleep each add up to 30 s
                        // of waiting, and the 1501st stall in a row gives up. Time spent inside
                        // the write calls comes on top of that.
                        if (stallCount > 1500) { // 约30秒未响应才放弃
                            LogUtils.showLog("CanonPort9100Client.SendData: 写入持续超时(30s)无响应, 已写入=" + totalWritten + ", 文件大小=" + dataSize);
                            return false;
                        }
                        // 等待 20ms 后重试
                        try {
                            Thread.sleep(20);
                        } catch (InterruptedException ignored) {
                        }
                        continue;
                    }
                    stallCount = 0; // 成功写入后重置停滞计数器
                    written += sent;
                    totalWritten += sent;
                }
            }
            // Reached only after EOF with every block fully written, so totalWritten equals the
            // number of bytes read from the file.
            LogUtils.showLog("CanonPort9100Client.SendData: 数据写入完全，已写入: " + totalWritten + ", 实际大小: " + dataSize);
            return true;
        } catch (Exception e) {
            LogUtils.showLog("CanonPort9100Client.SendData 异常: " + e.getMessage());
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        return false;
    }

    /** 下发打印配置。 */
    public boolean sendPrintSettings(CLSSPrintSettingsInfo printSettings) {
        if (!isConnected()) {
            return false;
        }
        try {
            CLSSSetConfigurationParam params = new CLSSSetConfigurationParam();
            String jobID = String.format(Locale.ENGLISH, "%1$08d", 2);
            params.setJobID(jobID);
            params.setServiceType(0);
            params.setPrintSettings(printSettings);

            // The command is built from the settings together with the printer's XML capability
            // data, and its full text is logged before it is written.
            String setConfigurationCmd = commandMaker.getSetConfiguration(params, 1, capsFetcher.getXmlCapPrint());
            LogUtils.showLog("CanonPort9100Client.SetConfiguration: 发送打印配置指令:\n" + setConfigurationCmd);
            byte[] cmdBuffer = setConfigurationCmd.getBytes(StandardCharsets.UTF_8);
            synchronized (this.socket) {
                return this.socket.write(cmdBuffer, 0, cmdBuffer.length) == cmdBuffer.length;
            }
        } catch (CLSS_Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** 下发任务配置 携带日期时间和相关配置 */
    public boolean sendJobConfiguration(CLSSPrintSettingsInfo mSettings) {
        if (!isConnected()) {
            return false;
        }
        try {
            CLSSSetJobConfigurationParam params = new CLSSSetJobConfigurationParam();
            // The tray chosen in the settings decides the guide values below.
            int tray = CLSSUtility.getTray(mSettings);
            LogUtils.showLog("CanonPort9100Client: CLSSUtility.getTray = " + tray);

            // A null fetcher or a null capability response is treated like a printer without
            // date-time support.
            CLSSCapabilityResponsePrint mCapPrint=null;
            if(capsFetcher!=null) mCapPrint=capsFetcher.getCapPrint();

            String dateTime = null;
            // Only a support_datetime value of 2 adds a timestamp. It is 14 digits in
            // yyyyMMddHHmmss form, from year down to second, in the default time zone.
            if (mCapPrint !=null && mCapPrint.support_datetime ==2) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);
                dateTime = sdf.format(new Date());
            }

            int deviceSideGuide = 0;
            int guide = 0;
            // Trays 2 and 3 get device-side guide 3 and media detection 2, except that media type
            // 24 gets detection 0. Tray 1 gets 2 and 0, and any other tray leaves both at 0. For
            // example, tray 3 with media type 24 sends guide 3 and detection 0.
            if (tray == 2 || tray == 3) {
                deviceSideGuide = 3;
                if (mSettings.mediatype == 24) {
                    guide = 0;
                } else {
                    guide = 2;
                }
            } else if (tray == 1) {
                deviceSideGuide = 2;
                guide = 0;
            }
            // With no timestamp and both values at 0 there is nothing to send, so the method
            // returns true without writing. sendPageConfiguration, by contrast, returns false when
            // it skips.
            if (dateTime == null && deviceSideGuide == 0 && guide == 0) {
                LogUtils.showLog("CanonPort9100Client.SetJobConfiguration: 打印机无需设置时间戳和托盘引导，安全跳过");
                return true;
            }
            String jobID = String.format(Locale.ENGLISH, "%1$08d", 2);
            params.setjobID(jobID);
            params.setDateTime(dateTime);
            params.setDeviceSideGuide(deviceSideGuide);
            params.setMediaDetec(guide);
            String configurationCmdXml = commandMaker.getSetJobConfiguration(params, capsFetcher.getXmlCapPrint());
            LogUtils.showLog("CanonPort9100Client.SetJobConfiguration: 发送任务配置指令:\n" + configurationCmdXml);

            byte[] cmdBuffer = configurationCmdXml.getBytes(StandardCharsets.UTF_8);
            synchronized (this.socket) {
                return this.socket.write(cmdBuffer, 0, cmdBuffer.length) == cmdBuffer.length;
            }
        } catch (CLSS_Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** 下发 StartJob 指令。 */
    public boolean startJob(String jobGuid) {
        if (!isConnected()) {
            return false;
        }
        try {
            if (jobGuid == null) {
                // A missing GUID is replaced by a random UUID string, so a GUID is always passed
                // to the parameter builder.
                jobGuid = UUID.randomUUID().toString();
            }
            // The open socket is handed to the parameter builder along with the fixed values and
            // the GUID.
            CLSSStartJobParam params = PrintJobParams.createStartJobParam(this.socket, 0, 6, 65535, jobGuid);

            byte[] cmdBuffer = commandMaker.getStartJob(params).getBytes(StandardCharsets.UTF_8);
            synchronized (this.socket) {
                int written = this.socket.write(cmdBuffer, 0, cmdBuffer.length);
                return written == cmdBuffer.length;
            }
        } catch (CLSS_Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
