/*
 * Launch activity that runs a fade animation on its layout and a slide animation on its logo.
 * After about 800 ms it opens the main activity without a transition animation and finishes
 * itself. The wait runs on a separate thread started from onCreate.
 */
package com.privivik.android.hifimobile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class Splashscreen extends Activity {
    Thread splashThread;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // Requests a 32-bit RGBA surface format for the window once the activity is attached.
        window.setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splashscreen);

        StartAnimations();
    }


    private void StartAnimations() {
        // clearAnimation drops any animation still attached to a view before the newly loaded one
        // is started on it.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.alpha);
        anim.reset();
        LinearLayout l = (LinearLayout) findViewById(R.id.lin_lay);
        l.clearAnimation();
        l.startAnimation(anim);

        anim = AnimationUtils.loadAnimation(this, R.anim.translate);
        anim.reset();
        ImageView iv = (ImageView) findViewById(R.id.splash);
        iv.clearAnimation();
        iv.startAnimation(anim);

        // Waiting on a background thread leaves the UI thread free to run the animations;
        // startActivity and finish are then called from this thread.
        splashThread = new Thread() {
            @Override
            public void run() {
                try {
                    int waited = 0;
                    // Sleeps in 100 ms steps until 800 ms have passed, eight steps in all.
                    while(waited < 800) {
                        sleep(100);
                        waited += 100;
                    }
                    Intent intent = new Intent(Splashscreen.this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                    Splashscreen.this.finish();
                } catch (InterruptedException e) {
                    // do nothing
                } finally {
                    // finally runs on every exit path, including an interrupt, so the splash
                    // screen is closed even when the main activity was not started.
                    Splashscreen.this.finish();
                }
            }
        };
        splashThread.start();

    }
}
