package com.callevex.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.callevex.sdk.MySDK;
import com.jd.game.petsplash.MainActivity;
import com.qq.e.ads.banner.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SdkManagerTest {

    private MainActivity activity;

    private ViewGroup startBanner() {
        activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return (ViewGroup) root.getChildAt(0);
    }

    private static BannerView banner(ViewGroup container) {
        return (BannerView) ((ViewGroup) container.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void bannerClickShowsAFreshBanner() {
        ViewGroup container = startBanner();
        BannerView first = banner(container);

        first.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("the old banner is closed, one new one shown", 1, container.getChildCount());
        BannerView next = banner(container);
        assertNotSame(first, next);
        assertEquals(1, next.getChildCount());
    }

    @Test
    public void noAdFromTheOnlySourceStopsTheRotation() {
        ViewGroup container = startBanner();

        SdkManager.getInstance().errorOrClickNextBanner(true);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, container.getChildCount());

        // a new showBanner starts the count again
        SdkManager.getInstance().showBanner(container);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, banner(container).getChildCount());
    }

    @Test
    public void interstitialIsLoadedAndShownWhenNoneIsReady() {
        startBanner();
        QQSdk.getInstance().spotReady = false;

        MySDK.getSDK().showPopAd(activity, true, false);
        assertNull("nothing before the network answers", ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idle();

        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
    }
}
