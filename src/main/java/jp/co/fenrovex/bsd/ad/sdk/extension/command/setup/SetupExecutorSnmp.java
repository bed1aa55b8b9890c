/*
 * Runs device setup commands over SNMP by forwarding each SetupExecutor operation to a native
 * method and turning any nonzero native return code into a SetupException that carries that code.
 * Results come back through private callback methods that the native side invokes while a call is
 * running. Each fetch method resets or creates the field it reads (mPrinterAP or mApInfoList)
 * before the native call and reads it afterwards, so those fields are per-call scratch state
 * shared by every call on one instance. toAppAuth and toProtocolAuth convert authentication values
 * in both directions between the protocol numbering of the AUTH_ constants and the app's
 * shared-profile numbering.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.command.setup;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;

/**
 * SNMP通信による機器セットアップコマンド実行クラス
 */
public class SetupExecutorSnmp extends SetupExecutor {

    /**
     * 対応している通信プロトコルバージョン
     */
    static final int SUPPORT_VERSION = 0x300;

    /**
     * 認証方式
     * その他
     */
    @VisibleForTesting
    public static final int AUTH_OTHER = 1;
    /**
     * 認証方式
     * 不明確
     */
    @VisibleForTesting
    public static final int AUTH_UNKNOWN = 2;
    /**
     * 認証方式
     * None (WEP)
     */
    @VisibleForTesting
    public static final int AUTH_NONE = 3;
    /**
     * 認証方式
     * Open (WEP)
     */
    @VisibleForTesting
    public static final int AUTH_OPEN = 4;
    /**
     * 認証方式
     * Shared (WEP)
     */
    @VisibleForTesting
    public static final int AUTH_SHARED = 5;
    /**
     * 認証方式
     * WPA EAP
     */
    @VisibleForTesting
    public static final int AUTH_WPA_EAP = 6;
    /**
     * 認証方式
     * WPA PSK
     */
    @VisibleForTesting
    public static final int AUTH_WPA_PSK = 7;
    /**
     * 認証方式
     * WPA2 EAP
     */
    @VisibleForTesting
    public static final int AUTH_WPA2_EAP = 8;
    /**
     * 認証方式
     * WPA2 PSK
     */
    @VisibleForTesting
    public static final int AUTH_WPA2_PSK = 9;
    /**
     * 認証方式
     * WPA/WPA2 mixed EAP
     */
    @VisibleForTesting
    public static final int AUTH_WPA_WPA2_MIX_EAP = 10;
    /**
     * 認証方式
     * WPA/WPA2 mixed PSK
     */
    @VisibleForTesting
    public static final int AUTH_WPA_WPA2_MIX_PSK = 11;
    /**
     * 認証方式
     * WEP (自動判別)
     */
    @VisibleForTesting
    public static final int AUTH_WEP_AUTO = 12;
    /**
     * 認証方式
     * WPA3 EAP
     */
    @VisibleForTesting
    public static final int AUTH_WPA3_EAP = 13;
    /**
     * 認証方式
     * WPA3 EAP(192-bit)
     */
    @VisibleForTesting
    public static final int AUTH_WPA3_192_EAP = 14;
    /**
     * 認証方式
     * WPA3-SAE
     */
    @VisibleForTesting
    public static final int AUTH_WPA3_SAE = 15;
    /**
     * 認証方式
     * WPA2/WPA3 mixed EAP
     */
    @VisibleForTesting
    public static final int AUTH_WPA2_WPA3_MIX_EAP = 16;
    /**
     * 認証方式
     * WPA2/WPA3 mixed PSK
     */
    @VisibleForTesting
    public static final int AUTH_WPA2_WPA3_MIX_PSK = 17;

    /**
     * Created by fetchApInfoList just before its native call and appended to by addApInfo; it
     * stays null until the first fetchApInfoList, so addApInfo can only run inside that call.
     */
    private ArrayList<APInfo> mApInfoList = null;
    /**
     * Written by setPrinterAP during a native call; executeDirectSetup and fetchPrinterApInfo
     * clear it first, so a value left by an earlier call is never returned as a new result.
     */
    private PrinterAP mPrinterAP = null;
    /**
     * Holds the last value delivered through setApSearchDuringClsSupportInfo, and 0 until the
     * first delivery.
     */
    private int mApSearchDuringClsSupportInfo = 0;

