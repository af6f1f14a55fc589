package com.bravozo.miyou.utils;

/**
 * Format checks for what the user types: account names, passwords, card numbers, shop texts.
 */
public class InputValidator {

	/** An 11-digit mobile number starting with 1. */
	public static boolean isPhoneNumber(String str) {
		return str.matches("^1\\d{10}$");
	}

	public static boolean isEmail(String str) {
		return str.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
	}

	/** Letters and digits only. */
	public static boolean hasNoSpecialCharacters(String str) {
		return str.matches("^[A-Za-z0-9]*$");
	}

	/** Digits only; callers check the length (16 or 19) themselves. */
	public static boolean isBankCardNumber(String str) {
		return str.matches("^\\d+$");
	}

	/** True when the text holds an emoji: a surrogate pair or a symbol from the dingbat blocks. */
	public static boolean containsEmoji(String str) {
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF)) {
				return true;
			}
		}
		return false;
	}
}
