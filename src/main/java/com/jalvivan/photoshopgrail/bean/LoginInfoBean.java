/*
 * Body of the login request. account, password and appId sit under the field param and are set
 * only through setters.
 */
package com.jalvivan.photoshopgrail.bean;

/**
 * 账号密码登录请求体
 */
public class LoginInfoBean {
    private LoginBean param;

    public void setParam(LoginBean param) {
        this.param = param;
    }

    public static class LoginBean {
        private String account;
        private String password;
        private String appId;

        public void setAccount(String account) {
            this.account = account;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }
    }
}
