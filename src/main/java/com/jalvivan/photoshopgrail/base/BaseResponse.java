/*
 * Shared result fields of a server reply: the success flag and a message.
 */
package com.jalvivan.photoshopgrail.base;

/**
 * 接口返回的公共部分
 */
public class BaseResponse {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
