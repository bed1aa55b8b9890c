package com.bralevio.printset.core.setup.net;

/**
 * {@link NetworkBinder} に渡すリスナーです.<br>
 */
public interface NetworkStateListener {


    /**
     * デフォルト実装を持った{@link NetworkStateListener}です.<br>
     */
    NetworkStateListener DEFAULT = new NetworkStateListener() {
    };
}
