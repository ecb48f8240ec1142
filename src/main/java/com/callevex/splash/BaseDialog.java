package com.callevex.splash;

import android.app.Dialog;
import android.content.Context;

/**
 * The SDK's dialogs, each with a style of the app's.
 */
public class BaseDialog extends Dialog {

	public BaseDialog(Context context, int theme) {
		super(context, theme);
	}
}
