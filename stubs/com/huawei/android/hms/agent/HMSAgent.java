/*
 * Stand-in for Huawei's HMS agent (sign-in and billing service, not rebuilt here). Every answer
 * arrives later on the main thread, as from the service. Billing answers unpaid: a payment is
 * cancelled by the user (30000) and an order is not paid, unless a test's own call sets another
 * answer; the project's code never does.
 */
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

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

import java.util.UUID;

public final class HMSAgent {
    private static final String TAG = "HMSAgent";
    private static Application application;

    private HMSAgent() {
    }

    public static void init(Application app) {
        application = app;
        Log.i(TAG, "init");
    }

    /**
     * Always answers 0 and never connects; the HMS agent itself can answer an error code.
     */
    public static void connect(Activity activity, final ConnectHandler handler) {
        later(new Runnable() {
            @Override
            public void run() {
                handler.onConnect(0);
            }
        });
    }

    public static void checkUpdate(Activity activity, final CheckUpdateHandler handler) {
        later(new Runnable() {
            @Override
            public void run() {
                handler.onResult(0);
            }
        });
    }

    private static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static final class Game {
        private Game() {
        }

        public static void showFloatWindow(Activity activity) {
            Log.i(TAG, "showFloatWindow");
        }

        public static void hideFloatWindow(Activity activity) {
            Log.i(TAG, "hideFloatWindow");
        }

        /**
         * Signs in the player kept for this install: made on the first login, the same afterwards.
         */
        public static void login(final LoginHandler handler, int forceLogin) {
            SharedPreferences prefs = application.getSharedPreferences("hms_agent", Application.MODE_PRIVATE);
            String playerId = prefs.getString("playerId", null);
            if (playerId == null) {
                playerId = UUID.randomUUID().toString();
                prefs.edit().putString("playerId", playerId).commit();
            }
            final GameUserData user = new GameUserData(playerId);
            later(new Runnable() {
                @Override
                public void run() {
                    handler.onResult(0, user);
                }
            });
        }
    }

    public static final class Pay {
        /** The user cancelled the payment. */
        public static final int PAY_CANCEL = 30000;
        /** This stand-in's answer for an order that was not paid. */
        public static final int ORDER_NOT_PAID = -1;

        private static int payAnswer = PAY_CANCEL;
        private static int orderAnswer = ORDER_NOT_PAID;

        private Pay() {
        }

        /** For tests only: the code that the next payments answer; 0 gives an unsigned result. */
        public static void setPayAnswer(int rtnCode) {
            payAnswer = rtnCode;
        }

        /** For tests only: the code that the next order queries answer. */
        public static void setOrderAnswer(int rtnCode) {
            orderAnswer = rtnCode;
        }

        public static void pay(final PayReq request, final PayHandler handler) {
            Log.i(TAG, "pay " + PaySignUtil.getStringForSign(request) + (request.sign != null ? " signed" : " unsigned"));
            final int rtnCode = payAnswer;
            // Unlike HMS, a paid result here carries no sign, so PaySignUtil.checkSign gives false
            // for it.
            final PayResultInfo info = rtnCode == 0
                    ? new PayResultInfo(0, request.requestId, UUID.randomUUID().toString(), request.amount, null)
                    : null;
            later(new Runnable() {
                @Override
                public void run() {
                    handler.onResult(rtnCode, info);
                }
            });
        }

        public static void getOrderDetail(final OrderRequest request, final GetOrderHandler handler) {
            Log.i(TAG, "getOrderDetail " + request.requestId);
            final int rtnCode = orderAnswer;
            final OrderResult result = new OrderResult(rtnCode, request.requestId, null, null, null);
            later(new Runnable() {
                @Override
                public void run() {
                    handler.onResult(rtnCode, result);
                }
            });
        }
    }
}
