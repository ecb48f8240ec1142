/*
 * Stand-in for the GDT ad network SDK's splash ad (see com.qq.e.ads.StandIn): the placeholder
 * fills the container; the app's listener and timer end it.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import com.qq.e.ads.StandIn;

public class SplashAD {

	public SplashAD(final Activity activity, final ViewGroup container, final String appId, final String posId,
			final SplashADListener listener) {
		StandIn.answer(new Runnable() {

			@Override
			public void run() {
				if (!StandIn.hasAd(appId, posId)) {
					listener.onNoAD(StandIn.NO_AD);
					return;
				}
				container.addView(StandIn.placeholder(activity, Color.rgb(0, 128, 64), new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						listener.onADClicked();
					}
				}), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
				// Unlike GDT's SDK, this never calls onADTick or onADDismissed.
				listener.onADPresent();
			}
		});
	}
}
