/*
 * Robolectric tests of GemOfflineApi against a game that Launcher starts before each test and
 * closes after it. Listener callbacks append to one shared list, so each test checks both the
 * order and the number of answers. The tests cover login, channel fallbacks, order checks,
 * payments, ads and the TalkingData analyzer. Answers posted to the main looper arrive only when
 * Launcher.idle runs it, so the asserts come after that call.
 */
package com.android.gemstone.sdk.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.milebex.flyman.Launcher;
import com.milebex.flyman.MyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GemOfflineApiTest {
    /**
     * The api is a process-wide singleton, so state such as the check-order queue and the stub pay
     * answers is reset by Launcher.closeGame after each test.
     */
    private final GemOfflineApi api = GemOfflineApi.getGemOfflineApi();
    private final List<Object> answers = new ArrayList<>();
    private MyActivity game;

    @Before
    public void start() {
        game = Launcher.startGame();
    }

    @After
    public void close() {
        Launcher.closeGame();
    }

    @Test
    public void loginAnswersTheLoginListenerWithThePlayer() {
        api.setLoginListener(new ILoginListener() {
            @Override
            public void loginResult(GemOfflineResultCode result, GemLoginInfo player) {
                answers.add(result);
                answers.add(player.getUuid());
            }
        });
        api.login(game);
        api.logout(game);
        // Running the looper delivers the login answer; a size of 2 means one callback, so logout
        // adds no second one.
        Launcher.idle();

        assertEquals(GemOfflineResultCode.USER_LOGIN_DONE, answers.get(0));
        assertNotNull(answers.get(1));
        assertEquals(2, answers.size());
    }

    @Test
    public void callsThisChannelLacksGiveTheDocumentedFallbacks() {
        // Both calls answer at once, before any idle: this channel reports
        // USER_AUTHENTICATE_UNSUPPORTED and exits through the game's own UI.
        api.getRealNameAuthenticate(game, new IAuthenticateListener() {
            @Override
            public void authenticateResult(GemOfflineResultCode code) {
                answers.add(code);
            }
        });
        api.exitGame(game, new IExitGameListener() {
            @Override
            public void exitWithGameUi() {
                answers.add("game ui");
            }

            @Override
            public void exitByChannelUi(boolean needSelfActivityResultCode) {
                answers.add("channel ui");
            }
        });

        assertEquals(List.of(GemOfflineResultCode.USER_AUTHENTICATE_UNSUPPORTED, "game ui"), answers);
        assertEquals("2.0.2.00180821", api.getAPIVersion());
        assertFalse(api.needReportEventToChannel());
        assertNull(api.getChannelEventReporter());
    }

    @Test
    public void checkPaymentAsksTheChannelForEachQueuedOrder() {
        GemCheckOrder orders = GemCheckOrder.getInstances();
        orders.addCheckOrderItem("order-1");
        // An empty id is queued too and is expected to be answered with CHECK_ERROR_CHECK_PAYMENT
        // ahead of order-1. order-1 gets CHECK_ORDER_FAILED from ORDER_NOT_PAID, the stub order
        // answer that closeGame restores.
        orders.addCheckOrderItem("");
        api.checkPayment(game, orders, new ICheckOrderListener() {
            @Override
            public void onCheckResult(String orderID, GemOfflineResultCode code) {
                answers.add(orderID + " " + code);
            }
        });
        Launcher.idle();

        assertEquals(List.of(" CHECK_ERROR_CHECK_PAYMENT", "order-1 CHECK_ORDER_FAILED"), answers);
    }

    @Test
    public void aPaymentCarriesTheChannelBillingIndexOnceTheBillingConfigIsCached() throws Exception {
        // The billing config is cached on a worker thread, and a look-up before then answers null,
        // so the test waits for the log line that marks the cache done.
        assertTrue(Launcher.awaitLog("GemOnlineSDK", "Class: OfflineProxyCtrl, Log: channel billing catch done"));
        IPurchaseListener listener = new IPurchaseListener() {
            @Override
            public void purchaseResult(GemOfflinePayment payment, GemOfflineResultCode code) {
                answers.add(payment.getChannelBillingIndex() + " " + code);
            }
        };
        // GemOffline005 has an entry in the billing config and carries that index, while
        // GemOffline099 has none and carries null; both end in PAY_FAILED_CANCEL, the stub pay
        // answer.
        api.pay(game, payment("GemOffline005"), new GemRoleInfo(), listener);
        api.pay(game, payment("GemOffline099"), new GemRoleInfo(), listener);
        // A null payment is rejected with PAY_FAILED_ERROR_PAYMENT before the two payments above
        // are answered, so it is first in the expected list.
        api.pay(game, null, new GemRoleInfo(), new IPurchaseListener() {
            @Override
            public void purchaseResult(GemOfflinePayment payment, GemOfflineResultCode code) {
                answers.add(code);
            }
        });
        Launcher.idle();

        assertEquals(List.of(GemOfflineResultCode.PAY_FAILED_ERROR_PAYMENT, "GemOffline005 PAY_FAILED_CANCEL",
                "null PAY_FAILED_CANCEL"), answers);
    }

    /**
     * Builds a payment for one billing point, with order id "order-" plus the point and an amount
     * of 1999 cents.
     */
    private static GemOfflinePayment payment(String billingPoint) {
        GemOfflinePayment payment = new GemOfflinePayment();
        payment.setGemBillingIndex(billingPoint);
        payment.setOrderID("order-" + billingPoint);
        payment.setAmountByCent(1999);
        return payment;
    }

    @Test
    public void adsOfferOnlyTheChannelsRewardVideo() {
        // The game start already initialised ads, so the expected log has initAdProxy twice: once
        // from the start and once from this call.
        GemOfflineAd ad = GemOfflineAd.getApi();
        ad.initAd(game);
        ad.onApiPause(game);
        ad.onApiResume(game);

        assertNotNull(ad.getRewardVideo());
        assertNull(ad.getBanner());
        assertNull(ad.getInterstitial());
        assertNull(ad.getSplash());
        assertNull(ad.getNative());
        assertFalse(ad.supportSplash());
        assertFalse(ad.supportMultiPos(GemAdForm.VIDEO));
        assertEquals(List.of("initAdProxy", "onBaseResume", "initAdProxy", "onBasePause", "onBaseResume"),
                Launcher.logs("StubAdChannel"));
    }

    @Test
    public void analyzeCallsReachTalkingData() {
        GemOfflineAnalyze analyze = GemOfflineAnalyze.getAnalyzer();
        analyze.initializeAnalyzer(game);
        analyze.onPurchase("order-9", "GemOffline009", 6.0, "CNY", 60);
        analyze.onPurchaseSuccess("order-9");
        analyze.onMissionBegin("level-3");
        analyze.onMissionFailed("level-3", "fell");
        analyze.onUseVirtualCurrency("钻石", 30, "复活", 70);
        analyze.onUseVirtualItem("复活", 1);
        analyze.customEvent("boss", "kill", "fight", Map.of("hp", (Object) 0));

        // The game start has already logged TalkingData init and account lines, so only the last
        // eight entries are compared, one for each call above. onUseVirtualCurrency appears among
        // them as an item purchase of its reason.
        List<String> talkingData = Launcher.logs("TalkingData");
        assertEquals(List.of("init appId=YOUR_TALKINGDATA_APP_ID channel=juhe",
                "onChargeRequest order-9 GemOffline009 6.0 CNY virtual=60.0 payment=null",
                "onChargeSuccess order-9", "mission onBegin level-3", "mission onFailed level-3 cause=fell",
                "item onPurchase 复活 x1 price=30.0", "item onUse 复活 x1", "onEvent boss {hp=0}"),
                talkingData.subList(talkingData.size() - 8, talkingData.size()));
    }
}
