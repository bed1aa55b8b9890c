/*
 * Describes a nested configuration: a content string plus a list of entries, each holding a
 * comment type, an on/off switch and a list of day ranges, and each day range holding its own list
 * of time windows. Every level is a plain getter/setter holder with no defaults, so each list and
 * wrapper field stays null until set, and code walking the tree must null-check every level.
 */
package com.bralevio.new_print.bean;

import java.util.List;

public class CommentConfigBean {

    private String content;
    private List<ListDTO> list;

    public String getContent() {
        return content;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public static class ListDTO {

        /**
         * Integer wrapper, so it is null when unset rather than 0.
         */
        private Integer commentType;
        private List<DateLimitDTO> dateLimit;
        /**
         * Boolean wrapper, so it can be null; unboxing it straight into a boolean throws
         * NullPointerException when unset.
         */
        private Boolean switchState;

        public Integer getCommentType() {
            return commentType;
        }

        public List<DateLimitDTO> getDateLimit() {
            return dateLimit;
        }

        public Boolean getSwitchState() {
            return switchState;
        }

        public void setCommentType(Integer commentType) {
            this.commentType = commentType;
        }

        public void setDateLimit(List<DateLimitDTO> dateLimit) {
            this.dateLimit = dateLimit;
        }

        public void setSwitchState(Boolean switchState) {
            this.switchState = switchState;
        }

        public static class DateLimitDTO {

            /**
             * Day bounds are kept as strings; nothing here parses them or checks that startDay
             * comes before endDay.
             */
            private String endDay;
            private Integer id;
            private String startDay;
            private List<TimeLimitDTO> timeLimit;

            public String getEndDay() {
                return endDay;
            }

            public Integer getId() {
                return id;
            }

            public String getStartDay() {
                return startDay;
            }

            public List<TimeLimitDTO> getTimeLimit() {
                return timeLimit;
            }

            public void setEndDay(String endDay) {
                this.endDay = endDay;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setStartDay(String startDay) {
                this.startDay = startDay;
            }

            public void setTimeLimit(List<TimeLimitDTO> timeLimit) {
                this.timeLimit = timeLimit;
            }

            public static class TimeLimitDTO {

                /**
                 * Times are raw strings too, so any format check or ordering between startTime and
                 * endTime falls to whoever reads this object.
                 */
                private String endTime;
                private String startTime;

                public String getEndTime() {
                    return endTime;
                }

                public String getStartTime() {
                    return startTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }
            }
        }
    }
}
