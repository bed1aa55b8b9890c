/*
 * Reads single values from a network host over SNMP through native calls. Each getter passes a
 * fixed OID to communicate, which builds a packet, finds the NIC index, creates the native comm
 * instance, runs discovery, sends, and then checks message ID, error status and OID count before
 * reading the value. Before the first request, getSha2SupportInfo sends a separate probe whose
 * answer is cached in mSha2SupportInfo and decides whether setUsm is called. Native results come
 * back through the static mOut* fields, written apart from the resets only by the static setOut*
 * setters, so every instance shares them.
 */
package jp.co.fenrovex.bsd.ad.SnmpCommLib.SnmpCommunication;

import com.bralevio.printset.core.model.IpInfo;
import com.bralevio.printset.core.model.Oid;

/**
 * SNMP通信を行うためのユーティリティクラス.
 * 
 */
public class SnmpCommunicator {
    /**
     * communicate tries discoveryV3 at most this many times and gives up if every attempt fails.
     */
    private static final int DISCOVERY_LIMIT = 2;
    /**
     * Written into an mOut* field just before the native getter meant to fill it, so the following
     * check reads this value rather than one left over from an earlier request.
     */
    private static final int INITIAL_VALUE = 0;
    /**
     * getNicIndex returning this value aborts both the probe and the normal request.
     */
    private static final int NIC_INDEX_UNDEFINED = -1;

    /** 送信元IPアドレス */
    private String mSendIp;

    /** ホストIPアドレス */
    private String mHostIp;

    /** SHA-2対応情報 (0:未取得, 1:SHA-2対応, 2:SHA-2非対応) */
    private int mSha2SupportInfo;

    /** 出力情報 : メッセージID */
    private static int mOutMsgId = 0;

    /** 出力情報 : エラーステータス */
    private static int mOutErrorStatus = 0;

    /** 出力情報 : エラーインデックス */
    private static int mOutErrorIndex = 0;

    /** 出力情報 : int型の値 */
    private static int mOutIntValue = 0;

    /**
     * コンストラクタ.
     * 
     * @param ipInfo IP情報
     */
    public SnmpCommunicator(IpInfo ipInfo) {
        mSendIp = ipInfo.sendIp;
        mHostIp = ipInfo.hostIp;
        // Starts unprobed (0), so the first communicate call runs getSha2SupportInfo; every new
        // instance probes again.
        mSha2SupportInfo = 0;
    }

    /**
     * 無線アクセスポイントの認証方式を取得.
     * 
     * @return 無線アクセスポイントの認証方式
     */
    public Integer getAuthentication() {
        // communicate returns null on any GET failure, and that null is returned as it is, like
        // the String getters; getWepPid behaves the same way.
        return (Integer) communicate(160, new Oid("1.3.6.1.4.1.1602.1.3.2.100.10.6.0"));
    }

    /**
     * 機器IDを取得.
     * 
     * @return 機器ID
     */
    public String getDeviceId() {
        // The String getters return null whenever communicate fails.
        return (String) communicate(160, new Oid("1.3.6.1.4.1.2699.1.2.1.2.1.1.3.1"));
    }

    /**
     * シリアル番号を取得.
     * 
     * @return シリアル番号
     */
    public String getSerialNumber() {
        return (String) communicate(160, new Oid("1.3.6.1.4.1.1602.1.2.1.8.1.3.1.1"));
    }

