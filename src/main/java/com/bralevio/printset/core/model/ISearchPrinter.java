/*
 * One way of searching the network for printers (SNMP, BJNP over UDP, Wi-Fi Direct, or several
 * at once). startSearch returns 0 when the search started and -1 while one is still running.
 */
package com.bralevio.printset.core.model;

public interface ISearchPrinter {
    int startSearch(SearchPrinterCallback callback);

    int stopSearch();
}
