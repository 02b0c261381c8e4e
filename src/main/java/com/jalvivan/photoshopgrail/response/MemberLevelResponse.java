/*
 * Member level list reply; each entry is filled only by deserialization, and list is null rather
 * than empty when the reply lacks it.
 */
package com.jalvivan.photoshopgrail.response;

import com.jalvivan.photoshopgrail.base.BaseResponse;

import java.util.List;

/**
 * 会员等级与价格（分）
 */
public class MemberLevelResponse extends BaseResponse {
    private List<MemberLevelInfo> list;

    public List<MemberLevelInfo> getList() {
        return list;
    }

    public static class MemberLevelInfo {
        private String code;
        /**
         * Prices are ints in the smallest currency unit, so 990 means 9.90, and a missing value
         * becomes 0.
         */
        private int originalPrice;
        private int price;
        private String goodId;

        public String getCode() {
            return code;
        }

        public int getOriginalPrice() {
            return originalPrice;
        }

        public int getPrice() {
            return price;
        }

        public String getGoodId() {
            return goodId;
        }
    }
}
