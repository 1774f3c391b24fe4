/*
 * Provides the SnsTheme for the battle tags subcomponent, built from the snsBattleTagsTheme
 * attribute and the light tags dialog style.
 */
package io.wondrous.sns.battles.di

import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.theme.SnsTheme
import kotlin.jvm.JvmStatic
import com.aa.swipe.R
import dagger.Module
import dagger.Provides

@Module
object BattlesTagsModule {
    @JvmStatic
    @Provides
    fun provideTheme(): SnsTheme =
        SnsFeatureTheme(
            R.attr.snsBattleTagsTheme,
            R.style.Sns_Battles_Tags_Dialog_Light
        )
}