    /**
     * The version is handed unchanged to SetupExecutor.
     */
    public SetupExecutorSnmp(int version) {
        super(version);
    }

    /**
     * Every int-returning native method uses 0 for success; its Java wrapper throws any other
     * value unchanged as the SetupException code.
     */
    private native int jniExecuteDirectSetup();
    private native int jniFetchPrinterApInfo();
    private native byte[] jniFetchSerialId();
    private native int jniSendPrinterApInfo(String ssid, String key, boolean encryption);
    private native int jniFetchApInfoList();
    private native int jniSendApInfo(String ssid, String password, int channel, int auth, int encryption);
    private native int jniCancel(boolean sstp);

    // JNI用のコールバックメソッド -----------
    @SuppressWarnings("unused")
    private void setApSearchDuringClsSupportInfo(int capInfo) {
        mApSearchDuringClsSupportInfo = capInfo;
    }

    @SuppressWarnings("unused")
    private void setPrinterAP(String ssid, String password, int authMethod) {
        // A new PrinterAP is built on every callback, so a repeated callback within one call
        // replaces the earlier one rather than merging with it. The protocol auth value is
        // converted to the shared-profile form, e.g. AUTH_WPA2_PSK (9) becomes 320, and the fields
        // not supplied here are set to empty strings.
        mPrinterAP = new PrinterAP();
        mPrinterAP.setValues(toAppAuth(authMethod), "", "", ssid, "", password);
    }

    // Java用のメソッド ------------

    @Override
    public PrinterAP executeDirectSetup(boolean disconnectStation) throws SetupException {

        // Cleared so that a PrinterAP from an earlier call cannot be mistaken for this call's
        // result.
        mPrinterAP = null;

        int ret = jniExecuteDirectSetup();

        // Both conditions are required: a 0 return with no setPrinterAP callback still fails, and
        // in that case the exception carries code 0.
        if (0 != ret || mPrinterAP == null) {
            throw new SetupException(ret);
        }
        return mPrinterAP;
    }

    @Override
    public PrinterAP fetchPrinterApInfo() throws SetupException {

        mPrinterAP = null;

        int ret = jniFetchPrinterApInfo();

        if (0 != ret) {
            throw new SetupException(ret);
        }
        // Unlike executeDirectSetup, a 0 return without a setPrinterAP callback is accepted here,
        // so callers may receive null.
        return mPrinterAP;
    }

    @Nullable
    @Override
    public byte[] fetchSerialId() {
        // The native result is returned as it is; null is allowed, as the annotation states, and
        // no exception is raised.
        return jniFetchSerialId();
    }

    @Override
    public void sendPrinterApInfo(PrinterAP info) throws SetupException {
        // A null info sends no AP data and cancels instead, with disconnectSetupAp false; cancel
        // can itself throw a SetupException.
        if (info != null) {
            int ret = jniSendPrinterApInfo(info.ssid, info.securityKey, info.securityEnabled);

            if (0 != ret) {
                throw new SetupException(ret);
            }
        } else {
            cancel(false);
        }
    }

    /**
     * Callback target for jniFetchApInfoList that appends one scanned AP to mApInfoList, which
     * fetchApInfoList must have created first. The channel is stored in the state field, where
     * sendApInfo reads it back. The password starts empty, auth is converted with toAppAuth, and
     * encryption is kept in protocol form.
     */
    private void addApInfo(String ssid, int channel, int authMethod, int encryptionMethod) {

        APInfo ap = new APInfo();

        authMethod = toAppAuth(authMethod);

        ap.ssid = ssid;
        ap.password = "";
        ap.state = channel;
        ap.auth = authMethod;
        ap.encryption = encryptionMethod;

        mApInfoList.add(ap);
    }

