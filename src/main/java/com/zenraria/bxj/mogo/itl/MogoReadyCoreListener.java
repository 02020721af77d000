/*
 * Single callback taking the name of a ration that became ready.
 */
package com.zenraria.bxj.mogo.itl;

public interface MogoReadyCoreListener {

	void onReadyed(String rationName);
}
