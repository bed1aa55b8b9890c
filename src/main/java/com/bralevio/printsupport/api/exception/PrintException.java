/*
 * Carries an ErrorCode through the SDK as a checked exception. All four constructors funnel into
 * the last one, which builds a standard message from the code's number and name plus an optional
 * detail and copies the category from the code. Callers branch on getErrorCode or getCategory, log
 * getMessage or toString, and show getLocalizedDescription to users.
 */
package com.bralevio.printsupport.api.exception;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 用统一错误码上抛的异常类型。错误码可直接从类中获取，便于上层走分支处理。
 * <p>
 * 注意：
 * <ul>
 *     <li>getMessage()：只返回标准格式化信息</li>
 *     <li>getLocalizedDescription(context)：返回本地化显示文本，用于UI向用户展示</li>
 *     <li>ErrorCode.getDescription(context)：拿到国际化后的文本</li>
 * </ul>
 */
public class PrintException extends Exception {

    private final ErrorCode errorCode;
    private final ErrorCategory category;
    /**
     * Kept apart from the built message so UI text can use the raw detail without the numeric
     * prefix.
     */
    private final String detailMessage;

    /**
     * 创建异常
     * <p>
     * @param errorCode 错误码
     */
    public PrintException(@NonNull ErrorCode errorCode) {
        this(errorCode, null, null);
    }

    /**
     * 创建详细的异常
     * <p>
     * @param errorCode 错误码
     * @param detailMessage 详细信息
     */
    public PrintException(@NonNull ErrorCode errorCode, @Nullable String detailMessage) {
        this(errorCode, detailMessage, null);
    }

    /**
     * 创建带有Cause的异常
     * <p>
     * @param errorCode 错误码
     * @param cause Throwable异常
     */
    public PrintException(@NonNull ErrorCode errorCode, @Nullable Throwable cause) {
        this(errorCode, null, cause);
    }

    /**
     * 创建详细的带有Cause的异常
     * <p>
     * @param errorCode 错误码
     * @param detailMessage 详细信息
     * @param cause Throwable
     */
    public PrintException(@NonNull ErrorCode errorCode,
                          @Nullable String detailMessage,
                          @Nullable Throwable cause) {
        // 消息只使用标准格式
        super(buildMessage(errorCode, detailMessage), cause);
        this.errorCode = errorCode;
        this.category = errorCode.getCategory();
        this.detailMessage = detailMessage;
    }

    /**
     * With PRINT_IO_ERROR and detail "timeout" this gives "303001_PRINT_IO_ERROR: timeout". With a
     * null or empty detail it gives just "303001_PRINT_IO_ERROR".
     */
    private static String buildMessage(ErrorCode errorCode, String detailMessage) {
        if (detailMessage != null && !detailMessage.isEmpty()) {
            return errorCode.getCode() + "_" + errorCode.name() + ": " + detailMessage;
        }
        return errorCode.getCode() + "_" + errorCode.name();
    }

    /**
     * 错误分类
     * <p>
     * @return 错误分类
     */
    @NonNull
    public ErrorCategory getCategory() {
        return category;
    }

    /**
     * 详细描述，用于排查问题
     * <p>
     * @return 详细描述
     */
    @Nullable
    public String getDetailMessage() {
        return detailMessage;
    }

    /**
     * 错误码（包含描述）
     * <p>
     * @return 错误码
     */
    @NonNull
    public ErrorCode getErrorCode() {
        return errorCode;
    }

    /**
     * 获取本地化的错误描述
     * <p>
     * 优先级：
     * 1. 如果有detailMessage，返回detailMessage
     * 2. 否则返回ErrorCode的国际化描述
     * <p>
     * @param context Context对象
     * @return 本地化的错误描述
     */
    @NonNull
    public String getLocalizedDescription(@Nullable Context context) {
        // 优先使用详细信息，其次使用错误码的国际化描述
        if (detailMessage != null && !detailMessage.isEmpty()) {
            // A non-empty detail takes priority over the localized resource text, so it reaches
            // the user exactly as it was passed in.
            return detailMessage;
        }
        // With a null context this ends in the enum name, not translated text.
        return errorCode.getDescription(context);
    }

    @Override
    @NonNull
    public String toString() {
        // The detail is included whenever it is non-null, even when empty, while buildMessage
        // drops an empty one. The cause is appended through its own toString.
        return "PrintException{" +
                "code=" + errorCode.getCode() +
                ", name=" + errorCode.name() +
                ", category=" + category +
                (detailMessage != null ? ", detail='" + detailMessage + '\'' : "") +
                (getCause() != null ? ", cause=" + getCause() : "") +
                '}';
    }
}
