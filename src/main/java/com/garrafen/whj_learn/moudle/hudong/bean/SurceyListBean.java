/*
 * Holds one page of survey-style records as plain mutable data: an outer holder with a count and a
 * list, and a nested record type whose fields are read and written only through paired getters and
 * setters. No method validates, converts or copies anything, so every value comes back exactly as
 * last set. Fields that are never set keep Java defaults: null for the strings and the list, 0 for
 * the int and long fields.
 */
package com.garrafen.whj_learn.moudle.hudong.bean;

import java.util.List;

public class SurceyListBean {

    /**
     * Stored separately from dataList, and nothing here keeps it equal to dataList.size(), so a
     * holder with datasize 10 and a list of 3 items is possible.
     */
    private int datasize;
    /**
     * Null until setDataList is called, so callers that iterate it must check for null first.
     */
    private List<DataListBean> dataList;

    public int getDatasize() {
        return datasize;
    }

    public void setDatasize(int datasize) {
        this.datasize = datasize;
    }

    /**
     * Returns the stored reference itself, so changes made through the returned list are seen by
     * everyone else holding this bean.
     */
    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One record per list entry. Identifiers, counts and flags are all kept as strings, so no
     * value here is parsed or range-checked.
     */
    public static class DataListBean {

        /**
         * A count stored as text, so comparing or adding it needs an explicit parse by the caller,
         * which throws on null or non-numeric text.
         */
        private String answer_num;
        private String base_id;
        private String complete_after;
        /**
         * Defaults to 0 when never set, and unlike the start and end times it has no string twin.
         */
        private long create_time;
        private String create_user_id;
        /**
         * Kept as a raw string that no method here interprets, so any meaning of its values
         * belongs to the code that reads it.
         */
        private String del_flag;
        private long end_time;
        private String explain;
        private String id;
        private String is_anonymous;
        private String limit_device;
        private String limit_person;
        private String lottery_desc;
        private String lottery_rate;
        private String name;
        private String prompt;
        private String share_title;
        /**
         * start_time and end_time (long) are independent of stringStart_time and stringEnd_time
         * (String). Setting one never updates its counterpart, so a shown string time and a
         * compared long time can disagree if only one side was set.
         */
        private long start_time;
        private String status;
        private String stringEnd_time;
        private String stringStart_time;
        private String user005;

        public String getAnswer_num() {
            return answer_num;
        }

        public void setAnswer_num(String answer_num) {
            this.answer_num = answer_num;
        }

        public String getBase_id() {
            return base_id;
        }

        public void setBase_id(String base_id) {
            this.base_id = base_id;
        }

        public String getComplete_after() {
            return complete_after;
        }

        public void setComplete_after(String complete_after) {
            this.complete_after = complete_after;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public String getCreate_user_id() {
            return create_user_id;
        }

        public void setCreate_user_id(String create_user_id) {
            this.create_user_id = create_user_id;
        }

        public String getDel_flag() {
            return del_flag;
        }

        public void setDel_flag(String del_flag) {
            this.del_flag = del_flag;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIs_anonymous() {
            return is_anonymous;
        }

        public void setIs_anonymous(String is_anonymous) {
            this.is_anonymous = is_anonymous;
        }

        public String getLimit_device() {
            return limit_device;
        }

        public void setLimit_device(String limit_device) {
            this.limit_device = limit_device;
        }

        public String getLimit_person() {
            return limit_person;
        }

        public void setLimit_person(String limit_person) {
            this.limit_person = limit_person;
        }

        public String getLottery_rate() {
            return lottery_rate;
        }

        public void setLottery_rate(String lottery_rate) {
            this.lottery_rate = lottery_rate;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrompt() {
            return prompt;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStringEnd_time() {
            return stringEnd_time;
        }

        public void setStringEnd_time(String stringEnd_time) {
            this.stringEnd_time = stringEnd_time;
        }

        public String getStringStart_time() {
            return stringStart_time;
        }

        public void setStringStart_time(String stringStart_time) {
            this.stringStart_time = stringStart_time;
        }

        public String getUser005() {
            return user005;
        }

        public void setUser005(String user005) {
            this.user005 = user005;
        }

        public String getLottery_desc() {
            return lottery_desc;
        }

        public void setLottery_desc(String lottery_desc) {
            this.lottery_desc = lottery_desc;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }
    }
}
