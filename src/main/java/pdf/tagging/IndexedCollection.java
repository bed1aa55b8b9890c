/*
 * Collection that reports whether it is empty and replaces the item at an index.
 */
package pdf.tagging;

//Index Collection Interface

public interface IndexedCollection {
    boolean isEmpty();

    void setItem(int i, Object obj);
}
