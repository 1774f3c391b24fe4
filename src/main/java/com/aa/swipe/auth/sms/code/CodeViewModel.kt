/*
 * Holds the entered code and a progress flag for data binding, and writes errors into a
 * TextInputLayout supplied by setCodeWrapper. validateCode dereferences that wrapper, so the
 * setter must run first.
 */
package com.aa.swipe.auth.sms.code

import android.text.TextUtils
import androidx.databinding.Bindable
import com.aa.swipe.core.SwipeApplication
import com.aa.swipe.R
import com.google.android.material.textfield.TextInputLayout
import app.base.viewmodel.BaseViewModel

class CodeViewModel : BaseViewModel() {

    var code: String? = null
    private var codeWrapper: TextInputLayout? = null

    fun setCodeWrapper(codeWrapper: TextInputLayout) {
        this.codeWrapper = codeWrapper
    }

    @get:Bindable
    var requestInProgress = false
        set(value) {
            field = value
            // binding id of requestInProgress
            notifyPropertyChanged(77)
        }

    fun showCodeError(error: String) {
        codeWrapper?.error = error
    }

    fun showThrowableError(error: Throwable) {
        codeWrapper?.error = error.message
    }

    fun validateCode(): Boolean {
        // The old error is cleared first, so a valid code leaves the field without one.
        codeWrapper!!.error = null
        // Only exactly six ASCII digits pass, so "123456" is accepted while "12345" or "1234567"
        // fail. A null or empty code fails before the regex runs.
        if (!TextUtils.isEmpty(code) && code!!.matches(CODE_PATTERN.toRegex())) {
            return true
        }

        codeWrapper!!.error = SwipeApplication.getInstance().getString(R.string.code_invalid)
        return false
    }

    companion object {

        private val CODE_PATTERN = "^[0-9]{6,6}$"
    }
}
