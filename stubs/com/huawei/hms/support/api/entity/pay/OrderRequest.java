/* Stand-in for Huawei's HMS agent (sign-in and billing service, not rebuilt here): an order-detail query. */
package com.huawei.hms.support.api.entity.pay;

public class OrderRequest {
    public String requestId;
    public String merchantId;
    public String keyType;
    public String time;
    public String sign;
}
