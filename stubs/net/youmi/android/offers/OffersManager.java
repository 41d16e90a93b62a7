// Stand-in for the Youmi offer-wall SDK: the wall is only a Toast naming it.
package net.youmi.android.offers;

import android.content.Context;
import android.widget.Toast;

public class OffersManager {
	private final Context context;

	private OffersManager(Context context) {
		this.context = context;
	}

	public static OffersManager getInstance(Context context) {
		return new OffersManager(context);
	}

	public void onAppLaunch() {
	}

	public void showOffersWall() {
		Toast.makeText(context, "有米积分墙", Toast.LENGTH_SHORT).show();
	}
}
