package com.evtetec.wdpro.support.input.validation;

import java.util.regex.Pattern;

/**
 * A RegExpValidator, extends from AbstractValidator, validates if the
 * string matches the given regular expression
 *
 *
 */
public class RegExpValidator extends AbstractValidator {

	private Pattern pattern;

	public RegExpValidator(String regex) {
		// An invalid regex throws here, at construction.
		this.pattern = Pattern.compile(regex);
	}

	@Override
	public boolean validate(String currentValue) {
		if (pattern != null) {
			// matches() requires the whole string to fit the pattern, not just part of it.
			return pattern.matcher(currentValue).matches();
		}
		return true;
	}

}
