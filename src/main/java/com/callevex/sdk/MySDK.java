package com.callevex.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.callevex.entry.AdAction;
import com.callevex.entry.AdEntry;
import com.callevex.entry.AdIdModel;
import com.callevex.manager.SdkManager;
import com.callevex.splash.PopupController;
import com.callevex.splash.SplashDialog;
import com.callevex.util.DebugLog;
import com.callevex.util.PrefsUtils;
import com.callevex.util.Utils;

import java.util.Random;

/**
 * The SDK's entry point: init it from the app's first activity.
 */
public class MySDK {

	private static MySDK sdk;
	private static Context context;
	private static final Random RANDOM = new Random();

	private MySDK() {
	}

	public static void init(Activity activity) {
		context = activity.getApplicationContext();
		SdkManager.getInstance().init(activity);
	}

	public static MySDK getSDK() {
		if (sdk == null) {
			sdk = new MySDK();
		}
		return sdk;
	}

	/** The ids of the channel under tag in the config. */
	public static AdIdModel getIdModel(String tag) {
		return new AdIdModel(Configure.getConfig(context).optJSONObject(tag));
	}

	/** 0 <= r < n */
	public static int random(int n) {
		return RANDOM.nextInt(n);
	}

	/** Opens the entry's link; a market link opens in Google Play. */
	public void toAction(Context ctx, AdAction action) {
		open(ctx, action.entry.url, action.type == AdEntry.TYPE_MARKET ? Configure.GOOGLE_PLAY : null);
	}

	/** Opens url in a new task, in the app named by pkg when it is not null. */
	private void open(Context ctx, String url, String pkg) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setPackage(pkg);
			ctx.startActivity(intent);
		} catch (Exception e) {
			DebugLog.log("MySDK", "open failed: " + url + " " + e);
		}
	}

	/**
	 * network: the ad network's interstitial; else full: the own full-screen ad; else the own
	 * pop-up.
	 */
	public void showPopAd(Activity activity, boolean network, boolean full) {
		if (network) {
			SdkManager.getInstance().showSpot(activity.findViewById(android.R.id.content));
		} else if (full) {
			new SplashDialog(activity, null).show();
		} else {
			new PopupController().show(activity, Configure.getSpotFullAds(activity));
		}
	}

	/** Asks first when ask, then marks the app rated and opens its market page. */
	public void toRate(final Activity activity, boolean ask) {
		if (!ask) {
			rate(activity);
			return;
		}
		new AlertDialog.Builder(activity)
				.setMessage(Utils.getStringId(activity, "str_msg_rate_tips"))
				.setPositiveButton(Utils.getStringId(activity, "str_msg_rate_ok"), new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						rate(activity);
					}
				})
				.setNegativeButton(Utils.getStringId(activity, "str_msg_rate_cancel"), null)
				.show();
	}

	private void rate(Activity activity) {
		PrefsUtils.setRated(activity);
		open(activity, "market://details?id=" + activity.getPackageName(), null);
	}
}
