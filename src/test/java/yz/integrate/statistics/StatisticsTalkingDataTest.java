/*
 * Checks that StatisticsTalkingData passes game events on to the TalkingData stub under an account
 * named by the kept device id and typed ANONYMOUS. It does this by reading the lines that stub
 * logs.
 */
package yz.integrate.statistics;

import static org.junit.Assert.assertEquals;

import com.milebex.flyman.Launcher;
import com.milebex.flyman.MyActivity;
import com.tendcloud.tenddata.TalkingDataGA;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTalkingDataTest {

    @After
    public void close() {
        Launcher.closeGame();
    }

    @Test
    public void gameEventsReachTalkingDataUnderTheAnonymousDeviceAccount() {
        MyActivity game = Launcher.startGame();
        StatisticsTalkingData.onEvent("shop");
        StatisticsTalkingData.onMissonBegin("level-1");
        StatisticsTalkingData.onMissonCompleted("level-1");
        StatisticsTalkingData.onMissonFailed("level-2");
        StatisticsTalkingData.onChargeRequest("order-7", "7", 600, "CNY");
        StatisticsTalkingData.onChargeSuccess("order-7");

        assertEquals(TalkingDataGA.getDeviceId(game), StatisticsTalkingData.getAccount());
        List<String> talkingData = Launcher.logs("TalkingData");
        // This line is checked by position, so it depends on how many TalkingData lines the game's
        // start writes first.
        assertEquals("setAccountType " + StatisticsTalkingData.getAccount() + " ANONYMOUS", talkingData.get(2));
        // The six calls above are checked as the last six lines. A price of 600 is logged as 6.0,
        // so amounts go on in hundredths, and a failure without a cause logs an empty cause.
        assertEquals(List.of("onEvent shop", "mission onBegin level-1", "mission onCompleted level-1",
                "mission onFailed level-2 cause=", "onChargeRequest order-7 7 6.0 CNY virtual=0.0 payment=NULL",
                "onChargeSuccess order-7"), talkingData.subList(talkingData.size() - 6, talkingData.size()));
    }
}
