package com.callevex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.callevex.splash.SplashDialog;
import com.callevex.splash.SplashLayout;
import com.callevex.util.PrefsUtils;
import com.jd.game.petsplash.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MySDKTest {

    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void fullOwnAdOpensWithoutAnExitListener() {
        MySDK.getSDK().showPopAd(activity, false, true);

        SplashDialog dialog = (SplashDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        SplashLayout layout = (SplashLayout) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        dialog.findViewById(layout.closeId).performClick();

        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void ratingPromptOkMarksRatedAndOpensTheMarketPage() {
        MySDK.getSDK().toRate(activity, true);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(PrefsUtils.hasRated(activity));

        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(PrefsUtils.hasRated(activity));
        Intent market = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.jd.game.petsplash", market.getDataString());
    }

    @Test
    public void ratingPromptCancelDoesNothing() {
        MySDK.getSDK().toRate(activity, true);

        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(PrefsUtils.hasRated(activity));
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
    }
}
