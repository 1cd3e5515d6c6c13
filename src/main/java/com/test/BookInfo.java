/*
 * Mutable book record with title, author, url, cover and description, built either empty or from
 * all five values at once.
 */
package com.test;

public class BookInfo {
    private String title;
    private String author;
    private String url;
    private String cover;
    private String description;

    /**
     * Description has a setter but no getter, so it can be written here but not read back through
     * this class.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public BookInfo() {

    }

    /**
     * Arguments are stored as given, in field order, with no null or empty checks.
     */
    public BookInfo(String title, String author, String url, String cover, String description) {
        this.title = title;
        this.author = author;
        this.url = url;
        this.cover=cover;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
