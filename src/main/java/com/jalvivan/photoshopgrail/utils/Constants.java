/*
 * Holds the server address and the shared network-error text. BASE_URL is read from the system
 * property once, when the class loads, and can still be reassigned.
 */
package com.jalvivan.photoshopgrail.utils;

/**
 * 常量：服务器地址（系统属性 photoshopgrail.base_url 可改指向，默认正式地址）
 */
public class Constants {
    public static final String BASE_URL_FORMAL = "https://api.example.com/photoshopgrail/";
    public static String BASE_URL = System.getProperty("photoshopgrail.base_url", BASE_URL_FORMAL);
    public static final String NET_ERROR = "网络不可用，请检查网络设置";
}
