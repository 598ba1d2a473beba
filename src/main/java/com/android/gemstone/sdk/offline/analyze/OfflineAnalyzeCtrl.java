/*
 * Keeps one shared instance that passes application, activity and game events on to the analytics
 * proxies loaded by OfflineAnalyzerFactory. The proxy array is loaded lazily by whichever
 * application callback runs first, attach base context or create, and both callbacks reuse it
 * after that. Activity and game events do nothing until that load has produced a non-null array.
 * Lifecycle and activity events reach every non-null proxy, while game events reach only proxies
 * that also implement IAnalyzeTDProxy. Null entries, which the factory leaves for classes it could
 * not load, are skipped everywhere.
 */
package com.android.gemstone.sdk.offline.analyze;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.android.gemstone.sdk.offline.analyze.proxy.IAnalyzeBaseProxy;
import com.android.gemstone.sdk.offline.analyze.proxy.IAnalyzeTDProxy;

import java.util.Map;

/**
 * Describe: This class is the controller of Analyze channel which control all
 * the analyze channel.
 */
public class OfflineAnalyzeCtrl {

    private final String TAG = "OfflineAnalyzeCtrl";
    /**
     * Stays null until an application callback loads it. If the config lists no analyzers the
     * factory returns null, so each later application callback asks the factory again. Entries may
     * be null.
     */
    private IAnalyzeBaseProxy[] proxies;

    /**
     * The JVM initializes this holder class on the first call to getAnalyzeCtrl, so the single
     * instance is created lazily and only once.
     */
    private static class OfflineAnalyzeCtrlHolder {
        private static OfflineAnalyzeCtrl ANALYZECTRL = new OfflineAnalyzeCtrl();
    }

    /**
     * Private so that getAnalyzeCtrl is the only way to reach the instance.
     */
    private OfflineAnalyzeCtrl() {
    }

    public static OfflineAnalyzeCtrl getAnalyzeCtrl() {
        return OfflineAnalyzeCtrlHolder.ANALYZECTRL;
    }

    /**
     * Loads the analyzers if needed and forwards the application create event.
     */
    public void onApplicationCreate(Application application) {
        // Android calls attachBaseContext before onCreate, so the array is normally already loaded
        // here. Loading again here covers the case where attach was not routed through this
        // controller, and the application context is used in that case.
        if (this.proxies == null) {
            this.proxies = OfflineAnalyzerFactory
                    .getAnalyzers(application.getApplicationContext());
        }

        if (proxies != null) {
            for (IAnalyzeBaseProxy proxy : proxies) {
                // Proxies without an application-level proxy are skipped. The getter is called
                // twice, so it must return the same object each time or a non-null result both
                // times.
                if (proxy != null && proxy.getAnalyzeApplicationProxy() != null) {
                    proxy.getAnalyzeApplicationProxy().onApplicationCreate(application);
                }

            }
        }
    }

    /**
     * Loads the analyzers if needed and forwards the attach base context event.
     */
    public void onAttachBaseContext(Context base) {
        // Usually the first load point. It uses the base context, because the application context
        // may not be ready yet at this stage.
        if (proxies == null) {
            proxies = OfflineAnalyzerFactory.getAnalyzers(base);
        }
        if (proxies != null) {
            for (IAnalyzeBaseProxy proxy : proxies) {
                if (proxy != null && proxy.getAnalyzeApplicationProxy() != null) {
                    proxy.getAnalyzeApplicationProxy().onApplicationAttachBaseContext(base);
                }
            }
        }
    }

    /**
     * Does not load proxies, so calling it before either application callback sends nothing to any
     * analyzer.
     */
    public void initializeAnalyzer(Activity activity) {
        if (proxies != null) {
            for (IAnalyzeBaseProxy proxy : proxies) {
                if (proxy != null) {
                    proxy.initAnalyzer(activity);
                }
            }
        }
    }

    /**
     * Proxies are notified in config order, and each one is called directly on the caller's
     * thread.
     */
    public void onActivityPause(Activity activity) {
        if (proxies != null) {
            for (IAnalyzeBaseProxy proxy : proxies) {
                if (proxy != null) {
                    proxy.onActivityPause(activity);
                }
            }
        }
    }

    public void onActivityResume(Activity activity) {
        if (proxies != null) {
            for (IAnalyzeBaseProxy proxy : proxies) {
                if (proxy != null) {
                    proxy.onActivityResume(activity);
                }
            }
        }
    }

    /**
     * Custom event the channel.
     */
    public void customEvent(String eventID, String action, String category, Map<String, Object> attrs) {
        if (proxies != null) {
            for (IAnalyzeBaseProxy proxy : proxies) {
                // The instanceof check filters the array, so a proxy that only implements
                // IAnalyzeBaseProxy never sees game events, and nothing reports that they were
                // dropped.
                if (proxy != null && proxy instanceof IAnalyzeTDProxy) {
                    IAnalyzeTDProxy tdProxy = (IAnalyzeTDProxy) proxy;
                    tdProxy.customEvent(eventID, action, category, attrs);
                }
            }
        }
    }

    /**
     * On game login.
     */
    public void onGameLogin(Activity activity) {
        // Login and exit take the current activity, while the other game events carry only plain
        // values.
        if (proxies != null) {
            for (IAnalyzeBaseProxy proxy : proxies) {
                if (proxy != null && proxy instanceof IAnalyzeTDProxy) {
                    IAnalyzeTDProxy tdProxy = (IAnalyzeTDProxy) proxy;
                    tdProxy.onGameLogin(activity);
                }
            }
        }
    }

