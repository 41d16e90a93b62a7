// Stand-in for the DianJin offer-wall SDK, which can't be had here: the wall is only a Toast naming it.
package com.nd.dianjin;

import android.content.Context;
import android.widget.Toast;

public class DianJinPlatform {
	public enum Oriention { SENSOR }

	public enum OfferWallStyle { BLUE }

	public static void initialize(Context context, int appId, String appKey) {
	}

	public static void destroy() {
	}

	public static void showOfferWall(Context context, Oriention oriention, OfferWallStyle style) {
		Toast.makeText(context, "点金积分墙", Toast.LENGTH_SHORT).show();
	}
}
