package com.callevex.splash;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callevex.util.Utils;

import java.util.List;

/**
 * The own pop-up ad: a message and a button that acts on the entries.
 */
public class PopupController {

	public void show(Activity activity, List entries) {
		BaseDialog dialog = new BaseDialog(activity, Utils.getStyleId(activity, "dialog"));
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(32, 32, 32, 32);
		TextView message = new TextView(activity);
		message.setText(Utils.getStringId(activity, "str_dialogad_msg"));
		layout.addView(message);
		Button ok = new Button(activity);
		ok.setText(Utils.getStringId(activity, "str_dialogad_ok"));
		ok.setOnClickListener(new DialogClickListener(this, dialog, activity, entries));
		layout.addView(ok);
		dialog.setContentView(layout);
		dialog.show();
	}
}
