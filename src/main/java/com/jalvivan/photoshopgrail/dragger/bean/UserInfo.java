/*
 * Serializable bag of login parameters that has setters but no getters, so it is only read through
 * serialization. Strings that are never set stay null, and type stays 0.
 */
package com.jalvivan.photoshopgrail.dragger.bean;

import java.io.Serializable;

/**
 * 登录参数：type 0 账号密码，2 设备号，3 微信
 */
public class UserInfo implements Serializable {
    /**
     * A plain int with no range check, so any value set here is sent unchanged.
     */
    private int type;
    private String unionInfo;
    private String nickName;
    private String headImgUrl;
    private String appId;
    private String channel;
    private String password;
    private String account;

    public void setType(int type) {
        this.type = type;
    }

    public void setUnionInfo(String unionInfo) {
        this.unionInfo = unionInfo;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
