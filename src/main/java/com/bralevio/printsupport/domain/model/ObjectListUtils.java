/*
 * Wraps one value in a one-element Object array, passes it to c_2.a and returns that result as a
 * raw List.
 */
package com.bralevio.printsupport.domain.model;

import androidx.core.graphics.c_2;

import java.util.List;

public abstract class ObjectListUtils {
    public static List toList(Object value) {
        return c_2.a(new Object[]{value});
    }
}
