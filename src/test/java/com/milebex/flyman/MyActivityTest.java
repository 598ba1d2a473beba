/*
 * Starts MyActivity under Robolectric and checks what its start, pause and resume, exit and a
 * second instance do. Results are read back from the log tags of the SDK, the stub ad channel,
 * TalkingData and the Huawei agent stub. PayProxy's static calls are checked for exit, SIM
 * operator, channel and version code. Each test ends with Launcher.closeGame, so the next one
 * starts from a fresh game.
 */
package com.milebex.flyman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.tendcloud.tenddata.TalkingDataGA;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import yz.integrate.pay.PayProxy;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

    @After
    public void close() {
        Launcher.closeGame();
    }

    @Test
    public void startInitialisesTheSdkAdsPayProxyAndTalkingData() throws Exception {
        MyActivity game = Launcher.startGame();

        // The billing config is cached on a worker thread, so the test waits for its log line
        // before checking the rest.
        assertTrue(Launcher.awaitLog("GemOnlineSDK", "Class: OfflineProxyCtrl, Log: channel billing catch done"));
        assertTrue(Launcher.logs("GemOnlineSDK").contains("huawei connect 0"));
        assertTrue(Launcher.logs("SDKLOG").contains("聚合sdk初始化完成，返回码:INIT_DONE"));
        assertTrue(Launcher.logs("StubAdChannel").contains("initAdProxy"));
        // The expected account is this activity's device id, the value onGameLogin passes to
        // setAccount.
        String account = TalkingDataGA.getDeviceId(game);
        assertEquals(List.of("init appId=YOUR_TALKINGDATA_APP_ID channel=juhe", "setAccount " + account,
                "setAccountType " + account + " ANONYMOUS"), Launcher.logs("TalkingData").subList(0, 3));
    }

    @Test
    public void pauseAndResumeReachTheSdkTheAdsAndTalkingData() {
        // Built directly instead of through startGame, so the test drives every lifecycle step and
        // destroys the game itself.
        ActivityController<MyActivity> game = Robolectric.buildActivity(MyActivity.class).setup();
        game.pause();
        game.resume();
        game.pause().stop().destroy();

        // Each resume shows the float window and each pause hides it, so setup's resume plus one
        // more give two of each.
        assertEquals(List.of("init", "showFloatWindow", "hideFloatWindow", "showFloatWindow", "hideFloatWindow"),
                Launcher.logs("HMSAgent"));
        assertEquals(List.of("initAdProxy", "onBaseResume", "onBasePause", "onBaseResume", "onBasePause",
                "onBaseDestroy"), Launcher.logs("StubAdChannel"));
        // Two resumes and two pauses give four TalkingData lines for MyActivity.
        assertEquals(4, Launcher.logs("TalkingData").stream().filter(m -> m.startsWith("onResume MyActivity")
                || m.startsWith("onPause MyActivity")).count());
    }

    @Test
    public void exitFinishesTheGameAndASecondLaunchStartsCleanly() {
        MyActivity first = Launcher.startGame();
        // The exit takes effect when the looper runs, and only then does the game finish.
        PayProxy.Exit();
        Launcher.idle();
        assertTrue(first.isFinishing());
        // Tearing down the first game and starting a second checks that exit still works on a
        // later launch.
        Launcher.closeGame();

        MyActivity second = Launcher.startGame();
        assertFalse(second.isFinishing());
        PayProxy.Exit();
        Launcher.idle();
        assertTrue(second.isFinishing());
    }

    @Test
    public void aSecondInstanceFinishesInOnCreateAndIsDestroyedWithoutTheSdk() {
        Launcher.startGame();
        // Only created: while the first game runs, a second instance finishes in onCreate, and
        // destroying it must leave the ads alone, so onBaseDestroy is never logged.
        ActivityController<MyActivity> second = Robolectric.buildActivity(MyActivity.class).create();
        assertTrue(second.get().isFinishing());
        second.destroy();
        assertFalse(Launcher.logs("StubAdChannel").contains("onBaseDestroy"));
    }

    @Test
    public void simOperatorChannelAndVersionCodeComeFromThePhoneAndTheManifest() {
        Launcher.startGame();
        Context app = RuntimeEnvironment.getApplication();
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);

        assertEquals("Unkown", PayProxy.GetSimOpName());
        // These subscriber ids differ only in their fifth digit (0, 1, 3), which selects YD, LT
        // and DX.
        String[][] operators = {{"460001234567890", "YD"}, {"460011234567890", "LT"}, {"460031234567890", "DX"}};
        for (String[] operator : operators) {
            shadowOf(phone).setSubscriberId(operator[0]);
            assertEquals(operator[1], PayProxy.GetSimOpName());
        }
        assertEquals("juhe", PayProxy.GetChannel());
        assertEquals(1, PayProxy.GetVerCode());
    }
}
