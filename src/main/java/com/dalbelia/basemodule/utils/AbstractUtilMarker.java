/*
 * Empty abstract type with no fields, methods or constructors.
 */
package com.dalbelia.basemodule.utils;

public abstract class AbstractUtilMarker {
}
