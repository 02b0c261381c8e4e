/*
 * Preference key names for the user's phone number and account.
 */
package com.jalvivan.photoshopgrail.constant;

/**
 * 用户信息在SharedPreferences中的键
 */
public class ConstUser {
    public static final String phone = "phone";
    public static final String account = "account";
}
