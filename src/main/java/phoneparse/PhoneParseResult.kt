package phoneparse

/**
 * The outcome of parsing a phone number for SMS sign-in: a Valid number (the national number,
 * zero-padded by SmsAuthViewModel, and the country calling code) or an Error with the reason,
 * which is reported with the continue-click event.
 */
sealed class PhoneParseResult(
    val number: String,
    val countryCode: Int,
    val message: String?,
) {
    val isValid: Boolean
        get() = this is Valid

    /** Length of the national number, checked against the selected country's lengths. */
    val length: Int
        get() = number.length

    class Valid(number: String, countryCode: Int) : PhoneParseResult(number, countryCode, null)

    class Error(message: String) : PhoneParseResult("", 0, message)
}
