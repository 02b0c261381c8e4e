/*
 * Root of the ad reply; the ads sit one level down, inside slotAd.
 */
package com.jalvivan.photoshopgrail.sdk.advert.response;

/**
 * 爱瓦力广告返回
 */
public class AiwaliResponse {
    private SlotAd slotAd;

    public SlotAd getSlotAd() {
        return slotAd;
    }
}
