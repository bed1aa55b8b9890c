/*
 * Mutable result of pollConnection: whether the target SSID was reached, and the milliseconds
 * waited, counted in 500 ms steps.
 */
package com.bralevio.printset.core.setup.observer;

/**
 * An object to get the result of pollConnection()
 */
public class WaitResult {

    public boolean connected;
    public int elapsed;

    public WaitResult() {
        connected = false;
        elapsed = 0;
    }
}
