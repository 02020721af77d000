/*
 * Acts as both config source and result listener for GoogleAdMobAdsAdapter. handle builds a
 * Ration, wires each listener to this object or to lambdas that call report, then starts the
 * adapter. report prints each line and appends it to reports, which the tests compare. runJobs
 * drives a banner, a refused banner, an interstitial through show, click and dismiss, and an
 * unhandled type, giving the full reference sequence.
 */
package com.zenraria.bxj.mogo.example;

import android.app.Activity;
import android.view.ViewGroup;

import com.zenraria.bxj.mogo.adp.sdk.GoogleAdMobAdsAdapter;
import com.zenraria.bxj.mogo.controller.adsmogoconfigsource.MogoConfigCenter;
import com.zenraria.bxj.mogo.itl.MogoConfigInterface;
import com.zenraria.bxj.mogo.itl.MogoCoreListener;
import com.zenraria.bxj.mogo.itl.MogoInterstitialCore;
import com.zenraria.bxj.mogo.model.obj.Ration;
import com.zenraria.bxj.mogo.util.Gender;
import com.zenraria.bxj.mogo.util.MogoTargeting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.util.Set;

// Plays the SDK core, printing what each adapter reports.
@RunWith(RobolectricTestRunner.class)
public class GoogleAdMobAdsExample implements MogoConfigInterface, MogoCoreListener {

	/**
	 * A real activity built through setup; tests call finish on it to check that adapters stop
	 * reporting.
	 */
	public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	/**
	 * Shared by every adapter; handle overwrites adType before building each one.
	 */
	public final MogoConfigCenter configCenter = new MogoConfigCenter();
	public final StringBuilder reports = new StringBuilder();
	private final MogoInterstitialCore clicks = r -> report("countClick(" + r.name + ")");

	/**
	 * Listeners are wired before adapter.handle() because the stub ads call back synchronously
	 * while loading, so reports would otherwise be lost.
	 */
	public GoogleAdMobAdsAdapter handle(int adType, String key, String name) {
		configCenter.setAdType(adType);
		Ration ration = new Ration();
		ration.key = key;
		ration.name = name;
		GoogleAdMobAdsAdapter adapter = new GoogleAdMobAdsAdapter(this, ration);
		adapter.setMogoCoreListener(this);
		adapter.setMogoReadyCoreListener(rationName -> report("onReadyed(" + rationName + ")"));
		adapter.setMogoInterstitialCloseedListener(() -> report("onInterstitialCloseed()"));
		adapter.setMogoInterstitialCore(clicks);
		adapter.handle();
		return adapter;
	}

	private void report(String line) {
		System.out.println(line);
		reports.append(line).append('\n');
	}

	/**
	 * A null view gives "null" and an AdView gives "AdView", matching the expected lines.
	 */
	private static String name(ViewGroup view) {
		return view == null ? "null" : view.getClass().getSimpleName();
	}

	@Override
	public WeakReference<Activity> getActivityReference() {
		// The activity field holds a strong reference, so this weak reference stays valid.
		return new WeakReference<>(activity);
	}

	@Override
	public MogoConfigCenter getMogoConfigCenter() {
		return configCenter;
	}

	@Override
	public void requestAdSuccess(ViewGroup adView, int type) {
		report("requestAdSuccess(" + name(adView) + ", " + type + ")");
	}

	@Override
	public void requestAdSuccess(ViewGroup adView, int type, int width, int height) {
		report("requestAdSuccess(" + name(adView) + ", " + type + ", " + width + ", " + height + ")");
	}

	@Override
	public void requestAdFail(ViewGroup adView) {
		report("requestAdFail(" + name(adView) + ")");
	}

	@Test
	public void runJobs() {
		// These static settings persist into later tests in the same run.
		MogoTargeting.setGender(Gender.FEMALE);
		MogoTargeting.setKeywordSet(Set.of("games"));
		GoogleAdMobAdsAdapter banner = handle(2, "unit", "AdMob");
		// The empty key shows up as requestAdFail(AdView) in the expected reports.
		GoogleAdMobAdsAdapter refused = handle(2, "", "AdMob");
		GoogleAdMobAdsAdapter full = handle(128, "unit", "AdMob");
		report("isReadyed() " + full.isReadyed());
		full.showInterstitialAd();
		full.onLeaveApplication(null);
		full.onDismissScreen(null);
		// adType 4 reports requestAdFail with a null view.
		GoogleAdMobAdsAdapter other = handle(4, "unit", "AdMob");
		banner.clearCache();
		refused.clearCache();
		full.clearCache();
		other.clearCache();
		report("click() " + full.click().name);
	}
}
