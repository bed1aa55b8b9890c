/*
 * Holds the print kit's settings as a set of final fields that are fixed once an instance is
 * built. Callers get a Builder from the static factory, passing the required listener. They change
 * any settings they need with chained setters and then call build. The private constructor copies
 * every Builder field into the instance. The getters return those copies, so the config has no
 * setters and never changes after build.
 */
package com.bralevio.printsupport;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bralevio.printsupport.api.callback.ConfigListener;
import com.bralevio.printsupport.api.callback.DriverPreferenceUpdateProvider;
import com.bralevio.printsupport.driver.raw9100.Raw9100PayloadPolicy;

/**
 * 打印套件的不可变配置。
 * <p>
 * 实例由 {@link #builder(ConfigListener)} 返回的 Builder 构造。
 */
public final class PrinterKitConfig {

    /** 默认扫描超时：30 秒。 */
    public static final long DEFAULT_SCAN_TIMEOUT_MS = 30_000L;
    /** 默认在线检查间隔：10 秒。 */
    public static final long DEFAULT_CHECK_ONLINE_MS = 10_000L;
    /** 默认历史记录保留天数：30 天。 */
    public static final int DEFAULT_HISTORY_RETENTION_DAYS = 30;

    private final long scanTimeoutMs;
    private final long checkOnlineMs;
    private final int historyRetentionDays;
    private final boolean acceptSelfSignedCerts;
    private final Raw9100PayloadPolicy raw9100PayloadPolicy;
    private final boolean scanLoadCacheEnable;
    private final String driverPreferenceAssetPath;
    private final DriverPreferenceUpdateProvider driverPreferenceUpdateProvider;
    private final boolean streamingChunkedEnabled;
    /**
     * Holds at least 1 when set through the Builder, because that setter clamps its input; the
     * default is 5.
     */
    private final int streamingChunkedMinPages;
    private final ConfigListener configListener;

    /**
     * Takes each value from the Builder once. Changing the Builder later leaves this instance as
     * it was.
     */
    private PrinterKitConfig(Builder b) {
        this.scanTimeoutMs = b.scanTimeoutMs;
        this.checkOnlineMs = b.checkOnlineMs;
        this.historyRetentionDays = b.historyRetentionDays;
        this.acceptSelfSignedCerts = b.acceptSelfSignedCerts;
        this.raw9100PayloadPolicy = b.raw9100PayloadPolicy;
        this.scanLoadCacheEnable = b.scanLoadCacheEnable;
        this.driverPreferenceAssetPath = b.driverPreferenceAssetPath;
        this.driverPreferenceUpdateProvider = b.driverPreferenceUpdateProvider;
        this.streamingChunkedEnabled = b.streamingChunkedEnabled;
        this.streamingChunkedMinPages = b.streamingChunkedMinPages;
        this.configListener = b.configListener;
    }

    /**
     * 创建 PrinterKitConfig.Builder，必传结构化通知监听器。
     *
     * @param listener 非 null 的 ConfigListener
     * @return Builder 实例
     */
    @NonNull
    public static Builder builder(@NonNull ConfigListener listener) {
        // Stores the listener exactly as given. @NonNull is only an annotation, so this method
        // does no runtime check of its own.
        return new Builder(listener);
    }

    public long getScanTimeoutMs() {
        return scanTimeoutMs;
    }

    public long getCheckOnlineMs() {
        return checkOnlineMs;
    }

    public int getHistoryRetentionDays() {
        return historyRetentionDays;
    }

    /**
     * Returns null unless the Builder was given a path, because that Builder field has no default.
     */
    @Nullable
    public String getDriverPreferenceAssetPath() {
        return driverPreferenceAssetPath;
    }

    /** 驱动偏好更新来源；未设置时为 null。 */
    @Nullable
    public DriverPreferenceUpdateProvider getDriverPreferenceUpdateProvider() {
        return driverPreferenceUpdateProvider;
    }

    /** HTTPS 是否接受自签名证书。 */
    public boolean isAcceptSelfSignedCerts() {
        return acceptSelfSignedCerts;
    }

    /** RAW :9100 文档载荷策略。 */
    public Raw9100PayloadPolicy getRaw9100PayloadPolicy() {
        // Returns RASTER_PJL_EXPERIMENTAL unless the Builder's setter replaced it. That setter
        // stores whatever it receives without checking it.
        return raw9100PayloadPolicy;
    }

    public boolean isScanLoadCacheEnable() {
        return scanLoadCacheEnable;
    }

    public boolean isStreamingChunkedEnabled() {
        return streamingChunkedEnabled;
    }

    public int getStreamingChunkedMinPages() {
        return streamingChunkedMinPages;
    }

