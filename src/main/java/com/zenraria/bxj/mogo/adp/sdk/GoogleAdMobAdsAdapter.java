/*
 * Bridges the Google AdMob/DFP SDK into the mediation framework. handle() resolves the activity
 * and config center through weak references, then loads either a DFP interstitial (ad type 128) or
 * a banner AdView (ad type 2). The adapter registers itself as the SDK's AdListener, so the SDK's
 * callbacks come back into sendResult, sendReadyed or sendCloseed. Each of these stops the timer,
 * notifies its listener and then clears it. handle() must run before any callback, because the
 * callbacks read the activity and configCenter fields it sets.
 */
package com.zenraria.bxj.mogo.adp.sdk;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.doubleclick.DfpInterstitialAd;
import com.zenraria.bxj.mogo.adp.MogoAdapter;
import com.zenraria.bxj.mogo.controller.adsmogoconfigsource.MogoConfigCenter;
import com.zenraria.bxj.mogo.itl.MogoConfigInterface;
import com.zenraria.bxj.mogo.itl.MogoInterstitialCore;
import com.zenraria.bxj.mogo.model.obj.Ration;
import com.zenraria.bxj.mogo.util.L;
import com.zenraria.bxj.mogo.util.MogoTargeting;

import java.lang.ref.WeakReference;

