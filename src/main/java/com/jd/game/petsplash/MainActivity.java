package com.jd.game.petsplash;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.callevex.manager.SdkManager;
import com.callevex.sdk.MySDK;
import com.callevex.splash.SplashDialog;
import com.callevex.splash.SplashListener;

/**
 * The game's start: sets the ad SDK going with a banner, the splash ad and a preloaded
 * interstitial; Back shows the full-screen ad, whose close button exits.
 */
public class MainActivity extends Activity {

    FrameLayout bannerLayout;
    FrameLayout splashLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        // separate containers, since closing the banner and ending the splash each clear a whole one
        bannerLayout = new FrameLayout(this);
        splashLayout = new FrameLayout(this);
        root.addView(bannerLayout, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        root.addView(splashLayout, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setContentView(root);
        MySDK.init(this);
        SdkManager.getInstance().showBanner(bannerLayout);
        SdkManager.getInstance().loadSpot();
        SdkManager.getInstance().showSplash(splashLayout);
    }

    @Override
    public void onBackPressed() {
        new SplashDialog(this, new SplashListener() {

            @Override
            public void onExitEvent() {
                finish();
            }
        }).show();
    }

    @Override
    protected void onDestroy() {
        SdkManager.getInstance().onDestory();
        super.onDestroy();
    }
}
