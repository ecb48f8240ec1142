package com.jd.game.petsplash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.callevex.entry.AdEntry;
import com.callevex.sdk.MySDK;
import com.callevex.splash.InfoDialog;
import com.callevex.splash.SplashDialog;
import com.callevex.splash.SplashLayout;
import com.qq.e.ads.banner.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private SplashDialog pressBack(MainActivity activity) {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        SplashDialog dialog = (SplashDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private SplashLayout layout(SplashDialog dialog) {
        return (SplashLayout) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void startShowsSplashBannerAndPreloadsInterstitial() {
        MainActivity activity = start();

        assertEquals("splash ad shown", 1, activity.splashLayout.getChildCount());
        FrameLayout wrapper = (FrameLayout) activity.bannerLayout.getChildAt(0);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) wrapper.getLayoutParams()).gravity);
        BannerView banner = (BannerView) wrapper.getChildAt(0);
        assertEquals("AD", ((TextView) banner.getChildAt(0)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("splash cleared after 5 s", 0, activity.splashLayout.getChildCount());
        assertEquals(1, activity.bannerLayout.getChildCount());

        // preloaded: shown at once, before any answer of the network
        MySDK.getSDK().showPopAd(activity, true, false);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());

        // once shown, it is not shown again: the next one is loaded and shown when it arrives
        shown.dismiss();
        MySDK.getSDK().showPopAd(activity, true, false);
        assertSame(shown, ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backShowsFullScreenAdWhoseCloseExits() {
        MainActivity activity = start();
        SplashDialog dialog = pressBack(activity);

        dialog.findViewById(layout(dialog).closeId).performClick();

        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fullScreenAdButtons() {
        MainActivity activity = start();
        SplashDialog dialog = pressBack(activity);

        dialog.findViewById(layout(dialog).infoId).performClick();
        InfoDialog info = (InfoDialog) ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        TextView text = (TextView) ((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Pet Splash 1.0", text.getText().toString());

        View ad = dialog.findViewById(layout(dialog).adId);
        AdEntry entry = (AdEntry) ad.getTag();
        ad.performClick();
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(entry.url, opened.getDataString());
        assertEquals(entry.type == AdEntry.TYPE_MARKET ? "com.android.vending" : null, opened.getPackage());

        dialog.findViewById(layout(dialog).logoId).performClick();
        assertFalse(dialog.isShowing());
        assertFalse("logo does not exit", activity.isFinishing());

        dialog = pressBack(activity);
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
        assertFalse("Back does not exit", activity.isFinishing());
    }
}
