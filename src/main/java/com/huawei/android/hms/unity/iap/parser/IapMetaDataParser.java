/*
 * Converts between JSON text and the pay SDK's request and result entity objects, in both
 * directions. The deSerialise methods parse a JSON string into a request or result object. They
 * return null when the JsonUtil check rejects the input, and every one except
 * deSerialiseOrderResult and deSerialisePurchaseInfoResult builds the object from the JsonUtil
 * check and getter calls. The serialise methods turn result objects back into JSON strings, and
 * return the shared "{}" constant for a null argument. All members are static and share no mutable
 * state, so the methods can be called in any order and independently of each other.
 */
package com.huawei.android.hms.unity.iap.parser;

import android.util.Log;

import com.huawei.android.hms.unity.common.JsonUtil;
import com.huawei.hms.support.api.entity.pay.OrderRequest;
import com.huawei.hms.support.api.entity.pay.OrderResp;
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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static conversion methods and two constants, so no instance is ever needed; callers
 * pass a JSON string or an entity object and get the converted value back.
 */
public class IapMetaDataParser {
    /**
     * Log tag passed to every Log.e call in this class when parsing or building JSON fails.
     */
    public static final String TAG = "IapMetaDataParser";
    /**
     * Evaluates once to "{}", an object with no keys. Every serialise method returns it for a null
     * argument, so callers always receive parseable JSON rather than null.
     */
    private static final String EMPTY_JSON = new JSONObject().toString();

    /**
     * Builds an OrderRequest from JSON with string keys keyType, merchantId, requestId, sign and
     * time. It returns null when the JsonUtil check rejects jsonData, or when a JSONException is
     * thrown while parsing.
     */
    public static OrderRequest deSerialiseOrderRequest(String jsonData) {
        OrderRequest orderRequest = null;
        // The label passed to checkEmptyOrNull only names the value being checked. The decision
        // depends on the returned boolean: false means the input is used.
        if (!JsonUtil.checkEmptyOrNull("OrderRequest", jsonData)) {
            // The object is created before parsing so the field assignments below can fill it in.
            // The catch block nulls it again, so a half-filled request is never returned.
            orderRequest = new OrderRequest();
            try {
                JSONObject jsonObject = new JSONObject(jsonData);

                // Each field below is copied only when its value passes the check; otherwise the
                // field keeps whatever a new OrderRequest holds. For example, {"merchantId":"m1"}
                // sets merchantId only and leaves keyType, requestId, sign and time untouched.
                String keyType = JsonUtil.getString(jsonObject, "keyType");
                if (!JsonUtil.checkEmptyOrNull("OrderRequest.keyType", keyType)) {
                    orderRequest.keyType = keyType;
                }

                String merchantId = JsonUtil.getString(jsonObject, "merchantId");
                if (!JsonUtil.checkEmptyOrNull("OrderRequest.merchantId", merchantId)) {
                    orderRequest.merchantId = merchantId;
                }

                String requestId = JsonUtil.getString(jsonObject, "requestId");
                if (!JsonUtil.checkEmptyOrNull("OrderRequest.requestId", requestId)) {
                    orderRequest.requestId = requestId;
                }

                String sign = JsonUtil.getString(jsonObject, "sign");
                if (!JsonUtil.checkEmptyOrNull("OrderRequest.sign", sign)) {
                    orderRequest.sign = sign;
                }

                String time = JsonUtil.getString(jsonObject, "time");
                if (!JsonUtil.checkEmptyOrNull("OrderRequest.time", time)) {
                    orderRequest.time = time;
                }
            } catch (JSONException e) {
                // Reached for example when jsonData is not valid JSON text and the JSONObject
                // constructor throws. The partly filled request is dropped so callers see a single
                // failure value, null.
                orderRequest = null;
                Log.e(TAG, "start parse orderRequest params appear error");
            }
        }
        return orderRequest;
    }

