/*
 * Connects the offline SDK's channel interfaces to the Huawei HMS agent. onApplicationCreate
 * initializes the agent, initializeGameProxy connects it and checks for updates, and pause/resume
 * hide and show the game float window. Login reports the player ID. Payment builds a signed PayReq
 * from the order and config values, then maps the result code to a GemOfflineResultCode after
 * checking the returned signature with the public key. checkPayment re-queries each queued order
 * ID with a signed order-detail request and reports one result per ID, with the same class
 * returned as the application, purchase and user proxy.
 */
package com.android.gemstone.sdk.offline.core.channel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.android.gemstone.sdk.offline.GemCheckOrder;
import com.android.gemstone.sdk.offline.GemLoginInfo;
import com.android.gemstone.sdk.offline.GemOfflinePayment;
import com.android.gemstone.sdk.offline.GemOfflineResultCode;
import com.android.gemstone.sdk.offline.GemRoleInfo;
import com.android.gemstone.sdk.offline.core.proxy.IOfflineApplicationProxy;
import com.android.gemstone.sdk.offline.core.proxy.IOfflineAuthenticateProxy;
import com.android.gemstone.sdk.offline.core.proxy.IOfflineBaseProxy;
import com.android.gemstone.sdk.offline.core.proxy.IOfflineCheckOrderProxy;
import com.android.gemstone.sdk.offline.core.proxy.IOfflineExitProxy;
import com.android.gemstone.sdk.offline.core.proxy.IOfflinePurchaseProxy;
import com.android.gemstone.sdk.offline.core.proxy.IOfflineReportProxy;
import com.android.gemstone.sdk.offline.core.proxy.IOfflineUserProxy;
import com.android.gemstone.sdk.offline.utils.ConfigReader;
import com.android.gemstone.sdk.offline.utils.GemAmountPattern;
import com.android.gemstone.sdk.offline.utils.GemLog;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.CheckUpdateHandler;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.game.handler.LoginHandler;
import com.huawei.android.hms.agent.pay.PaySignUtil;
import com.huawei.android.hms.agent.pay.handler.GetOrderHandler;
import com.huawei.android.hms.agent.pay.handler.PayHandler;
import com.huawei.hms.support.api.entity.game.GameUserData;
import com.huawei.hms.support.api.entity.pay.OrderRequest;
import com.huawei.hms.support.api.entity.pay.PayReq;
import com.huawei.hms.support.api.pay.OrderResult;
import com.huawei.hms.support.api.pay.PayResultInfo;

import java.util.LinkedList;

public class HuaweiChannel implements IOfflineBaseProxy, IOfflinePurchaseProxy, IOfflineApplicationProxy, IOfflineCheckOrderProxy, IOfflineUserProxy {
    /**
     * Used only by the two-argument GemLog.d calls; the GemLog.i calls log without it.
     */
    private final String TAG = "Huawei channel";
    @Override
    public void initializeGameProxy(final Activity activity) {
        GemLog.i("huawei connect ");
        HMSAgent.connect(activity, new ConnectHandler() {

            @Override
            public void onConnect(int rst) {
                GemLog.i("huawei connect " + rst);
            }
        });
        HMSAgent.checkUpdate(activity, new CheckUpdateHandler() {

            @Override
            public void onResult(int rst) {
            }
        });
    }

    @Override
    public void onActivityPause(Activity activity) {
        HMSAgent.Game.hideFloatWindow(activity);
    }

    @Override
    public void onActivityResume(Activity activity) {
        HMSAgent.Game.showFloatWindow(activity);
    }

    @Override
    public void login(final Activity activity, int loginPlatform, final InnerUserCallback callback) {
        HMSAgent.Game.login(new LoginHandler() {


            @Override
            public void onResult(int rtnCode, GameUserData userInfo) {
                if (rtnCode == 0) {
                    String uid = null;
                    if (userInfo != null) {
                        uid = userInfo.getPlayerId();
                    }
                    callback.loginResult(GemOfflineResultCode.USER_LOGIN_DONE, new GemLoginInfo(uid, null));
                } else {
                    callback.loginResult(GemOfflineResultCode.USER_LOGIN_FAILED, null);
                }
            }
            @Override
            public void onChange() {
            }
        }, 1);
    }

