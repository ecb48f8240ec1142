/* Stand-in for the GDT ad network SDK's interstitial listener (see com.qq.e.ads.StandIn). */
package com.qq.e.ads.interstitial;

public abstract class AbstractInterstitialADListener {

	public abstract void onNoAD(int code);

	public abstract void onADReceive();

	public void onADClosed() {
	}

	public void onADClicked() {
	}
}
