package com.garrafen.whj_learn.base;

public class CommenBean<T> {

    private String msg;
    private String state;
    private T data;
    private String userimage;
    // 总页数
    private String totalPage;
    // 总记录数
    private int datasize;
    private String currentPage ;


    private String readMp4FileUrl;

    private String downFileUrl ;

    private int countPageNum ;


    public String getFileServer() {
        return fileServer==null?"":fileServer;
    }

    public void setFileServer(String fileServer) {
        this.fileServer = fileServer==null?"":fileServer;
    }

    private String fileServer ;

    private String pass;

    private  String enrollFlag;

    private String isPass;


    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getUserimage() {
        return userimage;
    }

    public void setUserimage(String userimage) {
        this.userimage = userimage;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public int getDatasize() {
        return datasize;
    }

    public void setDatasize(int datasize) {
        this.datasize = datasize;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public String getReadMp4FileUrl() {
        return readMp4FileUrl;
    }

    public void setReadMp4FileUrl(String readMp4FileUrl) {
        this.readMp4FileUrl = readMp4FileUrl;
    }

    public String getDownFileUrl() {
        return downFileUrl;
    }

    public void setDownFileUrl(String downFileUrl) {
        this.downFileUrl = downFileUrl;
    }

    public int getCountPageNum() {
        return countPageNum;
    }

    public void setCountPageNum(int countPageNum) {
        this.countPageNum = countPageNum;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }


    public String getEnrollFlag() {
        return enrollFlag;
    }

    public void setEnrollFlag(String enrollFlag) {
        this.enrollFlag = enrollFlag;
    }

    public String getIsPass() {
        return isPass;
    }

    public void setIsPass(String isPass) {
        this.isPass = isPass;
    }

}
