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

	/** Digits whose last one is the card's check digit (Luhn); callers check the length (16 or 19). */
	public static boolean isBankCardNumber(String str) {
		if (!str.matches("^\\d+$")) {
			return false;
		}
		int sum = 0;
		for (int i = 0; i < str.length(); i++) {
			int digit = str.charAt(str.length() - 1 - i) - '0';
			if (i % 2 == 1) {
				digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
			}
			sum += digit;
		}
		return sum % 10 == 0;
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
