// Stand-in for Umeng's social share SDK: openShare shares the content last given to
// setShareContent through Android's own share sheet.
package com.umeng.socialize.controller;

import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.ShareImage;
import com.umeng.socialize.bean.SocializeConfig;

public class UMSocialService {
	private String content;

	public void setShareContent(String content) {
		this.content = content;
	}

	public void setShareImage(ShareImage image) {
	}

	public void setConfig(SocializeConfig config) {
	}

	public void openShare(Context context, boolean forceStaticShare) {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, content);
		context.startActivity(Intent.createChooser(send, null));
	}
}
