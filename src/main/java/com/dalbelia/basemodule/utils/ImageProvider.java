/*
 * A FileProvider subclass with no added behavior; all file sharing comes from FileProvider.
 */
package com.dalbelia.basemodule.utils;

import androidx.core.content.FileProvider;

public class ImageProvider extends FileProvider {
}
