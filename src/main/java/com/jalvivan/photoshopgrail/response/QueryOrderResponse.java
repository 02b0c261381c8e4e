/*
 * Order status reply holding one nested status string.
 */
package com.jalvivan.photoshopgrail.response;

import com.jalvivan.photoshopgrail.base.BaseResponse;

/**
 * 订单查询：orderStatus 2、3 为已支付
 */
public class QueryOrderResponse extends BaseResponse {
    private QueryOrderInfo result;

    public QueryOrderInfo getResult() {
        return result;
    }

    public void setResult(QueryOrderInfo result) {
        this.result = result;
    }

    public static class QueryOrderInfo {
        /**
         * The status stays text, so callers compare strings such as 2 and 3 rather than numbers;
         * when the result object is missing, getResult returns null before this field can be
         * reached.
         */
        private String orderStatus;

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }
    }
}
