package com.aa.swipe.auth.sms.vm

import android.content.Context
import androidx.lifecycle.viewModelScope
import auth.facade.AuthServiceDelegate
import com.aa.swipe.R
import com.elvodex.valvolix.ValvoLixAccess
import com.aa.swipe.analytics.domain.EventTrackingManager
import com.aa.swipe.auth.sms.domain.SessionTokenUseCase
import com.aa.swipe.auth.sms.model.SmsAuthAction
import com.aa.swipe.auth.sms.model.SmsAuthCommand
import com.aa.swipe.auth.sms.model.SmsAuthState
import com.aa.swipe.core.configuration.AppBehaviorAccessor
import com.app.swipe.main.AppConfiguration
import com.aa.swipe.main.abtest.usecase.SyncDalroMexUseCase
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import com.aa.swipe.network.domains.auth.dto.RequestSmsCodeDto
import com.aa.swipe.network.domains.auth.dto.ValidateSmsCodeDto
import com.aa.swipe.network.domains.auth.model.AuthPhoneNumberStatus
import com.aa.swipe.network.domains.auth.model.Country
import com.aa.swipe.network.domains.auth.model.PhoneValidationDetails
import com.aa.swipe.network.domains.auth.model.SmsAuthVerificationType
import com.aa.swipe.network.domains.auth.model.SmsCodeResult
import com.aa.swipe.network.retrofit.ApiResponse
import com.aa.swipe.registeruser.usecase.RegisterUserUseCase
import com.aa.swipe.session.manager.SessionManager
import com.aa.swipe.sms.usecase.PhoneReassuranceUseCase
import com.aa.swipe.sms.usecase.SmsAutoAdvanceUseCase
import com.aa.swipe.sms.usecase.SmsTestOptInCheckUseCase
import com.elvodex.util.AnalyticsTracker
import com.aa.swipe.util.AppPreferences
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import analytics.AnalyticsEventBuilder
import analytics.events.AnalyticsEvent
import funnel.AnalyticsEventType
import app.featureflags.FeatureFlags
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import phoneparse.PhoneParseResult

/**
 * Processes Phone Auth (SMS) Api and Accounts calls and maintains the state based on the responses.
 * This will manage only the call response information and not manage any of the view objects.
 * The Composable or View will be providing the workflow controls and providing UI components.
 */
