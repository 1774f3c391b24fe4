/*
 * Factory functions for onboarding dependencies. One builds the repository from its service,
 * network config and session manager, and the other builds a help center URL provider from a
 * Context. Every call returns a new instance.
 */
package app.di.onboarding

import android.content.Context
import app.network.NetworkConfig
import app.onboarding.data.OnboardingRepository
import com.aa.swipe.network.domains.onboarding.service.OnboardingService
import com.aa.swipe.onboarding.usecase.HelpCenterUrlProvider
import com.aa.swipe.session.manager.SessionManager

object OnboardingDataModule {
    fun provideOnboardingRepository(
        service: OnboardingService,
        networkConfig: NetworkConfig,
        sessionManager: SessionManager,
    ): OnboardingRepository =
        OnboardingRepository(
            service,
            networkConfig,
            sessionManager,
        )

    fun provideOnboardingUseCase(context: Context): HelpCenterUrlProvider = HelpCenterUrlProvider(context)
}
