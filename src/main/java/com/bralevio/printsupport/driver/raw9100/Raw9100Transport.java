/*
 * Streams a print job over a raw TCP socket using a non-blocking SocketChannel and one Selector
 * shared by every wait. Calls go connect, then writeAll, then close. connect opens the connection
 * and finishes it within a deadline. writeAll copies the input stream in 64 KiB chunks through
 * writeFully, and after end of input probeDisconnect reads briefly so that a connection reset
 * surfaces as an IOException. The volatile canceled flag is polled in every loop, and cancel,
 * callable from another thread, also closes the channel and wakes the selector so a pending select
 * returns at once.
 */
package com.bralevio.printsupport.driver.raw9100;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bralevio.printsupport.R;
import com.bralevio.printsupport.infra.utils.Log;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;

/**
 * RAW9100 传输层：基于 NIO Selector 的非阻塞连接与写入；
 * 数据全部写出后探测 channel.read()，连接被重置则抛出 IOException。
 */
public final class Raw9100Transport implements Closeable {

    /** 单次从输入流读入的块大小。 */
    private static final int BUFFER_SIZE = 64 * 1024;

    /** 全部写出后探测对端关闭的最长等待时间。 */
    private static final int DISCONNECT_PROBE_MS = 2_000;

    /**
     * Application context, used only to look up localized error and cancellation messages.
     */
    private final Context context;
    private SocketChannel channel;
    private Selector selector;
    /**
     * Set only by cancel and never cleared, so a cancelled instance stays cancelled for every
     * later call.
     */
    private volatile boolean canceled;

    public Raw9100Transport(Context context) {
        this.context = context.getApplicationContext();
    }

    public void connect(@NonNull String host, int port, long timeoutMillis) throws IOException {
        channel = SocketChannel.open();
        channel.configureBlocking(false);
        selector = Selector.open();
        long deadline = System.currentTimeMillis() + timeoutMillis;
        try {
            // connect returns true when the connection completes immediately; only the false case
            // needs the OP_CONNECT wait loop.
            InetSocketAddress address = new InetSocketAddress(host, port);
            if (address.isUnresolved()) {
                throw new UnknownHostException(host);
            }
            if (!channel.connect(address)) {
                channel.register(selector, SelectionKey.OP_CONNECT);
                while (!channel.finishConnect()) {
                    if (canceled) {
                        throw new IOException(context.getString(R.string.printsupport_raw_task_cancelled));
                    }
                    long remain = deadline - System.currentTimeMillis();
                    // A non-positive timeoutMillis makes remain non-positive at once, so connect
                    // fails with a timeout unless the first finishConnect already succeeded.
                    if (remain <= 0) {
                        throw new SocketTimeoutException(context.getString(R.string.printsupport_raw_connect_timeout,
                                host, port));
                    }
                    selector.select(remain);
                    // Selected keys are cleared so the next select can report readiness again
                    // instead of returning the stale key.
                    selector.selectedKeys().clear();
                }
            }
            Log.log("raw9100 connected --> " + host + ":" + port);
        } catch (IOException e) {
            // Any failure, including cancellation, releases both the channel and the selector
            // before the exception is rethrown.
            closeQuietly();
            throw e;
        }
    }

    public long writeAll(@NonNull InputStream source, long writeTimeoutMillis) throws IOException {
        if (channel == null) {
            throw new IOException(context.getString(R.string.printsupport_raw_not_connected));
        }
        ByteBuffer buffer = ByteBuffer.allocate(BUFFER_SIZE);
        // A limit of 0 leaves the buffer empty, so the first loop pass reads the first chunk from
        // the source.
        buffer.limit(0);
        long deadline = System.currentTimeMillis() + writeTimeoutMillis;
        long total = 0;
        while (!canceled) {
            if (!buffer.hasRemaining()) {
                buffer.clear();
                int read = source.read(buffer.array(), 0, BUFFER_SIZE);
                if (read < 0) {
                    channel.socket().getOutputStream().flush();
                    probeDisconnect();
                    Log.log("raw9100 transfer done, bytes=" + total);
                    return total;
                }
                buffer.limit(read);
            }
            int written = writeFully(buffer, deadline, writeTimeoutMillis);
            total += written;
            if (written > 0) {
                // The deadline moves forward after every chunk that made progress, so the timeout
                // bounds idle time rather than the whole transfer: with 5000 ms, each 64 KiB chunk
                // must drain within 5 s of the previous chunk finishing, however long the job.
                deadline = System.currentTimeMillis() + writeTimeoutMillis;
            }
        }
        throw new IOException(context.getString(R.string.printsupport_raw_task_cancelled));
    }

