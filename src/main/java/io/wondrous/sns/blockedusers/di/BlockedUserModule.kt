/*
 * Supplies Dagger with the blocked users screen's theme, built from a theme attribute and a
 * multi-state view style resource.
 */
package io.wondrous.sns.blockedusers.di

import com.aa.swipe.R

import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.theme.SnsTheme

import dagger.Module
import dagger.Provides

@Module
object BlockedUserModule {

    @Provides
    fun provideSnsTheme(): SnsTheme =
        SnsFeatureTheme(
            R.attr.snsBlockedUsersTheme,
            R.style.Sns_MultiStateView_BlockedUsersListFragment)
}
