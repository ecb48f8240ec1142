package com.callevex.manager;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands each ad call to the ad sources in order; the banner rotates through them.
 */
public class SdkManager {

    private static SdkManager instance;
    private final List sdks = new ArrayList();
    private ViewGroup bannerContainer;
    private int bannerIndex;
    // sources in a row that had no banner since the last click or showBanner
    private int bannerErrors;

    private SdkManager() {
        sdks.add(QQSdk.getInstance());
    }

    /**
     * Lazy singleton without synchronization, like QQSdk: call it from the UI thread.
     */
    public static SdkManager getInstance() {
        if (instance == null) {
            instance = new SdkManager();
        }
        return instance;
    }

    private ISdk sdk(int index) {
        return (ISdk) sdks.get(index);
    }

    public void init(Activity activity) {
        for (int i = 0; i < sdks.size(); i++) {
            sdk(i).init(activity);
        }
    }

    public void showBanner(ViewGroup container) {
        bannerContainer = container;
        bannerErrors = 0;
        sdk(bannerIndex).showBanner(container);
    }

    /**
     * Called by a banner source when it has no ad (isError) or its banner was clicked: the banner
     * moves on to the next source, unless every source has just failed in a row.
     */
    public void errorOrClickNextBanner(boolean isError) {
        if (bannerContainer == null) {
            return;
        }
        sdk(bannerIndex).closeBanner(bannerContainer);
        bannerIndex = (bannerIndex + 1) % sdks.size();
        bannerErrors = isError ? bannerErrors + 1 : 0;
        if (bannerErrors < sdks.size()) {
            sdk(bannerIndex).showBanner(bannerContainer);
        }
    }

    public void showSplash(ViewGroup container) {
        sdk(0).showSplash(container);
    }

    public void loadSpot() {
        sdk(0).loadSpot();
    }

    public void showSpot(ViewGroup container) {
        sdk(0).showSpot(container);
    }

    public void onDestory() {
        for (int i = 0; i < sdks.size(); i++) {
            sdk(i).onDestory();
        }
    }
}
