package phoneformat

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.google.i18n.phonenumbers.AsYouTypeFormatter

/**
 * Formats the phone number field as it is typed, with the selected country's formatter (the SMS phone screen's
 * field). Digits beyond the max length are dropped. The field, formatter and max length are read on each change, so a
 * recreated view or a new country is followed.
 */
class PhoneNumberFormatWatcher(
    private val getMobileNumberField: () -> EditText,
    private val getPhoneNumberFormatter: () -> AsYouTypeFormatter,
    private val getPhoneNumberMaxLength: () -> Int,
) : TextWatcher {
    /** Set while the watcher writes the formatted text, so that change is not formatted again. */
    private var isFormatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (isFormatting || s == null) return
        val digits = s.filter { it.isDigit() }.take(getPhoneNumberMaxLength())
        val formatter = getPhoneNumberFormatter()
        formatter.clear()
        var formatted = ""
        digits.forEach { formatted = formatter.inputDigit(it) }
        if (formatted != s.toString()) {
            isFormatting = true
            val field = getMobileNumberField()
            field.setText(formatted)
            field.setSelection(formatted.length)
            isFormatting = false
        }
    }
}
