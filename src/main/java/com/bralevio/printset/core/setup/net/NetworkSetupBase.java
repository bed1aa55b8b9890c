/*
 * Empty abstract base type with no members or behavior of its own.
 */
package com.bralevio.printset.core.setup.net;

public abstract class NetworkSetupBase {


}
