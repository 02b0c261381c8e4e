/*
 * Device section of the ad request: identifiers, model, OS version, vendor, user agent and a
 * nested screen Size. Every field is optional and stays null until its setter runs, because
 * nothing here fills defaults.
 */
package com.jalvivan.photoshopgrail.sdk.advert.bean;

/**
 * 设备信息
 */
public class Device {
    private String androidId;
    private String imei;
    private String model;
    private String osVersion;
    /**
     * Uses the same Size type as Slot.
     */
    private Size screenSize;
    private String vendor;
    private String ua;

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setScreenSize(Size screenSize) {
        this.screenSize = screenSize;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }
}
