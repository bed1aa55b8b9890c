/*
 * Wraps a list of QuesInfo in one field whose getter may return null.
 */
package com.bralevio.print.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class QuesInfoBean {
    @SerializedName("list")
    private List<QuesInfo> quesInfoList;

    public List<QuesInfo> getQuesInfoList() {
        return quesInfoList;
    }


}
