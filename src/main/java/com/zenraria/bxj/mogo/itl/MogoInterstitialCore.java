/*
 * Receives the Ration whose ad was clicked, so the click can be counted.
 */
package com.zenraria.bxj.mogo.itl;

import com.zenraria.bxj.mogo.model.obj.Ration;

public interface MogoInterstitialCore {

	void countClick(Ration ration);
}
