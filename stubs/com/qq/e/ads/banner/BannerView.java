/* Stand-in for the GDT ad network SDK's banner view (see com.qq.e.ads.StandIn). */
package com.qq.e.ads.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.StandIn;

public class BannerView extends FrameLayout {

	private final String appId;
	private final String posId;
	private AbstractBannerADListener listener;
	private boolean destroyed;

	public BannerView(Activity activity, ADSize size, String appId, String posId) {
		super(activity);
		this.appId = appId;
		this.posId = posId;
	}

	/** The stand-in shows one placeholder and does not refresh it. */
	public void setRefresh(int seconds) {
	}

	public void setADListener(AbstractBannerADListener listener) {
		this.listener = listener;
	}

	public void loadAD() {
		StandIn.answer(new Runnable() {

			@Override
			public void run() {
				if (destroyed || listener == null) {
					return;
				}
				if (!StandIn.hasAd(appId, posId)) {
					listener.onNoAD(StandIn.NO_AD);
					return;
				}
				addView(StandIn.placeholder(getContext(), Color.rgb(0, 102, 204), new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						listener.onADClicked();
					}
				}));
				listener.onADReceiv();
			}
		});
	}

	public void destroy() {
		destroyed = true;
		removeAllViews();
	}
}
