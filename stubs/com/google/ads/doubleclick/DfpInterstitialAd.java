// Stand-in for the legacy AdMob SDK.
package com.google.ads.doubleclick;

import android.app.Activity;
import android.text.TextUtils;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;

public class DfpInterstitialAd implements Ad {

	private final String adUnitId;
	private AdListener listener;

	public DfpInterstitialAd(Activity activity, String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		if (TextUtils.isEmpty(adUnitId))
			listener.onFailedToReceiveAd(this, AdRequest.ErrorCode.INVALID_REQUEST);
		else
			listener.onReceiveAd(this);
	}

	/**
	 * Only calls onPresentScreen; the real show displays a full-screen ad.
	 */
	public void show() {
		listener.onPresentScreen(this);
	}
}
