/*
 * Callbacks for entering a catalog item and changing the selection.
 */
package com.study.filebrowser.base;

public interface ICatalogClick {
    void itemEnter(FileInfo file);
    void itemSelectChange(int position);
}
