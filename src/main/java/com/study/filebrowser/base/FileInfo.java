/*
 * One entry of the file browser's lists (breadcrumbs and folder listing): the file it stands for.
 */
package com.study.filebrowser.base;

import java.io.File;

public class FileInfo {
    private final File file;

    public FileInfo(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }
}
