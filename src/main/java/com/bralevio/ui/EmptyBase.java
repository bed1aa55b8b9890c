/*
 * Declares an abstract class with no members or behaviour.
 */
package com.bralevio.ui;

public abstract class EmptyBase {
}
