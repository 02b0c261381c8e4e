/*
 * Creative group filled only by deserialization; imgs can hold several image addresses, and any
 * missing field stays null.
 */
package com.jalvivan.photoshopgrail.sdk.advert.response;

import java.util.List;

/**
 * 广告素材：图片、点击地址、标题
 */
public class MetaGroup {
    private List<String> imgs;
    private String clkUrl;
    private String title;

    public List<String> getImgs() {
        return imgs;
    }

    public String getClkUrl() {
        return clkUrl;
    }

    public String getTitle() {
        return title;
    }
}
