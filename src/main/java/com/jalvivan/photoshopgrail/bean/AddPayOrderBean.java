/*
 * Body of the request that creates a payment order. The order details sit under the field param,
 * and its goods sit in goodsList. Amounts and prices are plain ints, with no unit given here. The
 * fields are write-only from Java, so they are read only by whatever serialises the object.
 */
package com.jalvivan.photoshopgrail.bean;

import java.util.List;

/**
 * 下单请求体
 */
public class AddPayOrderBean {
    private AddPayOrderInfo param;

    public void setParam(AddPayOrderInfo param) {
        this.param = param;
    }

    /**
     * Built with setters only. Any field left unset keeps its default value of null or 0.
     */
    public static class AddPayOrderInfo {
        private String subject;
        private String body;
        private String channel;
        private List<GoodsListInfo> goodsList;
        private String currencyType;
        private String recAccount;
        private int amount;

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public void setGoodsList(List<GoodsListInfo> goodsList) {
            this.goodsList = goodsList;
        }

        public void setCurrencyType(String currencyType) {
            this.currencyType = currencyType;
        }

        public void setRecAccount(String recAccount) {
            this.recAccount = recAccount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }
    }

    /**
     * Immutable once built: the price and product code are set only in the constructor.
     */
    public static class GoodsListInfo {
        private int price;
        private String prodCode;

        public GoodsListInfo(int price, String prodCode) {
            this.price = price;
            this.prodCode = prodCode;
        }
    }
}
