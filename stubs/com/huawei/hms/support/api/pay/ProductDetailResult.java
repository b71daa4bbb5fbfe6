/*
 * Stand-in for the pay SDK's ProductDetailResult, with only the members that IapMetaDataParser uses,
 * so that the library builds and runs here. The app that loads the library brings the real class.
 */
package com.huawei.hms.support.api.pay;

import com.huawei.hms.support.api.entity.pay.ProductDetail;
import com.huawei.hms.support.api.entity.pay.ProductFailObject;

import java.util.List;

public class ProductDetailResult {
    private List<ProductFailObject> failList;
    private List<ProductDetail> productList;
    private String requestId;

    public List<ProductFailObject> getFailList() {
        return failList;
    }

    public void setFailList(List<ProductFailObject> failList) {
        this.failList = failList;
    }

    public List<ProductDetail> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductDetail> productList) {
        this.productList = productList;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
