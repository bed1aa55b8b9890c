/*
 * Chooses whether raw jobs send PDL files only or may rasterize documents.
 */
package com.bralevio.printsupport.driver.raw9100;

public enum Raw9100PayloadPolicy {
    PDL_DIRECT,
    RASTER_PJL_EXPERIMENTAL;

    public static final Raw9100PayloadPolicy DIRECT_PDL_ONLY = PDL_DIRECT;
}
