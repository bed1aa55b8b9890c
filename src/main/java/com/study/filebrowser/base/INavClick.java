/*
 * Callback receiving the breadcrumb folder that should now be shown.
 */
package com.study.filebrowser.base;

public interface INavClick {
    void itemClick(FileInfo fileInfo);
}
