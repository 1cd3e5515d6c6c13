/*
 * Holds the reply for the categories under one first-level category: a state string and a
 * lowerlevel list. Rows have the same four fields as the first-level rows, three cata strings plus
 * a check flag, yet are a separate class, so code handling both levels needs two paths or a copy.
 */
package com.garrafen.whj_learn.moudle.learn.new_learn.bean;

import java.util.List;

/**
 * Course categories below a first-level one (lowerlevel).
 */
public class CourseCenterSearch3Bean {
    private String state;
    /**
     * Null when unset, so an empty level should be checked before binding.
     */
    private List<LowerlevelBean> lowerlevel;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<LowerlevelBean> getLowerlevel() {
        return lowerlevel;
    }

    public void setLowerlevel(List<LowerlevelBean> lowerlevel) {
        this.lowerlevel = lowerlevel;
    }

    public static class LowerlevelBean {
        private String cata001;
        private String cata002;
        private String cata004;
        /**
         * Local selection flag, false by default and changed only by setCheck.
         */
        private boolean check;

        public String getCata001() {
            return cata001;
        }

        public void setCata001(String cata001) {
            this.cata001 = cata001;
        }

        public String getCata002() {
            return cata002;
        }

        public void setCata002(String cata002) {
            this.cata002 = cata002;
        }

        public String getCata004() {
            return cata004;
        }

        public void setCata004(String cata004) {
            this.cata004 = cata004;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
