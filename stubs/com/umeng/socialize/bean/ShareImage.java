// Stand-in for Umeng's social share SDK: an image to share; Android's text share sheet leaves it out.
package com.umeng.socialize.bean;

import android.content.Context;
import android.graphics.Bitmap;

public class ShareImage {
	public ShareImage(Context context, Bitmap bitmap) {
	}
}
