package jp.co.fenrovex.android.genie;

public interface CryptoDevice {

    /**
     * マルチバイトのバイナリデータを変換する
     * @param buff バイナリの配列データ
     * @return 変換したバイナリの配列データ
     */
    public byte[] transform( byte[] buff );

    /**
     * 変換処理を終了する
     * @return 変換したバイナリの配列データ
     */
    public byte[] finish( );

    /**
     * 変換処理の設定を行う
     * @param controlID 設定値ID
     * @param value 設定値
     * @return 結果
     */
    public int setControlValue( int controlID, byte[] value );

    /**
     * 変換処理の設定を行う
     * @param key 変換処理で使用するキー
     * @return 結果
     */
    public int setKey( byte[] key );
}
