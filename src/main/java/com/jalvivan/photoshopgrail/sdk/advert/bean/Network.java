package com.jalvivan.photoshopgrail.sdk.advert.bean;

/**
 * 网络信息（使用默认值）
 */
public class Network {
}
