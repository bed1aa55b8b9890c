/*
 * Stand-in for iText's AccessibleElementId (iText is not to be used here): a unique, comparable id
 * given to each new tagged element.
 */
package com.itextpdf.text;

import java.util.concurrent.atomic.AtomicInteger;

public class AccessibleElementId implements Comparable<AccessibleElementId> {

    private static final AtomicInteger NEXT = new AtomicInteger();

    private final int id = NEXT.incrementAndGet();

    @Override
    public int compareTo(AccessibleElementId other) {
        return Integer.compare(id, other.id);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AccessibleElementId && ((AccessibleElementId) o).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return "#" + id;
    }
}
