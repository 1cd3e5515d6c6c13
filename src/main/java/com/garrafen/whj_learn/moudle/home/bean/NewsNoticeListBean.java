/*
 * Wraps a message list reply in one list, learnList, of message rows, each holding id, type, time,
 * title and the read flag as strings. There is no logic: getters return the stored references and
 * setters replace them.
 */
package com.garrafen.whj_learn.moudle.home.bean;

import java.util.List;

/**
 * Message list reply. mess001 id, mess002 type, mess004 time, mess005 title; isread "1" when read.
 */
public class NewsNoticeListBean {
    /**
     * Null until set; a caller must check it before iterating, because no empty list is supplied
     * here.
     */
    private List<LearnListBean> learnList;

    public List<LearnListBean> getLearnList() {
        return learnList;
    }

    public void setLearnList(List<LearnListBean> learnList) {
        this.learnList = learnList;
    }

    public static class LearnListBean {
        private String mess001;
        private String mess002;
        private String mess004;
        private String mess005;
        /**
         * A string flag, not a boolean, so a reader compares it against "1" rather than testing it
         * directly.
         */
        private String isread;

        public String getMess001() {
            return mess001;
        }

        public void setMess001(String mess001) {
            this.mess001 = mess001;
        }

        public String getMess002() {
            return mess002;
        }

        public void setMess002(String mess002) {
            this.mess002 = mess002;
        }

        public String getMess004() {
            return mess004;
        }

        public void setMess004(String mess004) {
            this.mess004 = mess004;
        }

        public String getMess005() {
            return mess005;
        }

        public void setMess005(String mess005) {
            this.mess005 = mess005;
        }

        public String getIsread() {
            return isread;
        }

        public void setIsread(String isread) {
            this.isread = isread;
        }
    }
}
