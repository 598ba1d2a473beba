/*
 * Stand-in for Huawei's HMS agent (sign-in and billing service, not rebuilt here): request signing
 * and result checking, done for real with java.security (SHA256withRSA over the non-empty fields,
 * as key=value pairs sorted by key and joined with &).
 */
package com.huawei.android.hms.agent.pay;

import android.util.Base64;
import android.util.Log;

import com.huawei.hms.support.api.entity.pay.OrderRequest;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.PayResultInfo;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Map;
import java.util.TreeMap;

public final class PaySignUtil {
    private static final String TAG = "PaySignUtil";
    private static final String ALGORITHM = "SHA256withRSA";

    private PaySignUtil() {
    }

    public static String getStringForSign(PayReq req) {
        Map<String, Object> fields = new TreeMap<>();
        fields.put("productName", req.productName);
        fields.put("productDesc", req.productDesc);
        fields.put("merchantId", req.merchantId);
        fields.put("applicationID", req.applicationID);
        fields.put("amount", req.amount);
        fields.put("requestId", req.requestId);
        fields.put("country", req.country);
        fields.put("currency", req.currency);
        fields.put("sdkChannel", req.sdkChannel);
        fields.put("urlVer", req.urlVer);
        fields.put("merchantName", req.merchantName);
        fields.put("serviceCatalog", req.serviceCatalog);
        fields.put("extReserved", req.extReserved);
        return join(fields);
    }

    public static String getStringForSign(OrderRequest req) {
        Map<String, Object> fields = new TreeMap<>();
        fields.put("requestId", req.requestId);
        fields.put("merchantId", req.merchantId);
        fields.put("keyType", req.keyType);
        fields.put("time", req.time);
        return join(fields);
    }

    /**
     * @param privateKey base64 PKCS#8 RSA key
     * @return the base64 signature, or null for a bad key
     */
    public static String rsaSign(String content, String privateKey) {
        try {
            Signature signature = Signature.getInstance(ALGORITHM);
            signature.initSign(KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT))));
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Log.e(TAG, "rsaSign failed: " + e);
            return null;
        }
    }

    /**
     * Checks a payment or order result's sign over its own fields with the service's base64 X.509
     * public key; false for a bad key or signature.
     */
    public static boolean checkSign(PayResultInfo result, String publicKey) {
        if (result.getSign() == null) {
            return false;
        }
        Map<String, Object> fields = new TreeMap<>();
        fields.put("returnCode", result.getReturnCode());
        fields.put("requestId", result.getRequestId());
        fields.put("orderID", result.getOrderID());
        fields.put("amount", result.getAmount());
        try {
            Signature signature = Signature.getInstance(ALGORITHM);
            signature.initVerify(KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT))));
            signature.update(join(fields).getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.decode(result.getSign(), Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Log.e(TAG, "checkSign failed: " + e);
            return false;
        }
    }

    private static String join(Map<String, Object> fields) {
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            String value = field.getValue() == null ? "" : field.getValue().toString();
            if (value.length() > 0) {
                if (content.length() > 0) {
                    content.append('&');
                }
                content.append(field.getKey()).append('=').append(value);
            }
        }
        return content.toString();
    }
}
