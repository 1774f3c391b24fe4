/*
 * Gives read-only access to the home state holder, the app preferences and the onboarding store;
 * DiModule builds the first and the last of these.
 */
package di3

import com.app.swipe.main.AppPreferences
import com.aa.swipe.evvetra.home.domain.HomeStateHolder
import com.aa.swipe.evvetra.onboarding.domain.OnboardingStore

interface EvveTraComponent {
    val homeDomain: HomeStateHolder
    val appConfiguration: AppPreferences
    val onboardingDomain: OnboardingStore
}
