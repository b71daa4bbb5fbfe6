/*
 * Stand-in for the pay SDK's OrderResult, with only the members that IapMetaDataParser uses,
 * so that the library builds and runs here. The app that loads the library brings the real class.
 */
package com.huawei.hms.support.api.pay;

import com.huawei.hms.support.api.entity.pay.OrderResp;

public class OrderResult {
    private final OrderResp orderResp;

    public OrderResult(OrderResp orderResp) {
        this.orderResp = orderResp;
    }

    public String getOrderID() {
        return orderResp.getOrderID();
    }

    public String getOrderTime() {
        return orderResp.getOrderTime();
    }

    public String getRequestId() {
        return orderResp.getRequestId();
    }

    public int getReturnCode() {
        return orderResp.getReturnCode();
    }

    public String getReturnDesc() {
        return orderResp.getReturnDesc();
    }

    public String getSign() {
        return orderResp.getSign();
    }

    public String getStatus() {
        return orderResp.getStatus();
    }

    public String getTradeTime() {
        return orderResp.getTradeTime();
    }
}
