/*
 * Stand-in for iText's log Level (iText is not to be used here): the levels a logger can be
 * asked about.
 */
package com.itextpdf.text.log;

public enum Level {
    ERROR, WARN, INFO, DEBUG, TRACE
}
