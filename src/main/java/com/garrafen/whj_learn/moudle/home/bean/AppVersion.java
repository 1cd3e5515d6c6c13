package com.garrafen.whj_learn.moudle.home.bean;

/**
 * Latest app version: version name, download URL and whether the update is forced ("1").
 */
public class AppVersion {
    private String version;
    private String url;
    private String isForce;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIsForce() {
        return isForce;
    }

    public void setIsForce(String isForce) {
        this.isForce = isForce;
    }
}
