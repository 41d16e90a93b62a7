// Stand-in for the Youmi ad SDK, which can't be had here: there is no ad server to register with.
package net.youmi.android;

import android.content.Context;

public class AdManager {
	public static AdManager getInstance(Context context) {
		return new AdManager();
	}

	public void init(String publisherId, String appSecret, boolean testMode) {
	}
}
