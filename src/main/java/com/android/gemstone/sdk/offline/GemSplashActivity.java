/*
 * Plays a sequence of full-screen images from the app's assets as a launch screen, then hands
 * control to the subclass through splashEnd. onCreate picks the asset folder by orientation,
 * queues one Splash per sorted file name and starts the queue. Each Splash decodes its bitmap on a
 * new thread, and the callback moves to the UI thread to add the view and start a fade. When the
 * fade ends, the next entry is pulled, so the queue shared by the activity, the animation listener
 * and the load error path loses one entry per step until it is empty and splashEnd runs. Launcher
 * create and new-intent events are also forwarded to the proxy control.
 */
package com.android.gemstone.sdk.offline;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.gemstone.sdk.offline.core.OfflineProxyCtrl;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * 说明: 提供开屏动画Activity,开发者需要将其作为AndroidManifest中的启动Activity,<p>
 * 并将启动时显示的所有开屏图片全部放在assets/splash/目录下,竖屏模式下则读取assets/splash/portrait/路径中的图片<P>
 * 为了避免加载资源耗时过长,需要提供尺寸合适(请不要太大)的开屏图片,加载图片的时候会做缩放处理以适应屏幕<p>
 */
public abstract class GemSplashActivity extends Activity{
    /**
     * Pending images, consumed from the head one at a time; it is built in onCreate before
     * playback starts.
     */
    private SplashQueue splashQueue;
    /**
     * Each loaded ImageView is added on top of the earlier ones, which stay in the layout at alpha
     * 0 because fillAfter keeps their faded-out state.
     */
    private FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must be requested before super.onCreate and setContentView or the window rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getWindow();
        // Full screen, set as both flag and mask so only that bit changes.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // The proxy control's launcher hook runs after the window and super.onCreate are set up,
        // but before any splash view exists.
        OfflineProxyCtrl.getProxyControl().onLauncherCreate(this,savedInstanceState);
        container = new FrameLayout(this);
        container.setBackgroundColor(Color.WHITE);
        this.setContentView(this.container);
        splashQueue = new SplashQueue();
        try {
            //splash的文件
            String[] splashs;
            String splashDir;
            // In portrait the images come from splash/portrait. Other orientations list splash/
            // itself, where the portrait subfolder also appears as an entry.
            if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
                splashs = getAssets().list("splash/portrait");
                splashDir = "splash/portrait/";
            }else{
                splashs = getAssets().list("splash");
                Log.d("222", "length:"+splashs.length);
                splashDir = "splash/";
            }
            if(splashs != null && splashs.length > 0){
                // Images play in string order of their file names, so "01.png" plays before
                // "02.png", but "10.png" plays before "2.png".
                Arrays.sort(splashs);
                for(String splash : splashs){
                    // Drops the portrait folder entry that the splash/ listing returns, so it is
                    // never opened as an image.
                    if(!"portrait".equals(splash)){
                        Log.d("222",splash);
                        splashQueue.addSplash(new Splash(splashDir+splash));
                    }
                }
            }
        }catch (IOException e) {
            e.printStackTrace();
        }
        // With an empty queue this calls splashEnd at once, from inside onCreate.
        splashQueue.playSplash();
    }

    /**
     * Runs once the queue has no entries left. It can be called from onCreate or later from the UI
     * thread after the last fade ends, and the subclass decides what follows.
     */
    public abstract void splashEnd();

    private class SplashQueue {
        private LinkedList<Splash> splashLinkedList = new LinkedList<>();

        private void addSplash(Splash splash) {
            splashLinkedList.add(splash);
        }

        /**
         * onLoadDone is called on the loader thread, and views may only be attached and animated
         * on the UI thread, hence the runOnUiThread hop.
         */
        private SplashLoadCallback callback = new SplashLoadCallback() {
            @Override
            public void onLoadDone(final ImageView imageView) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        container.addView(imageView);
                        imageView.startAnimation(buildAnimation());
                    }
                });
            }
        };

        /**
         * Takes the head, starts its load and removes it. Only one image is in flight at a time,
         * because the next call comes only from the animation end or the load error path.
         */
        private void playSplash() {
            Iterator<Splash> iterator = splashLinkedList.iterator();
            if (iterator.hasNext()) {
                Splash img = iterator.next();
                img.loadImage(callback);
                iterator.remove();
            } else {
                splashEnd();
            }
        }

    }

    /**
     * Fade in from 0 to 1 over 1500 ms, then fade out from 1 to 0 between 1500 and 1600 ms, so
     * each image lasts about 1.6 s. The true flag shares the accelerate-decelerate interpolator
     * across both fades.
     */
    private AnimationSet buildAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        AlphaAnimation fadeIn = new AlphaAnimation(0.0F, 1.0F);
        fadeIn.setDuration(1500L);
        AlphaAnimation fadeOut = new AlphaAnimation(1.0F, 0.0F);
        fadeOut.setStartOffset(1500L);
        fadeOut.setDuration(100L);
        set.addAnimation(fadeIn);
        set.addAnimation(fadeOut);
        set.setFillAfter(true);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The end of each image's fade is what advances the chain to the next image, or to
                // splashEnd.
                splashQueue.playSplash();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        return set;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is forwarded to the proxy control after the framework has handled it.
        OfflineProxyCtrl.getProxyControl().onLauncherNewIntent(intent);
    }

    /**
     * One queued image, identified by its path relative to the assets root, e.g.
     * "splash/portrait/01.png".
     */
    private class Splash {
        private String path;

        private Splash(String path) {
            this.path = path;
        }

        /**
         * Decodes on a worker thread; an image that can't be opened is logged and skipped, so the
         * sequence goes on to the next image or to splashEnd.
         */
        private void loadImage(final SplashLoadCallback callback) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        InputStream in = getAssets().open(path);
                        if (in != null) {
                            Bitmap bitmap = BitmapFactory.decodeStream(in);
                            // The stream is closed right after decoding. If close throws, the
                            // catch below runs instead, and that image is skipped even though it
                            // was decoded.
                            in.close();
                            ImageView imageView = new ImageView(GemSplashActivity.this);
                            // FIT_XY stretches the bitmap to fill the whole container, ignoring
                            // its aspect ratio.
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            imageView.setImageBitmap(bitmap);
                            callback.onLoadDone(imageView);
                        }
                    }catch (IOException e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                splashQueue.playSplash();
                            }
                        });
                    }
                }
            }).start();
        }
    }

    /**
     * Hands the built view from the loader thread back to the queue.
     */
    private interface SplashLoadCallback {
        void onLoadDone(ImageView imageView);
    }

}