    @Override
    public void logout(Activity activity, InnerUserCallback callback) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void pay(final Activity activity, final GemOfflinePayment order, GemRoleInfo roleInfo, final InnerPurchaseCallback innerPurchaseCallback) {
        GemLog.d(TAG, "huawei pay orderID " + order.getOrderID());
        PayReq payReq = new PayReq();
        payReq.productName = order.getProductName();
        payReq.productDesc = order.getProductDesc();
        payReq.merchantId = ConfigReader.getString(activity.getApplicationContext(), "HUAWEI_PAY_ID");
        payReq.applicationID = ConfigReader.getString(activity.getApplicationContext(), "HUAWEI_APP_ID");
        // The order amount is held in cents and formatted to yuan with the pattern "0.00" before
        // being sent.
        payReq.amount = GemAmountPattern.getAmountByYuan(order.getAmountByCent(), "0.00");
        GemLog.i("hauwei amount " + payReq.amount);
        // The SDK order ID becomes the requestId, which lets checkOrderDetail later look this
        // payment up by the merchant order number.
        payReq.requestId = order.getOrderID();
        payReq.country = "CN";
        payReq.currency = "CNY";
        payReq.sdkChannel = 1;
        payReq.urlVer = "2";
        payReq.merchantName = ConfigReader.getString(activity.getApplicationContext(), "HUAWEI_MERCHANT_NAME");
        payReq.serviceCatalog = "X6";
        payReq.extReserved = order.getExtraParams();
        // The signature covers the string built from payReq as it stands here, so it has to be
        // computed after every other field is set; a field changed afterwards would not be signed.
        payReq.sign = PaySignUtil.rsaSign(PaySignUtil.getStringForSign(payReq), ConfigReader.getString(activity.getApplicationContext(), "HUAWEI_PAY_RSA_PRIVATE"));
        HMSAgent.Pay.pay(payReq, new PayHandler() {
            @Override
            public void onResult(int rtnCode, PayResultInfo payInfo) {
                GemLog.i("huawei pay result " + rtnCode);
                // A code of 0 counts only with a non-null payInfo: if the signature verifies, it
                // is PAY_SUCCESS, and if not, it is PAY_NEED_CHECK so the order can still be
                // confirmed through checkPayment. Code 0 with null payInfo matches no branch below
                // and ends as PAY_FAILED.
                if (rtnCode == 0 && payInfo != null) {
                    boolean result = PaySignUtil.checkSign(payInfo, ConfigReader.getString(activity.getApplicationContext(), "HUAWEI_PAY_RSA_PUB"));
                    if (result) {
                        innerPurchaseCallback.purchaseResult(order, GemOfflineResultCode.PAY_SUCCESS);
                    } else {
                        innerPurchaseCallback.purchaseResult(order, GemOfflineResultCode.PAY_NEED_CHECK);
                    }
                    GemLog.i("huawei pay checkRst " + result);
                } else if (rtnCode == 30000) {
                    innerPurchaseCallback.purchaseResult(order, GemOfflineResultCode.PAY_FAILED_CANCEL);
                } else if (rtnCode == 30002 || rtnCode == 30003 || rtnCode == 30005 || rtnCode == 30006 || rtnCode == 30008
                        || rtnCode == 30010 || rtnCode == 30012 || rtnCode == 30013 || rtnCode == 30014) {
                    innerPurchaseCallback.purchaseResult(order, GemOfflineResultCode.PAY_NEED_CHECK);
                } else {
                    innerPurchaseCallback.purchaseResult(order, GemOfflineResultCode.PAY_FAILED);
                }
            }
        });
    }

    @Override
    public void onApplicationAttachBaseContext(Context base) {

    }

    @Override
    public void onApplicationCreate(Application application) {
      // The agent is set up here with the Application, before any activity calls connect in
      // initializeGameProxy.
      HMSAgent.init(application);
    }

    @Override
    public void onApplicationTerminate(Application application) {

    }

    @Override
    public void checkPayment(final Activity activity, GemCheckOrder gemCheckOrder, final InnerCheckOrderListener innerCheckOrderListener) {
        if (gemCheckOrder != null) {
            LinkedList<String> orders = gemCheckOrder.getCheckOrderQueue();
            if (orders != null) {
                for (String order : orders) {
                    checkOrderDetail(activity, order, innerCheckOrderListener);
                }
            }
        }

    }

