/*
 * Contract for a module that sets itself up from an Android Context.
 */
package com.bralevio.printsupport.domain.spi;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ModuleInitializer {
    void initialize(@NonNull Context context);
}
