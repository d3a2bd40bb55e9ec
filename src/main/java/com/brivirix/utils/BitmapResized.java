package com.brivirix.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapResized {
	Context context;

	public BitmapResized(Context mContext) {
		this.context = mContext;
	}

	/**
	 * Decodes the drawable and scales it to size by size pixels.
	 */
	public Bitmap getBitmap(int resourceId, int size) {
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
		return Bitmap.createScaledBitmap(bitmap, size, size, true);
	}
}