    private void checkOrderDetail(final Activity activity, final String orderID, final InnerCheckOrderListener innerCheckOrderListener) {
        OrderRequest orderReq = new OrderRequest();
        // A null or empty ID is reported as CHECK_ERROR_CHECK_PAYMENT at once, and no request is
        // sent.
        if (orderID == null || orderID.length() <= 0) {
            innerCheckOrderListener.onCheckResult(orderID, GemOfflineResultCode.CHECK_ERROR_CHECK_PAYMENT);
            return;
        }
        orderReq.requestId = orderID;
        orderReq.merchantId = ConfigReader.getString(activity.getApplicationContext(), "HUAWEI_PAY_ID");
        orderReq.keyType = "1";  // 0: 华为交易订单号；1：商户系统的订单号
        orderReq.time = System.currentTimeMillis() + "";
        // As in pay, the signature is computed last so that it covers requestId, merchantId,
        // keyType and time.
        orderReq.sign = PaySignUtil.rsaSign(PaySignUtil.getStringForSign(orderReq), ConfigReader.getString(activity.getApplicationContext(), "HUAWEI_PAY_RSA_PRIVATE"));
        HMSAgent.Pay.getOrderDetail(orderReq, new GetOrderHandler() {
            @Override
            public void onResult(int rtnCode, OrderResult result) {
                GemLog.d(TAG,(result != null ? result.getOrderID() : null) + "   retCode=" + rtnCode);
                // The code is trusted only when the result is non-null and its own return code
                // equals rtnCode; otherwise the order stays CHECK_ORDER_PROCESSING rather than
                // failing. For example, rtnCode 0 with a null result reports processing.
                if(result != null && result.getReturnCode() == rtnCode) {
                    switch (rtnCode) {
                        case 0: // 成功，
                            boolean check = PaySignUtil.checkSign(result, ConfigReader.getString(activity.getApplicationContext(), "HUAWEI_PAY_RSA_PUB")); // 验签成功，表示支付成功
                            if (check) {
                                innerCheckOrderListener.onCheckResult(orderID, GemOfflineResultCode.CHECK_ORDER_SUCCESS);
                            } else {
                                GemLog.d(TAG , "补单查询成功 验签失败 算失败");
                                innerCheckOrderListener.onCheckResult(orderID, GemOfflineResultCode.CHECK_ORDER_FAILED);
                            }
                            break;
                        case 30011:
                        case 30012:
                        case 30013:
                        case 30099:
                        case 30005:
                        case 30006:
                        case 30101:
                        case 30102:
                        case 30000:
                        case 30001:
                        case 30002:
                            innerCheckOrderListener.onCheckResult(orderID, GemOfflineResultCode.CHECK_ORDER_PROCESSING);
                            //以上为处理中
                            break;
                        // The code sets differ from pay: 30003, 30008, 30010 and 30014 give
                        // PAY_NEED_CHECK in pay but land here as CHECK_ORDER_FAILED, and 30000 is
                        // a cancel in pay but processing here.
                        default:
                            innerCheckOrderListener.onCheckResult(orderID, GemOfflineResultCode.CHECK_ORDER_FAILED);
                            break;
                    }
                } else {
                    innerCheckOrderListener.onCheckResult(orderID, GemOfflineResultCode.CHECK_ORDER_PROCESSING);
                }
            }
        });
    }

    @Override
    public IOfflineApplicationProxy getApplicationProxy() {
        return this;
    }

    @Override
    public IOfflineAuthenticateProxy getAuthenticateProxy() {
        return null;
    }

    @Override
    public String getChannelProxyInfo() {
        return "Huawei";
    }

    @Override
    public IOfflineExitProxy getExitProxy() {
        return null;
    }

    @Override
    public IOfflinePurchaseProxy getPurchaseProxy() {
        return this;
    }

    @Override
    public IOfflineReportProxy getReportProxy() {
        return null;
    }

    @Override
    public IOfflineUserProxy getUserProxy() {
        return this;
    }

    @Override
    public void onActivityStop(Activity activity) {

    }

    @Override
    public void onActivityDestroy(Activity activity) {

    }

    @Override
    public void onActivityNewIntent(Activity activity, Intent intent) {

    }

    @Override
    public void onActivityRestart(Activity activity) {

    }

}
