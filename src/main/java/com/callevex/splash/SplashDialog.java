package com.callevex.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.callevex.entry.AdAction;
import com.callevex.entry.AdEntry;
import com.callevex.sdk.Configure;
import com.callevex.sdk.MySDK;
import com.callevex.util.Utils;

import java.util.List;

/**
 * A splash dialog that shows one randomly picked full-screen ad entry from
 * Configure.getSpotFullAds. The image is loaded through ImageLoader, and the chosen entry is kept
 * as the ad button's tag. The close, logo, info and ad buttons all go to onClick, which tells them
 * apart by SplashLayout's id fields. Close and logo dismiss the dialog and release the image. Info
 * opens an InfoDialog, and the ad button passes its entry to MySDK's toAction.
 */
public class SplashDialog extends BaseDialog implements View.OnClickListener {

	Context context;
	ImageView imageView;
	Bitmap bitmap;
	SplashListener listener;
	SplashLayout layout;
	
	public SplashDialog(Context ctx, SplashListener listener) {
		super(ctx, Utils.getStyleId(ctx,"dialog_splash"));
		this.context = ctx;
		this.listener = listener;
	}

	/**
	 * Dismisses first, then clears the view and recycles whatever bitmap the view's drawing cache
	 * returns.
	 */
	private void clearImage(){
		if (isShowing()) {
			dismiss();
		}
		bitmap = imageView.getDrawingCache();
		imageView.setImageBitmap(null);
		if (bitmap != null) {
			bitmap.recycle();
			bitmap = null;
		}
	}
	
	@Override
	public void onBackPressed() {
		clearImage();
	}
	
	@Override
	public void onClick(View view) {
		int id = view.getId();
		// An if chain is used because the ids are SplashLayout fields, not compile-time constants
		// a switch could use.
		if(id == layout.closeId){
			clearImage();
			if (listener != null) {
				listener.onExitEvent();
			}
		}else if(id == layout.logoId){
			clearImage();
		}else if(id == layout.infoId){
			InfoDialog dialog = new InfoDialog(context);
			dialog.show();
		}else if(id == layout.adId){
			AdEntry adConfigItem = (AdEntry) view.getTag();
			AdAction action = new AdAction();
			action.type = adConfigItem.getType();
			action.entry = adConfigItem;
			MySDK.getSDK().toAction(context, action);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        layout = new SplashLayout(getContext());
        setContentView(layout);
		ImageButton btnClose = findViewById(layout.closeId);
		ImageButton btnLogo = findViewById(layout.logoId);
		ImageButton btnInfo = findViewById(layout.infoId);
		imageView = findViewById(layout.imageId);
		List entries = Configure.getSpotFullAds(context);
		// The chosen entry is both loaded as the image and stored as the ad button's tag, so a
		// click opens the ad that is shown.
		AdEntry adConfigItem = (AdEntry) entries.get(MySDK.random(entries.size()));
		ImageLoader loader = new ImageLoader();
		loader.loadImage(context, imageView, adConfigItem.imageUrl);
		View adBtn = findViewById(layout.adId);
		adBtn.setTag(adConfigItem);
		btnClose.setOnClickListener(this);
		btnLogo.setOnClickListener(this);
		btnInfo.setOnClickListener(this);
		adBtn.setOnClickListener(this);
	}


}
