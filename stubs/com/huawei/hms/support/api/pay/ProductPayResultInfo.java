/*
 * Stand-in for the pay SDK's ProductPayResultInfo, with only the members that IapMetaDataParser uses,
 * so that the library builds and runs here. The app that loads the library brings the real class.
 */
package com.huawei.hms.support.api.pay;

/**
 * Carries a product payment result in eleven private fields behind plain getters and setters that
 * store and return values unchanged; unset strings read as null, while returnCode and microsAmount
 * read as 0.
 */
public class ProductPayResultInfo {
    private String country;
    private String currency;
    private String errMsg;
    private String merchantId;
    private long microsAmount;
    private String orderID;
    private String productNo;
    private String requestId;
    private int returnCode;
    private String sign;
    private String time;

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

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public long getMicrosAmount() {
        return microsAmount;
    }

    public void setMicrosAmount(long microsAmount) {
        this.microsAmount = microsAmount;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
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
}
