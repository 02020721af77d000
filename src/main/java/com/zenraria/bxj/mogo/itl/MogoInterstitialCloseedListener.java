/*
 * Single no-argument callback for an interstitial closing.
 */
package com.zenraria.bxj.mogo.itl;

public interface MogoInterstitialCloseedListener {

	void onInterstitialCloseed();
}
