/*
 * Looks up a PDF attribute value by its name, returned as a PdfObject.
 */
package pdf.tagging;

import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfObject;

//Attribute resolution interface

public interface AttributeResolver {
    PdfObject getAttribute(PdfName tag);
}
