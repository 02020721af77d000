// Stand-in for the legacy AdMob SDK, which no registry serves.
package com.google.ads;

public class AdSize {

	public static final AdSize BANNER = new AdSize();
}
