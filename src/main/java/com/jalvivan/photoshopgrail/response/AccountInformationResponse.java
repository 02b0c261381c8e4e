/*
 * Account information reply: the BaseResponse status plus one result object made of strings. Every
 * field, dueTime included, is kept exactly as received, so callers parse or format values
 * themselves. result is null when the reply has no result object.
 */
package com.jalvivan.photoshopgrail.response;

import com.jalvivan.photoshopgrail.base.BaseResponse;

/**
 * 账号信息：id、会员等级、到期时间、手机号
 */
public class AccountInformationResponse extends BaseResponse {
    private AccountInformationInfo result;

    public AccountInformationInfo getResult() {
        return result;
    }

    public void setResult(AccountInformationInfo result) {
        this.result = result;
    }

    /**
     * Setters exist alongside the getters, so this object can be built by hand as well as filled
     * by deserialization.
     */
    public static class AccountInformationInfo {
        private String id;
        private String account;
        /**
         * level and userLevel are two separate fields, each mapped from its own key; nothing here
         * relates one to the other.
         */
        private String level;
        private String userLevel;
        /**
         * Kept as text, with no date parsing done here.
         */
        private String dueTime;
        private String phone;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(String userLevel) {
            this.userLevel = userLevel;
        }

        public String getDueTime() {
            return dueTime;
        }

        public void setDueTime(String dueTime) {
            this.dueTime = dueTime;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