    /**
     * SHA-2対応情報を取得.
     * 
     * @return SHA-2対応情報 (0:取得失敗, 1:SHA-2対応, 2:SHA-2非対応)
     */
    public int getSha2SupportInfo() {
        // Builds its own request with two OIDs and no message ID, reportable flag or discovery,
        // unlike communicate; every native failure maps to 0, meaning unknown.
        createPacket(1);

        // Command 160 is the GET type, per the codes documented on communicate.
        int error = setCommand(160);
        if (error != 0) {
            return 0;
        }

        error = addOid("1.3.6.1.4.1.1602.1.3.2.100.3.1.0", 5, null, 0);
        if (error != 0) {
            return 0;
        }

        error = addOid("1.3.6.1.4.1.1602.1.3.2.100.3.2.0", 5, null, 0);
        if (error != 0) {
            return 0;
        }

        int nicIndex = getNicIndex();
        if (nicIndex == NIC_INDEX_UNDEFINED) {
            return 0;
        }

        // Uses the addresses given at construction and the NIC index just read.
        boolean isCreated = createCommInstance(mSendIp, mHostIp, nicIndex);
        if (!isCreated) {
            return 0;
        }

        error = comm();
        if (error != 0) {
            return 0;
        }

        // Get error status.
        mOutErrorStatus = INITIAL_VALUE;
        // mOutErrorStatus was reset just above, so only this call's status is tested below.
        error = getErrorStatus();
        if (error != 0) {
            return 0;
        }

        // A host that answers the probe with an error status is classed as not supporting SHA-2
        // (2), not as unknown.
        if (mOutErrorStatus != 0) {
            // エラー応答の場合はSHA-2非対応として扱う
            return 2;
        }

        // 正常に取得できていることを確認する.
        if (getOidCount() == 0 || getOid(0) != 0) {
            // Getting no OIDs back, or failing to read the first one, leaves the result unknown
            // (0).
            return 0;
        }

        // Runs after getOid(0) has succeeded; if the flags report no support, the second OID is
        // never read.
        boolean isSupport = checkInitSetupAuthenticationSupportFlags();
        if (!isSupport) {
            // SHA-2非対応機器の場合
            return 2;
        }

        // Reads the second of the two OIDs added above; failing here gives 0, not 2.
        error = getOid(1);
        if (error != 0) {
            // 通信が失敗した場合
            return 0;
        }

        // 認証方式をチェック
        if (checkInitSetupAuthenticationSupportValues()) {
            // 1 is returned only when both the flag check and the value check pass. Example: flags
            // true but values false gives 2.
            return 1;
        }

        // SHA-2非対応
        return 2;
    }

    /**
     * SSIDを取得.
     * 
     * @return SSID
     */
    public String getSsid() {
        return (String) communicate(160, new Oid("1.3.6.1.4.1.1602.1.3.2.100.10.3.0"));
    }

    /**
     * WEPキーのPIDを取得.
     * 
     * @return WEPキーのPID
     */
    public Integer getWepPid() {
        return (Integer) communicate(160, new Oid("1.3.6.1.4.1.1602.1.3.2.100.10.101.0"));
    }

    /**
     * WEPキーのPID1を取得.
     * 
     * @return WEPキーのPID1
     */
    public String getWepPid1Password() {
        return (String) communicate(160, new Oid("1.3.6.1.4.1.1602.1.3.2.100.10.102.0"));
    }

    /**
     * WEPキーのPID2を取得.
     * 
     * @return WEPキーのPID2
     */
    public String getWepPid2Password() {
        return (String) communicate(160, new Oid("1.3.6.1.4.1.1602.1.3.2.100.10.103.0"));
    }

    /**
     * WEPキーのPID3を取得.
     * 
     * @return WEPキーのPID3
     */
    public String getWepPid3Password() {
        return (String) communicate(160, new Oid("1.3.6.1.4.1.1602.1.3.2.100.10.104.0"));
    }

    /**
     * WEPキーのPID4を取得.
     * 
     * @return WEPキーのPID4
     */
    public String getWepPid4Password() {
        return (String) communicate(160, new Oid("1.3.6.1.4.1.1602.1.3.2.100.10.105.0"));
    }

    /**
     * WPA(WPA2)-PSKパスワードを取得.
     * 
     * @return WPA(WPA2)-PSKパスワード
     */
    public String getWpaPassword() {
        return (String) communicate(160, new Oid("1.3.6.1.4.1.1602.1.3.2.100.10.110.0"));
    }

    /**
     * WPA3パスワードを取得.
     * 
     * @return WPA3パスワード
     */
    public String getWpa3Password() {
        return (String) communicate(160, new Oid("1.3.6.1.4.1.1602.1.3.2.100.10.111.0"));
    }

