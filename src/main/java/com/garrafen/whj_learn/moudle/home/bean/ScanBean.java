/*
 * Stores two strings and turns any null into an empty string on both set and get, so its getters
 * never return null.
 */
package com.garrafen.whj_learn.moudle.home.bean;

public class ScanBean {
	private String msg;
	private String status;
	
	public String getMsg() {
		return msg == null?"":msg;
	}
	public void setMsg(String msg) {
		this.msg = msg == null?"":msg;
	}
	public String getStatus() {
		return status == null?"":status;
	}
	public void setStatus(String status) {
		this.status = status == null?"":status;
	}
}
