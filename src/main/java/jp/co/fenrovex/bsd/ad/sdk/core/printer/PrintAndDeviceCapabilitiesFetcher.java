/*
 * Connects to a printer over USB or the network, sends CLSS capability and configuration queries,
 * and keeps each XML reply in a public field. connect chooses the socket from the interface and
 * protocol values, retries opening for up to six seconds, and remembers the context and IP so that
 * loadXml can reconnect by itself. loadXml writes one query and polls read until a reply whose
 * header matches the request arrives or five seconds pass; on other failures it reconnects and
 * tries again. init runs the five queries for fields that are still null and then closes the
 * socket.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.printer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.printset.core.network.BjnpSocket;
import com.bralevio.printset.core.network.IjSocket;
import com.bralevio.printset.core.network.UsbSocket;
import com.bralevio.printset.core.setup.net.NetUtil;
import com.bralevio.printset.core.setup.net.Timeout;
import com.bralevio.printset.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSMakeCommand;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSResponseCommon;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSS_Exception;
import jp.co.fenrovex.bsd.ad.sdk.core.network.ChmpSocket;

/**
 * Printer related capabilities functionality.<br/>
 * <b>Network interface could be USB</b>
 * 获取打印以及设备相关的能力
 *
 */
public final class PrintAndDeviceCapabilitiesFetcher {

    // 接口类型（0=网络，1=USB）和状态接收协议（0或2）
    public final int mInterfaceType;
    public final int mProtocolGettingStatus;

    /* 连接状态 */
    public boolean connected;
    @Nullable
    public IjSocket socket;

    /* 打印相关Xml数据 */
    @Nullable
    public String mXmlCapPrint;  // 查询打印能力数据
    @Nullable
    public String mXmlConfPrint; // 查询打印设置数据
    @Nullable
    public String mXmlCapEis;   // 查询EIS能力数据
    @Nullable
    public String mXmlConfDevice;  // 查询设备设置数据
    @Nullable
    public String mXmlCapDevice; // 查询设备能力数据

    /**
     * These are set only by a successful connect; while either stays null, loadXml cannot
     * reconnect and reports failure.
     */
    private Context context = null;
    private String printIp = null;

    /**
     * Constructor.
     *
     */
    public PrintAndDeviceCapabilitiesFetcher(int interfaceType, int protocolType) {
        // Network (0) needs protocol 0 or 2, USB (1) accepts any protocol value, and any other
        // interface type is rejected, e.g. (0, 1) and (3, 0) throw while (1, 5) is accepted.
        if (interfaceType == 0) {
            if (protocolType != 2 && protocolType != 0) {
                throw new IllegalArgumentException();
            }
        } else if (interfaceType != 1) {
            throw new IllegalArgumentException();
        }
        mInterfaceType = interfaceType;
        mProtocolGettingStatus = protocolType;
    }

    private void sleep(int time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException ig) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * <p>close socket and release its resources.</p>
     */
    public void close() {
        // connected is cleared only when a socket exists, so a later connect builds a fresh socket
        // instead of returning early.
        if (socket != null) {
            socket.close();
            connected = false;
        }
    }

    /**
     * get能力。
     *
     * @return Error code.
     */
    public int loadXml(int nType) {
        // Starts at attempt 1 of 3, which gives one initial try plus up to two reconnect-and-retry
        // rounds through the loop at the end of the private overload.
        return loadXml(nType, 1, 3);
    }

