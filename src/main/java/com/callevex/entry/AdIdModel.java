package com.callevex.entry;

import org.json.JSONObject;

/**
 * One ad network's ids, read from its object in the config.
 */
public class AdIdModel {

	private final JSONObject json;

	public AdIdModel(JSONObject json) {
		this.json = json;
	}

	public String getAppid() {
		return json.optString("appid");
	}

	/** banner placement */
	public String getBid() {
		return json.optString("bid");
	}

	/** splash placement */
	public String getSpsid() {
		return json.optString("spsid");
	}

	/** spot (interstitial) placement */
	public String getSpoid() {
		return json.optString("spoid");
	}
}
