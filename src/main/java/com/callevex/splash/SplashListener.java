package com.callevex.splash;

/**
 * Told when the full-screen ad's close button asks the app to exit.
 */
public interface SplashListener {

	void onExitEvent();
}
