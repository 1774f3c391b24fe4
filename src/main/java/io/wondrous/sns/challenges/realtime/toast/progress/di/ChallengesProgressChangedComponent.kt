/*
 * Dagger subcomponent that injects the progress-changed toast fragment and hands it the
 * ProgressChangedData taken from the fragment's own arguments bundle.
 */
package io.wondrous.sns.challenges.realtime.toast.progress.di

import android.os.Parcelable
import androidx.fragment.app.Fragment
import io.wondrous.sns.challenges.realtime.toast.progress.ChallengesProgressChangedToastFragment
import io.wondrous.sns.challenges.realtime.toast.progress.data.ProgressChangedData
import dagger.Provides
import dagger.Subcomponent

@Subcomponent(
    modules = [ChallengesProgressChangedComponent.Module::class]
)
interface ChallengesProgressChangedComponent {
    fun inject(fragment: ChallengesProgressChangedToastFragment)

    @dagger.Module
    object Module {
        @Provides
        @JvmStatic
        fun provideProgressChangedData(fragment: Fragment): ProgressChangedData {
            // This throws if the fragment has no arguments, if the key holds nothing, or if the
            // stored Parcelable is some other type.
            return fragment.requireArguments().getParcelable<Parcelable>("ARG_PROGRESS_CHANGED_DATA")!! as ProgressChangedData
        }
    }
}
