/*
 * Plain holder for the three persisted values that loadSavedState reads; the fields stay null or
 * false when nothing was saved.
 */
package com.bralevio.printset.core.setup.observer;

/**
 * An object to hold SharedPreferences values
 */
public class SavedSettings {

        public String previousAp;
        public String addedAp;
        public boolean wifiModified;
}
