// Stand-in for the legacy AdMob SDK.
package com.google.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize();
}
