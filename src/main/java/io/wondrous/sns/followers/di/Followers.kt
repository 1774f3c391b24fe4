/*
 * Dagger subcomponent and module for the followers list, used to inject FollowersFragment. The
 * module supplies a feature theme that pairs the followers list theme attribute with the followers
 * multi-state view style. It also provides a StartBroadcastViewModel whose owner is the hosting
 * activity, so fragments in the same activity share one instance.
 */
package io.wondrous.sns.followers.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.broadcast.StartBroadcastViewModel
import io.wondrous.sns.followers.FollowersFragment
import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.theme.SnsTheme
import com.aa.swipe.R
import dagger.Provides
import dagger.Subcomponent
import com.selvetor.di.viewmodel.ViewModelFactory

interface Followers {

    @Subcomponent(
        modules = [Module::class]
    )
    interface Component {
        fun inject(fragment: FollowersFragment)
    }

    @dagger.Module
    object Module {
        @Provides
        @JvmStatic
        fun provideTheme(): SnsTheme {
            return SnsFeatureTheme(
                R.attr.snsFollowersListTheme,
                R.style.Sns_MultiStateView_Followers
            )
        }

        @ViewModel
        @Provides
        @JvmStatic
        fun provideStartBroadcastViewModel(
            fragment: Fragment,
            factory: ViewModelFactory<StartBroadcastViewModel>
        ): StartBroadcastViewModel {
            // The owner is fragment.requireActivity(), not the fragment itself. Requests with the same owner
            // share one instance.
            return ViewModelProvider(fragment.requireActivity(), factory)[StartBroadcastViewModel::class.java]
        }
    }
}
