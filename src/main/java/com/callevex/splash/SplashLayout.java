package com.callevex.splash;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

/**
 * The full-screen ad's layout: the ad image over the whole dialog, close, logo and info buttons,
 * and the ad's own button at the bottom.
 */
public class SplashLayout extends FrameLayout {

	public final int closeId = View.generateViewId();
	public final int logoId = View.generateViewId();
	public final int infoId = View.generateViewId();
	public final int imageId = View.generateViewId();
	public final int adId = View.generateViewId();

	public SplashLayout(Context context) {
		super(context);
		ImageView image = new ImageView(context);
		image.setId(imageId);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// dark until the ad's bitmap comes
		image.setBackgroundColor(Color.rgb(32, 32, 40));
		addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addButton(closeId, android.R.drawable.ic_menu_close_clear_cancel, Gravity.TOP | Gravity.RIGHT);
		addButton(logoId, android.R.drawable.sym_def_app_icon, Gravity.TOP | Gravity.LEFT);
		addButton(infoId, android.R.drawable.ic_dialog_info, Gravity.BOTTOM | Gravity.LEFT);
		addButton(adId, android.R.drawable.ic_menu_view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
	}

	private void addButton(int id, int icon, int gravity) {
		ImageButton button = new ImageButton(getContext());
		button.setId(id);
		button.setImageResource(icon);
		addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
	}
}
