/*
 * A Dagger module that builds the intro's last-seen preference. It is backed by a private
 * SharedPreferences file named VerificationBadgeIntro and by a Clock created with its no-argument
 * constructor. None of the providers are scoped, so each injection gets new instances.
 */
package io.wondrous.sns.verification.badge

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import time.Clock

@Module
object VerificationBadgeIntroModule {

    @JvmStatic
    @Provides
    fun provideSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("VerificationBadgeIntro", Context.MODE_PRIVATE)

    @JvmStatic
    @Provides
    fun provideClock(): Clock = Clock()

    @JvmStatic
    @Provides
    fun provideLastSeenPreference(
        prefs: SharedPreferences,
        clock: Clock
    ): VerificationBadgeIntroLastSeenPreference = VerificationBadgeIntroLastSeenPreference(prefs, clock)
}
