/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.bralevio.printsupport.discovery.engines;

public abstract class DiscoveryEngineStub {
}
