/*
 * Mutable user record with name, address, phone and email strings, filled only through setters and
 * never read within this class.
 */
package com.test;

/**
 *
 * 用户信息
 */
public class UserProfile {
    private String name;
    private String address;
    private String phone;
    private String email;

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
