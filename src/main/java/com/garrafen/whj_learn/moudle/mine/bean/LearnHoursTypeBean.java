/*
 * Wraps the list of study hour types, each a name plus a check flag.
 */
package com.garrafen.whj_learn.moudle.mine.bean;

import java.util.List;

/**
 * Study hour types offered as search chips.
 */
public class LearnHoursTypeBean {
    private List<TypeBean> type;

    public List<TypeBean> getType() {
        return type;
    }

    public void setType(List<TypeBean> type) {
        this.type = type;
    }

    public static class TypeBean {
        private String name;
        /**
         * Defaults to false; StudyHoursHistoryActivity sets it true on the one type tapped and
         * false on the rest.
         */
        private boolean check;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
