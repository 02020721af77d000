/*
 * Base class for ad network adapters. It holds the Ration it serves, weak references to the config
 * source and the interstitial core, the listeners it reports results to, and a ready flag.
 * Subclasses implement handle, finish and click. startTimer or startFullTimer arm a single timeout
 * on the main thread; when it fires it calls requestTimeOut, and clearCache or shoutdownTimer
 * cancels it.
 */
package com.zenraria.bxj.mogo.adp;

import android.os.Handler;
import android.os.Looper;

import com.zenraria.bxj.mogo.itl.MogoConfigInterface;
import com.zenraria.bxj.mogo.itl.MogoCoreListener;
import com.zenraria.bxj.mogo.itl.MogoInterstitialCloseedListener;
import com.zenraria.bxj.mogo.itl.MogoInterstitialCore;
import com.zenraria.bxj.mogo.itl.MogoReadyCoreListener;
import com.zenraria.bxj.mogo.model.obj.Ration;

import java.lang.ref.WeakReference;

public abstract class MogoAdapter {

	/**
	 * Delays are in milliseconds, as postDelayed expects: 30 seconds for startTimer and 60 seconds
	 * for startFullTimer.
	 */
	public static final long TIMEOUT = 30000;
	public static final long FULL_TIMEOUT = 60000;

	protected WeakReference<MogoConfigInterface> adsMogoConfigInterfaceReference;
	protected WeakReference<MogoInterstitialCore> adsMogoInterstitialCoreReference;
	protected MogoCoreListener adsMogoCoreListener;
	protected MogoReadyCoreListener adsMogoReadyCoreListener;
	protected MogoInterstitialCloseedListener adsMogoInterstitialCloseedListener;

	private final Ration ration;
	private boolean readyed;
	/**
	 * Bound to the main looper, so requestTimeOut runs on the UI thread whichever thread started
	 * the timer.
	 */
	private final Handler timer = new Handler(Looper.getMainLooper());
	/**
	 * One shared Runnable, so removeCallbacks matches the posted instance and can cancel it.
	 */
	private final Runnable timeOut = this::requestTimeOut;

	public MogoAdapter(MogoConfigInterface adsMogoConfigInterface, Ration r) {
		adsMogoConfigInterfaceReference = new WeakReference<>(adsMogoConfigInterface);
		ration = r;
	}

	public abstract void handle();

	public abstract void finish();

	public abstract Ration click();

	public Ration getRation() {
		return ration;
	}

	public void setMogoInterstitialCore(MogoInterstitialCore core) {
		adsMogoInterstitialCoreReference = new WeakReference<>(core);
	}

	public void setMogoCoreListener(MogoCoreListener listener) {
		adsMogoCoreListener = listener;
	}

	public void setMogoReadyCoreListener(MogoReadyCoreListener listener) {
		adsMogoReadyCoreListener = listener;
	}

	public void setMogoInterstitialCloseedListener(MogoInterstitialCloseedListener listener) {
		adsMogoInterstitialCloseedListener = listener;
	}

	public void setReadyed(boolean readyed) {
		this.readyed = readyed;
	}

	public boolean isReadyed() {
		return readyed;
	}

	public void clearCache() {
		shoutdownTimer();
	}

	/**
	 * Empty by default, so a firing timer does nothing unless a subclass overrides this.
	 */
	public void requestTimeOut() {
	}

	public void showInterstitialAd() {
	}

	/**
	 * Removing any pending timeout first keeps at most one queued, and a second call restarts the
	 * full 30 seconds.
	 */
	public void startTimer() {
		shoutdownTimer();
		timer.postDelayed(timeOut, TIMEOUT);
	}

	public void startFullTimer() {
		shoutdownTimer();
		timer.postDelayed(timeOut, FULL_TIMEOUT);
	}

	public void shoutdownTimer() {
		timer.removeCallbacks(timeOut);
	}
}
