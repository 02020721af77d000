// Stand-in for the legacy AdMob SDK, which no registry serves.
package com.google.ads;

public interface Ad {
}
