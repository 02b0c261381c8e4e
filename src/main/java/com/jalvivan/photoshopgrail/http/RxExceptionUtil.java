/*
 * Turns a request failure into a user-facing message. Exception types are checked in order:
 * timeout, connection or host lookup failure, HTTP error with its status code, JSON parse error,
 * then a generic message.
 */
package com.jalvivan.photoshopgrail.http;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 把请求异常转成提示文字
 */
public class RxExceptionUtil {
    public static String exceptionHandler(Throwable e) {
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        } else if (e instanceof HttpException) {
            return "服务器异常：" + ((HttpException) e).code();
        } else if (e instanceof JsonParseException) {
            return "数据解析错误";
        }
        // The fallback appends getMessage, which can be null and then shows as the text null.
        return "请求失败：" + e.getMessage();
    }
}
