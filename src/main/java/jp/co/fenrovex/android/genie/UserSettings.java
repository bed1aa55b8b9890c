/*
 * Renderer limits chosen by the app: the memory the renderer may use (0 for its own default) and
 * how often, in percent of a page, it reports progress.
 */
package jp.co.fenrovex.android.genie;

public class UserSettings {
    private static final int DEFAULT_INTERVAL_OF_UPDATE_PROGRESS = 10;

    private final int memoryLimit;

    public UserSettings(int memoryLimit) {
        this.memoryLimit = memoryLimit;
    }

    public int getMemoryLimit() {
        return memoryLimit;
    }

    public int getIntervalOfUpdateProgress() {
        return DEFAULT_INTERVAL_OF_UPDATE_PROGRESS;
    }
}
