/*
 * Holds one ad type integer, which is zero until setAdType runs.
 */
package com.zenraria.bxj.mogo.controller.adsmogoconfigsource;

public class MogoConfigCenter {

	private int adType;

	public int getAdType() {
		return adType;
	}

	public void setAdType(int adType) {
		this.adType = adType;
	}
}
