/*
 * Mutable holder for an order reply: a return code and message, plus a prepay id and a nonce
 * string. The snake_case field names are the reply's keys as written, so renaming a field would
 * change which key a field-name-based converter maps into it.
 */
package com.jalvivan.photoshopgrail.bean;

/**
 * 微信统一下单结果（signOrder）
 */
public class SignOrderBean {
    private String return_code;
    private String return_msg;
    private String prepay_id;
    private String nonce_str;

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public void setReturn_msg(String return_msg) {
        this.return_msg = return_msg;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }
}
