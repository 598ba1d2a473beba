package com.milebex.flyman;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.android.gemstone.sdk.offline.GemCheckOrder;
import com.huawei.android.hms.agent.HMSAgent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts the app as Android does, and reads what it logged (Unity's side: tag "Unity"). */
public final class Launcher {
    /**
     * Only the game started last is kept; closeGame tears down only that one.
     */
    private static ActivityController<MyActivity> game;

    private Launcher() {
    }

    public static ActivityController<SplashActivity> launch() {
        Context app = RuntimeEnvironment.getApplication();
        // Uses the manifest's launch intent, so the splash starts the way the launcher would start
        // it.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup();
    }

    /**
     * Plays the whole splash: each image is decoded on a worker thread and posted to the main
     * looper, whose idle then plays its fade; false if MyActivity was not started in ten seconds.
     */
    public static boolean playSplash(SplashActivity splash) throws InterruptedException {
        // The ten-second limit comes from await.
        return await(() -> shadowOf(splash).peekNextStartedActivity() != null);
    }

    /** Creates and resumes MyActivity, and lets the SDK's answers arrive. */
    public static MyActivity startGame() {
        game = Robolectric.buildActivity(MyActivity.class).setup();
        idle();
        return game.get();
    }

    /** Destroys the game started last and puts back what a test may have set. */
    public static void closeGame() {
        // Skipped when the test has already destroyed the activity itself.
        if (game != null && !game.get().isDestroyed()) {
            game.pause().stop().destroy();
        }
        game = null;
        // Puts the HMS stub back to its defaults, cancelled payments and unpaid orders, which
        // other tests expect.
        HMSAgent.Pay.setPayAnswer(HMSAgent.Pay.PAY_CANCEL);
        HMSAgent.Pay.setOrderAnswer(HMSAgent.Pay.ORDER_NOT_PAID);
        // The check-order queue is a singleton and would otherwise carry orders into the next
        // test.
        GemCheckOrder.getInstances().getCheckOrderQueue().clear();
    }

    public static void idle() {
        // Runs only tasks already posted to the main looper; work on other threads needs await.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Polls the main looper until {@code tag} logged {@code message}; false after ten seconds. */
    public static boolean awaitLog(String tag, String message) throws InterruptedException {
        return await(() -> logs(tag).contains(message));
    }

    /** Polls the main looper until {@code done} holds; false after ten seconds. */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // Sleeps 10 ms between idles so that tasks posted from worker threads get their turn.
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            idle();
        }
        // Checked once more, so a condition met on the last pass still counts.
        return done.getAsBoolean();
    }
}
