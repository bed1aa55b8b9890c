/*
 * Defines every SDK error as an enum constant carrying a six-digit number, an ErrorCategory, a
 * string resource for user text and a flag that stops downgrading. The leading digit marks the
 * layer; for example, 301003 for PRINT_DEVICE_BUSY sits in the 3xxxxx print-job range. Several
 * constants share one string resource, such as the four "device not supported" codes, so the
 * number or constant tells them apart, not the displayed text. PrintException wraps a constant and
 * builds its message from the number and name.
 */
package com.bralevio.printsupport.api.exception;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.bralevio.printsupport.R;

/**
 * 定义整个 SDK 中使用的统一错误码。
 * <p>
 * 错误码采用6位数字编号：
 * <ul>
 *   <li>1xxxxx - Driver层：设备驱动</li>
 *   <li>2xxxxx - Network层：设备发现和网络连接</li>
 *   <li>3xxxxx - Print Job层：打印任务</li>
 *   <li>4xxxxx - 配网</li>
 *   <li>999999 - 未知错误</li>
 * </ul>
 */
public enum ErrorCode {

    // ==================== 1xxxxx - Driver层：设备驱动 ====================

    // 1. 初始化验证
    /** 打印组件未初始化 */
    KIT_NOT_INITIALIZED(100001, ErrorCategory.INITIALIZATION, R.string.printsupport_kit_not_initialized),
    /** 设备未绑定 */
    DEVICE_NOT_BOUND(100002, ErrorCategory.DEVICE_STATUS, R.string.printsupport_kit_not_bind),
    /** 设备未校验通过 */
    DEVICE_NOT_VERIFIED(100003, ErrorCategory.DEVICE_STATUS, R.string.printsupport_kit_not_verify),
    /** 设备不支持 */
    DEVICE_NOT_SUPPORTED(100004, ErrorCategory.DEVICE_STATUS, R.string.printsupport_device_not_supported),
    /** 当前打印机处于离线状态 */
    DEVICE_OFFLINE(100005, ErrorCategory.DEVICE_STATUS, R.string.printsupport_printer_offline_select_again),
    /** 未找到匹配设备 */
    DEVICE_NOT_FIND(100006, ErrorCategory.DEVICE_STATUS, R.string.printsupport_printer_not_find),
    /** 等待打印机就绪超时 */
    DEVICE_READY_TIMEOUT(100007, ErrorCategory.DEVICE_STATUS, R.string.printsupport_printer_ready_timeout),

    // 2. 查询
    /** 查询阶段写入/读取数据异常 */
    QUERY_IO_FAILED(101002, ErrorCategory.NETWORK_IO, R.string.printsupport_send_error),
    /** URI 缺失 */
    QUERY_URI_MISSING(101003, ErrorCategory.PROTOCOL, R.string.printsupport_no_uri),
    /** 设备不支持（查询阶段） */
    QUERY_NOT_SUPPORTED(101004, ErrorCategory.DEVICE_STATUS, R.string.printsupport_device_not_supported),

    // 3. Canon 初始化
    /** 佳能初始化错误 */
    CANON_INIT_ERROR(102001, ErrorCategory.INITIALIZATION, R.string.printsupport_canon_error_initialized),

    // 4. 设备支持
    /** 设备不支持（驱动路由层） */
    DRIVER_NOT_SUPPORTED(103001, ErrorCategory.DRIVER, R.string.printsupport_device_not_supported),

    // ==================== 2xxxxx - Network层：设备发现 ====================

    // 1. 发现检测
    /** 扫描阶段写入/读取数据异常 */
    DISCOVERY_IO_FAILED(201002, ErrorCategory.NETWORK_IO, R.string.printsupport_send_error),
    /** 扫描中再次发起扫描 */
    DISCOVERY_ALREADY_SCANNING(201003, ErrorCategory.INITIALIZATION, R.string.printsupport_scanning_printers),
    /** 不支持设备发现 */
    DISCOVERY_NOT_SUPPORTED(201004, ErrorCategory.DEVICE_STATUS, R.string.printsupport_not_support_find),
    /** 未连接 Wi-Fi */
    WIFI_NOT_CONNECTED(201005, ErrorCategory.NETWORK_IO, R.string.printsupport_not_connect_wifi),

    // ==================== 3xxxxx - Print Job层：打印业务 ====================

    // 1. 设备检测
    /** 打印机当前存在错误，请检查后重试 */
    PRINT_DEVICE_HAS_ERROR(301001, ErrorCategory.PRINTER_HARDWARE, R.string.printsupport_printer_has_error),
    /** 设备不支持（打印阶段） */
    PRINT_DEVICE_NOT_SUPPORTED(301002, ErrorCategory.DEVICE_STATUS, R.string.printsupport_device_not_supported),
    /** 打印机忙，请稍后重试 */
    PRINT_DEVICE_BUSY(301003, ErrorCategory.PRINTER_HARDWARE, R.string.printsupport_printer_busy, true),

    // 2. 文档准备 / 渲染
    /** 文档不支持打印 */
    PRINT_DOCUMENT_NOT_SUPPORTED(302001, ErrorCategory.DOCUMENT_FORMAT, R.string.printsupport_print_code_not_support_document),
    /** 文档未找到 */
    PRINT_DOCUMENT_NOT_FIND(302002, ErrorCategory.DOCUMENT_FORMAT, R.string.printsupport_print_code_not_support_document),
    /** 文档已加密 */
    PRINT_DOCUMENT_ENCRYPTED(302003, ErrorCategory.DOCUMENT_FORMAT, R.string.printsupport_print_code_encrypted_document),

