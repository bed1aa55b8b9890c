/*
 * Indexed collection that also reports its size and whether it is read-only.
 */
package pdf.tagging;

public interface ResizableCollection extends IndexedCollection {
    boolean isReadOnly();

    int size();
}
