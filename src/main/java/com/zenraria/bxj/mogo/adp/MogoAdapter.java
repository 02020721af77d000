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

	public static final long TIMEOUT = 30000;
	public static final long FULL_TIMEOUT = 60000;

	protected WeakReference<MogoConfigInterface> adsMogoConfigInterfaceReference;
	protected WeakReference<MogoInterstitialCore> adsMogoInterstitialCoreReference;
	protected MogoCoreListener adsMogoCoreListener;
	protected MogoReadyCoreListener adsMogoReadyCoreListener;
	protected MogoInterstitialCloseedListener adsMogoInterstitialCloseedListener;

	private final Ration ration;
	private boolean readyed;
	private final Handler timeoutHandler = new Handler(Looper.getMainLooper());
	private final Runnable timeoutRunnable = this::requestTimeOut;

	public MogoAdapter(MogoConfigInterface adsMogoConfigInterface, Ration r) {
		adsMogoConfigInterfaceReference = new WeakReference<MogoConfigInterface>(adsMogoConfigInterface);
		ration = r;
	}

	public abstract void handle();

	public abstract void finish();

	public abstract Ration click();

	public Ration getRation() {
		return ration;
	}

	public void setMogoInterstitialCore(MogoInterstitialCore mogoInterstitialCore) {
		adsMogoInterstitialCoreReference = new WeakReference<MogoInterstitialCore>(mogoInterstitialCore);
	}

	public void setMogoCoreListener(MogoCoreListener mogoCoreListener) {
		adsMogoCoreListener = mogoCoreListener;
	}

	public void setMogoReadyCoreListener(MogoReadyCoreListener mogoReadyCoreListener) {
		adsMogoReadyCoreListener = mogoReadyCoreListener;
	}

	public void setMogoInterstitialCloseedListener(MogoInterstitialCloseedListener mogoInterstitialCloseedListener) {
		adsMogoInterstitialCloseedListener = mogoInterstitialCloseedListener;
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

	// Called when the timer fires before any answer; adapters report the failure.
	public void requestTimeOut() {
	}

	// Called by the core once the adapter is ready; adapters show their full-screen ad.
	public void showInterstitialAd() {
	}

	protected void startTimer() {
		shoutdownTimer();
		timeoutHandler.postDelayed(timeoutRunnable, TIMEOUT);
	}

	protected void startFullTimer() {
		shoutdownTimer();
		timeoutHandler.postDelayed(timeoutRunnable, FULL_TIMEOUT);
	}

	protected void shoutdownTimer() {
		timeoutHandler.removeCallbacks(timeoutRunnable);
	}
}
