/*
 * Wraps one value in an immutable one-element List (List.of: the value must not be null).
 */
package com.bralevio.printsupport.domain.model;

import java.util.List;

public abstract class ObjectListUtils {
    public static List toList(Object value) {
        return List.of(value);
    }
}
