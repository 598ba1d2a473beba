/*
 * Routes a game's SDK calls to one channel proxy obtained from OfflineProxyFactory, held by a
 * lazily created singleton. initializeGameProxy sets things up: it requests denied manifest
 * permissions, resolves the proxy, builds the shared login callback, starts caching the billing
 * configuration and initializes the channel SDK. Application hooks resolve the proxy themselves
 * because they can run before that call. Most feature methods first check that the proxy and the
 * matching feature proxy exist, and otherwise report an unsupported or error result code. Login
 * results reach the caller through outLoginListener, which each login call replaces.
 */
package com.android.gemstone.sdk.offline.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;

import com.android.gemstone.sdk.offline.GemCheckOrder;
import com.android.gemstone.sdk.offline.GemLoginInfo;
import com.android.gemstone.sdk.offline.GemOfflinePayment;
import com.android.gemstone.sdk.offline.GemOfflineResultCode;
import com.android.gemstone.sdk.offline.GemRoleInfo;
import com.android.gemstone.sdk.offline.IAuthenticateListener;
import com.android.gemstone.sdk.offline.ICheckOrderListener;
import com.android.gemstone.sdk.offline.IExitGameListener;
import com.android.gemstone.sdk.offline.IInitListener;
import com.android.gemstone.sdk.offline.ILoginListener;
import com.android.gemstone.sdk.offline.IPurchaseListener;
import com.android.gemstone.sdk.offline.core.proxy.IOfflineAuthenticateProxy;
import com.android.gemstone.sdk.offline.core.proxy.IOfflineBaseProxy;
import com.android.gemstone.sdk.offline.core.proxy.IOfflineCheckOrderProxy;
import com.android.gemstone.sdk.offline.core.proxy.IOfflineExitProxy;
import com.android.gemstone.sdk.offline.core.proxy.IOfflineLauncherProxy;
import com.android.gemstone.sdk.offline.core.proxy.IOfflinePurchaseProxy;
import com.android.gemstone.sdk.offline.core.proxy.IOfflineReportProxy;
import com.android.gemstone.sdk.offline.core.proxy.IOfflineUserProxy;
import com.android.gemstone.sdk.offline.core.proxy.ISupportOfflineApplicationProxy;
import com.android.gemstone.sdk.offline.utils.GemLog;

public class OfflineProxyCtrl {
    private final String TAG = "OfflineProxyCtrl";

    /**
     * Filled in the background during initializeGameProxy; pay reads it to turn the game's billing
     * index into the channel's.
     */
    private final OfflineBillingCache billingCache = new OfflineBillingCache();

    /**
     * Null until initializeGameProxy or any application hook resolves it; the factory hands back
     * its cached instance after the first success, so resolving it again does no harm.
     */
    private IOfflineBaseProxy mChannelProxy;

    /**
     * Created only by initUserCallback and only when a user proxy exists; login and logout both
     * pass this same instance to the channel.
     */
    private IOfflineUserProxy.InnerUserCallback innerUserCallback;

    /**
     * Only the most recent login's listener is kept, so a result that arrives after a second login
     * goes to the second caller.
     */
    private ILoginListener outLoginListener;


    /**
     * Private so the only instance is the one held by OfflineProxyCtrlHolder.
     */
    private OfflineProxyCtrl() {
    }


    /**
     * The holder class is loaded on the first call, and JVM class initialization runs once, so
     * every caller gets the same instance without locking.
     */
    public static OfflineProxyCtrl getProxyControl() {
        return OfflineProxyCtrlHolder.MANAGER;
    }


    public synchronized void initializeGameProxy(final Activity activity, final IInitListener initListener) {
        // 检查当前权限请求
        checkPermission(activity);


        GemLog.d(TAG, "initialize offline proxy");

        // Reuses a proxy that an application hook may already have resolved.
        if (mChannelProxy == null) {
            mChannelProxy = OfflineProxyFactory.getChannelProxy();
        }

        if (mChannelProxy == null) {
            initListener.initResult(GemOfflineResultCode.INIT_ERROR);
            return;
        }

        // getChannelProxyInfo does no null check of its own; it is reached only after the check
        // above.
        GemLog.d(TAG, "channel " + getChannelProxyInfo());

        // 获取回调实例
        initUserCallback();

        // 缓存计费配置
        billingCache.cacheConfig(activity.getApplicationContext(), new OfflineBillingCache.ICacheListener() {
            // Only logs; nothing waits for this, so pay can run before caching finishes.
            @Override
            public void cacheDone() {
                GemLog.d(TAG, "channel billing catch done");
            }
        });

        // 初始化渠道SDK
        mChannelProxy.initializeGameProxy(activity);

        // Reported as soon as the channel init call returns, whether or not the billing cache is
        // done.
        initListener.initResult(GemOfflineResultCode.INIT_DONE);
    }


