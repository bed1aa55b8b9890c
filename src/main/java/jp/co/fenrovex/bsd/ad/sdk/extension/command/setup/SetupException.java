/*
 * An exception carrying a setup error code limited to -4 through 2; any other code passed in is
 * stored as -1, and the message constructor also sets -1.
 */
package jp.co.fenrovex.bsd.ad.sdk.extension.command.setup;

/**
 * Wi-Fi セットアップで内部的に発生した例外
 */
public final class SetupException extends Exception {

    /** エラー種別 */
    public final int code;

    /**
     * 例外発生時のエラー種別を引数に持つ新規の例外インスタンスを生成する。
     * @param code エラー種別
     */
    public SetupException(int code) {
        super();
        // Example: new SetupException(5) stores code -1, while new SetupException(-3) keeps -3.
        switch (code) {
            case -4:
            case -3:
            case -2:
            case -1:
            case 0:
            case 1:
            case 2:
                // valid values
                break;
            default:
                // invalid or unexpected values
                code = -1;
                break;
        }
        this.code = code;
    }

    public SetupException(String message) {
        super(message);
        this.code = -1;
    }
}
