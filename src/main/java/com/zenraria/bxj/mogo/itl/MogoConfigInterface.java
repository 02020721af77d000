/*
 * Supplies the host activity, weakly referenced, and the config center holding the ad type.
 */
package com.zenraria.bxj.mogo.itl;

import android.app.Activity;

import com.zenraria.bxj.mogo.controller.adsmogoconfigsource.MogoConfigCenter;

import java.lang.ref.WeakReference;

public interface MogoConfigInterface {

	WeakReference<Activity> getActivityReference();

	MogoConfigCenter getMogoConfigCenter();
}
