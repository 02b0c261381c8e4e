/*
 * Top-level ad request built through setters from its app, device, API version, slot and network
 * parts plus a request id. It has no getters, so it is only read when serialized. Parts that are
 * never set stay null, and the empty ApiVersion and Network types serialize as empty objects.
 */
package com.jalvivan.photoshopgrail.sdk.advert.bean;

/**
 * 爱瓦力广告请求体
 */
public class AiwaliBean {
    private App app;
    private Device device;
    private ApiVersion apiVersion;
    private Slot slot;
    private Network network;
    private String requestId;

    public void setApp(App app) {
        this.app = app;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setApiVersion(ApiVersion apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setSlot(Slot slot) {
        this.slot = slot;
    }

    public void setNetwork(Network network) {
        this.network = network;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
