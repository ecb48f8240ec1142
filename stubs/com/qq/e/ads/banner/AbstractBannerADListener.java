/* Stand-in for the GDT ad network SDK's banner listener (see com.qq.e.ads.StandIn). */
package com.qq.e.ads.banner;

public abstract class AbstractBannerADListener {

	public abstract void onNoAD(int code);

	public abstract void onADReceiv();

	public void onADClicked() {
	}
}
