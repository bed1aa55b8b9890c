/*
 * An empty abstract type with no members, so it cannot be instantiated.
 */
package com.bralevio.print.ui.other;

public abstract class AccessMarker {
}
