/*
 * Ads returned for a slot; ads is null rather than empty when the reply omits it.
 */
package com.jalvivan.photoshopgrail.sdk.advert.response;

import java.util.List;

/**
 * 广告位返回的广告
 */
public class SlotAd {
    private List<Advert> ads;

    public List<Advert> getAds() {
        return ads;
    }
}
