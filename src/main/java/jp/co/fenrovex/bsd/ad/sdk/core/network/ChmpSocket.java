/*
 * Wraps a native CHMP connection to a printer behind the IjSocket interface. The channel type is
 * fixed at construction and picks which native open call open uses. The mClosed flag is false only
 * after a successful open, which keeps close from calling CloseCHMP more than once. Received data
 * reaches Java through setData, which stores a trimmed copy in mReadBuffer, and read returns that
 * buffer when ReadCHMP reports success. write passes the array and length straight to WriteCHMP,
 * and an optional Timeout can be attached to ask whether content has arrived in time.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.network;

import com.bralevio.printset.core.network.IjSocket;
import com.bralevio.printset.core.setup.net.Timeout;
import com.bralevio.printset.utils.LogUtils;

public class ChmpSocket implements IjSocket {
    /**
     * 类型：控制通道
     */
    public static final int TYPE_CONTROL = 0;  //CHMP-Control

    /**
     * 类型：扫描通道
     */
    public static final int TYPE_SCAN = 1;  //CHMP-Scan

    /**
     * 类型：主通道
     */
    public static final int TYPE_MASTER = 2;  //CHMP-Master

    /**
     * 类型（控制、扫描、主通道）
     */
    private int mType;

    /**
     * 无内容超时对象
     */
    private Timeout mTimeoutForNoContent = null;

    /**
     * 工作用地址
     */
    private long mWorkAddress;

    /**
     * 是否关闭状态：true=已关闭
     */
    private boolean mClosed = true;

    /**
     * Holds the last record stored by setData; read returns this same array reference, so callers
     * share it until the next setData replaces it.
     */
    private byte[] mReadBuffer;

    /**
     * 构造函数
     * @param type 填写类型值（TYPE_CONTROL / TYPE_SCAN /TYPE_MASTER）
     */
    public ChmpSocket(int type) {
        // Rejecting every other value here lets open treat any type that is neither control nor
        // scan as master.
        if(type != TYPE_CONTROL && type != TYPE_SCAN && type != TYPE_MASTER) {
            throw new IllegalArgumentException("Invalid type "+type);
        }
        mType = type;
    }

    public native boolean OpenCHMPControl(String printerIp);

    public native boolean OpenCHMPScan(String printerIp);

    public native boolean OpenCHMPMaster(String printerIp);

    public native boolean ReadCHMP();

    public native int WriteCHMP(byte[] buffer, int length);

    public native boolean CloseCHMP();

    @Override
    public synchronized void close() {
        // The synchronized check-and-set means that two concurrent close calls, or a close on a
        // socket that never opened, do not call CloseCHMP.
        if(!mClosed) {
            mClosed = true;
            CloseCHMP();
        }
    }

    /**
     * 判断是否超时（未设置超时对象时返回false）
     * @return true：超时.  false：未超时
     */
    public boolean isTimeoutForNoContent() {
        if(mTimeoutForNoContent == null) {
            return false;
        } else {
            return mTimeoutForNoContent.isTimeout();
        }
    }

    /**
     * 开启通讯通道
     * @param printerIp 打印机ip
     * @return 失败：-4  成功：0
     */
    @Override
    public int open(String printerIp) {
        if(mType == TYPE_CONTROL) {
            if(OpenCHMPControl(printerIp)) {
                mClosed = false;
                return 0;

            } else {
                return -4;
            }
        } else if(mType == TYPE_SCAN){
            if(OpenCHMPScan(printerIp)) {
                mClosed = false;
                return 0;

            } else {
                return -4;
            }
        } else {
            if(OpenCHMPMaster(printerIp)) {
                mClosed = false;
                return 0;

            } else {
                return -4;
            }
        }
    }

    /**
     * 读取从打印机收到的数据
     * @return 成功：数据   失败：null
     */
    @Override
    public byte[] read() {
        if(ReadCHMP()) {
            return mReadBuffer;
        } else {
            return null;
        }
    }

    /**
     * 回调从底层获取得到的数据
     * @param response 返回的报文数据
     * @param recordLength 数据长度
     */
    public void setData(byte[] response, int recordLength){
        LogUtils.showLog("----> ChmpSocket setData(byte[].length = "
                + response.length + ", " + recordLength + ")");
        // Copies only the first recordLength bytes, e.g. a 1024-byte response with recordLength
        // 300 yields a 300-byte array; a recordLength above response.length makes arraycopy throw,
        // and a negative one makes the allocation throw.
        byte[] buffer = new byte[recordLength];
        mReadBuffer = buffer;
        System.arraycopy(response, 0, buffer, 0, recordLength);
    }

    /**
     * 设置无内容超时参数
     * @param timeout 超时参数
     */
    public void setTimeoutForNoContent(Timeout timeout) {
        mTimeoutForNoContent = timeout;
    }

    /**
     * 发送数据给打印机
     * @param buffer 要发送的数据
     * @param offset 发送数据的偏移位移（未使用）
     * @param size 发送数据的长度
     * @return 发送结果
     */
    @Override
    public int write(byte[] buffer, int offset, int size) {
        // The native count is returned as is, so callers compare it with size to detect a short
        // write.
        return WriteCHMP(buffer, size);
    }
}
