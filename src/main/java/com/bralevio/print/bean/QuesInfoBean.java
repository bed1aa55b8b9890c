/*
 * Wraps a list of QuesInfo in one field whose getter may return null.
 */
package com.bralevio.print.bean;

import java.util.List;

import p5.c_2;

public class QuesInfoBean {
    @c_2("list")
    private List<QuesInfo> quesInfoList;

    public List<QuesInfo> getQuesInfoList() {
        return quesInfoList;
    }


}