    /**
     * 通信を行う.
     * 
     * @param command コマンドタイプ (160:GET, 163:SET)
     * @param oid OID
     * @return 通信結果
     */
    private Object communicate(int command, Oid oid) {
        // Holds the GET value; stays null unless one of the two value-reading branches below sets
        // it.
        Object result = null;

        // SHA-2対応情報が未取得の場合は取得する
        if (mSha2SupportInfo == 0) {
            // A 0 from the probe aborts this request and leaves mSha2SupportInfo at 0, so the next
            // call probes again; 1 is stored as 1 and any other result as 2.
            int sha2SupportInfo = getSha2SupportInfo();
            if (sha2SupportInfo == 0) {
                return failed(command);
            }
            if (sha2SupportInfo != 1) {
                mSha2SupportInfo = 2;
            } else {
                mSha2SupportInfo = 1;
            }
        }

        createPacket(3);

        // Set message ID.
        int error = setMsgId(1);
        // Message ID 1 set here is compared with mOutMsgId after the exchange, so a reply carrying
        // any other ID is rejected.
        if (error != 0) {
            return failed(command);
        }

        // Enable reportable flag.
        error = enableReportableFlag(true);
        if (error != 0) {
            return failed(command);
        }

        // Set command.
        error = setCommand(command);
        if (error != 0) {
            return failed(command);
        }

        // Add OID to request.
        error = addOid(oid.value, 5, null, 0);
        if (error != 0) {
            return failed(command);
        }

        // Get NIC index.
        int nicIndex = getNicIndex();
        if (nicIndex == NIC_INDEX_UNDEFINED) {
            return failed(command);
        }

        // The comm instance is created only after the packet is complete and a NIC index is found,
        // the same order the probe uses.
        boolean isCreated = createCommInstance(mSendIp, mHostIp, nicIndex);
        if (!isCreated) {
            return failed(command);
        }

        // Discovery.
        for (int i = 0; i < DISCOVERY_LIMIT; i++) {
            // error keeps the last attempt's code, so it is nonzero after the loop only if both
            // attempts failed. Example: the first attempt returns nonzero, the second returns 0,
            // the loop breaks and the request goes on.
            error = discoveryV3();
            if (error == 0) {
                // Discovery成功
                break;
            }
        }
        if (error != 0) {
            return failed(command);
        }

        // SHA-2対応機器の場合はUSMを設定する
        if (mSha2SupportInfo == 1) {
            // USM is set only for hosts the probe classed as SHA-2 capable (1); for 2 the request
            // is sent without it.
            error = setUsm();
            if (error != 0) {
                return failed(command);
            }
        }
        // SNMP通信を開始
        error = comm();
        if (error != 0) {
            return failed(command);
        }

        // Get message ID.
        mOutMsgId = INITIAL_VALUE;
        // mOutMsgId was reset to 0 just above, so if getMsgId succeeds without writing it, the
        // check below fails instead of passing on a leftover 1.
        error = getMsgId();
        if (error != 0) {
            return failed(command);
        }
        if (mOutMsgId != 1) {
            return failed(command);
        }

        // Get error status.
        mOutErrorStatus = INITIAL_VALUE;
        error = getErrorStatus();
        if (error != 0) {
            return failed(command);
        }
        if (mOutErrorStatus != 0) {
            // The error index is still fetched into mOutErrorIndex, but the request fails either
            // way and the index is never returned.
            mOutErrorIndex = INITIAL_VALUE;
            error = getErrorIndex();
            if (error != 0) {
                return failed(command);
            }
            return failed(command);
        }

        // Exactly one OID is expected back, matching the single OID added to the request.
        if (getOidCount() != 1) {
            return failed(command);
        }
        // Get Oid.
        error = getOid(0);
        if (error != 0) {
            return failed(command);
        }

        // Check syntax.
        int oidSyntax = getOidSyntax();

        // For SET (163), syntax 128 or 129 counts as a failure and any other syntax returns
        // Boolean.TRUE without reading a value.
        if (command == 163) {
            if (oidSyntax == 128) {
                return failed(command);
            } else if (oidSyntax == 129) {
                return failed(command);
            }
            // Return Set command is successful .
            return Boolean.TRUE;
        }

        // Get value.
        if (command == 160) {
            // Syntax 128 or 129 (no such object or instance) fails as for SET. Syntax 2 is
            // converted through octetsToInt and returned as an Integer; every other syntax returns
            // the String from getOidValue, so a getter whose cast does not match throws
            // ClassCastException.
            if (oidSyntax == 128 || oidSyntax == 129) {
                return failed(command);
            } else if (oidSyntax == 2) {
                mOutIntValue = INITIAL_VALUE;
                error = octetsToInt();
                if (error != 0) {
                    return failed(command);
                }
                result = mOutIntValue;
            } else {
                result = getOidValue();
            }
        } else {
            // Any command other than 160 or 163 ends here as a failure and returns null.
            return failed(command);
        }

        return result;
    }

