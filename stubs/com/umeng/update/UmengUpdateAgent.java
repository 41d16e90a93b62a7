// Stand-in for Umeng's update SDK, which can't be had here: there is no update server to ask.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
	public static void update(Context context) {
	}
}
