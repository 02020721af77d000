package com.zenraria.bxj.mogo.controller.adsmogoconfigsource;

public class MogoConfigCenter {

	// 2 = banner layout, 128 = full-screen interstitial
	private int adType;

	public int getAdType() {
		return adType;
	}

	public void setAdType(int adType) {
		this.adType = adType;
	}
}
