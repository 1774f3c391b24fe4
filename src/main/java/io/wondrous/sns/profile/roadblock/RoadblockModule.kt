/*
 * Dagger module that always yields a non-null SnsTheme: the builder's theme when one is given,
 * otherwise a RoadblockProfileTheme.
 */
package io.wondrous.sns.profile.roadblock

import io.wondrous.sns.di.FromBuilder
import io.wondrous.sns.profile.roadblock.theme.RoadblockProfileTheme
import io.wondrous.sns.theme.SnsTheme

import kotlin.jvm.JvmStatic

import dagger.Module
import dagger.Provides

@Module
internal object RoadblockModule {

    @JvmStatic
    @Provides
    fun provideTheme(@FromBuilder themeFromBuilder: SnsTheme?): SnsTheme = themeFromBuilder ?: RoadblockProfileTheme()
}
