/*
 * Request body shared by the selectSplash and settingVersion calls, wrapping one info object set
 * through setParam.
 */
package com.jalvivan.photoshopgrail.bean;

/**
 * 版本与配置请求体
 */
public class VersionUpdataBean {
    private VersionUpdataInfo param;

    public void setParam(VersionUpdataInfo param) {
        this.param = param;
    }

    /**
     * Immutable, so the app id and version name are fixed when it is constructed.
     */
    public static class VersionUpdataInfo {
        private final String appId;
        private final String versionName;

        public VersionUpdataInfo(String appId, String versionName) {
            this.appId = appId;
            this.versionName = versionName;
        }
    }
}
