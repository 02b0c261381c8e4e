/*
 * One ad holding a list of creative groups; the list is null when the reply omits it.
 */
package com.jalvivan.photoshopgrail.sdk.advert.response;

import java.util.List;

/**
 * 一条广告
 */
public class Advert {
    private List<MetaGroup> metaGroup;

    public List<MetaGroup> getMetaGroup() {
        return metaGroup;
    }
}
