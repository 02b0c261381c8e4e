/*
 * Width and height are ints that default to 0 until set, so both are always present when
 * serialized.
 */
package com.jalvivan.photoshopgrail.sdk.advert.bean;

/**
 * 宽高（像素）
 */
public class Size {
    private int height;
    private int width;

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
