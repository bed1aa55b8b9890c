/*
 * Stand-in for RxGalleryFinal's ImageLoaderType (library not served): which image loader the
 * gallery would use.
 */
package cn.finalteam.rxgalleryfinal.imageloader;

public enum ImageLoaderType {
    GLIDE
}
