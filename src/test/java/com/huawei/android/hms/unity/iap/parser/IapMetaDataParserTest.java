/*
 * Checks IapMetaDataParser's conversions between JSON text and the pay entities, one test per kind
 * of job and then one per rule those jobs depend on. Request deserialisers are checked field by
 * field. Result serialisers are checked against exact JSON text, either by a round trip through
 * their deserialiser or from entities built with setters. The rule tests cover: null, empty or
 * broken input; null entities; absent keys; the -1 default for returnCode; which keys are left
 * out; and how lists are handled.
 */
package com.huawei.android.hms.unity.iap.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.huawei.hms.support.api.entity.pay.OrderRequest;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.entity.pay.ProductDetail;
import com.huawei.hms.support.api.entity.pay.ProductDetailRequest;
import com.huawei.hms.support.api.entity.pay.ProductFailObject;
import com.huawei.hms.support.api.entity.pay.ProductPayRequest;
import com.huawei.hms.support.api.entity.pay.PurchaseInfo;
import com.huawei.hms.support.api.entity.pay.PurchaseInfoRequest;
import com.huawei.hms.support.api.pay.OrderResult;
import com.huawei.hms.support.api.pay.PayResultInfo;
import com.huawei.hms.support.api.pay.ProductDetailResult;
import com.huawei.hms.support.api.pay.ProductPayResultInfo;
import com.huawei.hms.support.api.pay.PurchaseInfoResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies working Android classes such as android.util.Log, which JsonUtil logs
 * through.
 */
@RunWith(RobolectricTestRunner.class)
public class IapMetaDataParserTest {
    /**
     * Nine String-to-entity method references, typed to Object so that one loop can apply the
     * null-input rules to every deserialiser; a new deserialiser gets those checks only once it is
     * listed here.
     */
    private static final List<Function<String, Object>> DESERIALISERS = Arrays.asList(
            IapMetaDataParser::deSerialiseOrderRequest, IapMetaDataParser::deSerialiseOrderResult,
            IapMetaDataParser::deSerialisePayReq, IapMetaDataParser::deSerialisePayResultInfo,
            IapMetaDataParser::deSerialiseProductDetailRequest, IapMetaDataParser::deSerialiseProductPayRequest,
            IapMetaDataParser::deSerialiseProductPayResultInfo, IapMetaDataParser::deSerialisePurchaseInfoRequest,
            IapMetaDataParser::deSerialisePurchaseInfoResult);

    // The jobs. Each result JSON is written in the order the serialiser writes its keys, so the
    // round trip must give the same text back.

    @Test
    public void order() {
        OrderRequest request = IapMetaDataParser.deSerialiseOrderRequest(
                "{\"keyType\":\"RSA\",\"merchantId\":\"m-1\",\"requestId\":\"r-1\",\"sign\":\"s\",\"time\":\"t\"}");
        // Comparing two lists checks all five fields in one assert and shows every value when it
        // fails.
        assertEquals(Arrays.asList("RSA", "m-1", "r-1", "s", "t"),
                Arrays.asList(request.keyType, request.merchantId, request.requestId, request.sign, request.time));

        // returnDesc sits after tradeTime, out of the alphabetical run, because it is optional:
        // with "{}" the first seven keys are still written and returnDesc is dropped.
        String json = "{\"orderID\":\"ord-9\",\"orderTime\":\"t1\",\"requestId\":\"r-1\",\"returnCode\":0,"
                + "\"sign\":\"s\",\"status\":\"paid\",\"tradeTime\":\"t2\",\"returnDesc\":\"ok\"}";
        // The first serialisation checks deserialise-then-serialise, and the second checks that
        // the output reads back to the same text, so the conversion is stable.
        String once = IapMetaDataParser.serialiseOrderResult(IapMetaDataParser.deSerialiseOrderResult(json));
        assertEquals(json, once);
        assertEquals(json, IapMetaDataParser.serialiseOrderResult(IapMetaDataParser.deSerialiseOrderResult(once)));
    }