    /**
     * Loops until the buffer is drained and returns the byte count the channel accepted. The
     * deadline stays fixed for the whole chunk, and a zero-byte write waits for OP_WRITE for at
     * most one second per select before retrying. Write errors are rethrown with the
     * connection-closed message, wrapping the original cause.
     */
    private int writeFully(ByteBuffer buffer, long deadline, long timeoutMillis) throws IOException {
        int written = 0;
        while (buffer.hasRemaining()) {
            if (canceled) {
                throw new IOException(context.getString(R.string.printsupport_raw_task_cancelled));
            }
            int len;
            try {
                len = channel.write(buffer);
            } catch (IOException e) {
                throw new IOException(context.getString(R.string.printsupport_raw_connection_closed, e.getMessage()), e);
            }
            if (len > 0) {
                written += len;
                continue;
            }
            // With timeoutMillis of zero or less, remain is floored at 1000 ms, so no write
            // timeout is ever raised; with a positive timeout, remain reaching zero throws.
            long remain = timeoutMillis > 0 ? deadline - System.currentTimeMillis() : Math.max(deadline - System.currentTimeMillis(), 1_000);
            if (remain <= 0) {
                throw new SocketTimeoutException(context.getString(R.string.printsupport_raw_write_timeout));
            }
            // Registering again on the same selector only updates the interest set of the existing
            // key, replacing OP_CONNECT or OP_READ with OP_WRITE.
            channel.register(selector, SelectionKey.OP_WRITE);
            selector.select(Math.min(remain, 1_000));
            selector.selectedKeys().clear();
        }
        return written;
    }

    /**
     * Reads one byte for up to DISCONNECT_PROBE_MS. End of stream, received data and a probe
     * window that runs out with no read all count as success. Only an IOException from read, such
     * as a reset, becomes a failure.
     */
    private void probeDisconnect() throws IOException {
        long probeDeadline = System.currentTimeMillis() + DISCONNECT_PROBE_MS;
        ByteBuffer probe = ByteBuffer.allocate(1);
        while (!canceled) {
            int read;
            try {
                read = channel.read(probe);
            } catch (IOException e) {
                throw new IOException(
                        context.getString(R.string.printsupport_raw_connection_reset, e.getMessage()), e);
            }
            if (read < 0) {
                Log.log("raw9100 peer closed after transfer (accepted)");
                return;
            }
            if (read > 0) {
                // 收到对端数据，视为连接仍正常
                return;
            }
            long remain = probeDeadline - System.currentTimeMillis();
            if (remain <= 0) {
                return;
            }
            channel.register(selector, SelectionKey.OP_READ);
            selector.select(remain);
            selector.selectedKeys().clear();
        }
        throw new IOException(context.getString(R.string.printsupport_raw_task_cancelled));
    }

    /**
     * Sets the flag, closes the channel so channel operations fail, then wakes the selector; the
     * selector itself stays open until close.
     */
    public void cancel() {
        canceled = true;
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException ignored) {
                // best-effort
            }
        }
        if (selector != null) {
            selector.wakeup();
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public void close() {
        closeQuietly();
    }

    private void closeQuietly() {
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException ignored) {
                // best-effort
            }
        }
        if (selector != null) {
            try {
                selector.close();
            } catch (IOException ignored) {
                // best-effort
            }
        }
    }

}
