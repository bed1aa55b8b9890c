package jp.co.fenrovex.bsd.ad.sdk.extension.command.setup;

import android.os.Bundle;

public interface SetupCommand {

    /**
     * 内部設定処理を実行する。
     *
     * @return 処理結果
     * @throws SetupException 設定失敗時にスローされる
     */
    Bundle execute() throws SetupException;
}
