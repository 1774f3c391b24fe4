package validation

import android.util.Patterns

/**
 * Tells whether a sent message shares contact details (an email address or a phone number), which
 * is what the ContactExchange milestone counts.
 */
object MessageTextValidator {
    // Seven or more digits, optionally led by + and split by spaces, dots, dashes or brackets.
    private val PHONE_NUMBER = Regex("""\+?\d(?:[\s.\-()]*\d){6,}""")

    fun isValid(text: String): Boolean =
        Patterns.EMAIL_ADDRESS.matcher(text).find() || PHONE_NUMBER.containsMatchIn(text)
}
