package com.bralevio.new_print.event;

/**
 * 引导页5事件
 */
public class Guide5Event {
}
