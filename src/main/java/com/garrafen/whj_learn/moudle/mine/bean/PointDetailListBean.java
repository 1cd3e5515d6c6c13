/*
 * Nests three levels. The top holds an int total and a list of AllListBean groups. Each group has
 * a name, a double score, an int max, a check flag and a list of DetailBean entries with two
 * strings.
 */
package com.garrafen.whj_learn.moudle.mine.bean;

import java.util.List;

/**
 * Points per day: allPoint total, and for each day (allList) its score and point entries.
 */
public class PointDetailListBean {
    /**
     * An int, while each group's allScore is a double, so a sum of group scores may carry
     * fractions the total cannot.
     */
    private int allPoint;
    private List<AllListBean> allList;

    public int getAllPoint() {
        return allPoint;
    }

    public void setAllPoint(int allPoint) {
        this.allPoint = allPoint;
    }

    public List<AllListBean> getAllList() {
        return allList;
    }

    public void setAllList(List<AllListBean> allList) {
        this.allList = allList;
    }

    public static class AllListBean {
        private String name;
        private double allScore;
        private int max;
        /**
         * Null until set, so a group may have no detail list to iterate.
         */
        private List<DetailBean> detail;
        /**
         * Defaults to false until setCheck is called.
         */
        private boolean check;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getAllScore() {
            return allScore;
        }

        public void setAllScore(double allScore) {
            this.allScore = allScore;
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public List<DetailBean> getDetail() {
            return detail;
        }

        public void setDetail(List<DetailBean> detail) {
            this.detail = detail;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public static class DetailBean {
            private String describe;
            /**
             * Kept as a raw string; no date parsing happens here.
             */
            private String createtime;

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }
        }
    }
}
