package com.android.gemstone.sdk.offline;

import java.util.LinkedList;

/**
 * 进行订单检测队列类
 * 当渠道支持订单补发的时候，会通过 {@link #getCheckOrderQueue()} 获取该队列
 */
public class GemCheckOrder {

    /**
     * The queue is created once here, so payments is non-null for the single instance and
     * addCheckOrderItem needs no null check.
     */
    private GemCheckOrder() {
        payments = new LinkedList<>();
    }

    // 单例持有类
    private static class SupplyHolder {
        /**
         * The holder class defers creation until getInstances first touches it; JVM class
         * initialization makes that creation happen once.
         */
        private static GemCheckOrder SUPPLY = new GemCheckOrder();
    }

    private LinkedList<String> payments;

    /**
     * 删除补单信息
     *
     * @param paymentInfo 补单信息
     */
    public void removeCheckOrderItem(String paymentInfo) {
        // LinkedList.remove drops only the first equal entry, so a duplicated item added twice
        // stays queued once after one removal.
        if (payments != null) payments.remove(paymentInfo);
    }

    /**
     * 返回当前的补单信息
     *
     * @return 补单信息队列
     */
    public LinkedList<String> getCheckOrderQueue() {
        // Returns the live list, not a copy, so callers that modify it change the shared queue.
        return payments;
    }

    /**
     * 添加原始的补单信息到队列末尾
     *
     * @param paymentInfo 补单信息
     */
    public void addCheckOrderItem(String paymentInfo) {
        // Duplicates are allowed; the same payment info added twice is queued twice.
        payments.addLast(paymentInfo);
    }

    /**
     * 获取补单实例
     * @return 补单实例
     */
    public static GemCheckOrder getInstances() {
        return SupplyHolder.SUPPLY;
    }

}
