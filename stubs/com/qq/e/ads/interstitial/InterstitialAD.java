/*
 * Stand-in for the GDT ad network SDK's interstitial (see com.qq.e.ads.StandIn): show() opens a
 * plain dialog with the placeholder; its dismissal is the ad's close.
 */
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

import com.qq.e.ads.StandIn;

public class InterstitialAD {

	private final Activity activity;
	private final String appId;
	private final String posId;
	private AbstractInterstitialADListener listener;
	private boolean received;

	public InterstitialAD(Activity activity, String appId, String posId) {
		this.activity = activity;
		this.appId = appId;
		this.posId = posId;
	}

	public void setADListener(AbstractInterstitialADListener listener) {
		this.listener = listener;
	}

	public void loadAD() {
		StandIn.answer(new Runnable() {

			@Override
			public void run() {
				if (!StandIn.hasAd(appId, posId)) {
					listener.onNoAD(StandIn.NO_AD);
					return;
				}
				received = true;
				listener.onADReceive();
			}
		});
	}

	/** Shows the received ad; without one there is nothing to show. */
	public void show() {
		if (!received) {
			return;
		}
		Dialog dialog = new Dialog(activity);
		dialog.setContentView(StandIn.placeholder(activity, Color.rgb(204, 85, 0), new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				listener.onADClicked();
			}
		}));
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface d) {
				listener.onADClosed();
			}
		});
		dialog.show();
	}
}
