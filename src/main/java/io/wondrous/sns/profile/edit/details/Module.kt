/*
 * Supplies the SnsTheme for this screen: a theme passed in through the builder wins, otherwise
 * myDetailsTheme() is used.
 */
package io.wondrous.sns.profile.edit.details

import io.wondrous.sns.di.FromBuilder
import io.wondrous.sns.theme.SnsTheme
import dagger.Provides

@dagger.Module
object Module {

    @Provides
    fun provideTheme(@FromBuilder theme: SnsTheme?): SnsTheme =
        theme ?: myDetailsTheme()
}