    @Override
    public APInfo[] fetchApInfoList() throws SetupException {

        // A fresh list is made on every call, and it must exist before the native call because the
        // addApInfo callbacks append to it during that call.
        mApInfoList = new ArrayList<APInfo>();

        int ret = jniFetchApInfoList();

        if (0 != ret) {
            // Entries added before the failure are dropped, so the field holds no partial scan
            // after an error.
            mApInfoList.clear();
            throw new SetupException(ret);
        }

        // The list is copied into a new array, so the caller's result stays independent of later
        // fetches that replace the list.
        return mApInfoList.toArray(new APInfo[mApInfoList.size()]);
    }

    @Override
    public void sendApInfo(APInfo info) throws SetupException {
        // info must not be null, since there is no null branch here. state carries the channel as
        // addApInfo set it. auth goes back to protocol form, e.g. 320 becomes AUTH_WPA2_PSK (9),
        // and encryption passes through unchanged.
        int ret = jniSendApInfo(info.ssid, info.password, info.state, SetupExecutorSnmp.toProtocolAuth(
                info.auth), info.encryption);

        if (0 != ret) {
            throw new SetupException(ret);
        }
    }

    @Override
    public void cancel(boolean disconnectSetupAp) throws SetupException {
        // disconnectSetupAp is forwarded to the native cancel as its sstp flag.
        int ret = jniCancel(disconnectSetupAp);
        if (ret != 0) {
            throw new SetupException(ret);
        }
    }

    // Private Utils --------------------

    /**
     * 通信プロトコルの認証方式から、アプリ共通プロファイルのAPI取得情報の認証方式を取得する。<br>
     *
     * @param authMethod 認証方式
     * @return アプリ共通プロファイルのAPI取得情報の認証方式
     */
    public static int toAppAuth(int authMethod) {
        /*

         | プロトコル要件 暗号方式値   |  共通プロファイル 暗号方式値       |
         | 3 : None (WEP)            |  2  : 暗号化なし                 |
         | 4 : Open (WEP)            |  4  : WEP                       |
         | 5 : Shared (WEP)          |  8  : WEP-SHARED                |
         | 6 : WPA EAP               |  160 : WPA-AES (WPA EAP)        |
         | 7 : WPA PSK               |  288 : WPA-AES (WPA PSK)        |
         | 8 : WPA2 EAP              |  192 : WPA2-AES (WPA2 EAP)      |
         | 9 : WPA2 PSK              |  320 : WPA2-AES (WPA2 PSK)      |
         | 10 : WPA/WPA2 mixed EAP   |  736 : WPA-AES / WPA2-AES       |
         |                           |        (WPA/WPA2 mixed EAP)     |
         | 11 : WPA/WPA2 mixed PSK   |  864 : WPA-AES / WPA2-AES       |
         |                           |        (WPA/WPA2 mixed PSK)     |
         | 12 : WEP(自動判別)        | 16    : WEP(自動判別)           |
         | 13 : WPA3 EAP             | 1152  : WPA3-AES (EAP)          |
         | 14 : WPA3 EAP(192bit)     | 3200  : WPA3-AES (192bit)       |
         | 15 : WPA3-SAE             | 5120  : WPA3-AES (SAE)          |
         | 16 : WPA2/WPA3 MIX EAP    | 1728  : WPA2-AES / WPA3-AES     |
         |                           |       (WPA2/WPA3 MIX EAP)       |
         | 17 : WPA2/WPA3 MIX PSK    | 1856  : WPA2-AES / WPA3-AES     |
         |                           |       (WPA2/WPA3 MIX PSK)       |

         */
        switch (authMethod) {
            // AUTH_OTHER maps to 0, which toProtocolAuth does not list, so that method's default
            // brings it back as AUTH_OTHER.
            case AUTH_OTHER:
                return 0;

            case AUTH_NONE:
                return 2;

            case AUTH_OPEN:
                return 4;

            case AUTH_SHARED:
                return 8;

            case AUTH_WEP_AUTO:
                return 16;

            case AUTH_WPA_EAP:
                return 160;

            case AUTH_WPA_PSK:
                return 288;

            case AUTH_WPA2_EAP:
                return 192;

            case AUTH_WPA2_PSK:
                return 320;

            case AUTH_WPA_WPA2_MIX_EAP:
                return 736;

            case AUTH_WPA_WPA2_MIX_PSK:
                return 864;

            case AUTH_WPA3_EAP:
                return 1152;

            case AUTH_WPA3_192_EAP:
                return 3200;

            case AUTH_WPA3_SAE:
                return 5120;

            case AUTH_WPA2_WPA3_MIX_EAP:
                return 1728;

            case AUTH_WPA2_WPA3_MIX_PSK:
                return 1856;

            default:
                break;
        }
        // Any unlisted value, including AUTH_UNKNOWN (2) and out-of-range values such as 0 or 18,
        // becomes 1, and toProtocolAuth maps 1 to AUTH_UNKNOWN rather than back to the original
        // value.
        return 1;
    }

