/*
 * Payload of the server's list answers: the rows of one page.
 */
package com.dalbelia.basemodule.mode;

import java.util.List;

public class PageResult<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}
