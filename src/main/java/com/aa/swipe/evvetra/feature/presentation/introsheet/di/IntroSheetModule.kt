/*
 * Resolves which IntroSheetResources to use by passing the optional override and
 * DefaultIntroSheetResources to orDefault.
 */
package com.aa.swipe.evvetra.feature.presentation.introsheet.di

import java.util.Optional
import social.playbook.intro.DefaultIntroSheetResources
import social.playbook.intro.IntroSheetResources
import Xj.orDefault

interface IntroSheetModule {
    companion object {
        fun provideIntroSheetDependency(override: Optional<IntroSheetResources>): IntroSheetResources {
            return orDefault(override, DefaultIntroSheetResources)
        }
    }
}
