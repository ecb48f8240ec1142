/*
 * Wraps the com.qq.e ad library's banner, splash and interstitial ads behind ISdk, as one lazily
 * created shared instance. init must run first, because it stores the Activity and the
 * PChannel.TAG_GDT id model that every load and show call passes to the ad constructors. Banner
 * failures and clicks are reported to SdkManager.errorOrClickNextBanner. Interstitials reach the
 * screen in one of two ways: preloaded by loadSpot and then shown by showSpot, or loaded by
 * loadShow and shown as soon as they arrive. The spotAd and spotReady fields link the two paths.
 */
package com.callevex.manager;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.callevex.entry.AdIdModel;
import com.callevex.sdk.MySDK;
import com.callevex.util.PChannel;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;

public class QQSdk implements ISdk {

    private static QQSdk instance;
    private static String logTag = "gdt-my";
    /**
     * Set by init. Every ad constructor receives it, so a load or show before init passes null.
     */
    private Activity activity;
    /**
     * Cached by init and used by the splash and interstitial calls. showBanner looks up its own
     * copy instead.
     */
    private AdIdModel idModel;
    /**
     * Only one banner is kept: showBanner and closeBanner destroy the previous one before
     * replacing or clearing it.
     */
    private BannerView bannerView;
    /**
     * Holds the interstitial from the latest loadSpot or loadShow; each call overwrites it.
     */
    InterstitialAD spotAd;
    boolean spotReady = false;
    /**
     * True once the splash ends by dismissal, no-ad or click, and false while an ad is presented.
     */
    boolean splashDismissed;

    private QQSdk() {
    }

    public static QQSdk getInstance() {
        if (instance == null) {
            instance = new QQSdk();
        }
        return instance;
    }

    @Override
    public void closeBanner(ViewGroup container) {
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
        // This also removes the bottom wrapper layout that showBanner added, not just the banner.
        container.removeAllViews();
    }

    @Override
    public void init(Activity activity) {
        this.activity = activity;
        idModel = MySDK.getIdModel(PChannel.TAG_GDT);
    }

    @Override
    public void onDestory() {
    }


    @Override
    public void showBanner(final ViewGroup container) {
        try {
            // The wrapper pins the banner to the bottom centre of the container. Each call adds a
            // new wrapper, so calling again without closeBanner leaves the earlier wrappers in
            // place.
            final FrameLayout bottomLayout = new FrameLayout(activity);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            container.addView(bottomLayout, layoutParams);
            // Destroying the old banner first stops its listener, so it cannot report to
            // SdkManager alongside the new one.
            if (bannerView != null) {
                bannerView.destroy();
                bannerView = null;
            }
            if (bannerView == null) {
                AdIdModel idModel = MySDK.getIdModel(PChannel.TAG_GDT);
                bannerView = new BannerView(activity, ADSize.BANNER, idModel.getAppid(), idModel.getBid());
                bannerView.setRefresh(31);
                bannerView.setADListener(new AbstractBannerADListener() {

                    @Override
                    public void onNoAD(int code) {
                        log("showBanner onNoAD code:" + code);
                        // The flag passed to errorOrClickNextBanner is true for a failed load and
                        // false for a click.
                        SdkManager.getInstance().errorOrClickNextBanner(true);
                    }

                    @Override
                    public void onADReceiv() {
                        log("showBanner onADReceiv");
                    }

                    @Override
                    public void onADClicked() {
                        super.onADClicked();
                        log("showBanner onADClicked");
                        SdkManager.getInstance().errorOrClickNextBanner(false);
                    }
                });
            }
            // Any exception up to here is only logged, so the container can keep an empty wrapper.
            bannerView.loadAD();
            bottomLayout.addView(bannerView);
            log("showBanner");
        } catch (Exception e) {
            log(e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void showSplash(final ViewGroup container) {
        log("showSplash");
        try {
            // The SplashAD object is not kept. Its listener clears the container on dismissal,
            // no-ad or click.
            new SplashAD(activity, container, idModel.getAppid(), idModel.getSpsid(), new SplashADListener() {
                @Override
                public void onADDismissed() {
                    container.removeAllViews();
                    splashDismissed = true;
                }

                @Override
                public void onNoAD(int code) {
                    container.removeAllViews();
                    splashDismissed = true;
                }

                @Override
                public void onADPresent() {
                    splashDismissed = false;
                }

                @Override
                public void onADClicked() {
                    container.removeAllViews();
                    splashDismissed = true;
                }

                @Override
                public void onADTick(long millisUntilFinished) {

                }
            });
            // Independently of the listener, the container is also cleared 5000 ms later, even if
            // the ad is still showing. Any exception in this block is swallowed and
            // splashDismissed stays unchanged.
            removeAd(container, true);
        } catch (Exception e) {
        }
    }

    /**
     * Preloads an interstitial; spotReady becomes true when an ad arrives and false once showSpot
     * shows it, so the next showSpot loads a new one.
     */
    @Override
    public void loadSpot() {
        try {
            spotAd = new InterstitialAD(activity, idModel.getAppid(), idModel.getSpoid());
            spotAd.setADListener(new AbstractInterstitialADListener() {

                @Override
                public void onNoAD(int code) {
                    log("spot-onNoAD:" + code);
                }

                @Override
                public void onADReceive() {
                    log("spot-onADReceive");
                    spotReady = true;
                }

                @Override
                public void onADClosed() {
                    super.onADClosed();
                    log("spot-onADClosed");
                }

                @Override
                public void onADClicked() {
                    super.onADClicked();
                    log("spot-onADClicked");
                }
            });
            spotAd.loadAD();
        } catch (Exception e) {

        }
    }

    @Override
    public void showSpot(final ViewGroup container) {
        log("showSpot isReady:" + spotReady);
        // The flag is cleared before show, so one preloaded ad is shown at most once. Without a
        // preload, loadShow fetches an ad and shows it on arrival.
        if (spotReady) {
            spotReady = false;
            spotAd.show();
        } else {
            loadShow();
        }
    }

    // loads an interstitial and shows it as soon as it arrives
    void loadShow() {
        try {
            // loadShow never sets spotReady, so a later showSpot loads again unless loadSpot runs
            // in between.
            final InterstitialAD ad = spotAd = new InterstitialAD(activity, idModel.getAppid(), idModel.getSpoid());
            spotAd.setADListener(new AbstractInterstitialADListener() {

                @Override
                public void onNoAD(int code) {
                    log("spot-onNoAD:" + code);
                }

                @Override
                public void onADReceive() {
                    log("spot-onADReceive");
                    // the ad of this load, even if a newer load has replaced the spotAd field
                    ad.show();

                }

                @Override
                public void onADClosed() {
                    super.onADClosed();
                    log("spot-onADClosed");
                }

                @Override
                public void onADClicked() {
                    super.onADClicked();
                    log("spot-onADClicked");
                }
            });
            spotAd.loadAD();
        } catch (Exception e) {

        }
    }

    void log(String log) {
        Log.d(logTag, log);
    }

    /**
     * With isDelay false the container is cleared at once. Otherwise the clearing is posted on a
     * Handler bound to the calling thread's Looper, so the caller must run on a thread that has
     * one.
     */
    private void removeAd(final ViewGroup container, boolean isDelay) {
        log("removeAd splashad isDelay:" + isDelay);
        if (!isDelay) {
            container.removeAllViews();
        } else {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    log("removeAd splashad");
                    container.removeAllViews();
                }
            }, 5000);
        }
    }

}
