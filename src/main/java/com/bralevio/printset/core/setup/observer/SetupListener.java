/*
 * Empty marker interface that declares no callbacks.
 */
package com.bralevio.printset.core.setup.observer;

public interface SetupListener {
}