    // 3. 作业提交
    /** 打印数据写入/读取异常 */
    PRINT_IO_ERROR(303001, ErrorCategory.NETWORK_IO, R.string.printsupport_send_error),

    // 4. 任务执行状态
    /** 任务被取消 */
    PRINT_JOB_CANCELLED(304001, ErrorCategory.ABORTED, R.string.printsupport_print_code_cancel),

    // 5. 引擎错误
    /** 打印任务为空 */
    PRINT_JOB_NULL(305001, ErrorCategory.JOB, R.string.printsupport_print_job_null),
    /** 打印机未返回有效 JobId */
    PRINT_JOB_ID_NULL(305002, ErrorCategory.JOB, R.string.printsupport_printer_not_job_id),
    /** 打印任务已被打印机移除 */
    PRINT_JOB_NOT_FOUND(305003, ErrorCategory.JOB, R.string.printsupport_print_task_removed),
    /** 参数冲突 */
    PRINT_PARAM_CONFLICT(306001, ErrorCategory.JOB, R.string.printsupport_param_conflict, true),

    // 6. 未分类
    /** 未分类打印错误 */
    PRINT_GENERAL_ERROR(309001, ErrorCategory.UNKNOWN, R.string.printsupport_print_code_error_general),

    // ==================== 4xxxxx - 配网相关 ====================

    PROVISION_UNSUPPORTED(400001, ErrorCategory.PROVISION, R.string.printsupport_provision_code_unsupported),
    /**
     * All 4000xx provisioning codes use the three-argument constructor, so none of them stops
     * downgrading.
     */
    PROVISION_TIMEOUT(400002, ErrorCategory.PROVISION, R.string.printsupport_provision_code_timeout),
    PROVISION_DEVICE_ERROR(400003, ErrorCategory.PROVISION, R.string.printsupport_provision_code_device),
    PROVISION_SSID_EMPTY(400004, ErrorCategory.PROVISION, R.string.printsupport_provision_code_not_ssid),
    PROVISION_PASSWORD_ERROR(400005, ErrorCategory.PROVISION, R.string.printsupport_provision_code_password),
    PROVISION_SEND_FAILED(400006, ErrorCategory.PROVISION, R.string.printsupport_provision_code_send),
    PROVISION_CHECK_FAILED(400007, ErrorCategory.PROVISION, R.string.printsupport_provision_code_check),
    PROVISION_ALREADY_WORKING(400008, ErrorCategory.PROVISION, R.string.printsupport_provision_code_working),

    /**
     * Bluetooth-related provisioning failures use the 4010xx sub-range and keep the same PROVISION
     * category as the 4000xx codes above.
     */
    PROVISION_BLE_DISCONNECT(401001, ErrorCategory.PROVISION, R.string.printsupport_provision_code_ble_disconnect),
    PROVISION_BLE_PERMISSION(401002, ErrorCategory.PROVISION, R.string.printsupport_provision_code_ble_permission),

    // ==================== 999999 - 未知错误 ====================

    /** 未知错误 */
    UNKNOWN(999999, ErrorCategory.UNKNOWN, R.string.printsupport_unknown);

    /**
     * Numbers are unique among the constants here, but nothing in the enum enforces this, so a new
     * constant must pick an unused number within its layer's range.
     */
    private final int code;
    private final ErrorCategory category;
    /**
     * getDescription treats zero as "no resource" and falls back to the enum name.
     */
    @StringRes
    private final int descriptionRes;
    /**
     * This is true only for PRINT_DEVICE_BUSY and PRINT_PARAM_CONFLICT; every other constant uses
     * the three-argument constructor and gets false.
     */
    private final boolean stopDowngrading;

    /**
     * Shorthand that leaves stopDowngrading false.
     */
    ErrorCode(int code, @NonNull ErrorCategory category, @StringRes int descriptionRes) {
        this(code, category, descriptionRes, false);
    }

    /**
     * All constants end here. The fields are final, so a constant's number, category, text
     * resource and flag never change at runtime.
     */
    ErrorCode(int code, @NonNull ErrorCategory category, @StringRes int descriptionRes, boolean stopDowngrading) {
        this.code = code;
        this.category = category;
        this.descriptionRes = descriptionRes;
        this.stopDowngrading = stopDowngrading;
    }

    /**
     * Fixed per constant. PrintException copies it at construction, so an exception's category
     * always equals that of its code.
     */
    @NonNull
    public ErrorCategory getCategory() {
        return category;
    }

    /**
     * This numeric value is what PrintException puts before the name in its message, as in
     * "100001_KIT_NOT_INITIALIZED".
     */
    public int getCode() {
        return code;
    }

    /**
     * 获取错误码描述
     * <p>
     * 如果传入Context，返回国际化的描述；否则返回enum名称
     * <p>
     * @param context Context对象，可为null
     * @return 错误描述（国际化或enum名称）
     */
    @NonNull
    public String getDescription(@Nullable Context context) {
        // Three cases lead to name(): a null context, a zero resource id, or getString throwing.
        // For example, getDescription(null) on UNKNOWN returns "UNKNOWN".
        if (context != null && descriptionRes != 0) {
            try {
                // getString resolves against the given context's resources, so the text follows
                // that context's locale.
                return context.getString(descriptionRes);
            } catch (Exception e) {
                // 回退到enum名称
                return name();
            }
        }
        return name();
    }

    /**
     * 获取错误码描述资源ID
     * <p>
     * @return 错误码描述资源ID
     */
    @StringRes
    public int getDescriptionRes() {
        return descriptionRes;
    }

    /**
     * 判断当前错误是否停止降级
     *
     * stopDowngrading = true ：无需降级
     * stopDowngrading = false：可以降级
     */
    public boolean isStopDowngrading() {
        return stopDowngrading;
    }
}
