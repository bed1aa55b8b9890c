package com.bralevio.new_print.event;

/**
 * 弹窗数据事件
 */
public class PopupDataEvent {
}
