package com.jalvivan.photoshopgrail.sdk.advert.bean;

/**
 * 接口版本（使用默认值）
 */
public class ApiVersion {
}
