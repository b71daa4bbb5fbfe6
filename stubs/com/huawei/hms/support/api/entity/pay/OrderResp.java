/*
 * Stand-in for the pay SDK's OrderResp, with only the members that IapMetaDataParser uses,
 * so that the library builds and runs here. The app that loads the library brings the real class.
 */
package com.huawei.hms.support.api.entity.pay;

/**
 * Holds an order response as private fields that each setter stores and each getter returns
 * unchanged, with no checks; an unset string reads as null and an unset returnCode as 0.
 */
public class OrderResp {
    private String orderID;
    private String orderTime;
    private String requestId;
    private int returnCode;
    private String returnDesc;
    private String sign;
    private String status;
    private String tradeTime;

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnDesc() {
        return returnDesc;
    }

    public void setReturnDesc(String returnDesc) {
        this.returnDesc = returnDesc;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }
}
