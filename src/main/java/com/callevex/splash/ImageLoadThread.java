/*
 * Runs off the main thread and fetches one image into the cache directory's large folder, named by
 * the URL's last path segment. A missing or near-empty cached file is downloaded again. On success
 * the file is decoded and the URL is recorded in prefs. A decoded bitmap, together with its
 * ImageView, is sent as message 0 to loader.handler.
 */
package com.callevex.splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.widget.ImageView;

import com.callevex.util.DebugLog;
import com.callevex.util.ImageDownloader;
import com.callevex.util.IoUtils;
import com.callevex.util.PrefsUtils;

import java.io.File;
import java.io.FileInputStream;

class ImageLoadThread extends Thread {

	private final ImageView imageView;
	private final String url;
	private final Context context;
	final ImageLoader loader;

	ImageLoadThread(ImageLoader loader, String imageURL, Context context, ImageView imageView) {
		this.loader = loader;
		this.url = imageURL;
		this.context = context;
		this.imageView = imageView;
	}

	@Override
	public void run() {
		boolean isFailed = false;
		Bitmap bmp = null;
		DebugLog.log("", ">>>>>>>loadImageData>>>>>>>imageURL:" + url);
		new File(context.getCacheDir() + "/large/").mkdirs();
		File file = new File(context.getCacheDir() + "/large/" + url.substring(url.lastIndexOf("/") + 1, url.length()));
		DebugLog.log("", ">>>>>>>>>>>>>file:" + file);
		if (!file.isFile()) {
			isFailed = ImageDownloader.download(context, url, context.getCacheDir() + "/large/");
		} else {
			int size = 0;
			FileInputStream bis = null;
			try {
				bis = new FileInputStream(file);
				// Integer division: a 999-byte file gives 0, so it is deleted and downloaded
				// again, just like an empty one.
				size = bis.available() / 1000;
			} catch (Exception e) {
			} finally {
				IoUtils.closeQuietly(bis);
			}
			// an empty or unreadable cached file is downloaded again
			if (size <= 0) {
				file.delete();
				isFailed = ImageDownloader.download(context, url, context.getCacheDir() + "/large/");
			}
		}
		// isFailed is true when the download failed; the bitmap is decoded only when it is false.
		if (!isFailed) {
			bmp = BitmapFactory.decodeFile(context.getCacheDir() + "/large/" +url.substring(url.lastIndexOf("/") + 1, url.length()));
			// The mark is written whenever no download failed, even if decodeFile returned null.
			PrefsUtils.putInt(context, url, 1);
		}
		if (bmp != null) {
			// The bitmap and view are posted to loader.handler rather than applied here, because
			// views must be changed on the main thread.
			Message message = loader.handler.obtainMessage(0, new Object[] { bmp, imageView });
			loader.handler.sendMessage(message);
		}
	}

}
