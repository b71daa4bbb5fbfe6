/*
 * Stand-in for the pay SDK's ProductPayRequest, with only the members that IapMetaDataParser uses,
 * so that the library builds and runs here. The app that loads the library brings the real class.
 */
package com.huawei.hms.support.api.entity.pay;

public class ProductPayRequest {
    public String applicationID;
    public String expireTime;
    public String extReserved;
    public String merchantId;
    public String merchantName;
    public String productNo;
    public String requestId;
    public int sdkChannel;
    public String serviceCatalog;
    public String sign;
    public String url;
    public String urlVer;
    public int validTime;
}
