/*
 * A plain pair of a title and an image id; imgId is a boxed Integer, so it stays null until it is
 * set.
 */
package com.jalvivan.photoshopgrail.bean;

/**
 * 风格列表的一项：标题和图片
 */
public class TitleBean {
    private String title;
    private Integer imgId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getImgId() {
        return imgId;
    }

    public void setImgId(Integer imgId) {
        this.imgId = imgId;
    }
}
