// Stand-in for Umeng's social share SDK: the share panel's settings; Android's share sheet lists
// the targets itself.
package com.umeng.socialize.bean;

public class SocializeConfig {
	public void setPlatforms(SHARE_MEDIA... platforms) {
	}
}
