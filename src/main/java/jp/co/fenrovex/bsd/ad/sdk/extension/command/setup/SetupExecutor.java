/*
 * Base executor for printer Wi-Fi setup that talks to the printer by sending NCC request bodies
 * over HTTP or HTTPS. getVersion builds a version query with NccParserUtil and sends it through
 * sendHttps. When the address's SOJ list contains CLS, it instead asks native code for the AP mode
 * and maps the answer to a fixed version. sendHttps posts the body, reads the whole reply, and on
 * a TLS handshake failure retries once through sendHttpsUsingTlsV1. The setup operations throw
 * UnsupportedOperationException here and are overridden by subclasses such as SetupExecutorNCC.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.command.setup;

import androidx.annotation.Nullable;

import com.bralevio.printset.core.setup.net.NetUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

public class SetupExecutor {

    /**
     * getVersion returns this whenever no version can be determined.
     */
    static final int UNDEFINED_VERSION = -1;
    /**
     * In milliseconds, used for both connecting and reading, so one exchange can wait up to 20 s
     * at each stage.
     */
    private static final int TIMEOUT_CONNECT_READ = 20000;

    private static final String[] EXCEPTION_MODEL_LIST = {
        "TA-20",
        "TA-30"
    };

    /**
     * Protocol version given at construction; subclasses compare it with thresholds such as 0x100,
     * 0x110 and 0x200.
     */
    protected final int mVersion;

    /**
     * AP Modeのサポート情報
     */
    private boolean mIsApModeSupport = false;

    public SetupExecutor(int version) {
        this.mVersion = version;
    }

    /**
     * Returns a new array with oldBuf followed by the first addSize bytes of addBuf, treating a
     * null oldBuf as empty. Example: a 3-byte oldBuf plus 2 bytes read into the 2048-byte buffer
     * gives a 5-byte array. Each call copies everything read so far.
     */
    private static byte[] bufcat(byte[] oldBuf, byte[] addBuf, int addSize) {
        int oldBufSize = 0;
        if (oldBuf != null) {
            oldBufSize = oldBuf.length;
        }
        byte[] newBuf = new byte[oldBufSize + addSize];
        if (oldBuf == null) {
            System.arraycopy(addBuf, 0, newBuf, 0, addSize);
        } else if (addBuf == null) {
            /* ここに入ることはない */
            System.arraycopy(oldBuf, 0, newBuf, 0, oldBufSize);
        } else {
            System.arraycopy(oldBuf, 0, newBuf, 0, oldBufSize);
            System.arraycopy(addBuf, 0, newBuf, oldBufSize, addSize);
        }
        return newBuf;
    }

    /**
     * プリンタのバージョン番号を取得する。
     *
     * @param address 接続先情報
     * @return バージョン番号。取得できない場合は {@link #UNDEFINED_VERSION}
     */
    public int getVersion(@Nullable String address)  {
        try {
            int retVersion;
            NccParserUtil nccUtil = new NccParserUtil();
            String uri  = nccUtil.makeUri(0, 0);
            byte[] cmd = nccUtil.makeData(0, 0, 0);

            // If either the URI or the command can't be built, the result is UNDEFINED_VERSION
            // without any I/O.
            if (uri != null && cmd != null) {
                // SOJ に CLS が含まれる場合は HTTPS 通信を行わない
                if (!this.shouldCommunicateViaHttps(address)) {
                    // Without HTTPS, a non-zero native status means failure; on status 0 the
                    // AP-mode flag selects version 800 if set, else 1024.
                    int responseCode = jniIsSupportApMode();
                    if (responseCode != 0) {
                        retVersion = UNDEFINED_VERSION;
                    } else if (this.mIsApModeSupport) {
                        retVersion = 800;
                    } else {
                        retVersion = 1024;
                    }
                } else {
                    byte[] response = sendHttps(uri, cmd);
                    if (response != null) {
                        NccResult nccResult = nccUtil.parser(0, response);
                        if (nccResult != null) {
                            int resultCode = nccResult.resultCode;
                            int resultValue = nccResult.resultValue;
                            // A reply counts only with result code 0 and a value of at least
                            // 0x100. Example: value 0x110 is returned as the version, while 0xFF
                            // gives UNDEFINED_VERSION.
                            if (resultCode != 0 || resultValue < 0x100) {
                                retVersion = UNDEFINED_VERSION;
                            } else {
                                retVersion = resultValue;
                            }
                        } else {
                            retVersion = UNDEFINED_VERSION;
                        }
                    } else {
                        retVersion = UNDEFINED_VERSION;
                    }
                }
            } else {
                retVersion = UNDEFINED_VERSION;
            }
            return retVersion;
        } catch (SetupException e) {
            e.toString();
            return UNDEFINED_VERSION;
        }
    }

    /**
     * HTTPS でデータの通信を行う。SSLハンドシェイクに失敗した場合は TLSv1 で再送する。
     *
     * @param uri 接続URI
     * @param body 送信NCCデータ
     * @return 受信データ
     * @throws SetupException 通信エラー時にスローされる
     */
    public static byte[] sendHttps(String uri, byte[] body) throws SetupException {
        // Null arguments return null here, while sendHttpsUsingTlsV1 throws code -1 for them.
        if (uri == null || body == null) {
            return null;
        }
        OutputStream writer = null;
        InputStream reader = null;
        byte[] responseBody = null;
        URLConnection connection = null;
        try {
            connection = (new URI(uri)).toURL().openConnection();

            connection.setConnectTimeout(TIMEOUT_CONNECT_READ);
            connection.setReadTimeout(TIMEOUT_CONNECT_READ);

            // Only https URIs get the custom SSL context and hostname check; plain http
            // connections skip this block.
            if (connection instanceof HttpsURLConnection) {
                TrustManager tm = new CertTrustManager();
                HttpsURLConnection connectionHttps = (HttpsURLConnection) connection;
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new TrustManager[] {tm}, null);
                SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
                connectionHttps.setSSLSocketFactory(sslSocketFactory);
                connectionHttps.setHostnameVerifier(new HostnameMatcher());
            }
            // setDoOutput(true) makes the HTTP connection send a POST carrying the body.
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            writer = connection.getOutputStream();
            writer.write(body);
            writer.flush();

            // The pause falls between writing the request body and opening the response stream.
            NetUtil.sleepBriefly();

            reader = connection.getInputStream();

            // The reply is read in 2048-byte chunks and joined by bufcat; an empty reply leaves
            // responseBody null.
            byte[] data = new byte[2048];
            int rdlen;
            while ((rdlen = reader.read(data)) != -1) {
                responseBody = bufcat(responseBody, data, rdlen);
            }
            writer.close();
            reader.close();
            return responseBody;

        } catch (SSLHandshakeException e) {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException sub) {
                    sub.toString();
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException sub) {
                    sub.toString();
                }
            }
            return sendHttpsUsingTlsV1(uri, body);
        } catch (IOException e) {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException sub) {
                    sub.toString();
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException sub) {
                    sub.toString();
                }
            }
            if (connection instanceof HttpsURLConnection) {
                int responseCode = 0;
                try {
                    responseCode = ((HttpsURLConnection) connection).getResponseCode();
                } catch (IOException sub) {
                    sub.toString();
                }
                throw new SetupException(responseCode == 400 ? -3 : -2);
            }
            return responseBody;
        } catch (Exception e) {
            throw new SetupException(-2);
        }
    }

    /**
     * HTTPS でデータの通信を行う。TLSv1を使用する。
     *
     * @param uri 接続URI
     * @param body 送信NCCデータ
     * @return 受信データ。通信に失敗した場合は null
     * @throws SetupException 引数が null の場合にスローされる
     */
    public static byte[] sendHttpsUsingTlsV1(String uri, byte[] body) throws SetupException {

        if (uri == null || body == null) {
            throw new SetupException(-1);
        }

        OutputStream writer = null;
        InputStream reader = null;
        // Starting as an empty array means a reply with no bytes returns an empty array rather
        // than null.
        byte[] responseBody = new byte[0];
        try {
            URLConnection connection;
            connection = (new URI(uri)).toURL().openConnection();
            connection.setConnectTimeout(TIMEOUT_CONNECT_READ);
            connection.setReadTimeout(TIMEOUT_CONNECT_READ);

            if (connection instanceof HttpsURLConnection) {
                TrustManager tm = new CertTrustManagerTlsV1();
                HttpsURLConnection connectionHttps = (HttpsURLConnection) connection;
                // The context is requested for the TLSv1 protocol specifically, unlike the generic
                // "TLS" of the first attempt.
                SSLContext sslContext = SSLContext.getInstance("TLSv1");
                sslContext.init(null, new TrustManager[] {tm}, null);
                SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
                connectionHttps.setSSLSocketFactory(sslSocketFactory);
                connectionHttps.setHostnameVerifier(new HostnameMatcherTlsV1());
            }
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            writer = connection.getOutputStream();
            writer.write(body);
            writer.flush();

            NetUtil.sleepBriefly();

            reader = connection.getInputStream();

            byte[] data = new byte[2048];
            int rdlen;
            while ((rdlen = reader.read(data)) != -1) {
                responseBody = bufcat(responseBody, data, rdlen);
            }
            writer.close();
            reader.close();

        } catch (Exception e) {
            // Every failure, handshake and HTTP errors included, ends here, and there is no
            // further retry.
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException sub) {
                    sub.toString();
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException sub) {
                    sub.toString();
                }
            }
            return null;
        }
        return responseBody;
    }

    /**
     * プリンタAP情報要求機能
     *
     * @return プリンタAP情報
     * @throws SetupException
     */
    public PrinterAP fetchPrinterApInfo() throws SetupException {
        // The base class defines no setup protocol; each operation from here down throws until a
        // subclass overrides it.
        throw new UnsupportedOperationException();
    }

    /**
     * APリストの取得
     *
     * @return APリスト
     * @throws SetupException
     */
    public APInfo[] fetchApInfoList() throws SetupException {
        throw new UnsupportedOperationException();
    }

    /**
     * AP情報送信機能
     *
     * @param apInfo 送信するAP情報
     * @throws SetupException
     */
    public void sendApInfo(APInfo apInfo) throws SetupException {
        throw new UnsupportedOperationException();
    }

    /**
     * プリンタAP情報送信機能
     *
     * @param printerAp プリンタAP情報
     * @throws SetupException
     */
    public void sendPrinterApInfo(PrinterAP printerAp) throws SetupException {
        throw new UnsupportedOperationException();
    }

    /**
     * Wi-Fi Direct設定機能
     *
     * @param doExecute trueの場合は初期シーケンスを実行済みとして省略する。
     * @return プリンタAP情報
     * @throws SetupException
     */
    public PrinterAP executeDirectSetup(boolean doExecute) throws SetupException {
        throw new UnsupportedOperationException();
    }

    /**
     * Wi-Fi設定中断要求
     *
     * @param now trueの場合: 即座に終了
     *               falseの場合: 設定送信後に終了
     * @throws SetupException
     */
    public void cancel(boolean now) throws SetupException {
        throw new UnsupportedOperationException();
    }

    @Nullable
    public byte[] fetchSerialId() {
        throw new UnsupportedOperationException();
    }

    /**
     * HTTPS is the default, including for a null address or one without an SOJ entry; only an
     * exact CLS member turns it off. Example: "ABC:1;SOJ:FOO,CLS" yields SOJ members FOO and CLS,
     * so this returns false.
     */
    private boolean shouldCommunicateViaHttps(@Nullable String address) {
        if (address != null) {
            // SOJ の値に CLS が含まれる場合は HTTPS を使用しない
            String[] soj = getMembers(address, "SOJ");
            if (soj != null && soj.length >= 1) {
                for (String sojItm : soj) {
                    if ("CLS".equals(sojItm)) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @SuppressWarnings("SameParameterValue")
    private String[] getMembers(String src, String key) {
        if (src != null && key != null) {
            String[] srcs = src.split(";");
            for (int i = 0; i < srcs.length; i++) {
                if (srcs[i].startsWith(key)) {
                    String[] info = srcs[i].split(":");
                    if (info.length >= 2) {
                        return info[1].split(",");
                    }
                }
            }
        }
        return null;
    }

    /**
     * getVersion treats 0 as success and any other value as failure.
     */
    private native int jniIsSupportApMode();

    /**
     * Private, and the only writer of mIsApModeSupport besides its initializer; getVersion reads
     * the flag right after jniIsSupportApMode returns 0.
     */
    private void setIsApModeSupport(boolean isSupport) {
        this.mIsApModeSupport = isSupport;
    }
}
