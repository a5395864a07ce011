package com.lordavia.lovevalentine.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class Graphics{
	/**
	 * Decodes the drawable sampled down by a power of two, as far as it stays at least
	 * reqHeight x reqWidth.
	 */
	public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqHeight, int reqWidth){
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, resId, options);
		
		int inSampleSize = 1;
		while(options.outHeight / (inSampleSize * 2) >= reqHeight && options.outWidth / (inSampleSize * 2) >= reqWidth)
			inSampleSize = inSampleSize * 2;
		
		options.inSampleSize = inSampleSize;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(res, resId, options);
	}
}
