/*
 * Stand-in for the pay SDK's OrderRequest, with only the members that IapMetaDataParser uses,
 * so that the library builds and runs here. The app that loads the library brings the real class.
 */
package com.huawei.hms.support.api.entity.pay;

public class OrderRequest {
    public String keyType;
    public String merchantId;
    public String requestId;
    public String sign;
    public String time;
}
