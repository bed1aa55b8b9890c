/*
 * Receives the renderer's notifications: progress, finished bands or pages (the image data in
 * address), and errors. Returning false asks the renderer to stop.
 */
package jp.co.fenrovex.android.genie;

import java.nio.ByteBuffer;

public interface NotifyCallback {
    boolean renderNotifyCallback(int type, int param, int status, ByteBuffer address, Object object);
}
