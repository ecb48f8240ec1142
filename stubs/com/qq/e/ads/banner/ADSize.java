/* Stand-in for the GDT ad network SDK's banner size (see com.qq.e.ads.StandIn). */
package com.qq.e.ads.banner;

public enum ADSize {
	BANNER
}