    @Test
    public void pay() {
        PayReq payReq = IapMetaDataParser.deSerialisePayReq("{\"productName\":\"Coins\",\"amount\":\"6.00\","
                + "\"currency\":\"CNY\",\"sdkChannel\":3,\"validTime\":60,\"merchantId\":\"m-1\"}");
        // Arrays.asList boxes the int fields sdkChannel and validTime to Integer, so they compare
        // equal to the literals 3 and 60.
        assertEquals(Arrays.asList("Coins", "6.00", "CNY", 3, 60, "m-1"), Arrays.asList(payReq.productName,
                payReq.amount, payReq.currency, payReq.sdkChannel, payReq.validTime, payReq.merchantId));

        // The first eight keys are written even when empty, while amount, requestId and userName
        // at the end appear only when set.
        String json = "{\"currency\":\"CNY\",\"country\":\"CN\",\"errMsg\":\"e\",\"orderID\":\"o-1\","
                + "\"returnCode\":0,\"sign\":\"s\",\"time\":\"t\",\"withholdID\":\"w\",\"amount\":\"6.00\","
                + "\"requestId\":\"r-1\",\"userName\":\"u\"}";
        assertEquals(json, IapMetaDataParser.serialisePayResultInfo(IapMetaDataParser.deSerialisePayResultInfo(json)));
    }

    @Test
    public void productDetails() {
        ProductDetailRequest request = IapMetaDataParser.deSerialiseProductDetailRequest(
                "{\"applicationID\":\"a-1\",\"merchantId\":\"m-1\",\"productNos\":\"p1|p2\",\"requestId\":\"r-1\"}");
        // productNos stays one string, "p1|p2", and is not split.
        assertEquals(Arrays.asList("a-1", "m-1", "p1|p2", "r-1"), Arrays.asList(request.applicationID,
                request.merchantId, request.productNos, request.requestId));

        // This result is built with setters and only serialised.
        ProductDetailResult result = new ProductDetailResult();
        result.setRequestId("r-1");
        result.setProductList(Arrays.asList(product("p1", 6000000L), product("p2", 12000000L)));
        ProductFailObject fail = new ProductFailObject();
        fail.setCode(1);
        fail.setMsg("unknown");
        fail.setProductNo("p3");
        result.setFailList(Arrays.asList(fail));
        // requestId comes first, then each product in list order with microsPrice first, then
        // failList. p2's microsPrice of 12000000 still sits beside the price "6.00" it was given,
        // so price text is written as set and not derived from microsPrice.
        assertEquals("{\"requestId\":\"r-1\",\"productList\":["
                + "{\"microsPrice\":6000000,\"productName\":\"name p1\",\"productDesc\":\"desc p1\","
                + "\"productNo\":\"p1\",\"price\":\"6.00\",\"currency\":\"CNY\",\"country\":\"CN\"},"
                + "{\"microsPrice\":12000000,\"productName\":\"name p2\",\"productDesc\":\"desc p2\","
                + "\"productNo\":\"p2\",\"price\":\"6.00\",\"currency\":\"CNY\",\"country\":\"CN\"}],"
                + "\"failList\":[{\"code\":1,\"msg\":\"unknown\",\"productNo\":\"p3\"}]}",
                IapMetaDataParser.serialiseProductDetailResult(result));
    }

    @Test
    public void productPay() {
        ProductPayRequest request = IapMetaDataParser.deSerialiseProductPayRequest("{\"productNo\":\"p1\","
                + "\"merchantId\":\"m-1\",\"extReserved\":\"x\",\"validTime\":60}");
        assertEquals(Arrays.asList("p1", "m-1", "x", 60), Arrays.asList(request.productNo, request.merchantId,
                request.extReserved, request.validTime));

        // errMsg, microsAmount, orderID, returnCode and sign are always written; the six keys
        // after them appear only when non-empty.
        String json = "{\"errMsg\":\"e\",\"microsAmount\":6000000,\"orderID\":\"o-1\",\"returnCode\":0,"
                + "\"sign\":\"s\",\"country\":\"CN\",\"currency\":\"CNY\",\"merchantId\":\"m-1\","
                + "\"productNo\":\"p1\",\"requestId\":\"r-1\",\"time\":\"t\"}";
        assertEquals(json, IapMetaDataParser.serialiseProductPayResultInfo(
                IapMetaDataParser.deSerialiseProductPayResultInfo(json)));
    }

