/*
 * App configuration sent by the server: the start ad flag, the pay switch, and the ad
 * configuration list. The flags are strings, not booleans, so callers compare their text.
 */
package com.jalvivan.photoshopgrail.bean;

import java.util.List;

/**
 * 服务端下发的应用配置（appConfig）
 */
public class AppConfigBean {
    private String startAdFlag;
    private String ifPay;
    /**
     * The element type is Object, so the entries come back in whatever form the deserialiser
     * chooses.
     */
    private List<Object> adConfig;

    public String getStartAdFlag() {
        return startAdFlag;
    }

    public void setStartAdFlag(String startAdFlag) {
        this.startAdFlag = startAdFlag;
    }

    public String getIfPay() {
        return ifPay;
    }

    public void setIfPay(String ifPay) {
        this.ifPay = ifPay;
    }

    public List<Object> getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(List<Object> adConfig) {
        this.adConfig = adConfig;
    }
}
