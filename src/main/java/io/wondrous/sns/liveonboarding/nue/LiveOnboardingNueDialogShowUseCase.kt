/*
 * Decides whether to show the live-tab onboarding dialog by combining the remote onboarding config
 * with the cached completion flag for the live-tab step. The config stream is shared and replayed,
 * so every subscriber reads the same latest value.
 */
package io.wondrous.sns.liveonboarding.nue

import io.reactivex.functions.BiFunction
import io.wondrous.sns.data.ConfigRepository
import io.wondrous.sns.data.config.LiveOnboardingConfig
import io.wondrous.sns.data.model.liveonboarding.OnboardingType
import io.wondrous.sns.liveonboarding.LiveOnboardingCacheUseCase
import javax.inject.Inject
import javax.inject.Singleton
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

@Singleton
class LiveOnboardingNueDialogShowUseCase @Inject constructor(
    configRepository: ConfigRepository,
    cacheUseCase: LiveOnboardingCacheUseCase
) {
    private val onboardingConfig = configRepository.liveConfig
        .map { it.liveOnboardingConfig }
        .subscribeOn(Schedulers.io())
        .replay(1)
        .refCount()

    /**
     * combineLatest emits only after both sources have emitted. For example, with the dialog
     * enabled and the step not yet completed, it yields true. Once the step is set to completed,
     * it yields false.
     */
    val shouldShowNue = Observable.combineLatest(
        onboardingConfig,
        cacheUseCase.observeStepCompleted(OnboardingType.NUE_LIVE_TAB),
        BiFunction<LiveOnboardingConfig, Boolean, Boolean> { config, wasShown ->
            config.nueDialogEnabled && !wasShown
        }
    )
}
