/*
 * Stand-in for EasyPhotos' puzzle Line (library not served): only the direction of a cut line.
 */
package com.huantansheng.easyphotos.models.puzzle;

public interface Line {
    enum Direction {
        HORIZONTAL, VERTICAL
    }
}
