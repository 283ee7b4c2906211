package validation

import android.util.Patterns

/**
 * Text checks shared by the bag, content, profile and home module screens. Callers use isValid and
 * isValidDate to decide whether a value is present at all (a title, a coupon code, a schedule
 * date that is parsed later), and isValidEmail before handing an e-mail address on.
 */
object DateValidator {

    @JvmStatic
    fun isValid(text: String?): Boolean = !text.isNullOrEmpty()

    @JvmStatic
    fun isValidDate(date: String?): Boolean = !date.isNullOrEmpty()

    @JvmStatic
    fun isValidEmail(email: String?): Boolean =
        !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
