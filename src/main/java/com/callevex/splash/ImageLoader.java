package com.callevex.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

/**
 * Loads an image on an ImageLoadThread and sets it on its view on the main thread.
 */
class ImageLoader {

	final Handler handler = new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(Message msg) {
			Object[] pair = (Object[]) msg.obj;
			((ImageView) pair[1]).setImageBitmap((Bitmap) pair[0]);
		}
	};

	void loadImage(Context context, ImageView imageView, String url) {
		new ImageLoadThread(this, url, context, imageView).start();
	}
}
