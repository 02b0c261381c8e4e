/*
 * Holds a prepay id and a nonce string, and has no setters, so only deserialization can fill them.
 */
package com.jalvivan.photoshopgrail.bean;

/**
 * 微信预支付信息
 */
public class NewWXSignOrderBean {
    private String prepayid;
    private String noncestr;

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }
}