    /**
     * On game level up.
     */
    public void onLevelUp(int level) {
        // The level is passed through without any range check.
        if (proxies != null) {
            for (IAnalyzeBaseProxy proxy : proxies) {
                if (proxy != null && proxy instanceof IAnalyzeTDProxy) {
                    IAnalyzeTDProxy tdProxy = (IAnalyzeTDProxy) proxy;
                    tdProxy.onLevelUp(level);
                }
            }
        }
    }

    /**
     * On game exit.
     */
    public void onGameExit(Activity activity) {
        if (proxies != null) {
            for (IAnalyzeBaseProxy proxy : proxies) {
                if (proxy != null && proxy instanceof IAnalyzeTDProxy) {
                    IAnalyzeTDProxy tdProxy = (IAnalyzeTDProxy) proxy;
                    tdProxy.onGameExit(activity);
                }
            }
        }
    }

    /**
     * On purchase.
     */
    public void onPurchase(String orderId, String itemId, double currencyAmount, String currencyType, double virtualCurrencyVal) {
        // The real-money amount and the virtual-currency value are both forwarded unchanged as
        // doubles. Rounding and currency rules are left to each proxy.
        if (proxies != null) {
            for (IAnalyzeBaseProxy proxy : proxies) {
                if (proxy != null && proxy instanceof IAnalyzeTDProxy) {
                    IAnalyzeTDProxy tdProxy = (IAnalyzeTDProxy) proxy;
                    tdProxy.onPurchase(orderId, itemId, currencyAmount, currencyType, virtualCurrencyVal);
                }
            }
        }
    }
    
    /**
     * Purchase success.
     */
    public void onPurchaseSuccess(String orderId) {
        // Only the order id is passed here, so proxies that want to match this success to its
        // purchase must keep what they received in onPurchase.
        if (proxies != null) {
            for (IAnalyzeBaseProxy proxy : proxies) {
                if (proxy != null && proxy instanceof IAnalyzeTDProxy) {
                    IAnalyzeTDProxy tdProxy = (IAnalyzeTDProxy) proxy;
                    tdProxy.onPurchaseSuccess(orderId);
                }
            }
        }
    }

    /**
     * Reward virtual currency.
     */
    public void onRewardVirtualCurrency(String currencyName, double currencyAmount,
            String reason, double currencyBalance) {
        // Reward and use share one signature: name, amount, reason and the balance after the
        // change. Neither method checks that the balance matches the amount.
        if (proxies != null) {
            for (IAnalyzeBaseProxy proxy : proxies) {
                if (proxy != null && proxy instanceof IAnalyzeTDProxy) {
                    IAnalyzeTDProxy tdProxy = (IAnalyzeTDProxy) proxy;
                    tdProxy.onRewardVirtualCurrency(currencyName, currencyAmount, reason, currencyBalance);
                }
            }
        }
    }

    /**
     * Use virtual currency.
     */
    public void onUseVirtualCurrency(String currencyName, double currencyAmount,
            String reason, double currencyBalance) {
        if (proxies != null) {
            for (IAnalyzeBaseProxy proxy : proxies) {
                if (proxy != null && proxy instanceof IAnalyzeTDProxy) {
                    IAnalyzeTDProxy tdProxy = (IAnalyzeTDProxy) proxy;
                    tdProxy.onUseVirtualCurrency(currencyName, currencyAmount, reason, currencyBalance);
                }
            }
        }
    }

    /**
     * Purchase virtual item.
     */
    public void onPurchaseVirtualItem(String itemName, int itemCount, double itemPrice) {
        // The count and unit price are passed separately, so any total is computed by the proxy.
        if (proxies != null) {
            for (IAnalyzeBaseProxy proxy : proxies) {
                if (proxy != null && proxy instanceof IAnalyzeTDProxy) {
                    IAnalyzeTDProxy tdProxy = (IAnalyzeTDProxy) proxy;
                    tdProxy.onPurchaseVirtualItem(itemName, itemCount, itemPrice);
                }
            }
        }
    }

    /**
     * Use virtual item.
     */
    public void onUseVirtualItem(String itemName, int itemCount) {
        if (proxies != null) {
            for (IAnalyzeBaseProxy proxy : proxies) {
                if (proxy != null && proxy instanceof IAnalyzeTDProxy) {
                    IAnalyzeTDProxy tdProxy = (IAnalyzeTDProxy) proxy;
                    tdProxy.onUseVirtualItem(itemName, itemCount);
                }
            }
        }
    }

    /**
     * On mission begin.
     */
    public void onMissionBegin(String missionID) {
        // Begin, completed and failed are separate calls keyed by the same missionID. The
        // controller does not check that a begin came before the others.
        if (proxies != null) {
            for (IAnalyzeBaseProxy proxy : proxies) {
                if (proxy != null && proxy instanceof IAnalyzeTDProxy) {
                    IAnalyzeTDProxy tdProxy = (IAnalyzeTDProxy) proxy;
                    tdProxy.onMissionBegin(missionID);
                }
            }
        }
    }

    /**
     * On mission complete.
     */
    public void onMissionCompleted(String missionID) {
        if (proxies != null) {
            for (IAnalyzeBaseProxy proxy : proxies) {
                if (proxy != null && proxy instanceof IAnalyzeTDProxy) {
                    IAnalyzeTDProxy tdProxy = (IAnalyzeTDProxy) proxy;
                    tdProxy.onMissionCompleted(missionID);
                }
            }
        }

    }

    /**
     * On mission failed.
     */
    public void onMissionFailed(String missionID, String cause) {
        // The cause is forwarded as given and may be null.
        if (proxies != null) {
            for (IAnalyzeBaseProxy proxy : proxies) {
                if (proxy != null && proxy instanceof IAnalyzeTDProxy) {
                    IAnalyzeTDProxy tdProxy = (IAnalyzeTDProxy) proxy;
                    tdProxy.onMissionFailed(missionID, cause);
                }
            }
        }
    }
}
