/*
 * Process-wide targeting held in static fields, so every reader sees the last value set. Gender
 * starts as UNKNOWN and the keyword set starts as null.
 */
package com.zenraria.bxj.mogo.util;

import java.util.Set;

public class MogoTargeting {

	private static Gender gender = Gender.UNKNOWN;
	private static Set<String> keywordSet;

	public static Gender getGender() {
		return gender;
	}

	public static void setGender(Gender gender) {
		MogoTargeting.gender = gender;
	}

	public static Set<String> getKeywordSet() {
		return keywordSet;
	}

	public static void setKeywordSet(Set<String> keywordSet) {
		MogoTargeting.keywordSet = keywordSet;
	}
}
