/*
 * Launches the app through its launcher intent and checks the splash: portrait and landscape play
 * different image folders, an image that can't be opened is skipped, and in each case MyActivity
 * starts and the splash finishes. The first image shown is told apart by its width. A further test
 * checks that the application class has set up the channel, multidex logging and ads, and counts
 * the channel log lines its memory, configuration and terminate hooks leave.
 */
package com.milebex.flyman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.gemstone.sdk.offline.GemOfflineAd;
import com.android.gemstone.sdk.offline.GemOfflineApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.FileNotFoundException;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashPlaysThePortraitImagesThenOpensMyActivityAndFinishes() throws Exception {
        SplashActivity splash = Launcher.launch().get();
        assertTrue(Launcher.playSplash(splash));

        // The first image is 64 pixels wide in portrait and 96 in landscape, which shows which
        // folder was played.
        assertEquals(64, shownImage(splash).getWidth());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeSplashPlaysTheSplashFolder() throws Exception {
        SplashActivity splash = Launcher.launch().get();
        assertTrue(Launcher.playSplash(splash));

        assertEquals(96, shownImage(splash).getWidth());
        assertTrue(splash.isFinishing());
    }

    @Test
    @Config(shadows = UnopenableFirstSplash.class)
    public void aSplashImageThatCantBeOpenedIsSkipped() throws Exception {
        SplashActivity splash = Launcher.launch().get();
        assertTrue(Launcher.playSplash(splash));
        assertTrue(splash.isFinishing());
    }

    /** Android's assets, save that splash/portrait/01.png is listed and can't be opened. */
    @Implements(value = AssetManager.class, minSdk = 34)
    public static class UnopenableFirstSplash extends ShadowArscAssetManager14 {
        /**
         * The named image throws as a missing file, and every other path goes to the stock
         * Robolectric native open.
         */
        @Implementation
        protected static long nativeOpenAsset(long ptr, String fileName, int accessMode) throws FileNotFoundException {
            if ("splash/portrait/01.png".equals(fileName)) {
                throw new FileNotFoundException(fileName);
            }
            return ShadowArscAssetManager10.nativeOpenAsset(ptr, fileName, accessMode);
        }
    }

    @Test
    public void applicationForwardsItsHooksToTheChannelAnalyzersAndAds() {
        // Robolectric builds the manifest's application class before the test runs, so its init
        // logs already exist.
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof GemOfflineApplication);
        assertTrue(Launcher.logs("HMSAgent").contains("init"));
        assertTrue(Launcher.logs("GemOnlineSDK").contains("Class: GemOfflineApplication, Log: enable multidex"));
        assertNotNull(GemOfflineAd.getApi().getRewardVideo());

        app.onLowMemory();
        app.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        app.onConfigurationChanged(new Configuration());
        app.onTerminate();
        // Four hooks are called and three log the channel proxy line, so three is the expected
        // count.
        assertEquals(3, Launcher.logs("GemOnlineSDK").stream()
                .filter(m -> m.endsWith("mChannelProxy is not ISupportOfflineApplicationProxy")).count());
    }

    /** The first image that the splash showed. */
    private static Bitmap shownImage(SplashActivity splash) {
        // Inside the content frame, the splash's first view is a container whose first child is
        // the image view.
        ViewGroup content = splash.findViewById(android.R.id.content);
        ImageView first = (ImageView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        return ((BitmapDrawable) first.getDrawable()).getBitmap();
    }
}
