/*
 * Order-creation reply with getters only, so deserialization alone fills it. payerType is a plain
 * string rather than an enum, so unknown values pass through unchanged, and signOrder arrives as
 * one string the caller must interpret.
 */
package com.jalvivan.photoshopgrail.response;

import com.jalvivan.photoshopgrail.base.BaseResponse;

/**
 * 下单结果：支付方式、订单号、签名后的订单
 */
public class AddPayOrderResponse extends BaseResponse {
    private AddPayOrderInfo result;

    public AddPayOrderInfo getResult() {
        return result;
    }

    public static class AddPayOrderInfo {
        private String payerType;
        private String orderId;
        private String signOrder;

        public String getPayerType() {
            return payerType;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getSignOrder() {
            return signOrder;
        }
    }
}