    @Test
    public void purchaseInfo() {
        PurchaseInfoRequest request = IapMetaDataParser.deSerialisePurchaseInfoRequest(
                "{\"pageNo\":2,\"ts\":1700000000000,\"appId\":\"a-1\",\"priceType\":\"0\"}");
        // pageNo and ts are long, so the expected values need the L suffix; a plain 2 would box to
        // Integer and not equal the Long 2.
        assertEquals(Arrays.asList(2L, 1700000000000L, "a-1", "0"), Arrays.asList(request.pageNo, request.ts,
                request.appId, request.priceType));

        // rtnCode is a string here, unlike the int returnCode of the other results.
        String json = "{\"rtnCode\":\"0\",\"pageCount\":1,\"sign\":\"s\",\"purchaseInfoList\":["
                + "{\"requestId\":\"r-1\",\"merchantId\":\"m-1\",\"appId\":\"a-1\",\"productId\":\"p1\",\"tradeTime\":\"t1\"},"
                + "{\"requestId\":\"r-2\",\"merchantId\":\"m-1\",\"appId\":\"a-1\",\"productId\":\"p2\",\"tradeTime\":\"t2\"}]}";
        assertEquals(json, IapMetaDataParser.serialisePurchaseInfoResult(
                IapMetaDataParser.deSerialisePurchaseInfoResult(json)));
    }

    // The rules that the jobs rest on.

    @Test
    public void emptyNullOrMalformedInputGivesNull() {
        for (Function<String, Object> deSerialiser : DESERIALISERS) {
            // Each deserialiser must return null, not throw, for null text, for empty text and for
            // truncated JSON such as {"sign":.
            assertNull(deSerialiser.apply(null));
            assertNull(deSerialiser.apply(""));
            assertNull(deSerialiser.apply("{\"sign\":"));
        }
    }

    @Test
    public void nullEntitySerialisesToEmptyObject() {
        // A null entity gives the empty object "{}" for every serialiser.
        assertEquals("{}", IapMetaDataParser.serialiseOrderResult(null));
        assertEquals("{}", IapMetaDataParser.serialisePayResultInfo(null));
        assertEquals("{}", IapMetaDataParser.serialiseProductDetailResult(null));
        assertEquals("{}", IapMetaDataParser.serialiseProductPayResultInfo(null));
        assertEquals("{}", IapMetaDataParser.serialisePurchaseInfoResult(null));
    }

    @Test
    public void absentOrEmptyKeysKeepRequestValuesUnlessCopied() {
        // An empty value such as "keyType":"" is treated like an absent key and leaves the field
        // null.
        OrderRequest orderRequest = IapMetaDataParser.deSerialiseOrderRequest("{\"keyType\":\"\"}");
        assertNull(orderRequest.keyType);
        assertNull(orderRequest.merchantId);
        ProductDetailRequest detailRequest = IapMetaDataParser.deSerialiseProductDetailRequest("{\"productNos\":\"\"}");
        assertNull(detailRequest.productNos);
        assertNull(detailRequest.applicationID);

        // PayReq mixes two behaviours. amount and sign stay null when their key is empty or
        // absent. currency and sdkChannel are always assigned, so an absent key gives "" and 0,
        // the same defaults as JsonUtil.getString and getInt.
        PayReq payReq = IapMetaDataParser.deSerialisePayReq("{\"amount\":\"\"}");
        assertNull(payReq.amount);
        assertNull(payReq.sign);
        assertEquals("", payReq.currency);
        assertEquals(0, payReq.sdkChannel);

        // The same split applies here: productNo stays null and url becomes "".
        ProductPayRequest payRequest = IapMetaDataParser.deSerialiseProductPayRequest("{}");
        assertNull(payRequest.productNo);
        assertEquals("", payRequest.url);

        // In this request merchantId stays null and productId becomes "".
        PurchaseInfoRequest infoRequest = IapMetaDataParser.deSerialisePurchaseInfoRequest("{}");
        assertNull(infoRequest.merchantId);
        assertEquals("", infoRequest.productId);
    }

    @Test
    public void missingReturnCodeReadsAsMinusOne() {
        // An absent returnCode reads as -1 rather than the int default 0.
        assertEquals(-1, IapMetaDataParser.deSerialiseOrderResult("{}").getReturnCode());
        assertEquals(-1, IapMetaDataParser.deSerialisePayResultInfo("{}").getReturnCode());
        assertEquals(-1, IapMetaDataParser.deSerialiseProductPayResultInfo("{}").getReturnCode());
    }

