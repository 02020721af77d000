// Stand-in for the legacy AdMob SDK.
package com.google.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {

	private final String adUnitId;
	private AdListener listener;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Answers at once by unit id; real AdMob loads ads asynchronously.
	 */
	public void loadAd(AdRequest request) {
		if (TextUtils.isEmpty(adUnitId))
			listener.onFailedToReceiveAd(this, AdRequest.ErrorCode.INVALID_REQUEST);
		else
			listener.onReceiveAd(this);
	}

	public void destroy() {
		listener = null;
	}
}
