/*
 * Plain holder for a video's name and url, kept in public fields. Its toString prints the url
 * before the name.
 */
package com.test;

public class VideoModel {
    public String name;
    public String url;

    public VideoModel(String name, String url) {
        this.url = url;
        this.name = name;
    }

    @Override
    public String toString() {
        return "VideoModel{" +
                "url='" + url + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    public String getUrl() {
        return url;
    }

}
