/*
 * Describes a question with an id, a title, a level, a skip flag and a list of nested QuesAnswer
 * entries, each holding its own id, title and parentId. The class has no setters, and getTitle and
 * getAnswerList return the raw fields, which may be null.
 */
package com.bralevio.print.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class QuesInfo {

    private int id;
    private String title;
    @SerializedName("children")
    private List<QuesAnswer> answerList;
    private int level;

    /**
     * Nothing in this class assigns skipState, so it keeps its initial false unless set from
     * outside this code.
     */
    private boolean skipState = false;
    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<QuesAnswer> getAnswerList() {
        return answerList;
    }



    public boolean isSkipState() {
        return skipState;
    }


    /**
     * Static nested type, so an answer can exist without a QuesInfo instance.
     */
    public static class QuesAnswer {

        private int id;
        private String title;
        private int parentId;



        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getParentId() {
            return parentId;
        }

    }

}
