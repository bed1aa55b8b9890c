/*
 * Empty abstract class; it gives subclasses nothing to inherit.
 */
package com.dalbelia.basemodule.utils;

public abstract class AbstractUtilBase {
}
