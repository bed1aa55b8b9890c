/*
 * Declares no members, so its behaviour is exactly that of BackgroundTask under a final type.
 */
package com.bralevio.printset.core.setup.net;

import com.bralevio.printset.core.setup.observer.BackgroundTask;

public final class SetupThreadHelper extends BackgroundTask {

}
