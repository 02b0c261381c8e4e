/*
 * Serializable wrapper that holds one UserInfo as param; ApiService.login posts it as the request
 * body.
 */
package com.jalvivan.photoshopgrail.dragger.bean;

import java.io.Serializable;

/**
 * 登录请求体
 */
public class User implements Serializable {
    private UserInfo param;

    public UserInfo getParam() {
        return param;
    }

    public void setParam(UserInfo param) {
        this.param = param;
    }
}
