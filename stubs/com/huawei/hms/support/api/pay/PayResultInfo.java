/*
 * Stand-in for the pay SDK's PayResultInfo, with only the members that IapMetaDataParser uses,
 * so that the library builds and runs here. The app that loads the library brings the real class.
 */
package com.huawei.hms.support.api.pay;

/**
 * Carries a payment result in eleven private fields, each read and written through its own getter
 * and setter with no checks or conversion; strings left unset read as null and returnCode as 0.
 */
public class PayResultInfo {
    private String amount;
    private String country;
    private String currency;
    private String errMsg;
    private String orderID;
    private String requestId;
    private int returnCode;
    private String sign;
    private String time;
    private String userName;
    private String withholdID;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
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

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getWithholdID() {
        return withholdID;
    }

    public void setWithholdID(String withholdID) {
        this.withholdID = withholdID;
    }
}