    @Test
    public void emptyOrNullOptionalStringsAreLeftOut() {
        // Reading "{}" fills the seven always-written keys with "" and -1, and the serialiser then
        // writes them back.
        assertEquals("{\"orderID\":\"\",\"orderTime\":\"\",\"requestId\":\"\",\"returnCode\":-1,\"sign\":\"\","
                + "\"status\":\"\",\"tradeTime\":\"\"}",
                IapMetaDataParser.serialiseOrderResult(IapMetaDataParser.deSerialiseOrderResult("{}")));
        assertEquals("{\"currency\":\"\",\"country\":\"\",\"errMsg\":\"\",\"orderID\":\"\",\"returnCode\":-1,"
                + "\"sign\":\"\",\"time\":\"\",\"withholdID\":\"\"}",
                IapMetaDataParser.serialisePayResultInfo(IapMetaDataParser.deSerialisePayResultInfo("{}")));
        // microsAmount is a number, so it is written as 0 even when unset.
        assertEquals("{\"errMsg\":\"\",\"microsAmount\":0,\"orderID\":\"\",\"returnCode\":-1,\"sign\":\"\"}",
                IapMetaDataParser.serialiseProductPayResultInfo(
                        IapMetaDataParser.deSerialiseProductPayResultInfo("{}")));

        // Entities made with new have null strings, so only the number fields survive: microsPrice
        // 0 and code 0. requestId is null and is left out.
        ProductDetailResult result = new ProductDetailResult();
        result.setProductList(Arrays.asList(new ProductDetail()));
        result.setFailList(Arrays.asList(new ProductFailObject()));
        assertEquals("{\"productList\":[{\"microsPrice\":0}],\"failList\":[{\"code\":0}]}",
                IapMetaDataParser.serialiseProductDetailResult(result));
    }

    @Test
    public void nullEntriesAreSkippedAndNullOrEmptyListsWrittenAsEmptyArrays() {
        // A list holding only null gives "[]" because null entries are skipped, and an empty list
        // gives "[]" as well.
        ProductDetailResult result = new ProductDetailResult();
        result.setProductList(Arrays.asList((ProductDetail) null));
        result.setFailList(new ArrayList<>());
        assertEquals("{\"productList\":[],\"failList\":[]}", IapMetaDataParser.serialiseProductDetailResult(result));
        // The two states are swapped between the lists so that each list is checked as null and as
        // holding only null.
        result.setProductList(null);
        result.setFailList(Arrays.asList((ProductFailObject) null));
        assertEquals("{\"productList\":[],\"failList\":[]}", IapMetaDataParser.serialiseProductDetailResult(result));

        // The null entry is dropped and the empty PurchaseInfo becomes {}. rtnCode and sign are
        // null here and are left out, whereas the "" values read from JSON below are written; for
        // this type only null strings are omitted.
        PurchaseInfoResult infoResult = new PurchaseInfoResult();
        infoResult.setPurchaseInfoList(Arrays.asList(null, new PurchaseInfo()));
        assertEquals("{\"pageCount\":0,\"purchaseInfoList\":[{}]}",
                IapMetaDataParser.serialisePurchaseInfoResult(infoResult));
    }

    @Test
    public void purchaseInfoListMustBeAnArrayOfObjects() {
        // A missing purchaseInfoList, or a single non-object element such as 1, makes the whole
        // result null, even when earlier elements are valid.
        assertNull(IapMetaDataParser.deSerialisePurchaseInfoResult("{\"rtnCode\":\"0\"}"));
        assertNull(IapMetaDataParser.deSerialisePurchaseInfoResult("{\"purchaseInfoList\":[{\"productId\":\"p1\"},1]}"));

        // An empty array reads back as a null list, which the serialiser still writes as [].
        PurchaseInfoResult result = IapMetaDataParser.deSerialisePurchaseInfoResult("{\"purchaseInfoList\":[]}");
        assertNull(result.getPurchaseInfoList());
        assertEquals("{\"rtnCode\":\"\",\"pageCount\":0,\"sign\":\"\",\"purchaseInfoList\":[]}",
                IapMetaDataParser.serialisePurchaseInfoResult(result));
    }

    /**
     * Builds a product whose name and description are derived from productNo. Every product gets
     * price "6.00" whatever microsPrice is given.
     */
    private static ProductDetail product(String productNo, long microsPrice) {
        ProductDetail product = new ProductDetail();
        product.setProductNo(productNo);
        product.setMicrosPrice(microsPrice);
        product.setProductName("name " + productNo);
        product.setProductDesc("desc " + productNo);
        product.setPrice("6.00");
        product.setCurrency("CNY");
        product.setCountry("CN");
        return product;
    }
}