    /**
     * Reads every permission the manifest requests; at the first denied one it requests the whole
     * array with request code 0 and stops looking. A missing package is only printed, so
     * initialization goes on.
     */
    private void checkPermission(Activity mActivity) {
        String[] permissions = null;
        try {
            PackageManager pm = mActivity.getApplicationContext().getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(mActivity.getApplicationContext().getPackageName(), PackageManager.GET_PERMISSIONS);
            permissions = packageInfo.requestedPermissions;
            if (permissions != null && permissions.length > 0) {
                for (String permission : permissions) {
                    if (pm.checkPermission(permission, mActivity.getApplicationContext().getPackageName()) == PackageManager.PERMISSION_DENIED) {
                        // requestPermissions is asynchronous, so initialization continues while
                        // the dialog is shown.
                        ActivityCompat.requestPermissions(mActivity, permissions, 0);
                        break;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Activity hooks are forwarded only once the proxy is resolved; earlier calls are dropped
     * silently.
     */
    public void onActivityPause(Activity activity) {
        if (mChannelProxy != null) {
            mChannelProxy.onActivityPause(activity);
        }
    }


    public void onActivityResume(Activity activity) {
        if (mChannelProxy != null) {
            mChannelProxy.onActivityResume(activity);
        }
    }


    public void onActivityStop(Activity activity) {
        if (mChannelProxy != null) {
            mChannelProxy.onActivityStop(activity);
        }
    }


    public void onActivityRestart(Activity activity) {
        if (mChannelProxy != null) {
            mChannelProxy.onActivityRestart(activity);
        }
    }


    public void onActivityDestroy(Activity activity) {
        if (mChannelProxy != null) {
            mChannelProxy.onActivityDestroy(activity);
        }
    }


    public void onActivityNewIntent(Activity activity, Intent intent) {
        if (mChannelProxy != null) {
            mChannelProxy.onActivityNewIntent(activity, intent);
        }
    }


    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (mChannelProxy != null) {
            mChannelProxy.onActivityResult(activity, requestCode, resultCode, data);
        }
    }


    private String getChannelProxyInfo() {
        return mChannelProxy.getChannelProxyInfo();
    }


    /**
     * Application.onCreate runs before any activity can call initializeGameProxy, so the proxy is
     * resolved here. The call is forwarded only when the channel provides an application proxy.
     */
    public void onApplicationCreate(Application mApplication) {
        if (mChannelProxy == null) {
            mChannelProxy = OfflineProxyFactory.getChannelProxy();
        }
        GemLog.d(TAG, "application create " + isSupportApplication());
        if (isSupportApplication()) {
            mChannelProxy.getApplicationProxy().onApplicationCreate(mApplication);
        }
    }


    public void onApplicationTerminate(Application mApplication) {
        if (mChannelProxy == null) {
            mChannelProxy = OfflineProxyFactory.getChannelProxy();
        }

        if (isSupportApplication()) {
            mChannelProxy.getApplicationProxy().onApplicationTerminate(mApplication);
        }
    }


    /**
     * The log line is written before the proxy is resolved, so on a first call it can print false
     * even for a channel that supports it.
     */
    public void onApplicationAttachBaseContext(Context mApplication) {
        GemLog.d(TAG, "attach base context " + isSupportApplication());
        if (mChannelProxy == null) {
            mChannelProxy = OfflineProxyFactory.getChannelProxy();
        }

        if (isSupportApplication()) {
            mChannelProxy.getApplicationProxy().onApplicationAttachBaseContext(mApplication);
        }
    }


    public void onApplicationLowMemory() {
        GemLog.d(TAG, "onApplicationLowMemory" + isSupportApplication());
        if (mChannelProxy == null) {
            mChannelProxy = OfflineProxyFactory.getChannelProxy();
        }

        // Needs both an application proxy and a base proxy that itself implements
        // ISupportOfflineApplicationProxy; the call goes to the base proxy, not to the application
        // proxy.
        if (isSupportApplication() && mChannelProxy instanceof ISupportOfflineApplicationProxy) {
            ((ISupportOfflineApplicationProxy) mChannelProxy).onLowMemory();
        } else {
            GemLog.d(TAG, "mChannelProxy is not ISupportOfflineApplicationProxy");
        }
    }


    public void onApplicationTrimMemory(int level) {
        GemLog.d(TAG, "onApplicationTrimMemory" + isSupportApplication());
        if (mChannelProxy == null) {
            mChannelProxy = OfflineProxyFactory.getChannelProxy();
        }

        if (isSupportApplication() && mChannelProxy instanceof ISupportOfflineApplicationProxy) {
            ((ISupportOfflineApplicationProxy) mChannelProxy).onTrimMemory(level);
        } else {
            GemLog.d(TAG, "mChannelProxy is not ISupportOfflineApplicationProxy");
        }
    }


    public void onApplicationConfigurationChanged(Configuration newConfig) {
        GemLog.d(TAG, "onApplicationConfigurationChanged" + isSupportApplication());
        if (mChannelProxy == null) {
            mChannelProxy = OfflineProxyFactory.getChannelProxy();
        }

        if (isSupportApplication() && mChannelProxy instanceof ISupportOfflineApplicationProxy) {
            ((ISupportOfflineApplicationProxy) mChannelProxy).onConfigurationChanged(newConfig);
        } else {
            GemLog.d(TAG, "mChannelProxy is not ISupportOfflineApplicationProxy");
        }
    }


    /**
     * A null payment or a missing purchase proxy gets PAY_FAILED_ERROR_PAYMENT at once. For
     * example, a null payment logs "pay null" and never reaches the channel.
     */
    public void pay(final Activity activity, final GemOfflinePayment payment, GemRoleInfo roleInfo, final IPurchaseListener listener) {
        GemLog.d(TAG, "pay " + (payment != null ? payment.getGemBillingIndex() : null));
        if (payment == null || !isSupportPurchase()) {
            listener.purchaseResult(payment, GemOfflineResultCode.PAY_FAILED_ERROR_PAYMENT);
        } else {
            // 设置当前订单支付Code
            setBillingIndex(payment);

            // Wraps the caller's listener so the channel's result is dropped, not thrown, when
            // listener is null.
            mChannelProxy.getPurchaseProxy().pay(activity, payment, roleInfo, new IOfflinePurchaseProxy.InnerPurchaseCallback() {
                @Override
                public void purchaseResult(GemOfflinePayment resultPayment, GemOfflineResultCode resultCode) {
                    if (listener != null) {
                        listener.purchaseResult(resultPayment, resultCode);
                    }
                }
            });
        }
    }


    /**
     * Supported only when the base proxy itself implements IOfflineCheckOrderProxy; otherwise the
     * listener gets CHECK_ORDER_UNSUPPORTED with a null billing index.
     */
    public void checkPayment(final Activity activity, GemCheckOrder supply, final ICheckOrderListener listener) {
        if (isSupportSupplyPayment()) {
            ((IOfflineCheckOrderProxy) mChannelProxy).checkPayment(activity, supply, new IOfflineCheckOrderProxy.InnerCheckOrderListener() {
                @Override
                public void onCheckResult(String billingIndex, GemOfflineResultCode resultCode) {
                    listener.onCheckResult(billingIndex, resultCode);
                }
            });
        } else {
            listener.onCheckResult(null, GemOfflineResultCode.CHECK_ORDER_UNSUPPORTED);
        }
    }


    /**
     * The listener is stored before the channel call, so even a result delivered during that call
     * finds it. initializeGameProxy must have run first, or innerUserCallback is still null when
     * passed on.
     */
    public void login(Activity mActivity, int mChannelLogin, ILoginListener mListener) {
        GemLog.d(TAG, "user login platform " + mChannelLogin);
        if (isSupportUser()) {
            outLoginListener = mListener;
            mChannelProxy.getUserProxy().login(mActivity, mChannelLogin, innerUserCallback);
        } else {
            mListener.loginResult(GemOfflineResultCode.USER_LOGIN_UNSUPPORTED, null);
        }
    }


    /**
     * Without user support this does nothing and no callback fires.
     */
    public void logout(Activity mActivity) {
        GemLog.d(TAG, "user logout " + isSupportUser());
        if (isSupportUser()) {
            mChannelProxy.getUserProxy().logout(mActivity, innerUserCallback);
        }
    }


    /**
     * Unlike pay, this checks listener for null on both paths, so a null listener is allowed here.
     */
    public void getRealNameAuthenticate(Activity activity, final IAuthenticateListener listener) {
        GemLog.d(TAG, "Authenticate " + isSupportAuthenticate());
        if (isSupportAuthenticate()) {
            mChannelProxy.getAuthenticateProxy().getRealNameAuthenticate(activity, new IOfflineAuthenticateProxy.InnerAuthenticateCallback() {
                @Override
                public void authenticateResult(GemOfflineResultCode authenticateCode) {
                    if (listener != null) {
                        listener.authenticateResult(authenticateCode);
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.authenticateResult(GemOfflineResultCode.USER_AUTHENTICATE_UNSUPPORTED);
            }
        }
    }


    /**
     * When the channel has no exit proxy, the game is told to show its own exit UI.
     * needSelfActivityResultCode is passed through unchanged from the channel.
     */
    public void exitGame(Activity mActivity, final IExitGameListener mListener) {
        GemLog.d(TAG, "exit game " + isSupportExit());
        if (isSupportExit()) {
            mChannelProxy.getExitProxy().exitGame(mActivity, new IOfflineExitProxy.InnerExitCallback() {
                @Override
                public void exitWithGameUI() {
                    if (mListener != null) {
                        mListener.exitWithGameUi();
                    }
                }


                @Override
                public void exitByChannelUI(boolean needSelfActivityResultCode) {
                    if (mListener != null) {
                        mListener.exitByChannelUi(needSelfActivityResultCode);
                    }
                }
            });
        } else {
            if (mListener != null) {
                mListener.exitWithGameUi();
            }
        }
    }


    /**
     * Writes the mapped index into the caller's payment object, so the channel proxy receives the
     * same object now carrying both indexes.
     */
    private void setBillingIndex(GemOfflinePayment payment) {
        String channelBillingIndex = billingCache.getChannelBillingIndex(payment.getGemBillingIndex());
        GemLog.d(TAG, "channel billing index is " + channelBillingIndex);
        payment.setChannelBillingIndex(channelBillingIndex);
    }


    /**
     * A feature counts as supported when the proxy is resolved and its getter returns a non-null
     * feature proxy; the other support checks below follow the same pattern.
     */
    private boolean isSupportPurchase() {
        return mChannelProxy != null && mChannelProxy.getPurchaseProxy() != null;
    }


    private boolean isSupportUser() {
        return mChannelProxy != null && mChannelProxy.getUserProxy() != null;
    }


    private boolean isSupportExit() {
        return mChannelProxy != null && mChannelProxy.getExitProxy() != null;
    }


    private boolean isSupportApplication() {
        return mChannelProxy != null && mChannelProxy.getApplicationProxy() != null;
    }


    private boolean isSupportAuthenticate() {
        return mChannelProxy != null && mChannelProxy.getAuthenticateProxy() != null;
    }


    public boolean isSupportReportProxy() {
        return mChannelProxy != null && mChannelProxy.getReportProxy() != null;
    }


    private boolean isSupportSupplyPayment() {
        return mChannelProxy != null && mChannelProxy instanceof IOfflineCheckOrderProxy;
    }


    /**
     * Does no null check; callers should check isSupportReportProxy first.
     */
    public IOfflineReportProxy getReportProxy() {
        return mChannelProxy.getReportProxy();
    }


    /**
     * Calling initializeGameProxy again replaces this with an equivalent instance. It reads
     * outLoginListener when the result arrives, not when it is created.
     */
    private void initUserCallback() {
        if (isSupportUser()) {
            innerUserCallback = new IOfflineUserProxy.InnerUserCallback() {
                @Override
                public void loginResult(GemOfflineResultCode resultCode, GemLoginInfo loginInfo) {
                    if (outLoginListener != null) {
                        outLoginListener.loginResult(resultCode, loginInfo);
                    }
                }
            };
        }
    }


    /**
     * instanceof is false for a null proxy, so calls made before the proxy is resolved only log.
     */
    public void onLauncherCreate(final Activity activity, final Bundle savedInstanceState) {
        if (mChannelProxy instanceof IOfflineLauncherProxy) {
            GemLog.i("onLauncherCreate");
            ((IOfflineLauncherProxy) mChannelProxy).onLauncherCreate(activity, savedInstanceState);
        } else {
            GemLog.i("mChannelProxy is not IGemLauncherProxy");
        }
    }


    public void onLauncherNewIntent(Intent intent) {
        if (mChannelProxy instanceof IOfflineLauncherProxy) {
            GemLog.i("onLauncherNewIntent");
            ((IOfflineLauncherProxy) mChannelProxy).onLauncherNewIntent(intent);
        } else {
            GemLog.i("mChannelProxy is not IGemLauncherProxy");
        }
    }


    // 创建内部单例类
    private static class OfflineProxyCtrlHolder {
        /**
         * Built when OfflineProxyCtrlHolder is first loaded, which happens inside getProxyControl.
         */
        private static OfflineProxyCtrl MANAGER = new OfflineProxyCtrl();
    }
}
