/*
 * What every base screen offers the request layer: logging the user out of that screen.
 */
package com.dalbelia.basemodule.request;

public interface IBase {
    void logout();
}
