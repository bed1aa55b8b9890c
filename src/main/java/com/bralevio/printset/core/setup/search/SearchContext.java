package com.bralevio.printset.core.setup.search;

/**
 * Search listener for each search method
 *
 */

public interface SearchContext {
}
