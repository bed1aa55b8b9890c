/*
 * Builds the start-job parameter object for a CLSS print job. It fills a fixed service type, job
 * ID and bidirectional flag, splits the caller's bit flags into two separate settings, and
 * attaches either the caller's UUID or a fresh random one.
 */
package app.print;

import java.util.Locale;
import java.util.UUID;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSStartJobParam;
import jp.co.fenrovex.bsd.ad.sdk.core.network.Port9100Socket;

/**
 * CLSS形式で共通使用されるPrint関連のユーティリティクラス
 */
public class PrintJobParams {

    /** クラス読み込み時に生成されるUUID */
    public static String uuid = UUID.randomUUID().toString();

    /**
     * CLSSStartJobParamオブジェクトを生成する
     * @param port9100Socket ソケット
     * @param keymisdetection bit0:KeyMisdetection判定, bit1:強制用紙不一致判定
     * @param hostenvironmentid ホスト環境ID
     * @param applicationId アプリケーションID
     * @param uuid UUID（nullの場合は新規に生成する）
     */
    public static CLSSStartJobParam createStartJobParam(
            Port9100Socket port9100Socket, int keymisdetection, int hostenvironmentid, int applicationId, String uuid) {
        CLSSStartJobParam param = new CLSSStartJobParam();

        // サービスタイプ
        param.setServiceType(0);

        // ホスト環境ID
        param.setHostEnvID(hostenvironmentid);

        // Job ID（固定値）
        param.setJobID(String.format(Locale.ENGLISH, "%1$08d", 2));

        // BIDI Communication
        param.setBidi("1");

        // KeyMisdetection Determination
        int flags = (keymisdetection & 1);
        param.setKeyMisdetection(flags);

        // Forced Paper Mismatch Detection
        flags = (keymisdetection & 2);
        param.setForcepmdetection(flags);

        // UUID
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
        }
        param.setUuid(uuid);

        // アプリケーションID
        param.setApplicationID(applicationId);

        return param;
    }
}
