/* Stand-in for the GDT ad network SDK's splash listener (see com.qq.e.ads.StandIn). */
package com.qq.e.ads.splash;

public interface SplashADListener {

	void onADDismissed();

	void onNoAD(int code);

	void onADPresent();

	void onADClicked();

	void onADTick(long millisUntilFinished);
}
