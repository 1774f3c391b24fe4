/*
 * Companion functions build the SMS auth use cases and share no state, so they can be called in
 * any order. One passes its three dependencies into SwipeSessionTokenUseCase and returns it as
 * SessionTokenUseCase. Two hand an optional override and a concrete default to
 * OptionalDefaults.resolve to get the phone reassurance and auto-advance implementations.
 */
package com.aa.swipe.auth.di

import auth.facade.AuthServiceDelegate
import com.aa.swipe.auth.sms.domain.SessionTokenUseCase
import com.aa.swipe.auth.sms.domain.SwipeSessionTokenUseCase
import com.aa.swipe.session.manager.SessionManager
import com.aa.swipe.sms.usecase.PhoneReassuranceSmsAutoAdvanceUseCase
import com.aa.swipe.sms.usecase.PhoneReassuranceUseCase
import com.aa.swipe.sms.usecase.SmsAutoAdvanceEnabledUseCase
import com.aa.swipe.sms.usecase.SmsAutoAdvanceUseCase
import com.aa.swipe.api.NetworkConfig
import app.util.OptionalDefaults
import java.util.Optional

interface AuthModule {
    companion object {
        /**
         * Callers see only the SessionTokenUseCase interface, not the concrete Swipe class.
         */
        fun createSmsAuthUseCase(
            authRepo: AuthServiceDelegate,
            networkConfig: NetworkConfig,
            sessionManager: SessionManager,
        ): SessionTokenUseCase =
            SwipeSessionTokenUseCase(
                authRepo,
                networkConfig,
                sessionManager,
            )

        /**
         * The default is typed as the concrete auto-advance class, so only that implementation can
         * fill this slot.
         */
        fun provideSmsUseCase(
            override: Optional<PhoneReassuranceUseCase>,
            default: PhoneReassuranceSmsAutoAdvanceUseCase,
        ): PhoneReassuranceUseCase = OptionalDefaults.resolve(override, default)

        fun provideSmsStatusUseCase(
            override: Optional<SmsAutoAdvanceUseCase>,
            default: SmsAutoAdvanceEnabledUseCase,
        ): SmsAutoAdvanceUseCase = OptionalDefaults.resolve(override, default)
    }
}
