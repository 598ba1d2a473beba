/*
 * Public entry point for the game. A lazily created singleton passes initialization, activity
 * lifecycle events, payment, order checks, login, logout, real-name checks and exit on to the
 * shared OfflineProxyCtrl. Results come back through the listeners passed in. Login is the
 * exception: it reads the listener stored earlier by setLoginListener, so that setter has to run
 * before login. Most methods skip the call when the controller is null, doing nothing and calling
 * no listener.
 */
package com.android.gemstone.sdk.offline;

import android.app.Activity;
import android.content.Intent;

import com.android.gemstone.sdk.offline.core.OfflineProxyCtrl;
import com.android.gemstone.sdk.offline.core.proxy.IOfflineReportProxy;

public final class GemOfflineApi {

    private final OfflineProxyCtrl ctrl;

    /**
     * Set by setLoginListener and handed to the controller on every login call, instead of being
     * passed as an argument.
     */
    private ILoginListener loginListener;

    /**
     * Fixed string returned as is by getAPIVersion.
     */
    private final String API_VERSION = "2.0.2.00180821";

    private GemOfflineApi() {
        ctrl = OfflineProxyCtrl.getProxyControl();
    }

    // 单例模式, 延迟加载
    private static class GemOfflineApiHolder {
        /**
         * Built on the first call to getGemOfflineApi, once, through class initialisation of this
         * holder.
         */
        private static GemOfflineApi API = new GemOfflineApi();
    }

    public static GemOfflineApi getGemOfflineApi() {
        return GemOfflineApiHolder.API;
    }

    public void initializeGameProxy(Activity act, IInitListener initListener) {
        if (ctrl != null) {
            ctrl.initializeGameProxy(act, initListener);
        }
    }

    public void onActivityPause(Activity act) {
        if (ctrl != null) ctrl.onActivityPause(act);
    }

    public void onActivityResume(Activity act) {
        if (ctrl != null) ctrl.onActivityResume(act);
    }

    public void onActivityStop(Activity act) {
        if (ctrl != null) ctrl.onActivityStop(act);
    }

    public void onActivityRestart(Activity act) {
        if (ctrl != null) ctrl.onActivityRestart(act);
    }

    /**
     * 通知 {@code act} 已销毁
     *
     * @param act
     */
    public void onActivityDestroy(Activity act) {
        if (ctrl != null) ctrl.onActivityDestroy(act);
    }

    public void onActivityNewIntent(Activity activity, Intent intent) {
        if (ctrl != null) ctrl.onActivityNewIntent(activity, intent);
    }

    public void onActivityResult(Activity act, int requestCode, int resultCode, Intent data) {
        if (ctrl != null) ctrl.onActivityResult(act, requestCode, resultCode, data);
    }

    public void pay(Activity act, GemOfflinePayment payment, GemRoleInfo roleInfo,
                    IPurchaseListener l) {
        if (ctrl != null) ctrl.pay(act, payment, roleInfo, l);
    }

    /**
     * Takes the GemCheckOrder queue of pending order entries; results for the check go to the
     * listener passed in.
     */
    public void checkPayment(Activity activity, GemCheckOrder orders, ICheckOrderListener l) {
        if (ctrl != null) ctrl.checkPayment(activity, orders, l);
    }

    /**
     * 使用 Activity引用 {@code act} 进行登陆
     *
     * @param act
     */
    public void login(Activity act) {
        // Delegates with DEFAULT as the platform, so both overloads end in the same controller
        // call.
        login(act, GemLoginPlatform.DEFAULT);
    }

    /**
     * @param act
     * @param thirdPlatform 登陆时使用的第三方平台, 参见 {@link GemLoginPlatform}
     *                      默认状态下 {@link GemLoginPlatform#DEFAULT}
     * @see GemLoginPlatform
     */
    public void login(Activity act, int thirdPlatform) {
        if (ctrl != null) {
            ctrl.login(act, thirdPlatform, loginListener);
        }
    }

    public void logout(Activity act) {
        if (ctrl != null) ctrl.logout(act);
    }

    /**
     * 实名认证
     *
     * @param activity
     * @param listener 认证结果回调
     */
    public void getRealNameAuthenticate(Activity activity, IAuthenticateListener listener) {
        if (ctrl != null) {
            ctrl.getRealNameAuthenticate(activity, listener);
        }
    }

    /**
     * 退出应用
     *
     * @param activity
     * @param listener
     */
    public void exitGame(Activity activity, IExitGameListener listener) {
        if (ctrl != null) {
            ctrl.exitGame(activity, listener);
        }
    }

    public void setLoginListener(ILoginListener listener) {
        // Replaces any earlier listener; only one is held at a time, and a later login uses
        // whichever is set then.
        this.loginListener = listener;
    }

    /**
     * SDK 的版本信息
     */
    public String getAPIVersion() {
        return API_VERSION;
    }

    /**
     * 判断渠道里面是否需要上报事件到渠道的信息面板
     *
     * @return true 代表需要向渠道上报 本地事件, false 表示无需向渠道上报事件
     */
    public boolean needReportEventToChannel() {
        // Answers the controller's support flag directly; true means local events should also be
        // sent through the reporter from getChannelEventReporter.
        return ctrl.isSupportReportProxy();
    }

    /**
     * 获取渠道事件上报接口
     */
    public IOfflineReportProxy getChannelEventReporter() {
        return ctrl.getReportProxy();
    }
}
