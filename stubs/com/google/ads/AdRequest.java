// Stand-in for the legacy AdMob SDK.
package com.google.ads;

import java.util.Set;

public class AdRequest {

	public enum Gender {
		MALE, FEMALE
	}

	public enum ErrorCode {
		INVALID_REQUEST
	}

	/**
	 * Ignored in this stub; the SDK keeps the gender for the request.
	 */
	public void setGender(Gender gender) {
	}

	public void setKeywords(Set<String> keywords) {
	}
}
