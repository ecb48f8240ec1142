package com.callevex.sdk;

import android.content.Context;
import android.content.pm.PackageManager;

import com.callevex.entry.AdEntry;
import com.callevex.util.DebugLog;
import com.callevex.util.IoUtils;
import com.callevex.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's config, the app's raw base_idconfig: each ad network's ids under its channel tag, and
 * the app's own full-screen ads under "spotfull".
 */
public class Configure {

	static final String GOOGLE_PLAY = "com.android.vending";

	static JSONObject getConfig(Context context) {
		InputStream in = null;
		try {
			in = context.getResources().openRawResource(Utils.getRawId(context, "base_idconfig"));
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
			return new JSONObject(out.toString("UTF-8"));
		} catch (Exception e) {
			DebugLog.log("Configure", "base_idconfig unreadable: " + e);
			return new JSONObject();
		} finally {
			IoUtils.closeQuietly(in);
		}
	}

	/** The "spotfull" entries, as AdEntry. */
	public static List getSpotFullAds(Context context) {
		List entries = new ArrayList();
		JSONArray array = getConfig(context).optJSONArray("spotfull");
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject item = array.optJSONObject(i);
			AdEntry entry = new AdEntry();
			entry.type = item.optInt("type");
			entry.imageUrl = item.optString("imageUrl");
			entry.url = item.optString("url");
			entries.add(entry);
		}
		return entries;
	}

	/** Whether Google Play is installed. */
	public static boolean isSupportGoogle(Context context) {
		try {
			context.getPackageManager().getPackageInfo(GOOGLE_PLAY, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
