/*
 * Empty FileProvider subclass, giving the app its own provider class.
 */
package com.bralevio.print;

import androidx.core.content.FileProvider;

public class PrintFileProvider extends FileProvider {
}
