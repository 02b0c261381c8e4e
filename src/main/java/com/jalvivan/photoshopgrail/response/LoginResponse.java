/*
 * Only a getter exists, so result is set by deserialization alone and stays null when the reply
 * omits it.
 */
package com.jalvivan.photoshopgrail.response;

import com.jalvivan.photoshopgrail.base.BaseResponse;

/**
 * 登录、注册结果：result为token
 */
public class LoginResponse extends BaseResponse {
    private String result;

    public String getResult() {
        return result;
    }
}
