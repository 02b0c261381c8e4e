/*
 * Immutable event carrying one flag about a payment outcome, set once at construction.
 */
package com.jalvivan.photoshopgrail.bean;

/**
 * 微信支付结果事件
 */
public class WxPayMessageBean {
    private final boolean wxPay;

    public WxPayMessageBean(boolean wxPay) {
        this.wxPay = wxPay;
    }

    public boolean isWxPay() {
        return wxPay;
    }
}
