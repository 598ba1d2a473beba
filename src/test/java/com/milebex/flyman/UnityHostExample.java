/*
 * Plays the game's start-up under Robolectric and then stands in for Unity's C#. It launches
 * SplashActivity, runs Launcher.playSplash on it, builds MyActivity from the intent the splash
 * started, and then calls each PayProxy entry in turn. It prints what the three getters return and
 * whether Exit leaves the game finishing.
 */
package com.milebex.flyman;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import yz.integrate.pay.PayProxy;

/**
 * The start: Android's part is Robolectric, and this class does the Unity engine's part, calling
 * PayProxy as the game's C# would. Run with {@code mvn -B -q test -Dtest=UnityHostExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @BeforeClass
    public static void logToStdout() {
        System.setProperty("robolectric.logging", "stdout");
    }

    @Test
    public void run() throws InterruptedException {
        ActivityController<SplashActivity> splash = Launcher.launch();
        Launcher.playSplash(splash.get());
        // Robolectric only records the activities that are started, so getNextStartedActivity
        // returns the splash's intent and MyActivity is built from it.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        ActivityController<MyActivity> game = Robolectric.buildActivity(MyActivity.class, next).setup();
        // Each later call is followed by idle too, because the stubs answer later on the main
        // thread.
        Launcher.idle();

        PayProxy.Pay("1", 600);
        Launcher.idle();
        PayProxy.showVideoAD();
        Launcher.idle();
        PayProxy.reOrder();
        Launcher.idle();
        System.out.println("GetChannel: " + PayProxy.GetChannel());
        System.out.println("GetVerCode: " + PayProxy.GetVerCode());
        System.out.println("GetSimOpName: " + PayProxy.GetSimOpName());
        PayProxy.Exit();
        Launcher.idle();
        System.out.println("MyActivity finishing: " + game.get().isFinishing());
        game.pause().stop().destroy();
    }
}
