/*
 * Provides the challenges theme, falling back to ChallengesTheme when the builder was given null,
 * and the shared preferences PreferenceUtils returns for the context.
 */
package io.wondrous.sns.challenges

import android.content.Context
import android.content.SharedPreferences
import com.meetme.util.android.PreferenceUtils
import io.wondrous.sns.challenges.theme.ChallengesTheme
import io.wondrous.sns.di.FromBuilder
import io.wondrous.sns.theme.SnsTheme
import dagger.Provides

@dagger.Module
internal object Module {

    @Provides
    fun provideSnsTheme(@FromBuilder theme: SnsTheme?): SnsTheme = theme ?: ChallengesTheme()

    @Provides
    fun provideSharedPreferences(context: Context): SharedPreferences = PreferenceUtils.getPreferences(context)
}
