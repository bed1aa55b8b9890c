package com.bralevio.new_print.event;

/**
 * 弹窗类型事件
 */
public class PopupTypeEvent {
}
