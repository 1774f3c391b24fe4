/*
 * Maps the live config into three streams for the dialog: whether it can be dismissed, whether
 * legal text is shown, and the legal details to display. replay(1) gives any late subscriber the
 * latest config at once, and refCount drops the upstream once every subscriber has gone.
 */
package io.wondrous.sns.liveonboarding.nue

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.wondrous.sns.SnsAppSpecifics
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.config.LiveOnboardingConfig
import io.wondrous.sns.liveonboarding.nue.data.LegalInfo
import javax.inject.Inject

class LiveOnboardingNueViewModel @Inject constructor(
        configRepository: ConfigRepository,
        appSpecifics: SnsAppSpecifics
) : ViewModel() {

    // Shared so that all derived streams read the same config subscription
    private val onboardingConfig: Observable<LiveOnboardingConfig> =
            configRepository.liveConfig
                    .map { it.liveOnboardingConfig }
                    .subscribeOn(Schedulers.io())
                    .replay(1)
                    .refCount()

    val isDismissible: Observable<Boolean> =
            onboardingConfig
                    .map { it.nueDialogIsDismissible }

    val legalEnabled: Observable<Boolean> =
            onboardingConfig
                    .map { it.nueDialogLegalEnabled }

    /**
     * Emits nothing while legal text is disabled. The app name comes from the app definition, and
     * either URL may be null.
     */
    val legalInfo: Observable<LegalInfo> =
            onboardingConfig
                    .filter { it.nueDialogLegalEnabled }
                    .map { config ->
                        LegalInfo(
                                appName = appSpecifics.appDefinition.appName,
                                privacyUrl = config.nueDialogLegalPartnerPolicyUrl,
                                tosUrl = config.nueDialogLegalLiveTosUrl
                        )
                    }

}
