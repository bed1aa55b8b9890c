package jp.co.fenrovex.android.genie;

/**
 * Enumerating constants representing each type of warning occurred in
 * {@link NotifyCallback#renderNotifyCallback(int, int, int, java.nio.ByteBuffer, Object)} callback of the Genie library.
 *
 * <li>{@code WARNING_FONT_SUBSTITUTION}: Substitution font used</li>
 *
 * <li>{@code WARNING_IMPOSSIBLE_CHARACTER_ENCODING}: Impossible character encoding in source</li>
 *
 * <li>{@code WARNING_CHARACTER_MISSING}: Character Missing from source</li>
 */
public enum GenieDefine$Warning {
    /** Substitution font used */
    WARNING_FONT_SUBSTITUTION,
    /** Impossible character encoding in source */
    WARNING_IMPOSSIBLE_CHARACTER_ENCODING,
    /** Character Missing from source */
    WARNING_CHARACTER_MISSING,
}