    /**
     * Parses an order result, using the same keys that serialiseOrderResult writes. It reads with
     * optString and optInt, so absent keys fall back to defaults instead of throwing:
     * {"orderID":"A1"} yields returnCode -1 and empty strings for every other text field.
     */
    public static OrderResult deSerialiseOrderResult(String jsonData) {
        OrderResult orderResult = null;
        if (!JsonUtil.checkEmptyOrNull("OrderResult", jsonData)) {
            // The OrderResp is filled first and wrapped only at the end. If parsing throws,
            // orderResult is never assigned and stays null, which is why the catch block does not
            // reset it.
            OrderResp orderResp = new OrderResp();
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                if (jsonObject != null) {
                    // A returnCode of -1 marks a missing or non-numeric returnCode; any real code
                    // from the JSON replaces it.
                    orderResp.setReturnCode(jsonObject.optInt("returnCode", -1));
                    orderResp.setReturnDesc(jsonObject.optString("returnDesc", ""));
                    orderResp.setRequestId(jsonObject.optString("requestId", ""));
                    orderResp.setOrderID(jsonObject.optString("orderID", ""));
                    orderResp.setOrderTime(jsonObject.optString("orderTime", ""));
                    orderResp.setTradeTime(jsonObject.optString("tradeTime", ""));
                    orderResp.setStatus(jsonObject.optString("status", ""));
                    orderResp.setSign(jsonObject.optString("sign", ""));
                    // Wrapping happens after all setters, so the OrderResult always sees a fully
                    // populated OrderResp.
                    orderResult = new OrderResult(orderResp);
                }
            } catch (JSONException e) {
                // No reset is needed here, because the result variable is only set on the last
                // line of the try block.
                Log.e(TAG, " deSerialiseOrderResult OrderResult params appear error");
            }
        }
        return orderResult;
    }

    /**
     * Parses a PayReq. The first group of fields is copied unconditionally from whatever JsonUtil
     * returns, even for absent keys. The second group is copied only when the value passes the
     * check, so those fields otherwise keep the defaults of a fresh PayReq.
     */
    public static PayReq deSerialisePayReq(String jsonData) {
        PayReq payReq = null;
        if (!JsonUtil.checkEmptyOrNull("PayReq", jsonData)) {
            payReq = new PayReq();
            try {
                JSONObject jsonObject = new JSONObject(jsonData);

                // These nine assignments overwrite the PayReq defaults with whatever
                // JsonUtil.getString or getInt return for the key, whether or not the key is
                // present.
                payReq.currency = JsonUtil.getString(jsonObject, "currency");
                payReq.country = JsonUtil.getString(jsonObject, "country");
                payReq.expireTime = JsonUtil.getString(jsonObject, "expireTime");
                payReq.extReserved = JsonUtil.getString(jsonObject, "extReserved");
                payReq.partnerIDs = JsonUtil.getString(jsonObject, "partnerIDs");
                // sdkChannel and validTime are read as integers through JsonUtil.getInt, unlike
                // the surrounding string fields.
                payReq.sdkChannel = JsonUtil.getInt(jsonObject, "sdkChannel");
                payReq.url = JsonUtil.getString(jsonObject, "url");
                payReq.urlVer = JsonUtil.getString(jsonObject, "urlVer");
                payReq.validTime = JsonUtil.getInt(jsonObject, "validTime");

                // From here on each value is checked before it is assigned. A rejected amount, for
                // example, leaves payReq.amount as a new PayReq holds it, rather than setting it
                // to the rejected value.
                String amount = JsonUtil.getString(jsonObject, "amount");
                if (!JsonUtil.checkEmptyOrNull("PayReq.amount", amount)) {
                    payReq.amount = amount;
                }

                String applicationID = JsonUtil.getString(jsonObject, "applicationID");
                if (!JsonUtil.checkEmptyOrNull("PayReq.applicationID", applicationID)) {
                    payReq.applicationID = applicationID;
                }

                String merchantId = JsonUtil.getString(jsonObject, "merchantId");
                if (!JsonUtil.checkEmptyOrNull("PayReq.merchantId", merchantId)) {
                    payReq.merchantId = merchantId;
                }

                String merchantName = JsonUtil.getString(jsonObject, "merchantName");
                if (!JsonUtil.checkEmptyOrNull("PayReq.merchantName", merchantName)) {
                    payReq.merchantName = merchantName;
                }

                String productName = JsonUtil.getString(jsonObject, "productName");
                if (!JsonUtil.checkEmptyOrNull("PayReq.productName", productName)) {
                    payReq.productName = productName;
                }

                String productDesc = JsonUtil.getString(jsonObject, "productDesc");
                if (!JsonUtil.checkEmptyOrNull("PayReq.productDesc", productDesc)) {
                    payReq.productDesc = productDesc;
                }

                String requestId = JsonUtil.getString(jsonObject, "requestId");
                if (!JsonUtil.checkEmptyOrNull("PayReq.requestId", requestId)) {
                    payReq.requestId = requestId;
                }

                String serviceCatalog = JsonUtil.getString(jsonObject, "serviceCatalog");
                if (!JsonUtil.checkEmptyOrNull("PayReq.serviceCatalog", serviceCatalog)) {
                    payReq.serviceCatalog = serviceCatalog;
                }

                String sign = JsonUtil.getString(jsonObject, "sign");
                if (!JsonUtil.checkEmptyOrNull("PayReq.sign", sign)) {
                    payReq.sign = sign;
                }
            } catch (JSONException e) {
                // On a JSONException the partly built PayReq is discarded and null is returned,
                // matching the other request parsers.
                payReq = null;
                Log.e(TAG, "start parse payReq params appear error");
            }
        }
        return payReq;
    }

    /**
     * Parses a pay result using the key set that serialisePayResultInfo writes. Because
     * serialisation omits amount, requestId and userName when they fail its check, optString's ""
     * default restores them as empty strings on the way back in.
     */
    public static PayResultInfo deSerialisePayResultInfo(String jsonData) {
        PayResultInfo payResultInfo = null;
        if (!JsonUtil.checkEmptyOrNull("PayResultInfo", jsonData)) {
            payResultInfo = new PayResultInfo();
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                // All reads use opt* methods with defaults, which do not throw for absent or
                // mistyped keys. Within this block, only the JSONObject constructor above can
                // raise the caught JSONException.
                if (jsonObject != null) {
                    payResultInfo.setCurrency(jsonObject.optString("currency", ""));
                    payResultInfo.setCountry(jsonObject.optString("country", ""));
                    payResultInfo.setErrMsg(jsonObject.optString("errMsg", ""));
                    payResultInfo.setOrderID(jsonObject.optString("orderID", ""));
                    // A missing or non-integer returnCode is stored as -1.
                    payResultInfo.setReturnCode(jsonObject.optInt("returnCode", -1));
                    payResultInfo.setSign(jsonObject.optString("sign", ""));
                    payResultInfo.setTime(jsonObject.optString("time", ""));
                    payResultInfo.setWithholdID(jsonObject.optString("withholdID", ""));
                    payResultInfo.setAmount(jsonObject.optString("amount", ""));
                    payResultInfo.setRequestId(jsonObject.optString("requestId", ""));
                    payResultInfo.setUserName(jsonObject.optString("userName", ""));
                }
            } catch (JSONException e) {
                // The PayResultInfo is discarded on a parse failure, so the caller gets null
                // instead of an object with only default values.
                payResultInfo = null;
                Log.e(TAG, "start deSerialisePayResultInfo PayResultInfo params appear error");
            }
        }
        return payResultInfo;
    }

    /**
     * Parses a product detail query. Every field is copied only when its value passes the check; a
     * failed parse or rejected input returns null.
     */
    public static ProductDetailRequest deSerialiseProductDetailRequest(String jsonData) {
        ProductDetailRequest productDetailRequest = null;
        if (!JsonUtil.checkEmptyOrNull("ProductDetailRequest", jsonData)) {
            productDetailRequest = new ProductDetailRequest();
            try {
                JSONObject jsonObject = new JSONObject(jsonData);

                String applicationID = JsonUtil.getString(jsonObject, "applicationID");
                if (!JsonUtil.checkEmptyOrNull("ProductDetailRequest.applicationID;", applicationID)) {
                    productDetailRequest.applicationID = applicationID;
                }

                String merchantId = JsonUtil.getString(jsonObject, "merchantId");
                if (!JsonUtil.checkEmptyOrNull("ProductDetailRequest.merchantId", merchantId)) {
                    productDetailRequest.merchantId = merchantId;
                }

                // productNos is stored as the single string found in the JSON; no splitting into
                // separate numbers happens here.
                String productNos = JsonUtil.getString(jsonObject, "productNos");
                if (!JsonUtil.checkEmptyOrNull("ProductDetailRequest.productNos", productNos)) {
                    productDetailRequest.productNos = productNos;
                }

                String requestId = JsonUtil.getString(jsonObject, "requestId");
                if (!JsonUtil.checkEmptyOrNull("ProductDetailRequest.requestId", requestId)) {
                    productDetailRequest.requestId = requestId;
                }
            } catch (JSONException e) {
                productDetailRequest = null;
                Log.e(TAG, "start parse productDetailRequest params appear error");
            }
        }
        return productDetailRequest;
    }

    /**
     * Parses a product pay request. It mirrors deSerialisePayReq: six fields are copied
     * unconditionally through JsonUtil getters, and seven string fields are copied only after
     * passing the check.
     */
    public static ProductPayRequest deSerialiseProductPayRequest(String jsonData) {
        ProductPayRequest productPayRequest = null;
        if (!JsonUtil.checkEmptyOrNull("ProductPayRequest", jsonData)) {
            productPayRequest = new ProductPayRequest();
            try {
                JSONObject jsonObject = new JSONObject(jsonData);

                // These unconditional assignments replace the defaults of a new ProductPayRequest
                // with whatever JsonUtil returns, even for absent keys.
                productPayRequest.expireTime = JsonUtil.getString(jsonObject, "expireTime");
                productPayRequest.extReserved = JsonUtil.getString(jsonObject, "extReserved");
                productPayRequest.sdkChannel = JsonUtil.getInt(jsonObject, "sdkChannel");
                productPayRequest.url = JsonUtil.getString(jsonObject, "url");
                productPayRequest.urlVer = JsonUtil.getString(jsonObject, "urlVer");
                productPayRequest.validTime = JsonUtil.getInt(jsonObject, "validTime");

                String merchantId = JsonUtil.getString(jsonObject, "merchantId");
                if (!JsonUtil.checkEmptyOrNull("ProductPayRequest.merchantId", merchantId)) {
                    productPayRequest.merchantId = merchantId;
                }

                String merchantName = JsonUtil.getString(jsonObject, "merchantName");
                if (!JsonUtil.checkEmptyOrNull("ProductPayRequest.merchantName", merchantName)) {
                    productPayRequest.merchantName = merchantName;
                }

                String applicationID = JsonUtil.getString(jsonObject, "applicationID");
                if (!JsonUtil.checkEmptyOrNull("ProductPayRequest.applicationID", applicationID)) {
                    productPayRequest.applicationID = applicationID;
                }

                String requestId = JsonUtil.getString(jsonObject, "requestId");
                if (!JsonUtil.checkEmptyOrNull("ProductPayRequest.requestId", requestId)) {
                    productPayRequest.requestId = requestId;
                }

                String serviceCatalog = JsonUtil.getString(jsonObject, "serviceCatalog");
                if (!JsonUtil.checkEmptyOrNull("ProductPayRequest.serviceCatalog", serviceCatalog)) {
                    productPayRequest.serviceCatalog = serviceCatalog;
                }

                String sign = JsonUtil.getString(jsonObject, "sign");
                if (!JsonUtil.checkEmptyOrNull("ProductPayRequest.sign", sign)) {
                    productPayRequest.sign = sign;
                }

                // productNo is the last checked field. A rejected or absent value leaves it at the
                // ProductPayRequest default.
                String productNo = JsonUtil.getString(jsonObject, "productNo");
                if (!JsonUtil.checkEmptyOrNull("ProductPayRequest.productNo", productNo)) {
                    productPayRequest.productNo = productNo;
                }
            } catch (JSONException e) {
                // Any JSONException, for example from malformed text, discards the request and
                // yields null.
                productPayRequest = null;
                Log.e(TAG, "start parse productPayRequest params appear error");
            }
        }
        return productPayRequest;
    }

    /**
     * Parses a product pay result using the keys written by serialiseProductPayResultInfo. Absent
     * text keys become "", returnCode becomes -1 and microsAmount becomes 0.
     */
    public static ProductPayResultInfo deSerialiseProductPayResultInfo(String jsonData) {
        ProductPayResultInfo productPayResultInfo = null;
        if (!JsonUtil.checkEmptyOrNull("ProductPayResultInfo", jsonData)) {
            productPayResultInfo = new ProductPayResultInfo();
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                if (jsonObject != null) {
                    productPayResultInfo.setErrMsg(jsonObject.optString("errMsg", ""));
                    // microsAmount is read as a long with a default of 0L, matching the long value
                    // serialiseProductPayResultInfo writes under the same key.
                    productPayResultInfo.setMicrosAmount(jsonObject.optLong("microsAmount", 0L));
                    productPayResultInfo.setOrderID(jsonObject.optString("orderID", ""));
                    productPayResultInfo.setReturnCode(jsonObject.optInt("returnCode", -1));
                    productPayResultInfo.setSign(jsonObject.optString("sign", ""));
                    productPayResultInfo.setCountry(jsonObject.optString("country", ""));
                    productPayResultInfo.setCurrency(jsonObject.optString("currency", ""));
                    productPayResultInfo.setMerchantId(jsonObject.optString("merchantId", ""));
                    productPayResultInfo.setProductNo(jsonObject.optString("productNo", ""));
                    productPayResultInfo.setRequestId(jsonObject.optString("requestId", ""));
                    productPayResultInfo.setTime(jsonObject.optString("time", ""));
                }
            } catch (JSONException e) {
                // On a parse failure the half-built info object is dropped and null is returned.
                productPayResultInfo = null;
                Log.e(TAG, " deSerialiseProductPayResultInfo ProductPayResultInfo params appear error");
            }
        }
        return productPayResultInfo;
    }

    /**
     * Parses a purchase history query. pageNo, productId and ts are assigned unconditionally
     * through JsonUtil getters, while merchantId, appId, priceType and sign are assigned only when
     * they pass the check.
     */
    public static PurchaseInfoRequest deSerialisePurchaseInfoRequest(String jsonData) {
        PurchaseInfoRequest purchaseInfoRequest = null;
        if (!JsonUtil.checkEmptyOrNull("PurchaseInfoRequest", jsonData)) {
            purchaseInfoRequest = new PurchaseInfoRequest();
            try {
                JSONObject jsonObject = new JSONObject(jsonData);

                // pageNo and ts are read as longs through JsonUtil.getLong.
                purchaseInfoRequest.pageNo = JsonUtil.getLong(jsonObject, "pageNo");
                purchaseInfoRequest.productId = JsonUtil.getString(jsonObject, "productId");
                purchaseInfoRequest.ts = JsonUtil.getLong(jsonObject, "ts");

                String merchantId = JsonUtil.getString(jsonObject, "merchantId");
                if (!JsonUtil.checkEmptyOrNull("PurchaseInfoRequest.merchantId", merchantId)) {
                    purchaseInfoRequest.merchantId = merchantId;
                }

                String appId = JsonUtil.getString(jsonObject, "appId");
                if (!JsonUtil.checkEmptyOrNull("PurchaseInfoRequest.appId ", appId)) {
                    purchaseInfoRequest.appId = appId;
                }

                String priceType = JsonUtil.getString(jsonObject, "priceType");
                if (!JsonUtil.checkEmptyOrNull("PurchaseInfoRequest.priceType", priceType)) {
                    purchaseInfoRequest.priceType = priceType;
                }

                String sign = JsonUtil.getString(jsonObject, "sign");
                if (!JsonUtil.checkEmptyOrNull("PurchaseInfoRequest.sign", sign)) {
                    purchaseInfoRequest.sign = sign;
                }
            } catch (JSONException e) {
                // A JSONException during parsing nulls the request, so callers cannot receive a
                // partly filled one.
                purchaseInfoRequest = null;
                Log.e(TAG, "start parse purchaseInfoRequest params appear error");
            }
        }
        return purchaseInfoRequest;
    }

    /**
     * Parses a purchase history result, including its list of purchases. Unlike the other result
     * parsers, it uses getJSONArray and getJSONObject, which throw. A missing "purchaseInfoList"
     * key, or a list element that is not an object, therefore makes the whole method return null.
     */
    public static PurchaseInfoResult deSerialisePurchaseInfoResult(String jsonData) {
        PurchaseInfoResult purchaseInfoResult = null;
        if (!JsonUtil.checkEmptyOrNull("PurchaseInfoResult", jsonData)) {
            purchaseInfoResult = new PurchaseInfoResult();
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                if (jsonObject != null) {
                    purchaseInfoResult.setRtnCode(jsonObject.optString("rtnCode", ""));
                    purchaseInfoResult.setPageCount(jsonObject.optLong("pageCount", 0L));
                    purchaseInfoResult.setSign(jsonObject.optString("sign", ""));
                    // getJSONArray throws JSONException when the key is absent or not an array, so
                    // {"rtnCode":"0"} alone fails and yields null. serialisePurchaseInfoResult
                    // always writes this key for that reason.
                    JSONArray jsonArray = jsonObject.getJSONArray("purchaseInfoList");

                    List<PurchaseInfo> purchaseInfos = null;
                    int length;
                    // An empty array leaves purchaseInfos null rather than an empty list. For
                    // example, "purchaseInfoList":[] produces a result whose list is null.
                    if (jsonArray != null && (length = jsonArray.length()) > 0) {
                        purchaseInfos = new ArrayList<>();
                        for (int i = 0; i < length; i++) {
                            PurchaseInfo purchaseInfo = new PurchaseInfo();
                            // getJSONObject throws for a non-object element such as a bare string,
                            // which aborts the loop and makes the whole result null.
                            JSONObject json = jsonArray.getJSONObject(i);
                            // Each element's fields use optString with "" defaults, so missing
                            // keys inside a purchase do not fail the parse.
                            purchaseInfo.setProductId(json.optString("productId", ""));
                            purchaseInfo.setAppId(json.optString("appId", ""));
                            purchaseInfo.setMerchantId(json.optString("merchantId", ""));
                            purchaseInfo.setRequestId(json.optString("requestId", ""));
                            purchaseInfo.setTradeTime(json.optString("tradeTime", ""));
                            purchaseInfos.add(purchaseInfo);
                        }
                    }
                    // The list is set even when it is null, so callers must handle a null purchase
                    // list for an empty array.
                    purchaseInfoResult.setPurchaseInfoList(purchaseInfos);
                }
            } catch (JSONException e) {
                // The partly built result is discarded on any JSONException from the constructor,
                // getJSONArray or getJSONObject.
                purchaseInfoResult = null;
                Log.e(TAG, " deSerialiseOrderResult OrderResult params appear error");
            }
        }
        return purchaseInfoResult;
    }

    /**
     * Writes an OrderResult as a JSON object with the keys deSerialiseOrderResult reads.
     * returnDesc is omitted when it fails the check, and the reader then restores it as "".
     */
    public static String serialiseOrderResult(OrderResult result) {
        String serialiseJson;
        // A null result yields "{}", which deSerialiseOrderResult parses into an OrderResult with
        // returnCode -1 and empty strings.
        if (result == null) {
            serialiseJson = EMPTY_JSON;
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                // On Android's JSONObject, putting a null value removes the mapping, so a null
                // string from a getter leaves that key out of the output rather than writing JSON
                // null.
                jsonObject.put("orderID", result.getOrderID());
                jsonObject.put("orderTime", result.getOrderTime());
                jsonObject.put("requestId", result.getRequestId());
                jsonObject.put("returnCode", result.getReturnCode());
                jsonObject.put("sign", result.getSign());
                // The status is written under "status", the key deSerialiseOrderResult reads.
                jsonObject.put("status", result.getStatus());
                jsonObject.put("tradeTime", result.getTradeTime());

                String returnDesc = result.getReturnDesc();
                // returnDesc is written only when it passes the check, so an empty description
                // does not appear in the output at all.
                if (!JsonUtil.checkEmptyOrNull("OrderResult.returnDesc", returnDesc)) {
                    jsonObject.put("returnDesc", returnDesc);
                }
            } catch (JSONException e) {
                // The exception is only logged. Keys put before the failure stay in jsonObject, so
                // the string built next can be a partial object rather than "{}".
                Log.e(TAG, "serialiseOrderResult JSONException");
            }
            serialiseJson = jsonObject.toString();
        }
        return serialiseJson;
    }

    /**
     * Writes a PayResultInfo as JSON. Eight fields are always put, and amount, requestId and
     * userName are put only when they pass the check. The key names match those that
     * deSerialisePayResultInfo reads.
     */
    public static String serialisePayResultInfo(PayResultInfo payResultInfo) {
        String serialiseJson;
        if (payResultInfo == null) {
            serialiseJson = EMPTY_JSON;
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("currency", payResultInfo.getCurrency());
                jsonObject.put("country", payResultInfo.getCountry());
                jsonObject.put("errMsg", payResultInfo.getErrMsg());
                jsonObject.put("orderID", payResultInfo.getOrderID());
                jsonObject.put("returnCode", payResultInfo.getReturnCode());
                jsonObject.put("sign", payResultInfo.getSign());
                jsonObject.put("time", payResultInfo.getTime());
                jsonObject.put("withholdID", payResultInfo.getWithholdID());

                // The three optional fields are skipped when rejected. deSerialisePayResultInfo
                // then fills them with "", so an empty value round-trips as empty.
                String amount = payResultInfo.getAmount();
                if (!JsonUtil.checkEmptyOrNull("PayResultInfo.amount", amount)) {
                    jsonObject.put("amount", amount);
                }

                String requestId = payResultInfo.getRequestId();
                if (!JsonUtil.checkEmptyOrNull("PayResultInfo.requestId", requestId)) {
                    jsonObject.put("requestId", requestId);
                }

                String userName = payResultInfo.getUserName();
                if (!JsonUtil.checkEmptyOrNull("PayResultInfo.userName", userName)) {
                    jsonObject.put("userName", userName);
                }
            } catch (JSONException e) {
                // Only logged; the fields put before the failure are still returned in the JSON
                // string below.
                Log.e(TAG, "serialisePayResultInfo JSONException");
            }
            serialiseJson = jsonObject.toString();
        }
        return serialiseJson;
    }

    /**
     * Writes a ProductDetailResult as {"requestId":..., "productList":[...], "failList":[...]}.
     * Both arrays are always present, empty when the source list is null or empty, and null list
     * entries are skipped.
     */
    public static String serialiseProductDetailResult(ProductDetailResult result) {
        String serialiseJson;
        if (result == null) {
            serialiseJson = EMPTY_JSON;
        } else {
            JSONObject jsonObject = new JSONObject();
            // The arrays are created before the try block so both can be put even when the source
            // lists are null, giving callers a consistent shape.
            JSONArray productJsonArray = new JSONArray();
            JSONArray failJsonArray = new JSONArray();

            try {
                String requestId = result.getRequestId();
                // requestId is the only top-level field that can be missing; it is written only
                // when it passes the check.
                if (!JsonUtil.checkEmptyOrNull("ProductDetailResult.requestId", requestId)) {
                    jsonObject.put("requestId", requestId);
                }

                List<ProductDetail> productList = result.getProductList();
                if (productList != null) {
                    int length;
                    if ((length = productList.size()) > 0) {
                        for (int i = 0; i < length; i++) {
                            JSONObject productJsonObject = new JSONObject();
                            ProductDetail product = productList.get(i);
                            // Null products are skipped, so the output array can be shorter than
                            // the list. For example, a list of three entries with a null in the
                            // middle produces an array of two objects.
                            if (product != null) {
                                // microsPrice, productName and productDesc are always put. The
                                // remaining four product fields appear only when they pass the
                                // check.
                                productJsonObject.put("microsPrice", product.getMicrosPrice());
                                productJsonObject.put("productName", product.getProductName());
                                productJsonObject.put("productDesc", product.getProductDesc());

                                String productNo = product.getProductNo();
                                if (!JsonUtil.checkEmptyOrNull("ProductDetail.productNo", productNo)) {
                                    productJsonObject.put("productNo", productNo);
                                }

                                String price = product.getPrice();
                                if (!JsonUtil.checkEmptyOrNull("ProductDetail.price", price)) {
                                    productJsonObject.put("price", price);
                                }

                                String currency = product.getCurrency();
                                if (!JsonUtil.checkEmptyOrNull("ProductDetail.currency", currency)) {
                                    productJsonObject.put("currency", currency);
                                }

                                String country = product.getCountry();
                                if (!JsonUtil.checkEmptyOrNull("ProductDetail.country", country)) {
                                    productJsonObject.put("country", country);
                                }

                                // Each product object is appended only after all its optional
                                // fields are decided, so the array order follows the source list
                                // order minus skipped nulls.
                                productJsonArray.put(productJsonObject);
                            }
                        }
                    }
                }
                // Written even when productJsonArray is empty, so readers can rely on the key
                // existing.
                jsonObject.put("productList", productJsonArray);

                List<ProductFailObject> failList = result.getFailList();
                if (failList != null) {
                    int length;
                    if ((length = failList.size()) > 0) {
                        for (int i = 0; i < length; i++) {
                            ProductFailObject failObject = failList.get(i);
                            // As with products, null failure entries are skipped instead of
                            // producing empty objects.
                            if (failObject != null) {
                                JSONObject failJsonObject = new JSONObject();

                                // code and msg are always written for each failure, while
                                // productNo is optional.
                                failJsonObject.put("code", failObject.getCode());
                                failJsonObject.put("msg", failObject.getMsg());

                                String productNo = failObject.getProductNo();
                                if (!JsonUtil.checkEmptyOrNull("ProductFailObject.productNo", productNo)) {
                                    failJsonObject.put("productNo", productNo);
                                }
                                failJsonArray.put(failJsonObject);
                            }
                        }
                    }
                }
                // failList is always written as an array, empty when there were no failures.
                jsonObject.put("failList", failJsonArray);

            } catch (JSONException e) {
                // Only logged; whatever keys and array entries were put before the failure remain
                // in the returned JSON.
                Log.e(TAG, "serialiseProductDetailResult JSONException");
            }
            serialiseJson = jsonObject.toString();
        }
        return serialiseJson;
    }

    /**
     * Writes a ProductPayResultInfo as JSON. errMsg, microsAmount, orderID, returnCode and sign
     * are always put, and the six other fields only when they pass the check.
     * deSerialiseProductPayResultInfo restores omitted ones as "".
     */
    public static String serialiseProductPayResultInfo(ProductPayResultInfo payResultInfo) {
        String serialiseJson;
        if (payResultInfo == null) {
            serialiseJson = EMPTY_JSON;
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("errMsg", payResultInfo.getErrMsg());
                // microsAmount is written as the getter returns it; the reader takes it back with
                // optLong and a default of 0.
                jsonObject.put("microsAmount", payResultInfo.getMicrosAmount());
                jsonObject.put("orderID", payResultInfo.getOrderID());
                jsonObject.put("returnCode", payResultInfo.getReturnCode());
                jsonObject.put("sign", payResultInfo.getSign());

                // From here each field is conditional. A rejected country, for example, leaves no
                // "country" key, and the reader then yields "".
                String country = payResultInfo.getCountry();
                if (!JsonUtil.checkEmptyOrNull("ProductPayResultInfo.country", country)) {
                    jsonObject.put("country", country);
                }

                String currency = payResultInfo.getCurrency();
                if (!JsonUtil.checkEmptyOrNull("ProductPayResultInfo.currency", currency)) {
                    jsonObject.put("currency", currency);
                }

                String merchantId = payResultInfo.getMerchantId();
                if (!JsonUtil.checkEmptyOrNull("ProductPayResultInfo.merchantId", merchantId)) {
                    jsonObject.put("merchantId", merchantId);
                }

                String productNo = payResultInfo.getProductNo();
                if (!JsonUtil.checkEmptyOrNull("ProductPayResultInfo.productNo", productNo)) {
                    jsonObject.put("productNo", productNo);
                }

                String requestId = payResultInfo.getRequestId();
                if (!JsonUtil.checkEmptyOrNull("ProductPayResultInfo.requestId", requestId)) {
                    jsonObject.put("requestId", requestId);
                }

                String time = payResultInfo.getTime();
                if (!JsonUtil.checkEmptyOrNull("ProductPayResultInfo.time", time)) {
                    jsonObject.put("time", time);
                }
            } catch (JSONException e) {
                // Only logged; the partially filled object is still converted and returned below.
                Log.e(TAG, "serialiseProductPayResultInfo JSONException");
            }
            serialiseJson = jsonObject.toString();
        }
        return serialiseJson;
    }

    /**
     * Writes a PurchaseInfoResult in the shape deSerialisePurchaseInfoResult expects. rtnCode,
     * pageCount and sign are at the top level, and each purchase becomes an object in
     * "purchaseInfoList".
     */
    public static String serialisePurchaseInfoResult(PurchaseInfoResult result) {
        String serialiseJson;
        if (result == null) {
            serialiseJson = EMPTY_JSON;
        } else {
            JSONObject jsonObject = new JSONObject();
            // The array is created up front so "purchaseInfoList" is always written.
            // deSerialisePurchaseInfoResult uses getJSONArray and would return null without this
            // key.
            JSONArray jsonArray = new JSONArray();
            try {
                jsonObject.put("rtnCode", result.getRtnCode());
                jsonObject.put("pageCount", result.getPageCount());
                jsonObject.put("sign", result.getSign());

                List<PurchaseInfo> purchaseInfoList = result.getPurchaseInfoList();
                if (purchaseInfoList != null) {
                    int length;
                    if ((length = purchaseInfoList.size()) > 0) {
                        for (int i = 0; i < length; i++) {
                            PurchaseInfo purchaseInfo = purchaseInfoList.get(i);
                            // Null purchases are skipped. For example, a list of [p1, null] yields
                            // a one-element array.
                            if (purchaseInfo != null) {
                                JSONObject purchaseInfoJsonObject = new JSONObject();
                                // These five keys are exactly the ones
                                // deSerialisePurchaseInfoResult reads back per element; any other
                                // PurchaseInfo data is not carried over.
                                purchaseInfoJsonObject.put("requestId", purchaseInfo.getRequestId());
                                purchaseInfoJsonObject.put("merchantId", purchaseInfo.getMerchantId());
                                purchaseInfoJsonObject.put("appId", purchaseInfo.getAppId());
                                purchaseInfoJsonObject.put("productId", purchaseInfo.getProductId());
                                purchaseInfoJsonObject.put("tradeTime", purchaseInfo.getTradeTime());
                                jsonArray.put(purchaseInfoJsonObject);
                            }
                        }
                    }
                }
                // Always written, even as []. Note that deserialising [] gives a null list rather
                // than an empty one, so an empty list does not round-trip to an empty list.
                jsonObject.put("purchaseInfoList", jsonArray);
            } catch (JSONException e) {
                // Only logged; the keys already put are still returned, which may leave out the
                // purchase list.
                Log.e(TAG, "serialisePurchaseInfoResult JSONException");
            }
            serialiseJson = jsonObject.toString();
        }
        return serialiseJson;
    }
}
