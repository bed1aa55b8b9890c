/*
 * Holds two ids, oneId and twoId, taken from the constructor's first and second arguments, with no
 * getters.
 */
package com.bralevio.print.bean;

public class QuesInfoSubmit {

    private int oneId;
    private int twoId;

    public QuesInfoSubmit(int parentId, int checkId) {
        this.oneId = parentId;
        this.twoId = checkId;
    }
}
