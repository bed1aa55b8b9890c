/*
 * Empty marker interface that declares no methods to implement.
 */
package com.bralevio.printset.core.setup.observer;

public interface IpResolveCallback {
}
