package com.huawei.android.hms.unity.iap.parser;

import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.PayResultInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Does the engine's part once: hands the parser a PayReq as JSON text, as a game script would, then
 * turns the pay SDK's PayResultInfo back into JSON. Runs under Robolectric, which gives android.util.Log:
 * mvn -q test -Dtest=IapMetaDataParserExample
 */
@RunWith(RobolectricTestRunner.class)
public class IapMetaDataParserExample {
    @Test
    public void run() {
        PayReq payReq = IapMetaDataParser.deSerialisePayReq("{\"productName\":\"Gold coins\","
                + "\"amount\":\"6.00\",\"currency\":\"CNY\",\"country\":\"CN\",\"merchantId\":\"m-100\","
                + "\"requestId\":\"req-1\",\"sdkChannel\":1}");
        System.out.println("PayReq: productName=" + payReq.productName + ", amount=" + payReq.amount
                + ", currency=" + payReq.currency + ", country=" + payReq.country + ", merchantId="
                + payReq.merchantId + ", requestId=" + payReq.requestId + ", sdkChannel=" + payReq.sdkChannel);

        PayResultInfo payResultInfo = new PayResultInfo();
        payResultInfo.setReturnCode(0);
        payResultInfo.setOrderID("ord-1");
        payResultInfo.setAmount(payReq.amount);
        payResultInfo.setCurrency(payReq.currency);
        payResultInfo.setCountry(payReq.country);
        payResultInfo.setRequestId(payReq.requestId);
        payResultInfo.setTime("20261217120000");
        System.out.println("PayResultInfo as JSON: " + IapMetaDataParser.serialisePayResultInfo(payResultInfo));
    }
}