    /** 结构化通知回调。 */
    @NonNull
    public ConfigListener getConfigListener() {
        return configListener;
    }

    /**
     * Starts every optional setting at a default and keeps the listener fixed from construction.
     * Each setter overwrites one field and returns this, so calls can be chained and later calls
     * win; for example, calling setScanTimeoutMs(5000) and then setScanTimeoutMs(8000) leaves
     * 8000.
     */
    public static final class Builder {
        private long scanTimeoutMs = DEFAULT_SCAN_TIMEOUT_MS;
        private long checkOnlineMs = DEFAULT_CHECK_ONLINE_MS;
        private int historyRetentionDays = DEFAULT_HISTORY_RETENTION_DAYS;
        private boolean acceptSelfSignedCerts = true;
        private boolean scanLoadCacheEnable = true;
        private String driverPreferenceAssetPath;
        private DriverPreferenceUpdateProvider driverPreferenceUpdateProvider;
        private boolean streamingChunkedEnabled = true;
        private int streamingChunkedMinPages = 5;
        private Raw9100PayloadPolicy raw9100PayloadPolicy = Raw9100PayloadPolicy.RASTER_PJL_EXPERIMENTAL;
        /**
         * Final because the only way to supply it is the private constructor, which the
         * builder(ConfigListener) factory calls.
         */
        private final ConfigListener configListener;

        private Builder(@NonNull ConfigListener listener) {
            this.configListener = listener;
        }

        /**
         * Stores the value unchecked, so zero or a negative number reaches the built config
         * unchanged. Only the minimum page count is clamped.
         */
        public Builder setScanTimeoutMs(long ms) {
            this.scanTimeoutMs = ms;
            return this;
        }

        public Builder setCheckOnlineMs(long ms) {
            this.checkOnlineMs = ms;
            return this;
        }

        public Builder setHistoryRetentionDays(int days) {
            this.historyRetentionDays = days;
            return this;
        }

        /** 自定义驱动偏好 assets 路径；可为 null。 */
        public Builder setDriverPreferenceAssetPath(@Nullable String path) {
            this.driverPreferenceAssetPath = path;
            return this;
        }

        /** 自定义驱动偏好更新来源；可为 null。 */
        public Builder setDriverPreferenceUpdateProvider(@Nullable DriverPreferenceUpdateProvider provider) {
            this.driverPreferenceUpdateProvider = provider;
            return this;
        }

        /**
         * HTTPS 证书策略：默认 true，即接受自签名证书。
         */
        public Builder setAcceptSelfSignedCerts(boolean accept) {
            // Whatever is set here is copied into the config at build time, and
            // isAcceptSelfSignedCerts reports it later.
            this.acceptSelfSignedCerts = accept;
            return this;
        }

        /**
         * 设置 RAW :9100 文档载荷策略，默认 {@link Raw9100PayloadPolicy#RASTER_PJL_EXPERIMENTAL}。
         */
        public Builder setRaw9100PayloadPolicy(Raw9100PayloadPolicy policy) {
            this.raw9100PayloadPolicy = policy;
            return this;
        }

        /** 是否启用扫描结果缓存加载，默认 true。 */
        public Builder setScanLoadCacheEnable(boolean enable) {
            this.scanLoadCacheEnable = enable;
            return this;
        }

        public Builder setStreamingChunkedEnabled(boolean enabled) {
            this.streamingChunkedEnabled = enabled;
            return this;
        }

        /** 最少为 1 页。 */
        public Builder setStreamingChunkedMinPages(int minPages) {
            // Raises anything below 1 to 1. For example, 0 or -3 becomes 1, while 7 stays 7.
            this.streamingChunkedMinPages = Math.max(1, minPages);
            return this;
        }

        @NonNull
        public PrinterKitConfig build() {
            // Can be called more than once. Each call takes a separate snapshot of the Builder's
            // current values.
            return new PrinterKitConfig(this);
        }
    }

    @Override
    @NonNull
    public String toString() {
        // Prints only some settings. It leaves out scanLoadCacheEnable, the update provider and
        // the listener.
        return "PrinterKitConfig{" +
                "scanTimeoutMs=" + scanTimeoutMs +
                ", checkOnlineMs=" + checkOnlineMs +
                ", historyRetentionDays=" + historyRetentionDays +
                ", acceptSelfSignedCerts=" + acceptSelfSignedCerts +
                ", raw9100PayloadPolicy=" + raw9100PayloadPolicy +
                ", driverPreferenceAssetPath='" + driverPreferenceAssetPath + '\'' +
                ", streamingChunkedEnabled=" + streamingChunkedEnabled +
                ", streamingChunkedMinPages=" + streamingChunkedMinPages +
                '}';
    }
}
