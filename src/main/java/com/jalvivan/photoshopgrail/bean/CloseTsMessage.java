/*
 * Event carrying one boolean, ts, which can only be set.
 */
package com.jalvivan.photoshopgrail.bean;

/**
 * 关闭提示框的事件
 */
public class CloseTsMessage {
    private boolean ts;

    public void setTs(boolean ts) {
        this.ts = ts;
    }
}
