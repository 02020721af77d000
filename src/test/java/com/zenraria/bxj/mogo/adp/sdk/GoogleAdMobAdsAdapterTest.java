/*
 * Robolectric tests of GoogleAdMobAdsAdapter, driven through GoogleAdMobAdsExample, which records
 * each callback as one line in its reports buffer. Each test compares the whole buffer, so it
 * passes only when exactly those lines occur in that order.
 */
package com.zenraria.bxj.mogo.adp.sdk;

import static org.junit.Assert.assertEquals;

import com.google.ads.AdRequest;
import com.zenraria.bxj.mogo.example.GoogleAdMobAdsExample;
import com.zenraria.bxj.mogo.util.Gender;
import com.zenraria.bxj.mogo.util.MogoTargeting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GoogleAdMobAdsAdapterTest {

	/**
	 * The line a banner (adType 2) with a non-empty key reports on a successful load.
	 */
	private static final String BANNER = "requestAdSuccess(AdView, 1, -2, -2)\n";
	private final GoogleAdMobAdsExample core = new GoogleAdMobAdsExample();

	@Test
	public void eachJobReportsAndTheNameFallsBackWhenBlank() {
		// runJobs yields every line up to click() AdMob. A blank name then makes onReadyed report
		// the fallback name, and leaving the app from a banner adds only its load line, with no
		// click count.
		core.runJobs();
		core.handle(128, "unit", " ");
		core.handle(2, "unit", "n").onLeaveApplication(null);
		assertEquals(BANNER + "requestAdFail(AdView)\nonReadyed(AdMob)\nisReadyed() true\nrequestAdSuccess(null, 1)\n"
				+ "countClick(AdMob)\nonInterstitialCloseed()\nrequestAdFail(null)\nclick() AdMob\nonReadyed(补余)\n" + BANNER,
				core.reports.toString());
	}

	@Test
	public void timerFiresUnlessAResultOrClearCacheStopsIt() {
		GoogleAdMobAdsAdapter adapter = core.handle(2, "unit", "n");
		adapter.setMogoCoreListener(core);
		// Nothing is reported here, so no timeout is left pending after a successful load.
		ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
		// The listener is set again before each step, so a silent step cannot be put down to a
		// missing listener.
		adapter.setMogoCoreListener(core);
		adapter.startTimer();
		// Only this timeout adds requestAdFail(AdView).
		ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
		adapter.startTimer();
		adapter.clearCache();
		adapter.setMogoCoreListener(core);
		ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
		adapter.clearCache();
		adapter.onFailedToReceiveAd(null, null);
		assertEquals(BANNER + "requestAdFail(AdView)\n", core.reports.toString());
	}

	@Test
	public void reportsOnceAndNotToAFinishingActivity() {
		// A failure after a successful load adds nothing. Once the activity is finishing, neither
		// a banner nor an interstitial (adType 128) reports.
		core.handle(2, "unit", "n").onFailedToReceiveAd(null, null);
		core.activity.finish();
		core.handle(2, "unit", "n");
		core.handle(128, "unit", "n");
		assertEquals(BANNER, core.reports.toString());
	}

	@Test
	public void genderMapsMaleAndFemaleOnly() {
		GoogleAdMobAdsAdapter adapter = core.handle(2, "unit", "n");
		MogoTargeting.setGender(Gender.MALE);
		assertEquals(AdRequest.Gender.MALE, adapter.genderForMogoTargeting());
		MogoTargeting.setGender(Gender.FEMALE);
		assertEquals(AdRequest.Gender.FEMALE, adapter.genderForMogoTargeting());
		MogoTargeting.setGender(Gender.UNKNOWN);
		// UNKNOWN maps to no AdRequest gender at all.
		assertEquals(null, adapter.genderForMogoTargeting());
	}
}
