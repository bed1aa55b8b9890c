/*
 * Stand-in for Luban's CompressionPredicate (library not served): decides by path whether an image
 * is compressed at all.
 */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
