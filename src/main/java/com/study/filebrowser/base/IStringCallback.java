/*
 * Receives a finished text value, such as InputDialog's trimmed input.
 */
package com.study.filebrowser.base;

public interface IStringCallback {
    void complete(String value);
}
