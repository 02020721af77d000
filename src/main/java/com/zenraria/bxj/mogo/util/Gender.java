/*
 * Gender values for targeting; MogoTargeting starts at UNKNOWN.
 */
package com.zenraria.bxj.mogo.util;

public enum Gender {
	UNKNOWN, MALE, FEMALE
}
