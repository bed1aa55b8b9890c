/*
 * Holds the printer IP address and protocol for sending a CLSS configuration command, and checks
 * both once at construction so the public final fields always hold a non-null address and a
 * protocol of 0 or 2.
 */
package jp.co.fenrovex.bsd.ad.sdk.core.printer;

import androidx.annotation.NonNull;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSSetConfigurationWithoutStartJobParam;

/**
 * <p>CLSS command sender.</p>
 * <p>The class is used to send CLSS commands to printer.</p>
 */
public final class IvecCommandSender {

    /**
     * IP address of a network printer.
     */
    public final String ipAddress;

    /**
     * Interface protocol to send CLSS command.
     */
    public final int protocol;

    /**
     * <p>Create an instance with the given IP address.</p>
     *
     * @param ipAddress IP address.
     * @param protocol protocol (0 or 2).
     */
    public IvecCommandSender(@NonNull String ipAddress, int protocol) {
        // The explicit check is needed because @NonNull is only an annotation and does not stop a
        // null argument at run time; any protocol other than 0 or 2, such as 1, is rejected below.
        if (ipAddress == null) {
            throw new IllegalArgumentException("ipAddress cannot be null");
        }
        if (protocol != 0 && protocol != 2) {
            throw new IllegalArgumentException("invalid protocol");
        }
        this.ipAddress = ipAddress;
        this.protocol = protocol;
    }

    /**
     * <p>Send CLSSSetConfigurationWithoutStartJob command.</p>
     *
     * @param param parameters.
     * @return result code.
     */
    public int sendSetConfigurationWithoutStartJob(
            @NonNull CLSSSetConfigurationWithoutStartJobParam param) {
        throw new UnsupportedOperationException();
    }
}
