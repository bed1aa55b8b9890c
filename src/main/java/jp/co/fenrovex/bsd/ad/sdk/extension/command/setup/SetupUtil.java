/*
 * Checks setup inputs: whether a model string contains a fixed marker substring, and whether a
 * Wi-Fi password suits the shared-profile auth value it will be used with. checkPassword runs bit
 * tests on that value to choose which checks apply. It hands the WEP and WPA format checks to
 * native code and accepts format results 0 and 1.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.command.setup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.printset.utils.LogUtils;

/**
 * 機器セットアップ処理用ユーティリティ。<br>
 *
 */
public class SetupUtil {

    /**
     * 自機器判定。<br>
     * <p>
     * 文字列に "Canon_ij_" が含まれるかで判定する。<br>
     * </p>
     * @param machineType 判定対象の文字列
     * @return true:自機種である false:自機種ではない
     */
    public static boolean isCanonPrint(String machineType) {
        // Null input yields false rather than an exception; the match is case-sensitive and may
        // occur anywhere in the string.
        if (null != machineType && machineType.contains("Canon_ij_")) {
            return true;
        }
        return false;
    }

    /**
     * パスワード判定。<br>
     *
     * @param authMethod 認証方式(アプリ共通プロファイルの値)
     * @param password パスワード
     * @return 判定結果。<br>
     *      0  : 正常(有効パスワード)<br>
     *      -1 : パスワードがnull<br>
     *      -2 : パスワードフォーマット不正<br>
     *      -3 : パスワードが空、長さ不正、または不正文字を含む<br>
     */
    public static int checkPassword(int authMethod, @Nullable String password) {

        // The password is masked in the log, so the log only shows whether it is null.
        LogUtils.showLog("检测WIFI密码(%d, %s)", authMethod, password == null ? null : "***");

        // 0x400 が立ち 0x200 が立っていない場合、パスワードの長さと文字種をチェックする
        if ((authMethod & 0x400) > 0) {

            // With 0x400 set and 0x200 clear, e.g. 5120 (0x1400), the password must be 1 to 127
            // characters of printable ASCII. 1856 (0x740) has 0x200 set and skips this check.
            if (((authMethod & 0x200) <= 0)) {
                // パスワードが空の場合
                if ((null == password) || (1 > password.length())) {
                    return -3;
                }
                // 127文字を超える場合
                else if (password.length() > 127) {
                    return -3;
                }
                // 使用可能文字(0x20〜0x7E)の検査をする
                else {
                    if (!password.matches("^[\\u0020-\\u007E]+$")) {
                        // 不正文字列
                        return -3;
                    }
                }
            }
        }

        // 0x20, 0x40, 0x200 のいずれも立っていない場合
        if (((authMethod & 0x20) <= 0)
                && ((authMethod & 0x40) <= 0) &&
                (! ((authMethod & 0x200) > 0))) {
            // Reached only when 0x20, 0x40 and 0x200 are all clear. With 0x10 set, e.g. 16, the
            // native WEP check decides, and a null password gives -2, not -1. Without 0x10, e.g.
            // 2, or 5120 once it passes the checks above, the result is 0 even for null.
            if( (authMethod & 0x10) > 0 ) {
                if (null != password) {
                    // WEPパスワードフォーマットを判断します。
                    int format = getWepPasswordFormat(password);
                    if (0 == format) {
                        return 0;
                    } else if (1 == format) {
                        return 0;
                    }
                }
                return -2;
            }

            // 0x10 が立っていない場合はチェックしない
            return 0;
        } else {
            // WPAパスワードフォーマットを判断します。
            if (null == password) {
                // Any of 0x20, 0x40 or 0x200 set, e.g. 320 (0x140), leads here. Null gives -1, and
                // a native format result other than 0 or 1 gives -2.
                return -1;
            } else {
                int format = getWpaPasswordFormat(password);

                if (0 == format) {
                    return 0;
                } else if (1 == format) {
                    return 0;
                } else {
                    return -2;
                }
            }
        }
    }

    /**
     * WEPパスワードフォーマットを判断します。 WEP秘密鍵　秘密鍵入力タイプ
     * @param password WEP秘密鍵
     * @return  WEP秘密鍵　秘密鍵入力タイプ
     */
    public static native int getWepPasswordFormat(@NonNull String password);

    /**
     * WPAパスワードフォーマットを判断します。
     * @param password WPA password
     * @return WPAパスワードフォーマット
     */
    public static native int getWpaPasswordFormat(@NonNull String password);
}
