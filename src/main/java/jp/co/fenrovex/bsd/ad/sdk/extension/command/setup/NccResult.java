package jp.co.fenrovex.bsd.ad.sdk.extension.command.setup;

/**
 * NCC情報を保持するクラス
 */
public final class NccResult {

        // NCC処理ステータス
        public int resultCode;
        public int resultValue;

        /**
         * Stores code and value exactly as passed; NccParserUtil.setNccResult creates these.
         */
        public NccResult( int code, int value ){
                resultCode = code;
                resultValue = value;
        }

}
