/*
 * Holds nine lists of PuzzleModelBean, one for each count from 1 to 9, and getModel returns the
 * list matching a given count.
 */
package com.bralevio.print.bean;

import java.util.List;

public class PuzzleBean {
    private List<PuzzleModelBean> model1;
    private List<PuzzleModelBean> model2;
    private List<PuzzleModelBean> model3;
    private List<PuzzleModelBean> model4;
    private List<PuzzleModelBean> model5;
    private List<PuzzleModelBean> model6;
    private List<PuzzleModelBean> model7;
    private List<PuzzleModelBean> model8;
    private List<PuzzleModelBean> model9;

    /**
     * Counts outside 1 to 9 match no branch and return null, as does a count whose list was never
     * set. For count 4 the result is model4.
     */
    public List<PuzzleModelBean> getModel(int count) {
        List<PuzzleModelBean> models = null;
        if (count == 1) {
            models = model1;
        } else if (count == 2) {
            models = model2;
        } else if (count == 3) {
            models = model3;
        } else if (count == 4) {
            models = model4;
        } else if (count == 5) {
            models = model5;
        } else if (count == 6) {
            models = model6;
        } else if (count == 7) {
            models = model7;
        } else if (count == 8) {
            models = model8;
        } else if (count == 9) {
            models = model9;
        }
        return models;
    }
}
