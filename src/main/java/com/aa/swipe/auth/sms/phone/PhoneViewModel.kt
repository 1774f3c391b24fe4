/*
 * Holds a phone number and its country code for data binding and checks them with libphonenumber.
 * Setting countryCode rebuilds the as-you-type formatter for that code's region and notifies
 * binding. The watcher from addTextViewListener keeps the raw typed characters in the EditText's
 * tag and rewrites the field with the formatter's output. isPhoneNumberValid and showError put
 * messages on the TextInputLayout given to setPhoneNumberWrapper, so it must be set first for
 * errors to appear.
 */
package com.aa.swipe.auth.sms.phone

import android.widget.EditText
import androidx.databinding.Bindable
import com.aa.swipe.auth.sms.binding.PhoneNumberTextListener
import com.aa.swipe.ui.EditTextWatcher
import com.aa.swipe.util.getMaxLength
import com.aa.swipe.util.setErrorRes
import com.aa.swipe.R
import com.google.android.material.textfield.TextInputLayout
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
import kotlin.math.min
import logging.Logger
import phoneformat.PhoneFormatter
import app.base.viewmodel.BaseViewModel

class PhoneViewModel : BaseViewModel(), PhoneNumberTextListener {

    /**
     * This holds the number without its country code; getPhoneNumberOrEmpty treats null as empty.
     */
    var phoneNumber: String? = null


    @get:Bindable
    var countryCode = DEFAULT_COUNTRY_CODE
        set(newCountryCode) {
            field = newCountryCode
            // The formatter follows the new code's region, and getRegionCode falls back to US for
            // an unknown or unparsable code.
            formatter = phoneUtil.k(getRegionCode(newCountryCode))
            // data binding id of the countryCode property
            notifyPropertyChanged(17)
        }

    companion object {
        private val TAG = PhoneViewModel::class.java.name
        const val DEFAULT_COUNTRY_CODE = "+1"
        const val DEFAULT_REGION_CODE = "US"
    }


    private val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
    private var formatter: PhoneFormatter? = null


    init {
        formatter = phoneUtil.k(getRegionCode(DEFAULT_COUNTRY_CODE))
        // The formatter is already set, but going through the setter also sends the binding
        // notification.
        countryCode = DEFAULT_COUNTRY_CODE
    }


    fun getPhoneNumberOrEmpty(): String {
        return phoneNumber ?: ""
    }

    private var textChangeListener: EditTextWatcher? = null

    @get:Bindable
    var requestInProgress: Boolean = false
        set(value) {
            field = value
            // data binding id of the requestInProgress property
            notifyPropertyChanged(77)
        }

    private var phoneNumberWrapper: TextInputLayout? = null

    fun setPhoneNumberWrapper(phoneWrapper: TextInputLayout) {
        this.phoneNumberWrapper = phoneWrapper
    }

    fun isPhoneNumberValid(): Boolean {
        var isValid = false

        // Any earlier error is cleared so that a passing check leaves the field clean of messages,
        // while an empty countryCode fails without one.
        phoneNumberWrapper?.error = null
        when {
            countryCode.isEmpty() -> isValid = false
            getPhoneNumberOrEmpty().isEmpty() -> {
                phoneNumberWrapper?.also { setErrorRes(it, R.string.mobile_number_required) }
                isValid = false
            }
            else -> try {
                // Parsing throws NumberFormatException when countryCode without '+' is not a whole
                // number, or NumberParseException from the library; in both cases isValid stays
                // false.
                val parsedNumber: PhoneNumber = parsePhoneNumber()
                // accepted without the validity check
                isValid = if (parsedNumber.c() == 1 && parsedNumber.g() == 3) {
                    true
                } else {
                    if (!phoneUtil.y(parsedNumber)) {
                        phoneNumberWrapper?.also { setErrorRes(it, R.string.mobile_number_invalid) }
                        false
                    } else {
                        true
                    }
                }
            } catch (e: NumberFormatException) {
                // logged only, no error is shown
                Logger.i(e, "Unable to parse phone number")
            } catch (e: NumberParseException) {
                Logger.i(e, "Unable to parse phone number")
                isValid = false
                phoneNumberWrapper?.also { setErrorRes(it, R.string.mobile_number_invalid) }
            }
        }

        return isValid
    }

    fun addTextViewListener(mobileNumberEditText: EditText) {
        textChangeListener = object : EditTextWatcher(mobileNumberEditText) {

            override fun onTextChanged(before: String, old: String, aNew: String, after: String) {

                if (formatter != null) {
                    val editText = editText
                    val inputLength = getMaxLength(editText)
                    val phoneFormatter: PhoneFormatter =
                        formatter ?: return

                    phoneFormatter.clear()


                    // The tag keeps the raw characters apart from the formatted text on screen.
                    // New text is appended unless it equals a stored string longer than one
                    // character; for example, tag "55" with new text "1" gives "551".
                    var originalString = editText.tag as? String ?: ""
                    if ((originalString.length <= 1 || originalString != aNew)) {
                        originalString += aNew
                    }

                    // Empty new text counts as a deletion and drops the last raw character, capped
                    // at the getMaxLength value, so tag "551" becomes "55".
                    if (aNew.isEmpty() && originalString.isNotEmpty()) {
                        val position = min(originalString.lastIndex, inputLength)
                        originalString = originalString.substring(0, position)
                    }

                    var formatted: String = ""

                    // Because the formatter was cleared, every raw character is replayed and only
                    // the final output, the whole formatted number, is kept; with no characters,
                    // formatted stays empty.
                    for (character in originalString) {
                        formatted = phoneFormatter.inputDigit(character)
                    }

                    // Listening is paused so that the setText and append calls below do not
                    // re-enter this callback.
                    pauseListening()

                    editText.setText("")
                    editText.tag = originalString

                    editText.append(formatted)

                    resumeListening()
                }

            }

        }.also {
            mobileNumberEditText.addTextChangedListener(it)
        }
    }

    override fun registerPhoneNumberTextListener(mobileNumberEditText: EditText) {
        addTextViewListener(mobileNumberEditText)
    }

    fun parsePhoneNumber(): PhoneNumber {
        // The region comes from the numeric code, and the number is parsed as the code followed by
        // the digits, so "+44" and "7700" are parsed as "+447700".
        val region = phoneUtil.getRegionCodeForCountryCode(countryCode.replace("+", "").toInt())
        return phoneUtil.parse(countryCode + getPhoneNumberOrEmpty(), region)
    }


    /**
     * Region code for the country code ex +1 would return US
     */
    fun getRegionCode(countryCode: String): String {
        var regionCode = DEFAULT_REGION_CODE
        try {
            // For example, "+44" becomes 44, but a code without digits makes toInt throw, and the
            // catch keeps US.
            val prefix = countryCode.replace("+", "").toInt()
            regionCode = phoneUtil.getRegionCodeForCountryCode(prefix)
            // libphonenumber's codes for an unknown region ("ZZ") and a non-geographic region
            // ("001") also fall back to US.
            if (regionCode.isEmpty() || regionCode.equals("ZZ", true)
                || regionCode.equals("001", true)
            ) {
                regionCode = DEFAULT_REGION_CODE
            }
        } catch (e: Exception) {
            Logger.log("Unable to determine region code")
        }

        return regionCode
    }

    fun showError(error: Throwable) {
        // Nothing is shown if setPhoneNumberWrapper was never called.
        phoneNumberWrapper?.error = error.message
    }
}
