/*
 * Wraps a list of PuzzleContentBoxBean with a plain getter and setter; the getter returns null
 * when nothing was set.
 */
package com.bralevio.print.bean;

import java.util.List;

public class PuzzleModelBean {
    private List<PuzzleContentBoxBean> contentBoxs;

    public List<PuzzleContentBoxBean> getContentBoxs() {
        return contentBoxs;
    }

    public void setContentBoxs(List<PuzzleContentBoxBean> contentBoxs) {
        this.contentBoxs = contentBoxs;
    }
}
