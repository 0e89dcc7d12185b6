/*
 * Holds just a telephone, set in the constructor with no setter; the tests sign in by building
 * one.
 */
package com.privovex.jpg.commonwork.bean;

/**
 * The signed-in user.
 */
public class UserBean {

    private String telephone;

    public UserBean(String telephone) {
        this.telephone = telephone;
    }

    public String getTelephone() {
        return telephone;
    }
}
