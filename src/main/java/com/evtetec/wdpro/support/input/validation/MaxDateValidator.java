package com.evtetec.wdpro.support.input.validation;

import com.evtetec.wdpro.dlog.DLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A MaxDateValidator extending from AbstractValidator - validate that the date is before a certain date.
 *
 */
public class MaxDateValidator extends AbstractValidator {

  private Date maxDate;
  private SimpleDateFormat simpleDateFormat;

  /**
   * Uses the "MMMM dd, yyyy" format in US locale
   *
   * @param maxDate
   */
  public MaxDateValidator(final Date maxDate) {
    this.maxDate = maxDate;
    // Months are parsed as full English names because of the US locale.
    this.simpleDateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.US);
  }

  public MaxDateValidator(final Date maxDate, final SimpleDateFormat simpleDateFormat) {
    this.maxDate = maxDate;
    this.simpleDateFormat = simpleDateFormat;
  }

  @Override
  public boolean validate(String currentValue) {
    boolean maxDateCorrect = false;

	if (currentValue.isEmpty()) { // This has to be validated by other validator.
      return true;
    }
    Date date;
    try {
      // parse reads from the start of the text, so trailing text after a valid date is ignored.
      date = simpleDateFormat.parse(currentValue);

      // The check is strictly before, so a date equal to maxDate fails.
      if (date.before(maxDate)) {
        maxDateCorrect = true;
      }
    } catch (ParseException ex) {
      // Unparsable text is logged and fails validation.
      DLog.e(ex, "Check Date Input");
    }

    return maxDateCorrect;
  }
}
