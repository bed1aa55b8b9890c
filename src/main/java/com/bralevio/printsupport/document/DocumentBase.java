/*
 * Declares an empty abstract base type with no members or behaviour.
 */
package com.bralevio.printsupport.document;

public abstract class DocumentBase {

}
