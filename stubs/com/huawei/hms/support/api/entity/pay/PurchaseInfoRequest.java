/*
 * Stand-in for the pay SDK's PurchaseInfoRequest, with only the members that IapMetaDataParser uses,
 * so that the library builds and runs here. The app that loads the library brings the real class.
 */
package com.huawei.hms.support.api.entity.pay;

public class PurchaseInfoRequest {
    public String appId;
    public String merchantId;
    public long pageNo;
    public String priceType;
    public String productId;
    public String sign;
    public long ts;
}
