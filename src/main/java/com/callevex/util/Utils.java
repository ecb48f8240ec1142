package com.callevex.util;

import android.content.Context;

/**
 * Looks the app's resources up by name, so the SDK needs no R of its own.
 */
public class Utils {

	private static int getId(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static int getStyleId(Context context, String name) {
		return getId(context, name, "style");
	}

	public static int getStringId(Context context, String name) {
		return getId(context, name, "string");
	}

	public static int getRawId(Context context, String name) {
		return getId(context, name, "raw");
	}
}
