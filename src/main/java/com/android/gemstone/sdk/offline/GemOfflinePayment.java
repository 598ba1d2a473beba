/*
 * Mutable payment request that the game fills through setters and hands to GemOfflineApi.pay.
 * Money fields are whole cents held in int, so a total of 6.00 in some currency is stored as 600.
 * The class keeps each value exactly as given and derives none from the others, so the total, unit
 * price, count and rate are each set on their own.
 */
package com.android.gemstone.sdk.offline;

/**
 * 支付对象
 */
public class GemOfflinePayment {

    private String orderID; //唯一订单号, 不允许重复
    /**
     * As an int number of cents, the largest amount is 2147483647, that is 21,474,836.47 currency
     * units.
     */
    private int amountByCent; //支付的金额（精确到分）

    public boolean isCanRepeat() {
        return canRepeat;
    }

    public void setCanRepeat(boolean canRepeat) {
        this.canRepeat = canRepeat;
    }

    // 默认是可以多次充值的
    private boolean canRepeat = true;

    public String getVirtualCurrencyName() {
        return virtualCurrencyName;
    }

    public void setVirtualCurrencyName(String virtualCurrencyName) {
        this.virtualCurrencyName = virtualCurrencyName;
    }

    private String virtualCurrencyName;

    public String getGemBillingIndex() {
        return gemBillingIndex;
    }

    public void setGemBillingIndex(String gemBillingIndex) {
        this.gemBillingIndex = gemBillingIndex;
    }

    /**
     * The game's billing point here and the channel's at channelBillingIndex are separate fields;
     * this class maps neither to the other.
     */
    private String gemBillingIndex; //游戏的计费点
    private String productName; //商品名称
    private String productDesc;  //商品描述
    private String channelBillingIndex; //渠道的发布计费点
    private String extraParams;
    private int count = 1; //批量购买的功能，默认是1

    /**
     * In cents, like amountByCent; the two are set separately, and neither is computed from count.
     */
    private int priceByCent; //单价
    private String realCurrencyType; //法币名称
    /**
     * Held apart from gemBillingIndex and productName; the class ties none of these together.
     */
    private String productID; //商品ID

    /**
     * Defaults to 1, which on the scale shown means no discount; setRate stores any float as
     * given.
     */
    private float rate = 1; //折扣率 90% ===> 0.9

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public int getAmountByCent() {
        return amountByCent;
    }

    public void setAmountByCent(int amountByCent) {
        this.amountByCent = amountByCent;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getChannelBillingIndex() {
        return channelBillingIndex;
    }

    public void setChannelBillingIndex(String channelBillingIndex) {
        this.channelBillingIndex = channelBillingIndex;
    }

    public String getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(String extraParams) {
        this.extraParams = extraParams;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPriceByCent() {
        return priceByCent;
    }

    public void setPriceByCent(int priceByCent) {
        this.priceByCent = priceByCent;
    }

    public String getRealCurrencyType() {
        return realCurrencyType;
    }

    public void setRealCurrencyType(String realCurrencyType) {
        this.realCurrencyType = realCurrencyType;
    }

    public String getProductID() {
        return productID;
    }

    public void setProductID(String productID) {
        this.productID = productID;
    }
}