    /**
     * アプリ共通プロファイルのAPI取得情報の認証方式から、通信プロトコルの認証方式を取得する。<br>
     *
     * @param authMethod アプリ共通プロファイルのAPI取得情報の認証方式
     * @return 認証方式
     */
    @VisibleForTesting
    public static int toProtocolAuth(int authMethod) {
        /*

         | プロトコル要件 暗号方式値   |  共通プロファイル 暗号方式値       |
         | 3 : None (WEP)            |  2  : 暗号化なし                 |
         | 4 : Open (WEP)            |  4  : WEP                       |
         | 5 : Shared (WEP)          |  8  : WEP-SHARED                |
         | 6 : WPA EAP               |  160 : WPA-AES (WPA EAP)        |
         | 7 : WPA PSK               |  288 : WPA-AES (WPA PSK)        |
         | 8 : WPA2 EAP              |  192 : WPA2-AES (WPA2 EAP)      |
         | 9 : WPA2 PSK              |  320 : WPA2-AES (WPA2 PSK)      |
         | 10 : WPA/WPA2 mixed EAP   |  736 : WPA-AES / WPA2-AES       |
         |                           |        (WPA/WPA2 mixed EAP)     |
         | 11 : WPA/WPA2 mixed PSK   |  864 : WPA-AES / WPA2-AES       |
         |                           |        (WPA/WPA2 mixed PSK)     |
         | 12 : WEP(自動判別)        | 16    : WEP(自動判別)           |
         | 13 : WPA3 EAP             | 1152  : WPA3-AES (EAP)          |
         | 14 : WPA3 EAP(192bit)     | 3200  : WPA3-AES (192bit)       |
         | 15 : WPA3-SAE             | 5120  : WPA3-AES (SAE)          |
         | 16 : WPA2/WPA3 MIX EAP    | 1728  : WPA2-AES / WPA3-AES     |
         |                           |       (WPA2/WPA3 MIX EAP)       |
         | 17 : WPA2/WPA3 MIX PSK    | 1856  : WPA2-AES / WPA3-AES     |
         |                           |       (WPA2/WPA3 MIX PSK)       |

         */

        switch (authMethod) {
            // 1 is the fallback that toAppAuth produces, so it maps to AUTH_UNKNOWN. Every other
            // listed case is the exact inverse of toAppAuth, e.g. 5120 returns AUTH_WPA3_SAE (15).
            case 1:
                return AUTH_UNKNOWN;

            case 2:
                return AUTH_NONE;

            case 4:
                return AUTH_OPEN;

            case 8:
                return AUTH_SHARED;

            case 16:
                return AUTH_WEP_AUTO;

            case 160:
                return AUTH_WPA_EAP;

            case 288:
                return AUTH_WPA_PSK;

            case 192:
                return AUTH_WPA2_EAP;

            case 320:
                return AUTH_WPA2_PSK;

            case 736:
                return AUTH_WPA_WPA2_MIX_EAP;

            case 864:
                return AUTH_WPA_WPA2_MIX_PSK;

            case 1152:
                return AUTH_WPA3_EAP;

            case 3200:
                return AUTH_WPA3_192_EAP;

            case 5120:
                return AUTH_WPA3_SAE;

            case 1728:
                return AUTH_WPA2_WPA3_MIX_EAP;

            case 1856:
                return AUTH_WPA2_WPA3_MIX_PSK;

            default:
                break;
        }
        // Unlisted values map to AUTH_OTHER, including the 0 produced from AUTH_OTHER and
        // combinations absent from the table such as 32.
        return AUTH_OTHER;
    }
}
