package com.callevex.manager;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * One ad source, as SdkManager drives it.
 */
public interface ISdk {

    void init(Activity activity);

    void showBanner(ViewGroup container);

    void closeBanner(ViewGroup container);

    void showSplash(ViewGroup container);

    void loadSpot();

    void showSpot(ViewGroup container);

    void onDestory();
}
