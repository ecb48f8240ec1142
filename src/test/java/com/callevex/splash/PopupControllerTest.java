package com.callevex.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callevex.entry.AdEntry;
import com.callevex.sdk.Configure;
import com.callevex.sdk.MySDK;
import com.callevex.util.PrefsUtils;
import com.jd.game.petsplash.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PopupControllerTest {

    private MainActivity activity;

    private void start(boolean googlePlay) {
        activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        if (googlePlay) {
            PackageInfo play = new PackageInfo();
            play.packageName = "com.android.vending";
            shadowOf(activity.getPackageManager()).installPackage(play);
        }
    }

    /** Clicks the pop-up's button and returns the pop-up. */
    private Dialog clickPopup() {
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        ViewGroup layout = (ViewGroup) ((ViewGroup) popup.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(activity.getString(com.jd.game.petsplash.R.string.str_dialogad_msg),
                ((TextView) layout.getChildAt(0)).getText().toString());
        layout.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
        return popup;
    }

    @Test
    public void popupButtonOpensTheLastEntry() {
        start(true);
        List entries = Configure.getSpotFullAds(activity);

        MySDK.getSDK().showPopAd(activity, false, false);
        clickPopup();

        AdEntry last = (AdEntry) entries.get(entries.size() - 1);
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(last.url, opened.getDataString());
    }

    @Test
    public void withoutGooglePlayTheButtonOnlyCloses() {
        start(false);

        MySDK.getSDK().showPopAd(activity, false, false);
        Dialog popup = clickPopup();

        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
        assertEquals(popup, ShadowDialog.getLatestDialog());
    }

    @Test
    public void withNoEntriesTheButtonAsksForARating() {
        start(true);

        new PopupController().show(activity, new ArrayList());
        clickPopup();

        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withNoEntriesOnceRatedTheButtonShowsTheInterstitial() {
        start(true);
        PrefsUtils.setRated(activity);

        new PopupController().show(activity, new ArrayList());
        Dialog popup = clickPopup();

        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad != popup && !(ad instanceof AlertDialog));
        assertTrue(ad.isShowing());
    }
}
