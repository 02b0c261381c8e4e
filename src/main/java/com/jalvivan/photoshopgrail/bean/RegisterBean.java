/*
 * Request body whose single param object carries the account, password, app id and channel for a
 * registration; ApiService.register posts it as the JSON body.
 */
package com.jalvivan.photoshopgrail.bean;

/**
 * 注册请求体
 */
public class RegisterBean {
    private Bean param;

    public void setParam(Bean param) {
        this.param = param;
    }

    /**
     * Filled only through setters and never read back in code; field names become the JSON keys,
     * so renaming one changes what the server receives.
     */
    public static class Bean {
        private String account;
        private String password;
        private String appId;
        private String channel;

        public void setAccount(String account) {
            this.account = account;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }
    }
}