public class GoogleAdMobAdsAdapter extends MogoAdapter implements
		AdListener {

	public GoogleAdMobAdsAdapter(MogoConfigInterface adsMogoConfigInterface,Ration r) {
		super(adsMogoConfigInterface,r);
	}

	private MogoConfigInterface adsMogoConfigInterface;
	private Activity activity;
	private MogoConfigCenter configCenter;

	private AdView adView;

	private DfpInterstitialAd interstitial;

	/**
	 * Maps the framework's targeting gender onto the SDK enum. Any other value yields null, which
	 * requestForMogoLayout passes straight into the request.
	 */
	protected AdRequest.Gender genderForMogoTargeting() {

		if (MogoTargeting.getGender() == com.zenraria.bxj.mogo.util.Gender.MALE) {
			return AdRequest.Gender.MALE;
		} else if (MogoTargeting.getGender() == com.zenraria.bxj.mogo.util.Gender.FEMALE) {
			return AdRequest.Gender.FEMALE;
		} else
			return null;
	}

	@Override
	public void handle() {

		// Each guard below returns without reporting any result to the listeners.
		adsMogoConfigInterface = adsMogoConfigInterfaceReference.get();
		if (adsMogoConfigInterface == null) {
			return;
		}
		WeakReference<Activity> activityReference = adsMogoConfigInterface.getActivityReference();
		if (activityReference == null) {
			return;
		}
		activity = activityReference.get(); 
		if (activity == null) {
			return;
		}
		configCenter = adsMogoConfigInterface.getMogoConfigCenter();
		if (configCenter == null) {
			return;
		}

		// 128 = full-screen interstitial, 2 = banner layout
		if (configCenter.getAdType() == 128) {
			// If the full-screen timer cannot start, the plain timer is started instead, so the
			// request is still timed.
			try {
				startFullTimer();

			} catch (Exception e) {
				 
				startTimer();

			}
			try {
				
				// The ration key serves as the ad unit id. A failure while creating or loading the
				// ad is reported as a failed request.
				interstitial = new DfpInterstitialAd(activity,
						// Insert the Ad Unit ID
						getRation().key);

				// Set an AdListener.
				interstitial.setAdListener(this);
				// Load an ad.
				interstitial.loadAd(new AdRequest());

			} catch (Exception e) {
				L.e("AdsMOGO SDK", e.toString());
				 sendResult(false, adView);

			}

		} else if (configCenter.getAdType() == 2) {
			// The banner path uses the plain timer.
			startTimer();
			try {
				adView = new AdView(activity, AdSize.BANNER,
						getRation().key);

			} catch (Exception e) {
				L.e("AdsMOGO SDK", e.toString());
				 sendResult(false, adView);
				// Returning here keeps the listener and load calls from running on a view that was
				// never created.
				return;
			}
			adView.setAdListener(this);
			// Only banner requests carry the targeting gender and keywords; the interstitial uses
			// an empty AdRequest.
			adView.loadAd(this.requestForMogoLayout());
	 
		} else {
			L.e("AdsMOGO SDK", "nonsupport type");
			// Any other ad type fails at once, with no view.
			sendResult(false, null);
			 return;
		}

	}

	protected void log(String message) {
		L.d("AdsMOGO SDK", "GoogleAdapter " + message);
	}

	protected AdRequest requestForMogoLayout() {

		AdRequest request = new AdRequest();
		request.setGender(genderForMogoTargeting());
		request.setKeywords(MogoTargeting.getKeywordSet());

		return request;
	}

	@Override
	public void onDismissScreen(Ad ad) {

		L.i("AdsMOGO SDK", "admob onDismissScreen");
		this.sendCloseed();
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
		L.d("AdsMOGO SDK", "GoogleAdMob failure , code is " + errorCode);
		sendResult(false, adView);
	}

	@Override
	public void onLeaveApplication(Ad ad) {
		L.i("AdsMOGO SDK", "admob onDismissScreen");
		// Clicks are counted only for interstitials, through the interstitial core.
		if (configCenter.getAdType() == 128) {
			if (adsMogoConfigInterface != null) {
				MogoInterstitialCore mogoInterstitialCore = adsMogoInterstitialCoreReference
						.get();
				if (mogoInterstitialCore != null)
					mogoInterstitialCore.countClick(getRation());

			}
		}
	}

	@Override
	public void onPresentScreen(Ad ad) {

	}

	@Override
	public void onReceiveAd(Ad ad) {
		L.d("AdsMOGO SDK", "GoogleAdMob success");
		// Identity comparison tells which ad finished loading. A loaded interstitial is only
		// marked ready; success is reported later, by showInterstitialAd.
		if (ad == interstitial) {
			sendReadyed();
			return;
		}
		if (adView == ad) {
			if (activity.isFinishing())
				return;
			if (!(ad instanceof AdView)) {
				log("invalid AdView");
				sendResult(false, adView);
				return;
			}

			sendResult(true, adView);
			 
		}

	}

	@Override
	public void finish() {

	}

	@Override
	public void clearCache() {

		super.clearCache();
		if (interstitial != null) {
			
			interstitial = null;
		}
		if (adView != null) {
			adView.destroy();
			adView = null;
		}
		// With the listener dropped, a later sendResult notifies nobody.
		adsMogoCoreListener = null;
		L.d("AdsMOGO SDK", "AdMob Finished");

	}

	@Override
	public Ration click() {

		return getRation();
	}

	private void sendResult(boolean isSuccess, ViewGroup view) {

		// The timer is stopped before the activity checks, so even an ignored result ends the
		// timeout. If the activity is gone or finishing, the listener is kept and nothing is
		// reported.
		shoutdownTimer();

		if (activity == null) {

			return;
		}
		if (activity.isFinishing()) {

			return;
		}

		if (adsMogoCoreListener != null) {

			if (!isSuccess) {
				adsMogoCoreListener.requestAdFail(view);

			} else {
				// Interstitial success uses the two-argument form; banners also pass a wrap-content
				// size.
				if (configCenter.getAdType() == 128) {
					// An interstitial success uses the two-argument form; a banner success also
					// passes wrap-content width and height.
					adsMogoCoreListener.requestAdSuccess(view, 1);

				} else {
					adsMogoCoreListener.requestAdSuccess(view, 1,
							ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

				}

			}

			// Clearing the listener after one notification means a later timeout or SDK callback
			// cannot report a second outcome.
			adsMogoCoreListener = null;
		}

	}

	@Override
	public void requestTimeOut() {
		super.requestTimeOut();
		L.e("AdsMOGO SDK", "Admob Time out");
		// A timeout counts as a failure and goes through the same single-notification path.
		sendResult(false, adView);
	}

	@Override
	public void showInterstitialAd() {
		super.showInterstitialAd();
		L.d("AdsMOGO SDK", "Admob FullScreenAd success");
		if (activity != null) {
			if (activity.isFinishing())
				return;
		} else
			return;
		// Relies on handle() having created the interstitial; success is reported only after
		// show() is called.
		interstitial.show();
		sendResult(true, null);

	}

	private void sendReadyed() {
		shoutdownTimer();

		if (activity == null) {

			return;
		}
		if (activity.isFinishing()) {

			return;
		}
		this.setReadyed(true);
		if (adsMogoReadyCoreListener != null) {

			// The trimmed ration name is passed on, and an empty name is replaced by a fixed
			// fallback label.
			String rationName = getRation().name.trim();
			adsMogoReadyCoreListener
					.onReadyed(TextUtils.isEmpty(rationName) ? "补余" : rationName);

		}
		adsMogoReadyCoreListener = null;

	}

	private void sendCloseed() {
		shoutdownTimer();

		if (activity == null) {

			return;
		}
		if (activity.isFinishing()) {

			return;
		}
		if (adsMogoInterstitialCloseedListener != null) {
			adsMogoInterstitialCloseedListener.onInterstitialCloseed();

		}
		// As in sendReadyed, the listener is cleared only after a notification attempt, so it
		// fires at most once.
		adsMogoInterstitialCloseedListener = null;

	}

}