    private int loadXml(int nType, int retryCount, int retryMax) {
        String resData = null;
        sleep(200);

        LogUtils.showLog("查询类型：" + nType);

        // Without a live socket, the query needs the context and IP saved by an earlier successful
        // connect; if either is missing or the reconnect fails, it returns -1 with no retry.
        if(!connected || socket == null) {
            if (context == null) {
                return -1;
            }
            if (printIp == null) {
                return -1;
            }
            // connect
            if (connect(context, printIp) != 0) {
                return -1;
            }
        }
        try {
            CLSSMakeCommand makeCommand = new CLSSMakeCommand();
            String requestXml = "";

            // 构建获取命令
            if (nType == 1) {
                requestXml = makeCommand.getGetCapability(0);

            } else if (nType == 2) {
                requestXml = makeCommand.getGetCapability(1);

            } else if (nType == 4) {
                requestXml = makeCommand.getGetCapability(10);

            } else if (nType == 8) {
                requestXml = makeCommand.getGetConfigration(0);

            } else if (nType == 16) {
                requestXml = makeCommand.getGetConfigration(1);

            } else {
                throw new IllegalArgumentException("type error.");
            }

            // get
            if(!requestXml.isEmpty()) {
                byte[] arryToSend = requestXml.getBytes(StandardCharsets.UTF_8);
                int writeLen = socket.write(arryToSend, 0, arryToSend.length);
                if (writeLen < arryToSend.length) {
                    // write error
                } else {
                    // 超时时间 5 秒
                    Timeout timer = new Timeout(5000);
                    StringBuilder responseXml = new StringBuilder();
                    ByteArrayOutputStream received = new ByteArrayOutputStream();
                    while (true) {
                        // 超时
                        if(timer.isTimeout()) {
                            LogUtils.showLog("read timeout");
                            return -3;
                        } else {
                            // read
                            byte[] message = socket.read();
                            if (message != null) {
                                received.write(message, 0, message.length);
                                resData = new String(received.toByteArray(), StandardCharsets.UTF_8);
                                LogUtils.showLog("查询到结果（" + nType + "） = " + !TextUtils.isEmpty(resData));

                                // 校验响应文档是否为该条命令的响应
                                String xmlCap = resData;
                                CLSSResponseCommon reply;
                                try {
                                    reply = new CLSSResponseCommon(xmlCap);
                                } catch (CLSS_Exception e) {
                                    // 尚未接收完整，继续读取
                                    continue;
                                }
                                LogUtils.showLog("查询到结果（" + nType + "）CLSSResponseCommon = " + reply);
                                int nCategory = reply.operationID;

                                int nServiceType = reply.serviceType;
                                int nCmd = 0;
                                // For operation IDs 1 and 2, the service type is mapped back to a
                                // request type (0 to 1, 1 to 2, 10 to 4) and a reply for a
                                // different request is discarded, e.g. service type 1 while
                                // waiting for type 4 is skipped; other service types leave nCmd at
                                // 0, which never matches. Replies with other operation IDs are
                                // accepted for any request when their service type is 0 or 1.
                                if (nCategory == 1 || nCategory == 2) {
                                    if (nServiceType == 0) {
                                        nCmd = 1;
                                    } else if (nServiceType == 1) {
                                        nCmd = 2;
                                    } else if (nServiceType == 10) {
                                        nCmd = 4;
                                    }

                                    if (nType != nCmd) {
                                        // Skipping here goes straight back to the timeout check,
                                        // without the 100 ms pause used when read returns null.
                                        received.reset();
                                        continue;
                                    }
                                    responseXml.append(xmlCap);

                                } else if (nServiceType == 0 || nServiceType == 1) {
                                    responseXml.append(xmlCap);
                                } else {
                                    received.reset();
                                    continue;
                                }

                                // 分配到指定的XML容器属性中
                                if (nType == 1) { // 0x01
                                    mXmlCapPrint = responseXml.toString();

                                } else if (nType == 2) { // 0x02
                                    mXmlCapDevice = responseXml.toString();

                                } else if (nType == 4) {
                                    mXmlCapEis = responseXml.toString();

                                } else if (nType == 8) {
                                    mXmlConfPrint = responseXml.toString();

                                } else if (nType == 16) {
                                    mXmlConfDevice = responseXml.toString();

                                } else {
                                    throw new IllegalArgumentException("unsupported type of capability!");
                                }

                                break;

                            } else {
                                sleep(100);
                            }
                        }
                    }
                    return 0;
                }

            }
        } catch (Exception e) {
            LogUtils.showLog("loadXml(" + nType + ") failed: " + e);
            // An unsupported type fails the same way on every attempt, so it is not retried.
            if (e instanceof IllegalArgumentException) {
                return -1;
            }
            // After other exceptions, the stored context and IP decide the outcome: if either was
            // never set, -2 is returned without retrying.
            if (context == null) {
                return -2;
            }
            if (printIp == null) {
                return -2;
            }
        }

        // Each round closes and reconnects, then recurses with the next attempt number. With the
        // defaults, a failing query runs rounds at ii = 1 and ii = 2, and the recursive call at
        // retryCount 3 skips the loop and returns -1. A failed reconnect moves on to the next
        // round without recursing.
        for (int ii = retryCount; ii < retryMax; ++ii) {
            // close
            try {
                close();
            } catch (Exception e) {
            }
            // connect
            if (connect(context, printIp) != 0) {
                continue;
            }

            return loadXml(nType, ii + 1, retryMax);
        }

        return -1;
    }

    /**
     * 判断是否初始化完成，是否获取到能力值
     * @return 初始化成功则true
     */
    public boolean isInit() {
        // Only print and device capabilities count here; EIS and the two configuration fields may
        // still be null.
        if (mXmlCapPrint == null || mXmlCapDevice == null) {
            return false;
        }
        return true;
    }

    /**
     * 打印机能力值初始化方法
     * @param context 上下文
     * @param printerIp 打印机ip
     * @return true=初始化成功 ，false=初始化失败
     */
    public boolean init(Context context, String printerIp) {
        // True is returned once connect succeeds, even if some loadXml calls fail, so the fields
        // or isInit show which queries actually succeeded.
        if (!isInit()) {
            if (connect(context, printerIp) != 0) {
                return false;
            }
            if (mXmlCapPrint == null) {
                loadXml(1);
            }
            if (mXmlCapDevice == null) {
                loadXml(2);
            }
            if (mXmlCapEis == null) {
                loadXml(4);
            }
            if (mXmlConfPrint == null) {
                loadXml(8);
            }
            if (mXmlConfDevice == null) {
                loadXml(16);
            }

            close();
        }
        return true;
    }

    /**
     * <p>Connect to network printer.</p>
     *
     * @return Error code.
     */
    @SuppressLint("NewApi")
    public int connect(@Nullable Context context, @NonNull String printerIp) {
        // An open connection is reused as is, even when printerIp differs from the address it was
        // opened with.
        if (connected) {
            return 0;
        }

        // USB
        if (this.mInterfaceType == 1) {
            // On the network, protocol 2 selects a CHMP control channel and any other protocol a
            // BJNP socket; USB ignores the protocol.
            this.socket = new UsbSocket(context);

        } else {
            /* 网络连接 */
            if (mProtocolGettingStatus == 2) {
                this.socket = new ChmpSocket(ChmpSocket.TYPE_CONTROL);
            } else {
                this.socket = new BjnpSocket();
            }
        }

        /* 链接打印机的操作 */
        Timeout timer = new Timeout(6000);
        while (true) {
            // open is retried with a 200 ms pause between attempts until the 6000 ms Timeout
            // reports expiry, which returns -1.
            if (timer.isTimeoutAndReset()) {
                return -1;
            }
            if (socket.open(printerIp) == 0) {
                connected = true;
                this.context = context;
                this.printIp = printerIp;
                return 0;
            }
            NetUtil.sleep(200);
        }
    }
}
