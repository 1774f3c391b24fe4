/*
 * Declares a Dagger subcomponent that injects the bouncers fragment, plus the module that supplies
 * what it needs. The module builds the data source factory from the profile and bouncer
 * repositories. It gets the view model from a ViewModelProvider scoped to the bound fragment,
 * fixes the feature theme's attribute and style, and reads the search hint from the fragment's
 * resources.
 */
package io.wondrous.sns.bouncers.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.aa.swipe.R
import com.selvetor.di.viewmodel.ViewModel
import io.wondrous.sns.bouncers.BouncersDataSource
import io.wondrous.sns.bouncers.BouncersFragment
import io.wondrous.sns.bouncers.BouncersViewModel
import io.wondrous.sns.data.BouncerRepository
import io.wondrous.sns.data.ProfileRepository
import io.wondrous.sns.theme.SnsFeatureTheme
import io.wondrous.sns.theme.SnsTheme
import javax.inject.Named
import dagger.Provides
import dagger.Subcomponent
import com.selvetor.di.viewmodel.ViewModelFactory

internal class Bouncers {
    @Subcomponent(
        modules = [
            BouncersModule::class
        ]
    )
    interface Component {
        fun inject(fragment: BouncersFragment)
    }

    @dagger.Module
    object BouncersModule {
        @JvmStatic
        @Provides
        fun provideBouncersFactory(
            profileRepository: ProfileRepository,
            bouncerRepository: BouncerRepository
        ): BouncersDataSource.Factory {
            return BouncersDataSource.Factory(profileRepository, bouncerRepository)
        }

        @ViewModel
        @Provides
        @JvmStatic
        fun provideBouncersViewModel(fragment: Fragment, factory: ViewModelFactory<BouncersViewModel>): BouncersViewModel {
            // ViewModelProvider hands back the instance already stored for this fragment if there
            // is one, and only asks the factory to create it otherwise.
            return ViewModelProvider(fragment, factory).get(BouncersViewModel::class.java)
        }

        @JvmStatic
        @Provides
        fun provideBouncersTheme(): SnsTheme {
            return SnsFeatureTheme(R.attr.snsBouncersTheme, R.style.Sns_MultiStateView_Bouncers)
        }

        @Provides
        @Named("search_hint")
        fun provideSearchHint(fragment: Fragment): String {
            return fragment.getString(R.string.sns_bouncers_users_search_hint)
        }
    }
}
