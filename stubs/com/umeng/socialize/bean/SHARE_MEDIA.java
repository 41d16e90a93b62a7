// Stand-in for Umeng's social share SDK: the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	SINA
}
