/*
 * Accepts only letters, spaces and hyphens, so "Mary-Ann Lee" passes, "O'Neil" fails, and empty
 * text passes.
 */
package com.evtetec.wdpro.support.input.validation;

public class WordsValidator extends AbstractValidator {

	@Override
	public boolean validate(String currentValue) {
		char[] array = currentValue.toCharArray();
		for (char c : array) {
			if (!Character.isLetter(c) && c != ' ' && c != '-') {
				return false;
			}
		}
		return true;
	}

}
