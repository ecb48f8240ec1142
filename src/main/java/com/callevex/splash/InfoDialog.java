package com.callevex.splash;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.callevex.util.Utils;

/**
 * Shows the app's name and version.
 */
public class InfoDialog extends BaseDialog {

	public InfoDialog(Context context) {
		super(context, Utils.getStyleId(context, "dialog"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Context context = getContext();
		String version = "";
		try {
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		TextView text = new TextView(context);
		text.setPadding(32, 32, 32, 32);
		text.setText(context.getApplicationInfo().loadLabel(context.getPackageManager()) + " " + version);
		setContentView(text);
	}
}
