package com.bralevio.new_print.event;

/**
 * 删除事件
 */
public class DeleteEvent {

}
