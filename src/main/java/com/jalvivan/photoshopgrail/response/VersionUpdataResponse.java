/*
 * Version and configuration reply. Its result bundles per-channel text fields, an app config
 * string, splash ad fields, a list of receiving accounts and an optional update entry. There are
 * no setters, so every value comes from deserialization, and an absent key leaves its field null.
 */
package com.jalvivan.photoshopgrail.response;

import com.jalvivan.photoshopgrail.base.BaseResponse;

import java.util.List;

/**
 * 版本与配置：各渠道隐私政策、应用配置、开屏广告、收款账户、新版本
 */
public class VersionUpdataResponse extends BaseResponse {
    private VersionUpdataInfo result;

    public VersionUpdataInfo getResult() {
        return result;
    }

    public static class VersionUpdataInfo {
        /**
         * One string per distribution channel; each field name must match its reply key, so
         * renaming one silently leaves it null.
         */
        private String huawei;
        private String millet;
        private String oppo;
        private String vivo;
        private String tencent;
        private String appConfig;
        private String adType;
        private String adImgUrl;
        private String adResUrl;
        private List<RecAccountList> recAccountList;
        private UpdateVInfo updateV;
        /**
         * vRemark and vType sit beside updateV in the result rather than inside it, so they are
         * read even when updateV is null.
         */
        private String vRemark;
        private String vType;

        public String getHuawei() {
            return huawei;
        }

        public String getMillet() {
            return millet;
        }

        public String getOppo() {
            return oppo;
        }

        public String getVivo() {
            return vivo;
        }

        public String getTencent() {
            return tencent;
        }

        public String getAppConfig() {
            return appConfig;
        }

        public String getAdType() {
            return adType;
        }

        public String getAdImgUrl() {
            return adImgUrl;
        }

        public String getAdResUrl() {
            return adResUrl;
        }

        public List<RecAccountList> getRecAccountList() {
            return recAccountList;
        }

        public UpdateVInfo getUpdateV() {
            return updateV;
        }

        public String getvRemark() {
            return vRemark;
        }

        public String getvType() {
            return vType;
        }
    }

    /**
     * One receiving account: payerType says which payment kind the id belongs to, and both are
     * plain strings.
     */
    public static class RecAccountList {
        private String payerType;
        private String id;

        public String getPayerType() {
            return payerType;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * Only the new version's url is kept; a null updateV means the reply carried no update object.
     */
    public static class UpdateVInfo {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
