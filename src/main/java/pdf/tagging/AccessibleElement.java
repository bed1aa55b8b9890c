/*
 * Contract for a tagged PDF element: an identifier, a structure role, an inline flag, and a map of
 * accessibility attributes read and written by name.
 */
package pdf.tagging;

import com.itextpdf.text.AccessibleElementId;

import java.util.HashMap;

import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfObject;

public interface AccessibleElement {
    AccessibleElementId getId();

    void setId(AccessibleElementId id);

    PdfName getRole();

    void setRole(PdfName role);

    boolean isInline();

    void setAccessibleAttribute(PdfName key, PdfObject value);

    PdfObject getAccessibleAttribute(PdfName key);

    HashMap getAccessibleAttributes();
}
