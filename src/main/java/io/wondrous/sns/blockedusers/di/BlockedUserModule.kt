package io.wondrous.sns.blockedusers.di

import res.AttrIds
import res.StyleRes2

import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.theme.SnsTheme

import sns.dagger.Module
import sns.dagger.Provides

/**
 * Supplies the blocked-users theme: the theme attribute plus the style used for the list's
 * multi-state view.
 */
@Module
object BlockedUserModule {

    @Provides
    fun provideSnsTheme(): SnsTheme =
        SnsFeatureTheme(
            AttrIds.snsBlockedUsersTheme,
            StyleRes2.Sns_MultiStateView_BlockedUsersListFragment)
}
