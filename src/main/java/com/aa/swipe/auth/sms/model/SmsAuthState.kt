/*
 * Models each screen state of the SMS sign-in flow as a closed set of MviState subclasses. Each
 * subclass fixes the two flags that drive the UI, whether the request-code button is enabled and
 * whether loading shows. It also forwards the feature flags it is given, such as font updates,
 * auto advance and the reassurance banner. Fields a subclass does not forward fall back to the
 * companion defaults, so a new state must be handed every flag that should carry over.
 */
package com.aa.swipe.auth.sms.model

import com.aa.swipe.mvi.vm.MviState

/**
 * Holds the view-facing fields, read from whichever subclass is current. No subclass is a data
 * class, so two states built with equal values are still unequal and there is no copy; carrying
 * flags forward means passing each one to the next constructor.
 */
sealed class SmsAuthState(
    val requestCodeCtaEnabled: Boolean,
    val showLoading: Boolean,
    val errorMessageRes: Int = DEFAULT_ERROR_ID,
    val mismatchAccountVisibility: Boolean = false,
    val verificationCodeLength: Int = DEFAULT_REQUIRED_CODE_LENGTH,
    val phoneNumberMaxLength: Int = DEFAULT_MAX_SMS_LENGTH,
    val errorMessageText: String? = null,
    val onboardingFontUpdatesEnabled: Boolean = false,
    open val showSmsConsent: Boolean = false,
    val isSmsAutoAdvanceEnabled: Boolean = false,
    val showPhoneReassuranceBanner: Boolean = false,
) : MviState() {

    /**
     * The only state that sets mismatchAccountVisibility or errorMessageText, and the only one
     * whose errorMessageRes can differ from DEFAULT_ERROR_ID. It re-enables the button and hides
     * loading, while verificationCodeLength stays at 6.
     */
    class Error(
        errorRes: Int,
        phoneNumberMaxLength: Int,
        mismatchAccountVisibility: Boolean = false,
        errorMessageText: String? = null,
        onboardingFontUpdatesEnabled: Boolean,
        isSmsAutoAdvanceEnabled: Boolean = false,
        showPhoneReassuranceBanner: Boolean = false,
    ) : SmsAuthState(
        requestCodeCtaEnabled = true,
        showLoading = false,
        errorMessageRes = errorRes,
        mismatchAccountVisibility = mismatchAccountVisibility,
        phoneNumberMaxLength = phoneNumberMaxLength,
        errorMessageText = errorMessageText,
        onboardingFontUpdatesEnabled = onboardingFontUpdatesEnabled,
        isSmsAutoAdvanceEnabled = isSmsAutoAdvanceEnabled,
        showPhoneReassuranceBanner = showPhoneReassuranceBanner,
    )

    /**
     * Idle state with the button enabled and no error. It is the only subclass that forwards
     * showSmsConsent, so every other state reports false for it.
     */
    class CapturePhoneNumber(
        phoneNumberMaxLength: Int,
        onboardingFontUpdatesEnabled: Boolean,
        showSmsConsent: Boolean = false,
        isSmsAutoAdvanceEnabled: Boolean = false,
        showPhoneReassuranceBanner: Boolean = false,
    ) : SmsAuthState(
        requestCodeCtaEnabled = true,
        showLoading = false,
        errorMessageRes = DEFAULT_ERROR_ID,
        mismatchAccountVisibility = false,
        phoneNumberMaxLength = phoneNumberMaxLength,
        errorMessageText = null,
        onboardingFontUpdatesEnabled = onboardingFontUpdatesEnabled,
        showSmsConsent = showSmsConsent,
        isSmsAutoAdvanceEnabled = isSmsAutoAdvanceEnabled,
        showPhoneReassuranceBanner = showPhoneReassuranceBanner,
    )

    /**
     * While a code is requested, the button is disabled and loading is shown;
     * verificationCodeLength keeps its default.
     */
    class RequestingSmsCode(
        phoneNumberMaxLength: Int,
        onboardingFontUpdatesEnabled: Boolean,
        isSmsAutoAdvanceEnabled: Boolean = false,
        showPhoneReassuranceBanner: Boolean = false,
    ) : SmsAuthState(
        requestCodeCtaEnabled = false,
        showLoading = true,
        errorMessageRes = DEFAULT_ERROR_ID,
        mismatchAccountVisibility = false,
        phoneNumberMaxLength = phoneNumberMaxLength,
        errorMessageText = null,
        onboardingFontUpdatesEnabled = onboardingFontUpdatesEnabled,
        isSmsAutoAdvanceEnabled = isSmsAutoAdvanceEnabled,
        showPhoneReassuranceBanner = showPhoneReassuranceBanner,
    )

    /**
     * The only subclass that sets verificationCodeLength, while every other state keeps the
     * default of 6. For example, passing 4 here makes verificationCodeLength 4 only while this
     * state is current.
     */
    class CaptureCode(
        verificationCodeLength: Int,
        phoneNumberMaxLength: Int,
        onboardingFontUpdatesEnabled: Boolean,
        isSmsAutoAdvanceEnabled: Boolean = false,
        showPhoneReassuranceBanner: Boolean = false,
    ) : SmsAuthState(
        requestCodeCtaEnabled = true,
        showLoading = false,
        errorMessageRes = DEFAULT_ERROR_ID,
        mismatchAccountVisibility = false,
        verificationCodeLength = verificationCodeLength,
        phoneNumberMaxLength = phoneNumberMaxLength,
        errorMessageText = null,
        onboardingFontUpdatesEnabled = onboardingFontUpdatesEnabled,
        isSmsAutoAdvanceEnabled = isSmsAutoAdvanceEnabled,
        showPhoneReassuranceBanner = showPhoneReassuranceBanner,
    )

    /**
     * Same flag values as RequestingSmsCode, with the button disabled and loading shown; it
     * differs only in type.
     */
    class ValidatingSmsCode(
        phoneNumberMaxLength: Int,
        onboardingFontUpdatesEnabled: Boolean,
        isSmsAutoAdvanceEnabled: Boolean = false,
        showPhoneReassuranceBanner: Boolean = false,
    ) : SmsAuthState(
        requestCodeCtaEnabled = false,
        showLoading = true,
        errorMessageRes = DEFAULT_ERROR_ID,
        mismatchAccountVisibility = false,
        phoneNumberMaxLength = phoneNumberMaxLength,
        errorMessageText = null,
        onboardingFontUpdatesEnabled = onboardingFontUpdatesEnabled,
        isSmsAutoAdvanceEnabled = isSmsAutoAdvanceEnabled,
        showPhoneReassuranceBanner = showPhoneReassuranceBanner,
    )

    /**
     * Also a busy state with the same flags, so it can be told apart from ValidatingSmsCode only
     * by its type.
     */
    class TwoFactorAuthenticate(
        phoneNumberMaxLength: Int,
        onboardingFontUpdatesEnabled: Boolean,
        isSmsAutoAdvanceEnabled: Boolean = false,
        showPhoneReassuranceBanner: Boolean = false,
    ) : SmsAuthState(
        requestCodeCtaEnabled = false,
        showLoading = true,
        errorMessageRes = DEFAULT_ERROR_ID,
        mismatchAccountVisibility = false,
        phoneNumberMaxLength = phoneNumberMaxLength,
        errorMessageText = null,
        onboardingFontUpdatesEnabled = onboardingFontUpdatesEnabled,
        isSmsAutoAdvanceEnabled = isSmsAutoAdvanceEnabled,
        showPhoneReassuranceBanner = showPhoneReassuranceBanner,
    )

    /**
     * Keeps loading shown and the button disabled instead of returning to an idle look. It is the
     * only state with fields of its own, isNewUser and requiresTwoFactorAuth, both supplied by the
     * caller.
     */
    class SmsAuthSuccess(
        val isNewUser: Boolean,
        val requiresTwoFactorAuth: Boolean,
        phoneNumberMaxLength: Int,
        onboardingFontUpdatesEnabled: Boolean,
        isSmsAutoAdvanceEnabled: Boolean = false,
        showPhoneReassuranceBanner: Boolean = false,
    ) : SmsAuthState(
        requestCodeCtaEnabled = false,
        showLoading = true,
        errorMessageRes = DEFAULT_ERROR_ID,
        mismatchAccountVisibility = false,
        phoneNumberMaxLength = phoneNumberMaxLength,
        errorMessageText = null,
        onboardingFontUpdatesEnabled = onboardingFontUpdatesEnabled,
        isSmsAutoAdvanceEnabled = isSmsAutoAdvanceEnabled,
        showPhoneReassuranceBanner = showPhoneReassuranceBanner,
    )

    companion object {
        // errorMessageRes value set by every non-error state; Error receives whatever errorRes it
        // is given, including this value.
        const val DEFAULT_ERROR_ID = 0
        // Code length every state reports unless CaptureCode passes its own.
        const val DEFAULT_REQUIRED_CODE_LENGTH = 6
        const val DEFAULT_MAX_SMS_LENGTH = 15
    }
}
