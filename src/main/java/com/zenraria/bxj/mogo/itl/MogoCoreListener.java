/*
 * Receives a request's result: the ad view and type, optionally with a size, or a failure.
 */
package com.zenraria.bxj.mogo.itl;

import android.view.ViewGroup;

public interface MogoCoreListener {

	void requestAdSuccess(ViewGroup adView, int type);

	void requestAdSuccess(ViewGroup adView, int type, int width, int height);

	void requestAdFail(ViewGroup adView);
}
