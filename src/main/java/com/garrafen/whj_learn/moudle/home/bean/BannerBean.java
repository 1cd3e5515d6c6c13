/*
 * Holds a list of carousel entries, each a DataBean with text, time and numeric fields. The outer
 * class only stores and returns that list. Every String accessor in DataBean turns null into an
 * empty string on both read and write, so a caller reading an entry never gets a null String.
 */
package com.garrafen.whj_learn.moudle.home.bean;

import java.util.List;

public class BannerBean {

    private List<DataBean> data;


    /**
     * Returns the stored list itself, not a copy, and null until setData runs; changes made
     * through the returned list show up in this bean.
     */
    public List<DataBean> getData() {

        return data;

    }


    public void setData(List<DataBean> data) {

        this.data = data;

    }


    public static class DataBean {

        private String carousel_name;

        private long creat_time;

        private String creat_user;

        private String delete_flg;

        private String id;

        private String link;

        private String photo;

        private int source_carousel;


        public String getCarousel_name() {

            // The null check is needed even though the setter also normalizes: a fresh DataBean
            // starts with null fields, so a read before any set would otherwise return null.
            return carousel_name == null ? "" : carousel_name;

        }


        public void setCarousel_name(String carousel_name) {

            this.carousel_name = carousel_name == null ? "" : carousel_name;

        }


        /**
         * creat_time and source_carousel are primitives, so an entry whose values were never set
         * reports 0, which cannot be told apart from a real zero.
         */
        public long getCreat_time() {

            return creat_time;

        }


        public void setCreat_time(long creat_time) {

            this.creat_time = creat_time;

        }


        public String getCreat_user() {

            return creat_user == null ? "" : creat_user;

        }


        public void setCreat_user(String creat_user) {

            this.creat_user = creat_user == null ? "" : creat_user;

        }


        public String getDelete_flg() {

            return delete_flg == null ? "" : delete_flg;

        }


        public void setDelete_flg(String delete_flg) {

            this.delete_flg = delete_flg == null ? "" : delete_flg;

        }


        public String getId() {

            return id == null ? "" : id;

        }


        public void setId(String id) {

            this.id = id == null ? "" : id;

        }


        public String getLink() {

            return link == null ? "" : link;

        }


        public void setLink(String link) {

            this.link = link == null ? "" : link;

        }


        public String getPhoto() {

            return photo == null ? "" : photo;

        }


        public void setPhoto(String photo) {

            this.photo = photo == null ? "" : photo;

        }


        public int getSource_carousel() {

            return source_carousel;

        }


        public void setSource_carousel(int source_carousel) {

            this.source_carousel = source_carousel;

        }

    }

}
