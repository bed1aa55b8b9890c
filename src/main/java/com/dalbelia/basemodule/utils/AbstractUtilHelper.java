/*
 * Empty abstract base type that declares no members or behavior.
 */
package com.dalbelia.basemodule.utils;

public abstract class AbstractUtilHelper {
}
