package com.callevex.entry;

/**
 * One of the app's own ads: its image and the link it opens.
 */
public class AdEntry {

	/** the link opens in Google Play; any other type opens it as it is */
	public static final int TYPE_MARKET = 1;

	public int type;
	public String imageUrl;
	public String url;

	public int getType() {
		return type;
	}
}
