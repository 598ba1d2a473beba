/*
 * Tests PayProxy's payment, order recheck and reward video paths against the stubs, with a fresh
 * game started through Launcher before each test and closed after it. Results are read from two
 * places: the "order" shared preferences, which map each kept order id to its item id, and
 * Launcher.logs(tag), which gives the lines each stub logs under its tag. By default the HMS stub
 * answers a payment as cancelled and an order as unpaid, unless a test sets another answer through
 * HMSAgent.Pay. Its answers arrive only after Launcher.idle().
 */
package yz.integrate.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.gemstone.sdk.offline.GemCheckOrder;
import com.android.gemstone.sdk.offline.GemOfflineAd;
import com.huawei.android.hms.agent.HMSAgent;
import com.milebex.flyman.Launcher;
import com.milebex.flyman.MyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PayProxyTest {
    private MyActivity game;

    @Before
    public void start() {
        game = Launcher.startGame();
    }

    @After
    public void close() {
        Launcher.closeGame();
    }

    /**
     * Kept order ids mapped to their item ids, read again on each call so that removals show.
     */
    private Map<String, ?> keptOrders() {
        return game.getSharedPreferences("order", Context.MODE_PRIVATE).getAll();
    }

    @Test
    public void payRequestsASignedHuaweiPaymentAndAnUnpaidAnswerFailsAndDropsTheOrder() {
        PayProxy.Pay("1", 600);
        // Only this payment has run, so the first key is its order id.
        String order = keptOrders().keySet().iterator().next();
        assertEquals("1", keptOrders().get(order));
        assertTrue(Launcher.logs("GemOnlineSDK").contains("Class: OfflineProxyCtrl, Log: channel billing index is GemOffline001"));
        // The HMS stub logs each request as its sign string followed by " signed" or " unsigned",
        // so the last HMSAgent line is this payment. The price 600 appears as amount=6.00, so it
        // is given in hundredths. The trailing & pins the end of each value.
        String request = Launcher.logs("HMSAgent").get(Launcher.logs("HMSAgent").size() - 1);
        assertTrue(request, request.contains("amount=6.00&") && request.contains("requestId=" + order + "&")
                && request.endsWith(" signed"));
        assertTrue(Launcher.logs("TalkingData").contains("onChargeRequest " + order + " 1 6.0 CNY virtual=0.0 payment=NULL"));

        // Lets the default cancel answer (30000) arrive: the game is told PayFailed and the order
        // is dropped.
        Launcher.idle();
        assertEquals(List.of("UnitySendMessage JavaEventListener.PayFailed()"), Launcher.logs("Unity"));
        assertTrue(keptOrders().isEmpty());
    }

    @Test
    public void eachItemPaysWithItsOwnBillingPoint() {
        // The item number is padded to three digits by %03d, so item 7 expects the billing index
        // GemOffline007.
        for (int item = 1; item <= 12; item++) {
            PayProxy.Pay(String.valueOf(item), 100);
            assertTrue("item " + item, Launcher.logs("GemOnlineSDK").contains(
                    String.format("Class: OfflineProxyCtrl, Log: channel billing index is GemOffline%03d", item)));
        }
    }

    @Test
    public void aPaidAnswerThatFailsThePurchaseCheckNeedsCheckingAndKeepsTheOrder() {
        // With answer 0 the stub returns a paid result that has no sign, so the sign check fails.
        // The game gets no message and the order stays kept for a later reOrder.
        HMSAgent.Pay.setPayAnswer(0);
        PayProxy.Pay("3", 1200);
        Launcher.idle();

        assertTrue(Launcher.logs("Unity").isEmpty());
        assertEquals("3", keptOrders().values().iterator().next());
        assertTrue(Launcher.logs("SDKLOG").contains("支付失败，需要补单"));
    }

    @Test
    public void reOrderLogsInAndDropsAnUnpaidOrder() {
        HMSAgent.Pay.setPayAnswer(0);
        PayProxy.Pay("2", 600);
        Launcher.idle();
        assertEquals(1, keptOrders().size());

        // reOrder first logs in, so the login line must appear with a real player id and not null.
        // It then queries the order, the default answer counts as unpaid, and the order leaves
        // both the preferences and GemCheckOrder's queue without a message to the game.
        PayProxy.reOrder();
        Launcher.idle();
        assertTrue(Launcher.logs("SDKLOG").contains("login result USER_LOGIN_DONE"));
        assertFalse(Launcher.logs("SDKLOG").contains("uuid null"));
        assertTrue(keptOrders().isEmpty());
        assertTrue(GemCheckOrder.getInstances().getCheckOrderQueue().isEmpty());
        assertTrue(Launcher.logs("Unity").isEmpty());
    }

    @Test
    public void reOrderKeepsAProcessingOrderAndDropsAPaidOneThatFailsThePurchaseCheck() {
        HMSAgent.Pay.setPayAnswer(0);
        PayProxy.Pay("4", 3000);
        Launcher.idle();

        // With order answer 30012 the order stays kept and still waits once in GemCheckOrder's
        // queue.
        HMSAgent.Pay.setOrderAnswer(30012);
        PayProxy.reOrder();
        Launcher.idle();
        assertEquals(1, keptOrders().size());
        assertEquals(1, GemCheckOrder.getInstances().getCheckOrderQueue().size());

        // Answer 0 counts as paid, but the stub's OrderResult carries no sign, so the check fails
        // and the order is dropped.
        HMSAgent.Pay.setOrderAnswer(0);
        PayProxy.reOrder();
        Launcher.idle();
        assertTrue(keptOrders().isEmpty());
        assertTrue(Launcher.logs("Unity").isEmpty());
    }

    @Test
    public void showVideoAdRewardsTheGameEachTime() {
        // Both calls must reward the game. The stub clears its ready flag on each show, so the
        // second show succeeds only if the video is made ready again in between.
        PayProxy.showVideoAD();
        Launcher.idle();
        PayProxy.showVideoAD();
        Launcher.idle();

        assertEquals(List.of("UnitySendMessage JavaEventListener.VideoSucceed()",
                "UnitySendMessage JavaEventListener.VideoSucceed()"), Launcher.logs("Unity"));
    }

    @Test
    public void aVideoForASlotWithoutPlacementIdFails() {
        PayProxy.showVideoAD();
        Launcher.idle();
        // Slot 2 has no placement id, so after this the stub can never get ready, and the second
        // show is told VideoFailed. Entry 0 of the log is the first show's VideoSucceed.
        GemOfflineAd.getApi().getRewardVideo().createRewardVideo(game, 2);
        PayProxy.showVideoAD();
        Launcher.idle();

        assertEquals("UnitySendMessage JavaEventListener.VideoFailed()", Launcher.logs("Unity").get(1));
    }
}
