package io.wondrous.sns.battles.di

import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.theme.SnsTheme
import kotlin.jvm.JvmStatic
import resources.AttrIds
import resources.StyleRes2
import sns.dagger.Module
import sns.dagger.Provides

@Module
object BattlesTagsModule {
    @JvmStatic
    @Provides
    fun provideTheme(): SnsTheme =
        SnsFeatureTheme(
            AttrIds.snsBattleTagsTheme,
            StyleRes2.Sns_Battles_Tags_Dialog_Light
        )
}
