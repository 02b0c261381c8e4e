/*
 * Builds the pay signature in one pass over a sorted map. The map's comparator sets the field
 * order, and only getSign reads API_KEY.
 */
package com.jalvivan.photoshopgrail.utils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.SortedMap;

/**
 * 微信支付签名：按键排序的 key=value& 串加商户密钥，MD5 后转大写
 */
public class WeChatField {
    private static final String API_KEY = "YOUR_WX_API_KEY";

    public static String getSign(SortedMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Null or empty values are left out, so {a=1, b="", c=3} contributes "a=1&c=3&" before
            // the key.
            if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        sb.append("key=").append(API_KEY);
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            // %032x restores the leading zeros that BigInteger drops, so the digest always yields
            // 32 hex characters.
            return String.format("%032x", new BigInteger(1, md5)).toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
