/*
 * Dagger subcomponent that injects the two social media fragments, plus a module that gives them a
 * SocialMediaInfo named "social-media-info". The module reads that value from the extras of the
 * intent that launched the fragment's activity.
 */
package io.wondrous.sns.socialmedia.di

import android.app.Activity
import androidx.fragment.app.Fragment
import io.wondrous.sns.data.model.SocialMediaInfo
import io.wondrous.sns.socialmedia.SocialMediaFragment
import io.wondrous.sns.socialmedia.SocialMediaInputFragment
import javax.inject.Named
import kotlin.jvm.JvmStatic
import dagger.Provides
import dagger.Subcomponent

interface SocialMedia {

    @Subcomponent(modules = [Module::class])
    interface Component {

        fun inject(fragment: SocialMediaInputFragment)

        fun inject(fragment: SocialMediaFragment)
    }

    @dagger.Module
    object Module {

        @Provides
        @Named("social-media-info")
        @JvmStatic
        fun provideSocialMediaInfo(fragment: Fragment): SocialMediaInfo {
            // requireActivity throws if the fragment is not attached, so this binding can only be
            // resolved while the fragment has an activity.
            val activity: Activity = fragment.requireActivity()
            // The !! throws if the activity was started without an "arg_media_info" extra, so
            // injection fails instead of handing on null.
            return activity.intent.getParcelableExtra<SocialMediaInfo>("arg_media_info")!!
        }
    }
}
