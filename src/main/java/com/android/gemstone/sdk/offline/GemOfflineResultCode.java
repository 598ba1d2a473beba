/*
 * Result codes grouped by area: initialization, login, real-name check, payment, order check and
 * ads. Each constant holds a fixed human-readable description, returned by getDesc.
 */
package com.android.gemstone.sdk.offline;

public enum GemOfflineResultCode {
    /**
     * 初始化
     */
    INIT_DONE("初始化成功"),
    INIT_ERROR("初始化失败"),

    /**
     * 用户登陆 登陆退出
     */
    USER_LOGIN_DONE("登陆成功"),
    USER_LOGIN_FAILED("登陆失败"),
    USER_LOGIN_OUT("用户登出"),
    /**
     * USER_LOGIN_UNSUPPORTED and USER_AUTHENTICATE_UNSUPPORTED carry the same text, so tell
     * results apart by the constant, not by getDesc.
     */
    USER_LOGIN_UNSUPPORTED("渠道无相关接口"),

    /**
     * 实名认证
     */
    USER_AUTHENTICATE_SUCCESS("实名认证通过"),
    USER_AUTHENTICATE_FAILED("实名认证未通过"),
    USER_AUTHENTICATE_UNKNOWN("认证状态未知"),
    USER_AUTHENTICATE_UNSUPPORTED("渠道无相关接口"),

    /**
     * 支付相关
     */
    PAY_SUCCESS("支付成功"),
    PAY_FAILED("支付失败"),
    PAY_FAILED_CANCEL("支付失败:用户取消"),
    PAY_NEED_CHECK("支付失败:通过补单查询"),
    PAY_FAILED_ERROR_PAYMENT("支付失败:无效的参数"),

    /**
     * 补单
     */
    CHECK_ORDER_SUCCESS("补单成功"),
    CHECK_ORDER_FAILED("补单失败"),
    CHECK_ERROR_CHECK_PAYMENT("补单信息解析错误"),
    CHECK_ORDER_UNSUPPORTED("该渠道不支持补单"),
    CHECK_ORDER_PROCESSING("补单进行中,可稍后再次查询"),

    /**
     * 广告 系列
     */
    AD_CHANNEL_ERROR("渠道加载失败"),
    AD_POS_ID_ERROR("广告位ID错误"),
    AD_UNEXPECTED_ERROR("未确定的错误")
    ;

    private String desc;

    GemOfflineResultCode(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return this.desc;
    }

}
