/*
 * Stand-in for the GDT ad network SDK, which can't be had here: not the real SDK. It shows a plain
 * placeholder ("AD" on a solid colour) for any non-empty app and placement id, and no ad for an
 * empty one, answering on the main looper as a network answer would come.
 */
package com.qq.e.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class StandIn {

	/** the code given to onNoAD */
	public static final int NO_AD = 1;

	public static boolean hasAd(String appId, String posId) {
		return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(posId);
	}

	/** Runs answer on the main looper, after the caller's current work. */
	public static void answer(Runnable answer) {
		new Handler(Looper.getMainLooper()).post(answer);
	}

	public static TextView placeholder(Context context, int color, View.OnClickListener onClick) {
		TextView view = new TextView(context);
		view.setText("AD");
		view.setTextColor(Color.WHITE);
		view.setTextSize(20);
		view.setGravity(Gravity.CENTER);
		view.setPadding(48, 16, 48, 16);
		view.setBackgroundColor(color);
		view.setOnClickListener(onClick);
		return view;
	}
}