class SmsAuthViewModel(
    private val prefs: AppPreferences,
    private val repo: AuthServiceDelegate,
    private val sessionManager: SessionManager,
    private val sessionAuthUseCase: SessionTokenUseCase,
    private val accountRegistrationUseCase: RegisterUserUseCase,
    private val eventManager: EventTrackingManager,
    private val appConfiguration: com.app.swipe.main.AppPreferences,
    private val refreshDalroMexUseCase: SyncDalroMexUseCase,
    private val shouldShowSmsConsentUseCase: SmsTestOptInCheckUseCase,
    private val isSmsAutoAdvanceEnabled: SmsAutoAdvanceUseCase,
    private val isPhoneReassuranceEnabled: PhoneReassuranceUseCase,
) : MviViewModel<SmsAuthState>(
        SmsAuthState.CapturePhoneNumber(
            15,
            onboardingFontUpdatesEnabled = FeatureFlags.OnboardingTextUpdates.isEnabled() && appConfiguration.onboardingTextUpdatesEnabled.value && AppBehaviorAccessor.appBehavior.onboardingTextUpdatesEnabled,
            showSmsConsent = false,
        ),
    ) {
    /**
     * Re-evaluated on each read, so later states follow flag changes made after the initial state
     * was built.
     */
    val isOnboardingTextEnabled: Boolean
        get() =
            FeatureFlags.OnboardingTextUpdates.isEnabled() && appConfiguration.onboardingTextUpdatesEnabled.value && AppBehaviorAccessor.appBehavior.onboardingTextUpdatesEnabled

    /**
     * Reads the current state, so every state built here carries the last max length forward; the
     * initial state starts at 15.
     */
    private val phoneNumberMaxLength: Int
        get() = state.value.phoneNumberMaxLength

    private var checkProfileQuality = false

    private var parsedPhoneNumber: PhoneParseResult? = null

    private var selectedCountry: Country? = null

    var countries: MutableStateFlow<List<Country>> = MutableStateFlow(listOf())
        private set

    val countryCode: MutableStateFlow<String> = MutableStateFlow("+${DEFAULT_COUNTRY.code}")
    val phoneNumber: MutableStateFlow<String> = MutableStateFlow("")
    val countryFlag: MutableStateFlow<String> = MutableStateFlow(DEFAULT_COUNTRY.icon)
    val verificationCode: MutableStateFlow<String> = MutableStateFlow("")

    private var _isNewUser: Boolean = true
    val isNewUser: Boolean
        get() = _isNewUser

    /**
     * Token used to request SMS codes. Loaded at start and regenerated on a failed request; blank
     * means the flow stopped with an error.
     */
    private var sessionToken: String = ""

    /**
     * Token returned by the SMS code request and required to validate the code.
     */
    private var currentToken: String = ""

    private val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    /**
     * Replaced each time a country is selected; callers must read formatter again after a country
     * change.
     */
    private var _formatter = phoneUtil.getAsYouTypeFormatter(DEFAULT_COUNTRY.isoAlpha2)
    val formatter
        get() = _formatter

    /**
     * Starts the workflow of the SmsAuth states processing.
     */
    fun startSmsAuth(
        context: Context,
        checkProfileQuality: Boolean,
        sendPhoneReassuranceDisplayedEvent: Boolean,
    ) = viewModelScope.launch {
        ValvoLixAccess.resetSessionCache(context)

        this@SmsAuthViewModel.checkProfileQuality = checkProfileQuality

        // Create a session token needed for all calls
        sessionToken = sessionAuthUseCase.getSessionToken()

        if (sendPhoneReassuranceDisplayedEvent && isPhoneReassuranceEnabled()) {
            trackEvent(AnalyticsEvent.ONBOARDING_REASSURANCE_DISPLAYED)
        }

        // Failed to load an session token abort
        if (sessionToken.isBlank()) {
            // Stops before countries are loaded; a later start retries the whole sequence.
            updateState(
                SmsAuthState.Error(
                    errorRes = R.string.sms_auth_SMS_auth_error,
                    phoneNumberMaxLength = phoneNumberMaxLength,
                    onboardingFontUpdatesEnabled = isOnboardingTextEnabled,
                    isSmsAutoAdvanceEnabled = isSmsAutoAdvanceEnabled(),
                    showPhoneReassuranceBanner = isPhoneReassuranceEnabled(),
                ),
            )
            return@launch
        }

        // Deliver the next state and start loading any countries if not already loaded
        refreshState()

        // Countries are loaded once per view model. On a restart with a list already present, the
        // earlier country selection is kept and no default is applied.
        if (countries.value.isNotEmpty()) {
            return@launch
        }

        // Contact services and populate countries, selecting the default country
        loadCountries()
        // Runs whether or not loadCountries succeeded, so selectedCountry and the formatter are
        // always set after a first start.
        selectCountry(DEFAULT_COUNTRY)
    }

    // Contact backend and validate the code with the services
    private suspend fun validateSmsCode(code: String) {
        // parsedPhoneNumber is set only after a code was sent successfully. Without it, validation
        // sends country code 1 and an empty phone number.
        val countryCode = parsedPhoneNumber?.countryCode ?: DEFAULT_COUNTRY.code
        val phone = parsedPhoneNumber?.number ?: ""
        val validateSmsCodeDto = ValidateSmsCodeDto(phone, countryCode.toString(), code)
        val validationResponse = repo.validateSmsCode(currentToken, validateSmsCodeDto)

        // Configure the status of this request processing
        val sessionToken = validationResponse.data?.token.orEmpty()
        val encryptedUserId = validationResponse.data?.encryptedUserId.orEmpty()
        // Only the RequireTwoFactorAuth status enables two-factor; a missing body counts as not
        // required.
        val requiresTwoFactorAuth = validationResponse.data?.loginDisabled == AuthPhoneNumberStatus.RequireTwoFactorAuth
        val requiresLivenessVerification = validationResponse.data?.getRequiresLivenessVerification() ?: false

        // Failed to validate the code, report it and keep the user around to try again
        // Invalid token sent back from the api
        if (!validationResponse.isSuccessful || sessionToken.isBlank()) {
            // handleSmsError returns true once it has posted its own state; the generic message is
            // used only when it did not.
            if (!handleSmsError(validationResponse)) {
                updateState(
                    SmsAuthState.Error(
                        errorRes = R.string.sms_auth_code_empty_alert_message,
                        phoneNumberMaxLength = phoneNumberMaxLength,
                        onboardingFontUpdatesEnabled = isOnboardingTextEnabled,
                        isSmsAutoAdvanceEnabled = isSmsAutoAdvanceEnabled(),
                        showPhoneReassuranceBanner = isPhoneReassuranceEnabled(),
                    ),
                )
            }
            return
        }

        // New users have no encryptedUser Id (scoped user Id)
        _isNewUser = encryptedUserId.isBlank()

        // Without two-factor the user is logged in. A failing configuration reset is only logged,
        // so the login stands, and the capture state is refreshed. With two-factor only the
        // session is refreshed.
        when (requiresTwoFactorAuth) {
            false -> {
                sessionManager.login(encryptedUserId, sessionToken, requiresLivenessVerification)
                runCatching { sessionManager.resetConfigurations() }
                    .onFailure { error ->
                        Logger.logWarning(tag, error, "Post-login config load failed: ${error.message}")
                    }
                refreshState()
            }

            true -> sessionManager.refreshSession(encryptedUserId, sessionToken, requiresLivenessVerification)
        }

        // Stored in both branches, after the session has been updated.
        prefs.setRequiresTwoFactorAuth(requiresTwoFactorAuth)

        // Save the updated user info
        accountRegistrationUseCase.updateRegistrationDetails(
            phoneNumber = phone,
            phoneNumberCountryCode = countryCode,
        )

        if (isNewUser) {
            trackEvent(AnalyticsEvent.SMS_AUTHENTICATION_NEW_REG)
            AnalyticsTracker.sendFunnelStep(AnalyticsEventType.OnboardingSmsAuth)
        } else {
            trackEvent(AnalyticsEvent.SMS_AUTHENTICATION_SUCCESS)
        }

        updateState(
            SmsAuthState.SmsAuthSuccess(
                isNewUser = _isNewUser,
                requiresTwoFactorAuth = requiresTwoFactorAuth,
                phoneNumberMaxLength = phoneNumberMaxLength,
                onboardingFontUpdatesEnabled = isOnboardingTextEnabled,
                isSmsAutoAdvanceEnabled = isSmsAutoAdvanceEnabled(),
                showPhoneReassuranceBanner = isPhoneReassuranceEnabled(),
            ),
        )
    }

    /**
     * Sending the sms code will jump straight to the code screen.
     */
    private suspend fun requestSmsCode() {
        // The "+" is stripped for parsing. For example, "+44" becomes "44".
        val countryCode = countryCode.value.replace("+", "")
        updateState(
            SmsAuthState.RequestingSmsCode(
                phoneNumberMaxLength = phoneNumberMaxLength,
                onboardingFontUpdatesEnabled = isOnboardingTextEnabled,
                isSmsAutoAdvanceEnabled = isSmsAutoAdvanceEnabled(),
                showPhoneReassuranceBanner = isPhoneReassuranceEnabled(),
            ),
        )

        // Parse and validate the phone number, gets the number length and validates against the country and region settings
        val parsedPhone = parseAndValidatePhone(countryCode, phoneNumber.value)
        // reason starts as the parse result's message and is reported with the continue-click
        // event on both success and failure.
        var reason = parsedPhone.message
        if (!parsedPhone.isValid) {
            // Unable to parse the phone number for this region, abort
            updateState(
                SmsAuthState.Error(
                    errorRes = R.string.sms_auth_SMS_auth_error,
                    phoneNumberMaxLength = phoneNumberMaxLength,
                    onboardingFontUpdatesEnabled = isOnboardingTextEnabled,
                    isSmsAutoAdvanceEnabled = isSmsAutoAdvanceEnabled(),
                    showPhoneReassuranceBanner = isPhoneReassuranceEnabled(),
                ),
            )

            // Report to the analytics the failure of the button
            trackEvent(AnalyticsEvent.SMS_AUTHENTICATION_CONTINUE_CLICKED, value = reason)
            return
        }

        // Start contacting the backend services to request an sms send for this phone/country,
        // retrying once with a regenerated session token when the first request fails
        val sendSmsResult = sendSmsCode(parsedPhone)
            ?: let {
                // Regenerate the session token and try again
                sessionToken = sessionAuthUseCase.fetchAnonymousToken()

                if (sessionToken.isNotBlank()) {
                    sendSmsCode(parsedPhone)
                } else {
                    null
                }
            }

        // The request was successful, save the phone number and get the code length
        sendSmsResult?.let { codeLength ->
            parsedPhoneNumber = parsedPhone

            updateState(
                SmsAuthState.CaptureCode(
                    verificationCodeLength = codeLength,
                    phoneNumberMaxLength = phoneNumberMaxLength,
                    onboardingFontUpdatesEnabled = isOnboardingTextEnabled,
                    isSmsAutoAdvanceEnabled = isSmsAutoAdvanceEnabled(),
                    showPhoneReassuranceBanner = isPhoneReassuranceEnabled(),
                ),
            )
        } ?: run {
            // Report the failure and reason why to track it along with the analytics failure count
            if (state.value !is SmsAuthState.Error) {
                // Only a failure that has not already posted an Error state, for example from
                // handleSmsError, gets the generic error. Otherwise the specific error stays on
                // screen and reason keeps the parse result's message.
                reason = "Failure requesting sms code"
                updateState(
                    SmsAuthState.Error(
                        errorRes = R.string.sms_auth_SMS_auth_error,
                        phoneNumberMaxLength = phoneNumberMaxLength,
                        onboardingFontUpdatesEnabled = isOnboardingTextEnabled,
                        isSmsAutoAdvanceEnabled = isSmsAutoAdvanceEnabled(),
                        showPhoneReassuranceBanner = isPhoneReassuranceEnabled(),
                    ),
                )
            }
        }

        // Report to the analytics the success/failure of the user interaction
        trackEvent(AnalyticsEvent.SMS_AUTHENTICATION_CONTINUE_CLICKED, value = reason)
    }

    /**
     * Always tracks a failure event carrying the error key, which may be null. Returns true when
     * it has posted a state specific to that key. Returns false when the caller must post its own
     * error.
     */
    suspend fun handleSmsError(
        response: ApiResponse<SmsCodeResult>,
        fromPhoneScreen: Boolean = false,
    ): Boolean {
        val error = response.error
        trackEvent(AnalyticsEvent.SMS_AUTHENTICATION_FAILURE, error?.key)
        when (error?.key) {
            KEY_MISMATCH_ACCOUNT -> {
                updateState(createCapturePhoneNumberState())

                // The two state updates are kept 100 ms apart so the phone capture state is posted
                // before the error replaces it, leaving the user on the phone screen with the
                // account-mismatch message and the send-email option.
                delay(100)

                updateState(
                    SmsAuthState.Error(
                        errorRes = R.string.sms_auth_different_login_method_message,
                        phoneNumberMaxLength = phoneNumberMaxLength,
                        mismatchAccountVisibility = true,
                        onboardingFontUpdatesEnabled = isOnboardingTextEnabled,
                        isSmsAutoAdvanceEnabled = isSmsAutoAdvanceEnabled(),
                        showPhoneReassuranceBanner = isPhoneReassuranceEnabled(),
                    ),
                )
                return true
            }

            KEY_FORCE_UPGRADE -> {
                dispatchCommand(
                    SmsAuthCommand.ShowForceUpgrade(
                        message = error?.message,
                    ),
                )
                updateState(
                    SmsAuthState.Error(
                        R.string.sms_auth_SMS_auth_error,
                        phoneNumberMaxLength,
                        onboardingFontUpdatesEnabled = isOnboardingTextEnabled,
                        isSmsAutoAdvanceEnabled = isSmsAutoAdvanceEnabled(),
                        showPhoneReassuranceBanner = isPhoneReassuranceEnabled(),
                    ),
                )
                return true
            }

            KEY_REG_NOT_SUPPORTED,
            KEY_LOGIN_NOT_SUPPORTED,
            -> {
                // messageId is -1 here, so the text shown comes from the server's error message
                // instead of a string resource.
                updateState(
                    SmsAuthState.Error(
                        -1, phoneNumberMaxLength,
                        errorMessageText = error?.message,
                        onboardingFontUpdatesEnabled = isOnboardingTextEnabled,
                        isSmsAutoAdvanceEnabled = isSmsAutoAdvanceEnabled(),
                        showPhoneReassuranceBanner = isPhoneReassuranceEnabled(),
                    ),
                )
                return true
            }

            KEY_DISABLED -> {
                dispatchCommand(SmsAuthCommand.ShowBlocked)
                updateState(
                    SmsAuthState.Error(
                        R.string.sms_auth_SMS_auth_error,
                        phoneNumberMaxLength,
                        onboardingFontUpdatesEnabled = isOnboardingTextEnabled,
                        isSmsAutoAdvanceEnabled = isSmsAutoAdvanceEnabled(),
                        showPhoneReassuranceBanner = isPhoneReassuranceEnabled(),
                    ),
                )
                return true
            }
        }

        // fromPhoneScreen only changes the wording of the logged warning; sendSmsCode passes true
        // and validateSmsCode relies on the default.
        val reportMessage = when (fromPhoneScreen) {
            true -> "SmsAuth failure requesting sms code [${response.code}][${error?.message}]"
            else -> "SmsAuth failure validating sms code [${response.code}][${error?.message}]"
        }

        Logger.logWarning(tag, Exception(reportMessage), message = reportMessage)

        return false
    }

    /**
     * Refreshes the ab tests and rebuilds the phone capture state when it is the current state.
     */
    private suspend fun refreshState() {
        // The AB tests are synced first. The capture state is rebuilt only while it is current, so
        // an error or code screen is not replaced.
        refreshDalroMexUseCase.syncDalroMex()

        if (state.value is SmsAuthState.CapturePhoneNumber) {
            updateState(createCapturePhoneNumberState())
        }
    }

    /**
     * Loads and scrubs some state information to get the CapturePhoneState properly configured.
     */
    suspend fun createCapturePhoneNumberState(
        phoneNumberMaxLength: Int = this.phoneNumberMaxLength,
    ): SmsAuthState.CapturePhoneNumber = SmsAuthState.CapturePhoneNumber(
        phoneNumberMaxLength = phoneNumberMaxLength,
        onboardingFontUpdatesEnabled = isOnboardingTextEnabled,
        showSmsConsent = shouldShowSmsConsentUseCase.checkNewUserOnboarding(checkProfileQuality),
        isSmsAutoAdvanceEnabled = isSmsAutoAdvanceEnabled(),
        showPhoneReassuranceBanner = isPhoneReassuranceEnabled(),
    )

    // After setting up the api and preparations to do a request, send the request
    private suspend fun sendSmsCode(smsPhoneNumber: PhoneParseResult): Int? {
        val requestSmsCodeDto =
            RequestSmsCodeDto(
                smsPhoneNumber.number,
                smsPhoneNumber.countryCode.toString(),
                null,
                SmsAuthVerificationType.SMS,
                null,
            )

        val authSmsCodeResponse = repo.requestSmsCode(sessionToken, requestSmsCodeDto)

        // currentToken is overwritten on every request, including failed ones, where it becomes
        // empty. validateSmsCode sends it, so only the token from the last successful request is
        // usable.
        currentToken = authSmsCodeResponse.data?.token.orEmpty()

        return when (authSmsCodeResponse.isSuccessful && authSmsCodeResponse.data != null && currentToken.isNotBlank()) {
            true -> {
                authSmsCodeResponse.data?.verificationCodeLength
            }
            false -> {
                // The Boolean result is not needed here; null is returned either way, which is
                // what triggers the caller's retry.
                handleSmsError(authSmsCodeResponse, true)
                null
            }
        }
    }

    /**
     * Determines if the phone number is the correct length based off selected country
     *
     * @param phoneNumberLength Length of the phone number to check
     * @return True if phone number is valid for country
     */
    private fun isPhoneNumberLengthValid(phoneNumberLength: Int): Boolean {
        // When the selected country gives explicitLengths, the length must be one of them; for
        // DEFAULT_COUNTRY only 10 passes. Without them, or with no country selected, any length up
        // to 15 passes, including 0.
        val phoneValidationDetails = selectedCountry?.phoneValidationDetails
        return phoneValidationDetails?.explicitLengths?.contains(phoneNumberLength)
            ?: (phoneNumberLength <= 15)
    }

    /**
     * Validate the phone number and show any errors that would result in a failed request
     */
    private fun parseAndValidatePhone(
        countryCode: String,
        phoneNumber: String,
    ): PhoneParseResult {
        // An empty country code returns an error without posting a state. requestSmsCode then
        // posts the generic error.
        if (countryCode.isEmpty()) {
            return PhoneParseResult.Error("Empty Country Code")
        }

        if (phoneNumber.isBlank()) {
            updateState(
                SmsAuthState.Error(
                    errorRes = R.string.SMS_auth_enter_phone_number_alert_message,
                    phoneNumberMaxLength = phoneNumberMaxLength,
                    onboardingFontUpdatesEnabled = isOnboardingTextEnabled,
                    isSmsAutoAdvanceEnabled = isSmsAutoAdvanceEnabled(),
                    showPhoneReassuranceBanner = isPhoneReassuranceEnabled(),
                ),
            )
            return PhoneParseResult.Error("Empty Phone Number")
        }

        return try {
            val phoneResult = parsePhoneNumber(countryCode, phoneNumber)

            when (isPhoneNumberLengthValid(phoneResult.length)) {
                true -> {
                    phoneResult
                }
                false -> {
                    updateState(
                        SmsAuthState.Error(
                            errorRes = R.string.sms_auth_phone_number_invalid_alert_message,
                            phoneNumberMaxLength = phoneNumberMaxLength,
                            onboardingFontUpdatesEnabled = isOnboardingTextEnabled,
                            isSmsAutoAdvanceEnabled = isSmsAutoAdvanceEnabled(),
                            showPhoneReassuranceBanner = isPhoneReassuranceEnabled(),
                        ),
                    )
                    PhoneParseResult.Error("Invalid Phone Number")
                }
            }
        } catch (e: NumberFormatException) {
            Logger.logWarning(tag, e, "Unable to parse phone number")
            updateState(
                SmsAuthState.Error(
                    R.string.sms_auth_phone_number_invalid_alert_message,
                    phoneNumberMaxLength,
                    onboardingFontUpdatesEnabled = isOnboardingTextEnabled,
                    isSmsAutoAdvanceEnabled = isSmsAutoAdvanceEnabled(),
                    showPhoneReassuranceBanner = isPhoneReassuranceEnabled(),
                ),
            )
            PhoneParseResult.Error(e.message?.takeUnless { it.isBlank() } ?: "NFE - Unable to parse phone number")
        } catch (e: NumberParseException) {
            Logger.logWarning(tag, e, "Unable to parse phone number")
            updateState(
                SmsAuthState.Error(
                    R.string.sms_auth_phone_number_invalid_alert_message,
                    phoneNumberMaxLength,
                    onboardingFontUpdatesEnabled = isOnboardingTextEnabled,
                    isSmsAutoAdvanceEnabled = isSmsAutoAdvanceEnabled(),
                    showPhoneReassuranceBanner = isPhoneReassuranceEnabled(),
                ),
            )
            PhoneParseResult.Error(e.message?.takeUnless { it.isBlank() } ?: "NPE - Unable to parse phone number")
        }
    }

    /**
     * Load an updated and valid list of countries to use
     */
    suspend fun loadCountries() {
        val response = repo.getPhoneCountries()

        if (!response.isSuccessful || response.data == null) {
            updateState(
                SmsAuthState.Error(
                    R.string.sms_auth_SMS_auth_error,
                    phoneNumberMaxLength,
                    onboardingFontUpdatesEnabled = isOnboardingTextEnabled,
                    isSmsAutoAdvanceEnabled = isSmsAutoAdvanceEnabled(),
                    showPhoneReassuranceBanner = isPhoneReassuranceEnabled(),
                ),
            )
        } else {
            countries.value = response.data?.items.orEmpty()
        }
    }

    /**
     * Parse the Country code and phone number for the phone library
     */
    fun parsePhoneNumber(
        countryCode: String,
        phoneNumber: String,
    ): PhoneParseResult {
        // A non-numeric country code returns an error instead of throwing.
        val iCountryCode = countryCode.toIntOrNull()
            ?: return PhoneParseResult.Error("Empty Country Code")
        var strNationalNumber =
            phoneNumber.filter { !it.isWhitespace() }

        if (strNationalNumber.isBlank()) {
            return PhoneParseResult.Error("Empty Phone Number")
        }

        // Numbers starting with DEV_PREFIX skip the length check and library parsing. They are
        // returned unpadded, with any non-whitespace characters kept.
        if (strNationalNumber.startsWith(DEV_PREFIX)) {
            return PhoneParseResult.Valid(strNationalNumber, iCountryCode)
        }

        // Validate the countries phone length requirement before any parsing
        val digitCount = strNationalNumber.count { it.isDigit() }
        if (!isPhoneNumberLengthValid(digitCount)) {
            return PhoneParseResult.Error("Phone Number length is not valid")
        }

        // Region comes from the calling code. An unknown code yields the library's unknown region,
        // and parsing then relies on the "+" prefix.
        val region = phoneUtil.getRegionCodeForCountryCode(iCountryCode)

        // Ensures a leading "+" so the text is parsed as international. For example, "1" and
        // "5551234567" become "+1 5551234567".
        val nationalCountryCode = when (countryCode.startsWith("+")) {
            true -> countryCode
            false -> "+$countryCode"
        }

        // parse throws NumberParseException on input it cannot read. parseAndValidatePhone catches
        // it; other callers of this public function must handle it themselves.
        return phoneUtil
            .parse("$nationalCountryCode $strNationalNumber", region)
            .toSmsPhoneNumber()
    }

    private companion object {
        private const val DEV_PREFIX = "000"

        /**
         * Used until the user picks a country, and as the fallback calling code 1 when validating.
         */
        private val DEFAULT_COUNTRY =
            Country(
                "United States",
                "US",
                1,
                PhoneValidationDetails(
                    null,
                    null,
                    listOf(10),
                ),
                "\uD83C\uDDFA\uD83C\uDDF8",
            )

        /**
         * Account mismatch in the backend for phone number
         */
        private const val KEY_MISMATCH_ACCOUNT = "INVALID_EMAIL_REGISTER_PHONE_ALREADY_IN_USE"

        /**
         * Forcing the client to use the latest stuff
         */
        private const val KEY_FORCE_UPGRADE = "FORCE_UPGRADE"

        /**
         * SMS Login is blocked -> stop using this method to login
         */
        private const val KEY_LOGIN_NOT_SUPPORTED = "SMS_AUTH_LOGIN_NOT_SUPPORTED"

        /**
         * SMS Reg is blocked -> stop using this method to register
         */
        private const val KEY_REG_NOT_SUPPORTED = "SMS_AUTH_REG_NOT_SUPPORTED"

        /**
         * Definite blocked, this phone is blocked -> stop using this method
         */
        private const val KEY_DISABLED = "DISABLED"
    }

    /**
     * To execute actions triggered by ui component use [MviAction] instances.
     */
    override suspend fun handleAction(action: MviAction) {
        when (action) {
            // Display the country code/flags for this view
            SmsAuthAction.ShowCountryCodesSelected -> {
                // The list is empty if countries have not loaded or the load failed.
                dispatchCommand(SmsAuthCommand.ShowCountryCodeDialog(countries.value))
            }

            // Send the request for an SMS validation code to be sent from the backend
            SmsAuthAction.RequestSmsCodeSelected -> {
                requestSmsCode()
            }

            // Process the country to be displayed along with the phone number
            is SmsAuthAction.CountryCodeSelected -> {
                // The number is cleared before the country changes, so digits entered for the old
                // country are not checked against the new one's lengths.
                dispatchCommand(SmsAuthCommand.ClearSmsNumber)
                selectCountry(action.country)
                dispatchCommand(SmsAuthCommand.DismissCountryCodeDialog)
            }

            // Send the code back to the backend to validate
            SmsAuthAction.ValidateSmsSelected -> {
                when {
                    verificationCode.value.isBlank() -> {
                        updateState(
                            SmsAuthState.Error(
                                errorRes = R.string.sms_auth_code_empty_alert_message,
                                phoneNumberMaxLength = phoneNumberMaxLength,
                                onboardingFontUpdatesEnabled = isOnboardingTextEnabled,
                                isSmsAutoAdvanceEnabled = isSmsAutoAdvanceEnabled(),
                                showPhoneReassuranceBanner = isPhoneReassuranceEnabled(),
                            ),
                        )
                    }

                    // The code must be exactly the length the backend gave; empty and wrong-length
                    // codes show the same message.
                    verificationCode.value.length != state.value.verificationCodeLength -> {
                        updateState(
                            SmsAuthState.Error(
                                errorRes = R.string.sms_auth_code_empty_alert_message,
                                phoneNumberMaxLength = phoneNumberMaxLength,
                                onboardingFontUpdatesEnabled = isOnboardingTextEnabled,
                                isSmsAutoAdvanceEnabled = isSmsAutoAdvanceEnabled(),
                                showPhoneReassuranceBanner = isPhoneReassuranceEnabled(),
                            ),
                        )
                    }

                    else -> {
                        // ValidatingSmsCode is posted before the network call and stays until
                        // validateSmsCode posts its result.
                        updateState(
                            SmsAuthState.ValidatingSmsCode(
                                phoneNumberMaxLength = phoneNumberMaxLength,
                                onboardingFontUpdatesEnabled = isOnboardingTextEnabled,
                                isSmsAutoAdvanceEnabled = isSmsAutoAdvanceEnabled(),
                                showPhoneReassuranceBanner = isPhoneReassuranceEnabled(),
                            ),
                        )

                        validateSmsCode(verificationCode.value)
                    }
                }
            }

            // Take the user back to the first phone capture screen
            SmsAuthAction.CancelSmsAuthSelected -> {
                trackEvent(AnalyticsEvent.SMS_AUTHENTICATION_CANCELLED)
                dispatchCommand(SmsAuthCommand.CancelAuthFlow)
            }

            // Take the user back to the first phone with clear input procedure
            SmsAuthAction.NoCodeReceivedSelected -> {
                // Only the inputs are cleared; the selected country, parsedPhoneNumber and
                // currentToken are kept.
                phoneNumber.value = ""
                verificationCode.value = ""
                updateState(createCapturePhoneNumberState())
            }

            SmsAuthAction.TwoFactorAuthenticate -> {
                updateState(
                    SmsAuthState.TwoFactorAuthenticate(
                        phoneNumberMaxLength = phoneNumberMaxLength,
                        onboardingFontUpdatesEnabled = isOnboardingTextEnabled,
                        isSmsAutoAdvanceEnabled = isSmsAutoAdvanceEnabled(),
                        showPhoneReassuranceBanner = isPhoneReassuranceEnabled(),
                    ),
                )
            }

            SmsAuthAction.CareLinkTapped -> {
                dispatchCommand(SmsAuthCommand.OpenCarePage)
            }
        }
    }

    /**
     * Create the phone to be used, left padding the national number with zeros up to the max length
     */
    private fun Phonenumber.PhoneNumber.toSmsPhoneNumber(): PhoneParseResult {
        // Left pads the national number with zeros up to phoneNumberMaxLength. For example, a max
        // length of 10 and national number 5551234 (7 digits) give "0005551234". The count is
        // clamped to 0 when the number is already longer than the max. Leading zeros are not kept
        // in the Long nationalNumber, so only this padding adds zeros.
        val countryCode: Int = this.countryCode
        val additional0s =
            nationalNumber.toString().length
                .let { length ->
                    (phoneNumberMaxLength - length).coerceIn(0, phoneNumberMaxLength)
                }.let {
                    buildString {
                        repeat(it) {
                            append(0)
                        }
                    }
                }
        val nationalNumber = "$additional0s${this.nationalNumber}"

        return PhoneParseResult.Valid(nationalNumber, countryCode)
    }

    /**
     * Send an analytics event to report the current interaction for the user along with errors
     */
    private fun trackEvent(
        event: AnalyticsEvent,
        value: String? = null,
    ) {
        val params = mutableMapOf<String, String>()

        // Populate the error message if provided for this interaction
        value?.let { params.put("message", it) }

        eventManager.track(
            AnalyticsEventBuilder()
                .setParams(params)
                .setName(event.name)
                .build(),
        )
    }

    /**
     * The max length uses the country's maxLength, then the largest explicit length, then 15. For
     * example, explicitLengths [9, 10] and no maxLength give 10. If the formatter lookup throws,
     * only maxLength or 15 is used.
     */
    private suspend fun applyCountryCode(country: Country) {
        // Prepare the phone number ui for the country selection
        var maxLength: Int
        try {
            // Get the as-you-type formatter for the country selected
            _formatter = phoneUtil.getAsYouTypeFormatter(country.isoAlpha2)

            // Derive the max length for the phone screen from the country validation details
            maxLength =
                country.phoneValidationDetails
                    ?.let { it.maxLength ?: it.explicitLengths?.maxOrNull() }
                    ?: 15
        } catch (_: Exception) {
            // Unable to calc a max length for this phone number
            Logger.logInfo(tag, "Unable to get example phone number for max length")
            maxLength = country.phoneValidationDetails?.maxLength ?: 15
        }

        // Apply the phone max length for the next view screen dynamics
        updateState(createCapturePhoneNumberState(maxLength))
    }

    // Update the view
    //  apply the country code
    //  reset the required phone number length for this country
    //  track and update the code to display
    private suspend fun selectCountry(country: Country) {
        // selectedCountry must be set before applyCountryCode because the length checks read it.
        // countryCode is emitted last, after the new max length state, and requestSmsCode reads
        // countryCode.value.
        selectedCountry = country
        applyCountryCode(country)
        countryCode.emit("+${country.code}")
        countryFlag.emit(country.icon)
    }
}
