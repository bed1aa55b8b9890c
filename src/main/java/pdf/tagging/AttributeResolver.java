/*
 * Looks up a PDF attribute value by its name, returned as a PdfObject.
 */
package pdf.tagging;

import pdf.PdfName;
import pdf.PdfObject;

//Attribute resolution interface

public interface AttributeResolver {
    PdfObject getAttribute(PdfName tag);
}
