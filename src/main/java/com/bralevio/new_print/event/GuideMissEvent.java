/*
 * An empty class with no fields, so its instances carry no data.
 */
package com.bralevio.new_print.event;

public class GuideMissEvent {
}
