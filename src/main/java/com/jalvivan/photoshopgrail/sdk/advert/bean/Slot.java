/*
 * Ad slot given by an id, plus a Size that stays null unless it is set.
 */
package com.jalvivan.photoshopgrail.sdk.advert.bean;

/**
 * 广告位
 */
public class Slot {
    private String id;
    private Size size;

    public void setId(String id) {
        this.id = id;
    }

    public void setSize(Size size) {
        this.size = size;
    }
}