    /**
     * 失敗時の戻り値を返す.
     * 
     * @param command コマンドタイプ
     * @return 失敗時の戻り値
     */
    private Object failed(int command) {
        Object result = null;
        // A SET failure returns Boolean.FALSE so it is distinct from Boolean.TRUE; GET and any
        // other command fail with null.
        if (command == 163) {
            result = Boolean.FALSE;
        }
        return result;
    }

    /**
     * OIDを追加.
     * 
     * @param p0 パラメータ1
     * @return エラー情報
     */
    private native int addOid(String p0, int p1, String p2, int p3);

    /**
     * 認証方式の対応フラグをチェックする.
     * 
     * @return 対応フラグの有効チェック結果
     */
    private native boolean checkInitSetupAuthenticationSupportFlags();

    /**
     * 認証方式の対応値をチェックする.
     * 
     * @return 認証方式結果
     */
    private native boolean checkInitSetupAuthenticationSupportValues();

    /**
     * SNMP通信を行う.
     * 
     * @return 結果
     */
    private native int comm();

    /**
     * SNMP通信ライブラリを初期化する.
     * 
     * @param p0 パラメータ1
     * @param p1 パラメータ2
     * @param p2 パラメータ3
     * @return 結果
     */
    private native boolean createCommInstance(String p0, String p1, int p2);

    /**
     * SNMP PDUを生成する.
     * 
     * @param pdu PDU
     */
    private native void createPacket(int pdu);

    /**
     * DISCOVERYを行う.
     * 
     * @return 結果
     */
    private native int discoveryV3();

    /**
     * リポートフラグを有効にする.
     * 
     * @param isEnable リポートフラグの有効/無効
     * @return エラー情報
     */
    private native int enableReportableFlag(boolean isEnable);

    /**
     * エラーインデックスを取得.
     * 
     * @return エラー情報
     */
    private native int getErrorIndex();

    /**
     * エラーステータスを取得.
     * 
     * @return エラー情報
     */
    private native int getErrorStatus();

    /**
     * OIDを取得.
     * 
     * @param p0 パラメータ1
     * @return エラー情報
     */
    private native int getOid(int p0);

    /**
     * OID数を取得.
     * 
     * @return OID数
     */
    private native int getOidCount();

    /**
     * OID文字列を取得.
     * 
     * @return OID文字列
     */
    private native String getOidStr();

    /**
     * OIDSYNTAXを取得.
     * 
     * @return OIDSYNTAX
     */
    private native int getOidSyntax();

    /**
     * OID値を取得.
     * 
     * @return OID値
     */
    private native String getOidValue();

    /**
     * メッセージIDを取得.
     * 
     * @return エラー情報
     */
    private native int getMsgId();

    /**
     * NICインデックスを取得.
     * 
     * @return NICインデックス
     */
    private native int getNicIndex();

    /**
     * UCHARの配列をintに変換.
     * 
     * @return エラー情報
     */
    private native int octetsToInt();

    /**
     * コマンド（GET/SET）を設定.
     * 
     * @param p0 パラメータ1
     * @return 通信エラーコード
     */
    private native int setCommand(int p0);

    /**
     * エラーインデックスを設定.
     * 
     * @param errorIndex エラーインデックス
     */
    private static void setOutErrorIndex(int errorIndex) {
        // Stores the index in a static field, so the value is visible to every instance until the
        // next reset.
        SnmpCommunicator.mOutErrorIndex = errorIndex;
    }

    /**
     * エラーステータスを設定.
     * 
     * @param errorStatus エラーステータス
     */
    private static void setOutErrorStatus(int errorStatus) {
        SnmpCommunicator.mOutErrorStatus = errorStatus;
    }

    /**
     * int型で出力されたOID値を設定.
     * 
     * @param intValue int型OID値
     */
    private static void setOutIntValue(int intValue) {
        SnmpCommunicator.mOutIntValue = intValue;
    }

    /**
     * OUTPUT : Message IDを設定.
     * 
     * @param outMsgId メッセージID
     */
    private static void setOutMsgId(int outMsgId) {
        SnmpCommunicator.mOutMsgId = outMsgId;
    }

    /**
     * メッセージIDを設定.
     * 
     * @param p0 パラメータ1
     * @return エラー情報
     */
    private native int setMsgId(int p0);

    /**
     * USMの設定を行う.
     * 
     * @return USM設定結果
     */
    private native int setUsm();
}
