/*
 * Handles clicks in a popup dialog. It dismisses the dialog, and only when
 * Configure.isSupportGoogle is true does it go on to pick one of three actions: open the last ad
 * entry, show a pop ad, or ask for a rating.
 */
package com.callevex.splash;

import android.app.Activity;
import android.view.View;

import com.callevex.entry.AdAction;
import com.callevex.entry.AdEntry;
import com.callevex.sdk.Configure;
import com.callevex.sdk.MySDK;
import com.callevex.util.PrefsUtils;

import java.util.List;

class DialogClickListener implements View.OnClickListener {

	private final Activity activity;
	private final BaseDialog dialog;
	private final List entries;
	final PopupController owner;

	DialogClickListener(PopupController owner, BaseDialog dialog, Activity activity, List entries) {
		this.owner = owner;
		this.dialog = dialog;
		this.activity = activity;
		this.entries = entries;
	}

	@Override
	public void onClick(View view) {
		if (dialog.isShowing()) {
			dialog.dismiss();
		}
		if (Configure.isSupportGoogle(activity)) {
			if (entries.size() != 0) {
				// Only the last entry in the list is used; with entries [a, b, c], c is opened.
				AdEntry adConfigItem = (AdEntry) entries.get(entries.size() - 1);
				AdAction action = new AdAction();
				action.type = adConfigItem.getType();
				action.entry = adConfigItem;
				MySDK.getSDK().toAction(activity, action);
			} else if (PrefsUtils.hasRated(activity)) {
				MySDK.getSDK().showPopAd(activity, true, false);
			} else {
				MySDK.getSDK().toRate(activity, true);
			}
		}
	}

}
