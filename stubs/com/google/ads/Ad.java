// Stand-in for the legacy AdMob SDK.
package com.google.ads;

public interface Ad {
}
